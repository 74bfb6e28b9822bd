/*
 * Narrows CustomTable to list use: a divider colour and spacing for the CustomListView, plus bind
 * listeners typed with ItemHolder that are wrapped into the single item-creator slot.
 */
package app.ui;

import android.content.Context;

/**
 * 自定义列表框 (一列的 CustomTable): 每个条目的视图由窗口的 BindListener 创建 (放进 holder.cachedView).
 */
public class ListControl extends CustomTable
{
	// ---------------------------------------------------------------
	// 构造函数
	public ListControl(Context context, CustomListView view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public ListControl(Context context, CustomListView view)
	{
		this(context, view, null);
	}


	// ---------------------------------------------------------------
	// 成员方法
	public void setDividerColor(int color)
	{
		GetTableView().setDividerColor(color);
	}

	/**
	 * 置条目间距 (分隔线高度)
	 */
	public void setSpacing(int spacing)
	{
		// The spacing is the GridView vertical spacing, which CustomListView paints as the divider
		// band.
		setRowSpacing(spacing);
	}

	public void setItemSpacing(int spacing)
	{
		setRowSpacing(spacing);
	}


	// ---------------------------------------------------------------
	// 事件定义
	public void setBindListener(final BindListener objListener, int nTagNumber)
	{
		setItemCreator(new ItemCreator()
		{
			@Override
			public int dispatch(CustomTable objSource, int nTagNumber, ItemInfo itemHolder)
			{
				// The cast to ItemHolder holds because CustomTable.onCreateItem is always handed
				// an ItemHolder.
				return objListener.dispatch((ListControl) objSource, nTagNumber, (ItemHolder) itemHolder);
			}
		}, nTagNumber);
	}

	public void setItemFillListener(ItemFillListener objListener, int nTagNumber)
	{
		// ItemFillListener and DetailListener extend BindListener, so both aliases pass through
		// unchanged and replace any earlier creator, including one set by setItemCreator.
		setBindListener(objListener, nTagNumber);
	}

	public void setDetailListener(DetailListener objListener, int nTagNumber)
	{
		setBindListener(objListener, nTagNumber);
	}


	// ----------------------------------------------------------------------------------------
	// 回调函数定义
	public interface BindListener
	{
		public int dispatch(ListControl objSource, int nTagNumber, ItemHolder holder);
	}

	public interface ItemFillListener extends BindListener
	{
	}

	public interface DetailListener extends BindListener
	{
	}
}
