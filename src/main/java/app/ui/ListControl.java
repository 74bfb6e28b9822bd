package app.ui;

import android.content.Context;

/**
 * 自定义列表框 (一列的 rg_zdybg): 每个条目的视图由窗口的 BindListener 创建 (放进 holder.cachedView).
 */
public class ListControl extends rg_zdybg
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
		rg_n314(spacing);
	}

	public void setItemSpacing(int spacing)
	{
		rg_n314(spacing);
	}


	// ---------------------------------------------------------------
	// 事件定义
	public void setBindListener(final BindListener objListener, int nTagNumber)
	{
		rl_zdybg_n2708(new re_n2708()
		{
			@Override
			public int dispatch(rg_zdybg objSource, int nTagNumber, rg_dxshjkpxx itemHolder)
			{
				return objListener.dispatch((ListControl) objSource, nTagNumber, (ItemHolder) itemHolder);
			}
		}, nTagNumber);
	}

	public void setItemFillListener(ItemFillListener objListener, int nTagNumber)
	{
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
