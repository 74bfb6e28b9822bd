package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.AbsListView;

/**
 * 卡片器组件基础类, 即 ListItemAdapter: 条目点击事件为 re_n168.
 */
public class rg_kpqzjjchl extends ListItemAdapter
{
	public rg_kpqzjjchl(Context context, AbsListView view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	/**
	 * 置条目被按下时的背景颜色
	 */
	public void rg_n206(int color)
	{
		((AbsListView) GetView()).setSelector(new ColorDrawable(color));
	}

	public void rl_kpqzjjchl_n168(final re_n168 objListener, int nTagNumber)
	{
		setSelectListener(new SelectListener()
		{
			@Override
			public int dispatch(ListItemAdapter objSource, int nTagNumber, int position)
			{
				return objListener.dispatch((rg_kpqzjjchl) objSource, nTagNumber, position);
			}
		}, nTagNumber);
	}

	public interface re_n168
	{
		public int dispatch(rg_kpqzjjchl objSource, int nTagNumber, int nItemSelect);
	}
}
