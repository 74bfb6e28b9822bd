/*
 * Gives layout controls a typed view of their ViewGroup and one shared way to add a child control,
 * which BaseControl also calls for its card views.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a ViewGroup: the base of the layout controls; child controls are added with addView.
 */
public class AndroidViewGroup extends AndroidView
{
	public AndroidViewGroup() {}

	public AndroidViewGroup(Context context, ViewGroup view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public AndroidViewGroup(Context context, ViewGroup view)
	{
		this(context, view, null);
	}

	public ViewGroup GetViewGroup()
	{
		return (ViewGroup) GetView();
	}

	/**
	 * 添加子控件<br>
	 *
	 * @param objChild 子控件
	 * @param objLayoutParams 布局参数 (ViewGroup.LayoutParams), 无则 null
	 */
	public void addView(AndroidView objChild, Object objLayoutParams)
	{
		sAddChild(GetViewGroup(), objChild, objLayoutParams);
	}

	/** 同 addView */
	public void appendChild(AndroidView objChild, Object objLayoutParams)
	{
		addView(objChild, objLayoutParams);
	}

	/**
	 * The child's view is read on the calling thread, and the insertion itself is wrapped in a
	 * lambda for UiThreads.sRunOnUiThread. Params of any type other than ViewGroup.LayoutParams,
	 * null included, fall back to the one-argument addView.
	 */
	static void sAddChild(final ViewGroup group, AndroidView objChild, final Object objLayoutParams)
	{
		final View child = objChild.GetView();
		UiThreads.sRunOnUiThread(() -> {
			if (objLayoutParams instanceof ViewGroup.LayoutParams)
			{
				group.addView(child, (ViewGroup.LayoutParams) objLayoutParams);
			}
			else
			{
				group.addView(child);
			}
		});
	}
}
