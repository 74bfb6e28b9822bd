/*
 * Message code 1 first triggers AccountHomeActivity.broadcastMessage; every code, including 1,
 * then goes on to the inherited notification handling.
 */
package app.xiong;

import hsh.anzh.shb.notify.NotificationReceiver;

//=============================================================================

public class ActionResultActivity extends NotificationReceiver 
{
	@Override 
	public void onNotification(int messageCode, String messageText)
	{
		if(messageCode == 1)
		{
        	AccountHomeActivity.broadcastMessage();
		}
		
		super.onNotification(messageCode, messageText);
	}
}
