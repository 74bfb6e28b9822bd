package app.ui;

import android.content.Intent;

/**
 * 本机广播收发器：LocalBroadcastHelper 的构建器名字
 */
public class rg_jbanbjshq extends LocalBroadcastHelper
{
	// 广播到达事件，来源为 rg_jbanbjshq
	public interface re_n1037
	{
		public int dispatch(rg_jbanbjshq objSource, int nTagNumber, Intent intent, Object[] para, int nParaLength);
	}

	public void rl_jbanbjshq_n1037(final re_n1037 objListener, int nTagNumber)
	{
		setReceiveListener(objListener == null ? null : new ReceiveListener()
		{
			@Override
			public int dispatch(LocalBroadcastHelper objSource, int nTagNumber, Intent intent, Object[] para, int nParaLength)
			{
				return objListener.dispatch((rg_jbanbjshq) objSource, nTagNumber, intent, para, nParaLength);
			}
		}, nTagNumber);
	}

	// 关闭本机广播接收
	public void rg_n1049()
	{
		unregisterLocalReceiver();
	}
}
