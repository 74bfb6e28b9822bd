/*
 * Sends and receives broadcasts through MyLocalBroadcastManager, and can pass plain Java objects
 * with a synchronous send. For that, sMySendLocalBroadcast pushes the arguments into the global
 * data cache and puts the returned integer id in the intent. The receiver pops them by that id and
 * hands them to the listener. An asynchronous send carries only a Bundle. Each helper holds at
 * most one receiver, and registering again first unregisters the old one.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public class LocalBroadcastHelper 
{
	// ---------------------------------------------------
	// 变量定义
	BroadcastReceiver m_receiver; 
	/**
	 * Listener and tag, always written and read together under this object's lock.
	 */
	private ReceiveListener receiveListener;
	private int receiveListenerTag;

	// ---------------------------------------------------
	// 常量定义 
	/**
	 * 启动参数标识符
	 */
	static final String cs_strLocalBroadcastReceiverStartParams = "@lbr_start_params"; 

	
	// ---------------------------------------------------
	// 成员方法 
	
	/**
	 * 发送本机的广播
	 * @param strAction 广播的名字
	 * @param bundle
	 * @param pararray
	 */
	public static void sMySendLocalBroadcast(String strAction, Bundle bundle, boolean blSync, Object... pararray)
	{
		DataCache objCache = UiThread.sGetGlobalDataCache(); 
		// 0 stays in the intent's place when no arguments were pushed; the receiver also reads 0
		// when the extra is missing.
		int nParamDataIdentifier = 0;
		
		try
		{
			Intent objIntent = new Intent(strAction);
			MyLocalBroadcastManager lbm = MyLocalBroadcastManager.getInstance(UiThread.sGetApp());

			// 发送广播			
			if (blSync)
			{
				// Only the synchronous path carries pararray, and it ignores bundle; the
				// asynchronous path carries bundle and ignores pararray.
				if (pararray !=  null && pararray.length > 0)
				{
					// 转换为一个整型数 
					nParamDataIdentifier = objCache.Push(pararray); 
					objIntent.putExtra(cs_strLocalBroadcastReceiverStartParams, nParamDataIdentifier);
				}
				
				// Receivers run before sendBroadcastSync returns, so they can pop the arguments
				// while still cached. Afterwards the id is removed, including 0 when nothing was
				// pushed, and any exception is swallowed.
				lbm.sendBroadcastSync(objIntent);
			}
			
			else
			{
				if (bundle != null)
				{
					objIntent.putExtras(bundle);
				}
				lbm.sendBroadcast(objIntent);
			}
		}
		
		catch (Exception e) 
		{
			
		}

		// 清理环境 
		objCache.Remove(nParamDataIdentifier); 

		return;
	}
	
	
	/**
	 * 注册本机的广播; <br>可以注册广播后通过setReceiveListener设置监听函数来处理到达事件</br> 
	 * 
	 * 注册多个本机广播(共享同一个通道)
	 * @param saryActions 需要接收的广播名字列表
	 */
	public void MyRegisterLocalReceiver(String... saryActions) 
	{
		// The old receiver is dropped first, so a call with no actions just unregisters.
		unregisterLocalReceiver(); 

		if (saryActions == null || saryActions.length == 0)
		{
			return;
		}

		// 为广播接收用
		m_receiver = new BroadcastReceiver() 
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				// A missing extra gives 0, for example with an asynchronous send; a null result
				// from Pop becomes a length of 0 rather than an error.
				final int nParamDataIdentifier = intent.getIntExtra(cs_strLocalBroadcastReceiverStartParams, 0); 
				Object[] para = UiThread.sGetGlobalDataCache().Pop(nParamDataIdentifier); 
				int nParaLength = para == null ? 0 : para.length;
				
				dispatchReceive(intent, para, nParaLength); 
			}
		};

		// 增加广播接收的命令
		IntentFilter intentFilter = new IntentFilter();
		
		// All the given actions share one filter and one receiver, so the listener tells them
		// apart by intent.getAction().
		for (String strAction : saryActions)
		{
			intentFilter.addAction(strAction);
		}

		// 广播并接收指定的命令
		MyLocalBroadcastManager.getInstance(UiThread.sGetApp()).registerReceiver(m_receiver, intentFilter);
		
		return;
	}
	
	
	/**
	 * 设置监听函数
	 * @param objListener
	 * @param nTagNumber
	 */
	public void setReceiveListener(ReceiveListener objListener, int nTagNumber)
	{
		// Can be set before or after registration, since each broadcast reads the current listener
		// when it arrives.
		synchronized (this)
		{
			receiveListener = objListener;
			receiveListenerTag = nTagNumber;
		}
		
		return;
	}
	
	/**
	 * 派发事件
	 * @param intent 收到的广播
	 * @param para 广播附带的参数
	 * @param nParaLength 参数个数
	 * @return
	 */
	public int dispatchReceive(Intent intent, Object[] para, int nParaLength)
	{
		// 取备份
		ReceiveListener objDispatcher = null;
		// Copies the pair under the lock and calls outside it; with no listener the broadcast is
		// dropped and the result is 0.
		int nTagNumber = Integer.MIN_VALUE;
		
		synchronized (this)
		{
			objDispatcher = receiveListener;
			nTagNumber = receiveListenerTag;
		}
		
		int nResult = objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, intent, para, nParaLength) : 0;
		return nResult;
	}

	
	/**
	 * 关闭本机广播接收
	 */
	public void unregisterLocalReceiver() 
	{
		// m_receiver is cleared, so a second call does nothing.
		if (m_receiver != null)
		{
			MyLocalBroadcastManager.getInstance(UiThread.sGetApp()).unregisterReceiver(m_receiver);
			m_receiver = null;
		}

		return;
	}	
	
	
	// ---------------------------------------------------------------------
	// 回调函数定义
	public interface ReceiveListener 
	{
		public int dispatch(LocalBroadcastHelper objSource, int nTagNumber, Intent intent, Object[] para, int nParaLength);
	}
	


}
