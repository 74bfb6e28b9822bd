package app.ui.card;

import android.content.Context;
import android.support.v4.view.ViewPager;

import java.util.List;

import app.ui.AndroidViewGroup;

/**
 * rg_shtrq under its English names; reports the selected page with its index.
 */
public class PagerControl extends rg_shtrq
{
	// ---------------------------------------------------------------
	//	局部变量(Local Variables)
	private PageSelectListener pageListener;
	private int pageListenerTag;


	// ---------------------------------------------------------------
	// 构造函数
	public PagerControl(Context context, ViewPager view)
	{
		super(context, view, null);

		view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				notifyPageSelect(position);
			}
		});
	}


	// ---------------------------------------------------------------
	// 成员方法
	public void setPages(List<AndroidViewGroup> newPages)
	{
		rg_n9290(newPages);
	}

	public void clearPages()
	{
		rg_n9313();
	}

	public void notifyDataSetChanged()
	{
		rg_n4828();
	}

	public void setCurrentItem(int index)
	{
		rg_n9296(index);
	}

	public void setSwipeEnabled(boolean enabled)
	{
		rg_n9299(enabled);
	}


	// ---------------------------------------------------------------
	// 事件定义
	public void setPageSelectListener(PageSelectListener objListener, int nTagNumber)
	{
		synchronized (this)
		{
			pageListener = objListener;
			pageListenerTag = nTagNumber;
		}
	}

	public void setPageListener(PageListener objListener, int nTagNumber)
	{
		setPageSelectListener(objListener, nTagNumber);
	}

	public int notifyPageSelect(int pageIndex)
	{
		PageSelectListener objDispatcher;
		int nTagNumber;

		synchronized (this)
		{
			objDispatcher = pageListener;
			nTagNumber = pageListenerTag;
		}

		return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, pageIndex) : 0;
	}


	// ----------------------------------------------------------------------------------------
	// 回调函数定义
	public interface PageSelectListener
	{
		public int dispatch(PagerControl objSource, int nTagNumber, int pageIndex);
	}

	public interface PageListener extends PageSelectListener
	{
	}
}
