/*
 * Adapts ListControl's item creator to a RowCreator whose source is typed CustomListBox. The cast
 * holds because CustomTable dispatches with itself as the source.
 */
package app.ui;

import android.content.Context;

/**
 * 自定义列表框: a ListControl as the windows declare it; 创建条目的事件为 RowCreator, 数据为 getAdapter().
 */
public class CustomListBox extends ListControl
{
	public CustomListBox(Context context, CustomListView view)
	{
		super(context, view, null);
	}

	public void setRowCreator(final RowCreator objListener, int nTagNumber)
	{
		setItemCreator(new ItemCreator()
		{
			@Override
			public int dispatch(CustomTable objSource, int nTagNumber, ItemInfo itemHolder)
			{
				return objListener.dispatch((CustomListBox) objSource, nTagNumber, itemHolder);
			}
		}, nTagNumber);
	}

	public interface RowCreator
	{
		public int dispatch(CustomListBox objSource, int nTagNumber, ItemInfo itemHolder);
	}
}
