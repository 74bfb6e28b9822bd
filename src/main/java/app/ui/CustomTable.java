/*
 * Holds one item-creator listener with its tag and passes to it every item that ListItemAdapter
 * asks to build; column count and row spacing go straight to the CustomListView. Subclasses wrap
 * their own listener types into this one slot, so the last setter wins.
 */
package app.ui;

import android.content.Context;

/**
 * 自定义表格: 每个条目的视图由窗口的创建条目事件 ItemCreator 创建 (放进 itemLayout), 数据为 getAdapter();
 * 一列时即列表 (ListControl).
 */
public class CustomTable extends ItemControl
{
	// ---------------------------------------------------------------
	//	局部变量(Local Variables)
	private ItemCreator createListener;
	private int createListenerTag;


	// ---------------------------------------------------------------
	// 构造函数
	public CustomTable(Context context, CustomListView view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public CustomTable(Context context, CustomListView view)
	{
		this(context, view, null);
	}


	// ---------------------------------------------------------------
	// 成员方法
	public CustomListView GetTableView()
	{
		return (CustomListView) GetView();
	}

	/**
	 * 置列数
	 */
	public void setColumnCount(int columnCount)
	{
		GetTableView().setNumColumns(columnCount);
	}

	/**
	 * 置行间距
	 */
	public void setRowSpacing(int spacing)
	{
		GetTableView().setVerticalSpacing(spacing);
	}

	@Override
	protected int onCreateItem(ItemHolder holder)
	{
		ItemCreator objDispatcher;
		int nTagNumber;

		// The listener and tag are read as a pair under the lock, and the callback then runs
		// outside the lock, so a slow creator cannot block setItemCreator. With no creator the
		// result is 0.
		synchronized (this)
		{
			objDispatcher = createListener;
			nTagNumber = createListenerTag;
		}

		return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, holder) : 0;
	}


	// ---------------------------------------------------------------
	// 事件定义
	public void setItemCreator(ItemCreator objListener, int nTagNumber)
	{
		synchronized (this)
		{
			createListener = objListener;
			createListenerTag = nTagNumber;
		}
	}

	public interface ItemCreator
	{
		public int dispatch(CustomTable objSource, int nTagNumber, ItemInfo itemHolder);
	}
}
