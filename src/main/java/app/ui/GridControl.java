/*
 * Connects a GridAdapter to a CustomListView and reacts to the adapter's two callbacks. Each
 * constructor registers a listener that refreshes the data and a dispatcher that puts the adapter
 * on the view. The factory methods build the control first and then call onInitControlContent, so
 * the callbacks are already in place when content is initialised. attachAdapter sets the adapter
 * only while the view has none, and it does so on the UI thread, posting the call there when
 * invoked from another thread.
 */
package app.ui;

import android.content.Context;

public class GridControl extends GridController 
{
	// ---------------------------------------------------------------
	//	局部变量(Local Variables)
	protected GridAdapter adapter = new GridAdapter(); 
	

	
	// ---------------------------------------------------------------
	// 构造函数
	public GridControl()
	{		
		// 设置好相关处理
		adapter.setListener(new GridAdapter.GridListener()
		{
			@Override
			public int dispatch(GridAdapter objSource, int nTagNumber)
			{
				return onAdapterDispatch(objSource, nTagNumber);
			}
			
		}, 0);

		// Registers attachAdapter as the adapter's dispatcher with tag 0.
		adapter.setDispatcher(new ObjectListAdapter.Dispatcher() 
		{
			@Override
			public int dispatch(ObjectListAdapter objSource, int nTagNumber) 
			{
				return attachAdapter(objSource, nTagNumber);    	
			}
		}, 0); 

		return;
	}


	/**
	 * 构造函数
	 */
	public GridControl(Context context, CustomListView viewAttach, Object objInitData)
	{
		super(context, viewAttach, objInitData);
		
		// 设置好相关处理
		adapter.setListener(new GridAdapter.GridListener()
		{
			@Override
			public int dispatch(GridAdapter objSource, int nTagNumber)
			{
				return onAdapterDispatch(objSource, nTagNumber);
			}
			
		}, 0);

		// The same two registrations as the no-argument constructor, made after the superclass has
		// been set up with the view.
		adapter.setDispatcher(new ObjectListAdapter.Dispatcher() 
		{
			@Override
			public int dispatch(ObjectListAdapter objSource, int nTagNumber) 
			{
				return attachAdapter(objSource, nTagNumber);    	
			}
		}, 0); 

		return;
	}

	public GridControl(Context context, CustomListView viewAttach)
	{
		this(context, viewAttach, null);
		return;
	}


	// Operations
	@Override
	public CustomListView GetGridView()
	{
		// The cast throws if the attached view is not a CustomListView.
		return (CustomListView)GetView();
	}
	
	public static GridControl sNewInstance(Context context)
	{
		CustomListView viewAttach = new CustomListView(context);
		return sNewInstanceAndAttachView(context, viewAttach, null);
	}

	public static GridControl sNewInstance(Context context, Object objInitData)
	{
		CustomListView viewAttach = new CustomListView(context);
		return sNewInstanceAndAttachView(context, viewAttach, objInitData);
	}

	public static GridControl sNewInstanceAndAttachView(Context context, CustomListView viewAttach)
	{
		return sNewInstanceAndAttachView(context, viewAttach, null);
	}

	public static GridControl sNewInstanceAndAttachView(Context context, CustomListView viewAttach, Object objInitData)
	{
		// The constructor runs before onInitControlContent, so the adapter callbacks exist before
		// any content is loaded.
		GridControl objControl = new GridControl(context, viewAttach, objInitData);
		objControl.onInitControlContent(context, objInitData);
		return objControl;
	}
	

	
	/**
	 * 事件派发
	 * @param nTagNumber
	 */
	protected int onAdapterDispatch(GridAdapter source, int nTagNumber)
	{
    	// Every listener notification leads to a full refreshData(true); the source and tag are
    	// ignored.
    	refreshData(true);
    		
		return 0;
	}


	/**
	 * 激活适配器进行相关处理
	 * @param objAdapter
	 */
	protected int attachAdapter(final ObjectListAdapter objAdapter, int nTagNumber)
	{
		// Acts only while the view has no adapter, so once one is attached, later dispatches leave
		// it in place.
		if (GetGridView().getAdapter() == null)
		{
			if (UiThread.sIsUiThread())
			{
				try
				{
					GetGridView().setAdapter(objAdapter);
				}
				
				catch (Exception e)
				{					
				}
			}
			
			else
			{
				// Off the UI thread the setAdapter call is posted and runs later. The method still
				// returns 0 at once, as it does on every path.
				UiThread.sRunOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							GetGridView().setAdapter(objAdapter);							
						}
						
						catch (Exception e)
						{							
						}
					}					
				});
			}
		}
	
		return 0;
	}


	

	
}
