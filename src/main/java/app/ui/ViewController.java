/*
 * Base for list and grid controls. refreshData asks the adapter of an AbsListView to re-read its
 * data and, when asked, rebuilds the visible rows as well.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.BaseAdapter;

/**
 * 列表类控件的基础类: 包装一个 AdapterView (列表, 表格).
 */
public class ViewController extends AndroidView
{
	public ViewController()
	{
	}

	public ViewController(Context context, View view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	/**
	 * 刷新数据显示
	 * @param rebuildAll 为真时已显示的条目视图也重新创建
	 */
	public void refreshData(boolean rebuildAll)
	{
		// Views that are not an AbsListView, and adapters that are not a BaseAdapter, are skipped
		// without any error.
		if (GetView() instanceof AbsListView)
		{
			AbsListView view = (AbsListView) GetView();
			Adapter adapter = view.getAdapter();
			if (adapter instanceof BaseAdapter)
			{
				((BaseAdapter) adapter).notifyDataSetChanged();
			}

			if (rebuildAll)
			{
				view.invalidateViews();
			}
		}
	}
}
