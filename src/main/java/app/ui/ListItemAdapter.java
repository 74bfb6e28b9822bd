/*
 * Connects an AbsListView to an ItemListAdapter. When the adapter asks for a row, the row listener
 * numbers it, calls onCreateItem and applies the minimum height; clicks go through notifySelect to
 * one stored select listener. The constructor wires both paths before setAdapter, and subclasses
 * supply the rows by overriding onCreateItem.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

/**
 * 条目适配器控件的基础类: 视图的每个条目由 onCreateItem 创建 (子类把它派发给窗口的创建条目事件),
 * 点击条目时以条目序号派发选择事件.
 */
public class ListItemAdapter extends ViewController
{
	// ---------------------------------------------------------------
	//	局部变量(Local Variables)
	protected ItemListAdapter adapter = new ItemListAdapter();

	private SelectListener selectListener;
	private int selectListenerTag;

	protected int itemHeight;


	// ---------------------------------------------------------------
	// 构造函数
	public ListItemAdapter(Context context, AbsListView view, Object objInitData)
	{
		super(context, view, objInitData);

		adapter.setRowListener(new ItemListAdapter.RowClickListener()
		{
			@Override
			public int dispatch(ItemListAdapter objSource, int nTagNumber, ItemHolder holder)
			{
				// 窗口的创建条目事件读 rowIndex, 把条目视图放在 itemLayout
				holder.rowIndex = holder.position;
				int nResult = onCreateItem(holder);
				// When the creator filled itemLayout, it overrides whatever cachedView held, so a
				// creator that uses itemLayout need not touch cachedView.
				if (holder.itemLayout != null)
				{
					holder.cachedView = holder.itemLayout;
				}

				// A height of 0 or less applies no minimum; for example, setItemHeight(96) makes
				// each row built afterwards at least 96 pixels tall.
				if (holder.cachedView != null && itemHeight > 0)
				{
					holder.cachedView.GetView().setMinimumHeight(itemHeight);
				}
				return nResult;
			}
		}, 0);

		view.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
			{
				notifySelect(position);
			}
		});
		// The adapter is attached last, after its row listener and the click listener are in
		// place.
		view.setAdapter(adapter);
	}


	// ---------------------------------------------------------------
	// 成员方法
	public ItemListAdapter getAdapter()
	{
		return adapter;
	}

	/**
	 * 置条目的最小高度
	 */
	public void setItemHeight(int height)
	{
		itemHeight = height;
		// The height is applied in the row listener, so it reaches a row only when that row is
		// built again.
		adapter.notifyUi();
	}

	/**
	 * 创建第 holder.position 个条目的视图, 放进 holder.cachedView (或 holder.itemLayout)
	 */
	protected int onCreateItem(ItemHolder holder)
	{
		return 0;
	}


	// ---------------------------------------------------------------
	// 事件定义
	public void setSelectListener(SelectListener objListener, int nTagNumber)
	{
		synchronized (this)
		{
			selectListener = objListener;
			selectListenerTag = nTagNumber;
		}
	}

	public void setItemSelectListener(ItemSelectListener objListener, int nTagNumber)
	{
		setSelectListener(objListener, nTagNumber);
	}

	public void setItemListener(ItemListener objListener, int nTagNumber)
	{
		setSelectListener(objListener, nTagNumber);
	}

	/**
	 * 派发选择事件
	 * @param position 被点击的条目序号
	 */
	public int notifySelect(int position)
	{
		SelectListener objDispatcher;
		int nTagNumber;

		// The listener and tag are copied as a pair under the lock and called outside it; with no
		// listener the result is 0.
		synchronized (this)
		{
			objDispatcher = selectListener;
			nTagNumber = selectListenerTag;
		}

		return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, position) : 0;
	}


	// ----------------------------------------------------------------------------------------
	// 回调函数定义
	public interface SelectListener
	{
		public int dispatch(ListItemAdapter objSource, int nTagNumber, int position);
	}

	public interface ItemSelectListener extends SelectListener
	{
	}

	public interface ItemListener extends SelectListener
	{
	}
}
