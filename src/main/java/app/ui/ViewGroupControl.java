/*
 * Wraps a LinearLayout. The layout setters and the child weight and gravity setters all go through
 * UiThreads.sRunOnUiThread, so they apply at once on the UI thread and are posted from other
 * threads. The child setters edit the child's own LayoutParams and convert them to
 * LinearLayout.LayoutParams when needed, so those settings only matter while the child sits in a
 * LinearLayout.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Wraps a LinearLayout (线性布局器): orientation, alignment, child controls with their weight
 * and gravity.
 */
public class ViewGroupControl extends AndroidViewGroup
{
	public ViewGroupControl() {}

	public ViewGroupControl(Context context, LinearLayout view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public ViewGroupControl(Context context, LinearLayout view)
	{
		this(context, view, null);
	}

	public LinearLayout GetLinearLayout()
	{
		return (LinearLayout) GetView();
	}

	public static ViewGroupControl sNewInstance(Context context)
	{
		return sNewInstance(context, null);
	}

	public static ViewGroupControl sNewInstance(Context context, Object objInitData)
	{
		ViewGroupControl objControl = new ViewGroupControl(context, new LinearLayout(context), objInitData);
		objControl.onInitControlContent(context, objInitData);
		return objControl;
	}

	public void addChild(AndroidView objChild, Object objLayoutParams)
	{
		addView(objChild, objLayoutParams);
	}

	/** 0: 横向, 1: 纵向 */
	public void setOrientation(final int orientation)
	{
		UiThreads.sRunOnUiThread(() -> GetLinearLayout().setOrientation(orientation));
	}

	/** 子控件的对齐方式 (Gravity) */
	public void setGravity(final int gravity)
	{
		UiThreads.sRunOnUiThread(() -> GetLinearLayout().setGravity(gravity));
	}

	public void setHorizontalGravity(final int gravity)
	{
		UiThreads.sRunOnUiThread(() -> GetLinearLayout().setHorizontalGravity(gravity));
	}

	public void setVerticalGravity(final int gravity)
	{
		UiThreads.sRunOnUiThread(() -> GetLinearLayout().setVerticalGravity(gravity));
	}

	/** 子控件占据剩余空间的比重 */
	public void setChildWeight(AndroidView objChild, final double weight)
	{
		// The child View is resolved on the calling thread; only the edit of its LayoutParams is
		// deferred to the UI thread.
		final View child = objChild.GetView();
		UiThreads.sRunOnUiThread(() -> {
			LinearLayout.LayoutParams pmLayout = sChildParams(child);
			pmLayout.weight = (float) weight;
			// setLayoutParams is called even when the object was edited in place, because it is
			// what requests a new layout pass.
			child.setLayoutParams(pmLayout);
		});
	}

	/** 子控件在本布局中的对齐方式 (Gravity) */
	public void setChildGravity(AndroidView objChild, final int gravity)
	{
		final View child = objChild.GetView();
		UiThreads.sRunOnUiThread(() -> {
			LinearLayout.LayoutParams pmLayout = sChildParams(child);
			pmLayout.gravity = gravity;
			child.setLayoutParams(pmLayout);
		});
	}

	private static LinearLayout.LayoutParams sChildParams(View child)
	{
		ViewGroup.LayoutParams pmLayout = child.getLayoutParams();
		if (pmLayout instanceof LinearLayout.LayoutParams)
		{
			return (LinearLayout.LayoutParams) pmLayout;
		}
		// A child without params gets WRAP_CONTENT both ways. Because pmLayout is typed
		// ViewGroup.LayoutParams, the copy constructor chosen here takes only width and height
		// from any other params type.
		return pmLayout == null ? new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT) : new LinearLayout.LayoutParams(pmLayout);
	}

	public void setMarginLeft(int left)
	{
		setMargins(left, -1, -1, -1);
	}

	/** 四边同样的内边距 */
	public void setPadding(int padding)
	{
		setPadding(padding, padding, padding, padding);
	}
}
