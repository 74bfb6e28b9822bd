/*
 * Adds a pressed-row colour and a select handler typed to ItemControl on top of ListItemAdapter.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.AbsListView;

/**
 * 卡片器组件基础类 (a ListItemAdapter): 条目点击事件为 ItemSelectHandler.
 */
public class ItemControl extends ListItemAdapter
{
	public ItemControl(Context context, AbsListView view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	/**
	 * 置条目被按下时的背景颜色
	 */
	public void setPressedColor(int color)
	{
		((AbsListView) GetView()).setSelector(new ColorDrawable(color));
	}

	public void setItemSelectHandler(final ItemSelectHandler objListener, int nTagNumber)
	{
		setSelectListener(new SelectListener()
		{
			@Override
			public int dispatch(ListItemAdapter objSource, int nTagNumber, int position)
			{
				// The source cast holds because ListItemAdapter dispatches with itself. The
				// clicked position arrives as nItemSelect, and this handler replaces any earlier
				// select listener.
				return objListener.dispatch((ItemControl) objSource, nTagNumber, position);
			}
		}, nTagNumber);
	}

	public interface ItemSelectHandler
	{
		public int dispatch(ItemControl objSource, int nTagNumber, int nItemSelect);
	}
}
