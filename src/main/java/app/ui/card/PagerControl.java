/*
 * Drives a ViewPager from a list of AndroidViewGroup pages. The inner PagerAdapter serves each
 * page's view group straight from pages: it adds the view to the container when the pager asks for
 * a position and removes it when the pager drops that position. The constructor installs that
 * adapter and a page-change listener that turns each selection into notifyPageSelect.
 * notifyPageSelect reads the listener and tag under the object lock and dispatches them with the
 * page index.
 */
package app.ui.card;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.ui.AndroidView;
import app.ui.AndroidViewGroup;

/**
 * 视图容器 (翻页容器): 包装 ViewPager, 每页是一个 AndroidViewGroup; reports the selected page with
 * its index.
 */
public class PagerControl extends AndroidView
{
	/**
	 * Holds references to the caller's page objects; the adapter reads its count and views from
	 * here on every request.
	 */
	protected ArrayList<AndroidViewGroup> pages = new ArrayList<AndroidViewGroup>();

	protected PagerAdapter adapter = new PagerAdapter()
	{
		@Override
		public int getCount()
		{
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			// instantiateItem returns the page's view itself as the key, so an identity comparison
			// is all the pager needs.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			View view = pages.get(position).GetViewGroup();
			// A view can have only one parent, so the same AndroidViewGroup must not be attached
			// anywhere else while it serves as a page.
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object)
		{
			// 页面列表改变后全部重建
			return POSITION_NONE;
		}
	};

	// 禁止滑动翻页时吃掉触摸事件
	private final View.OnTouchListener swipeBlocker = new View.OnTouchListener()
	{
		@Override
		public boolean onTouch(View view, MotionEvent event)
		{
			// Returning true marks every touch handled by the pager itself as consumed, so the
			// pager's own onTouchEvent does not receive it.
			return true;
		}
	};

	private PageSelectListener pageListener;
	private int pageListenerTag;


	// ---------------------------------------------------------------
	// 构造函数
	public PagerControl(Context context, ViewPager view)
	{
		super(context, view, null);
		view.setAdapter(adapter);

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
	public ViewPager GetViewPager()
	{
		return (ViewPager) GetView();
	}

	/**
	 * 置页面
	 */
	public void setPages(List<AndroidViewGroup> newPages)
	{
		pages.clear();
		// The caller's list is copied into pages, so later changes to newPages do not reach the
		// pager until setPages is called again.
		pages.addAll(newPages);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 置当前页
	 */
	public void setCurrentItem(int index)
	{
		GetViewPager().setCurrentItem(index);
	}

	/**
	 * 置可否滑动翻页
	 */
	public void setSwipeEnabled(boolean enabled)
	{
		// A null listener removes the blocker and lets the pager handle touches again.
		GetViewPager().setOnTouchListener(enabled ? null : swipeBlocker);
	}

	/**
	 * 清空页面
	 */
	public void clearPages()
	{
		// Only the list is emptied. PagerAdapter expects notifyDataSetChanged after its count
		// changes, so notifyDataSetChanged has to follow clearPages before the pager asks for
		// pages again.
		pages.clear();
	}

	/**
	 * 通知页面已改变
	 */
	public void notifyDataSetChanged()
	{
		adapter.notifyDataSetChanged();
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
		// PageListener adds nothing to PageSelectListener, so this is the same registration under
		// another name.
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

		// Returns the listener's result, or 0 when no listener is set.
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
