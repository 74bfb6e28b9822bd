/*
 * Keeps broadcast receivers and their intent filters in two parallel lists and delivers intents to
 * them inside this process only. getInstance hands out one shared manager per application context.
 * registerReceiver and unregisterReceiver edit both lists under a lock on m_receivers. Both send
 * methods first take a snapshot of the matching receivers through collectReceivers. sendBroadcast
 * then posts delivery to the main looper, while sendBroadcastSync calls onReceive on the caller's
 * thread before it returns.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * 本机广播管理器：接收者只登记在本进程内，广播不出本应用。
 * 每个应用一个实例；同步发送在调用者线程里直接派发，异步发送在主线程派发。
 */
public class MyLocalBroadcastManager
{
	// ---------------------------------------------------
	// 变量定义
	private static MyLocalBroadcastManager sInstance;
	private final Context m_appContext;
	private final Handler m_handler = new Handler(Looper.getMainLooper());
	/**
	 * Index i of m_receivers pairs with index i of m_filters; every add and remove touches both
	 * lists under the same lock, so the pairs stay aligned.
	 */
	private final ArrayList<BroadcastReceiver> m_receivers = new ArrayList<BroadcastReceiver>();
	private final ArrayList<IntentFilter> m_filters = new ArrayList<IntentFilter>();

	private MyLocalBroadcastManager(Context appContext)
	{
		m_appContext = appContext;
	}

	public static synchronized MyLocalBroadcastManager getInstance(Context context)
	{
		Context appContext = context.getApplicationContext();
		// A different application context replaces the shared instance, and the new one starts
		// with no registrations; receivers registered on the old instance stay with the old
		// instance.
		if (sInstance == null || sInstance.m_appContext != appContext)
		{
			sInstance = new MyLocalBroadcastManager(appContext);
		}
		return sInstance;
	}

	public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter)
	{
		synchronized (m_receivers)
		{
			m_receivers.add(receiver);
			m_filters.add(filter);
		}
	}

	public void unregisterReceiver(BroadcastReceiver receiver)
	{
		synchronized (m_receivers)
		{
			// Walking backwards lets remove(i) shift the later entries without skipping any, so a
			// receiver registered several times, even with different filters, is removed from
			// every slot.
			for (int i = m_receivers.size() - 1; i >= 0; i--)
			{
				if (m_receivers.get(i) == receiver)
				{
					m_receivers.remove(i);
					m_filters.remove(i);
				}
			}
		}
	}

	/**
	 * 异步发送：接收者在发送时选定，在主线程收到
	 */
	public void sendBroadcast(final Intent intent)
	{
		// The targets are fixed here, at send time, so a receiver registered or unregistered
		// before the posted delivery runs does not change who receives this intent.
		final ArrayList<BroadcastReceiver> targets = collectReceivers(intent);
		if (!targets.isEmpty())
		{
			m_handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					deliver(targets, intent);
				}
			});
		}
	}

	/**
	 * 同步发送：返回前所有接收者都已收到
	 */
	public void sendBroadcastSync(Intent intent)
	{
		deliver(collectReceivers(intent), intent);
	}

	private ArrayList<BroadcastReceiver> collectReceivers(Intent intent)
	{
		ArrayList<BroadcastReceiver> targets = new ArrayList<BroadcastReceiver>();
		synchronized (m_receivers)
		{
			for (int i = 0; i < m_receivers.size(); i++)
			{
				// IntentFilter.match returns a negative code when the action, type, data or
				// categories do not fit, so only a non-negative result counts as a match; the last
				// argument is only a tag for logging.
				if (m_filters.get(i).match(m_appContext.getContentResolver(), intent, false, "MyLocalBroadcastManager") >= 0)
				{
					targets.add(m_receivers.get(i));
				}
			}
		}
		return targets;
	}

	private void deliver(ArrayList<BroadcastReceiver> targets, Intent intent)
	{
		for (BroadcastReceiver receiver : targets)
		{
			// Every receiver gets the application context, never the sender's context.
			receiver.onReceive(m_appContext, intent);
		}
	}
}
