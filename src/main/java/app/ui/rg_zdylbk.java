package app.ui;

import android.content.Context;

/**
 * 自定义列表框, 即 ListControl: 创建条目的事件为 re_n2635, 数据为 rg_n2644().
 */
public class rg_zdylbk extends ListControl
{
	public rg_zdylbk(Context context, rg_anzhzdylb view)
	{
		super(context, view, null);
	}

	/**
	 * 置分隔线颜色
	 */
	public void rg_n263(int color)
	{
		setDividerColor(color);
	}

	/**
	 * 置分隔线高度 (条目间距)
	 */
	public void rg_n259(int height)
	{
		setSpacing(height);
	}

	/**
	 * 取数据适配器
	 */
	public ItemListAdapter rg_n2644()
	{
		return getAdapter();
	}

	public void rl_zdylbk_n2635(final re_n2635 objListener, int nTagNumber)
	{
		rl_zdybg_n2708(new re_n2708()
		{
			@Override
			public int dispatch(rg_zdybg objSource, int nTagNumber, rg_dxshjkpxx itemHolder)
			{
				return objListener.dispatch((rg_zdylbk) objSource, nTagNumber, itemHolder);
			}
		}, nTagNumber);
	}

	public interface re_n2635
	{
		public int dispatch(rg_zdylbk objSource, int nTagNumber, rg_dxshjkpxx itemHolder);
	}
}
