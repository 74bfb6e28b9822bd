package app.ui;

import android.content.Context;

/**
 * 自定义表格: 每个条目的视图由窗口的创建条目事件 re_n2708 创建 (放进 rg_n121), 数据为 rg_n2710();
 * 一列时即列表 (ListControl).
 */
public class rg_zdybg extends rg_kpqzjjchl
{
	// ---------------------------------------------------------------
	//	局部变量(Local Variables)
	private re_n2708 createListener;
	private int createListenerTag;


	// ---------------------------------------------------------------
	// 构造函数
	public rg_zdybg(Context context, CustomListView view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public rg_zdybg(Context context, rg_anzhzdybg view)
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
	public void rg_n303(int columnCount)
	{
		GetTableView().setNumColumns(columnCount);
	}

	/**
	 * 置行间距
	 */
	public void rg_n314(int spacing)
	{
		GetTableView().setVerticalSpacing(spacing);
	}

	/**
	 * 取数据适配器
	 */
	public ItemListAdapter rg_n2710()
	{
		return getAdapter();
	}

	@Override
	protected int onCreateItem(ItemHolder holder)
	{
		re_n2708 objDispatcher;
		int nTagNumber;

		synchronized (this)
		{
			objDispatcher = createListener;
			nTagNumber = createListenerTag;
		}

		return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, holder) : 0;
	}


	// ---------------------------------------------------------------
	// 事件定义
	public void rl_zdybg_n2708(re_n2708 objListener, int nTagNumber)
	{
		synchronized (this)
		{
			createListener = objListener;
			createListenerTag = nTagNumber;
		}
	}

	public interface re_n2708
	{
		public int dispatch(rg_zdybg objSource, int nTagNumber, rg_dxshjkpxx itemHolder);
	}
}
