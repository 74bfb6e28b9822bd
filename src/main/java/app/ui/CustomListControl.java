/*
 * Renames ListControl's listeners: setRowBinder wraps a RowBinder as a BindListener and casts the
 * source, and setAdapterListener stores an item listener in the single select slot.
 */
package app.ui;

import android.content.Context;

/**
 * ListControl under the names its memo-list caller uses.
 */
public class CustomListControl extends ListControl
{
	public CustomListControl(Context context, CustomListView view)
	{
		super(context, view, null);
	}

	public void setRowBinder(final RowBinder objListener, int nTagNumber)
	{
		setBindListener(new BindListener()
		{
			@Override
			public int dispatch(ListControl objSource, int nTagNumber, ItemHolder holder)
			{
				return objListener.dispatch((CustomListControl) objSource, nTagNumber, holder);
			}
		}, nTagNumber);
	}

	public void setAdapterListener(ItemListener objListener, int nTagNumber)
	{
		setSelectListener(objListener, nTagNumber);
	}

	/**
	 * 创建条目视图的事件 (同 ListControl.BindListener)
	 */
	public interface RowBinder
	{
		public int dispatch(CustomListControl objSource, int nTagNumber, ItemHolder holder);
	}
}
