package hsh.anzh.shb.notify;

/**
  @brief 通知管理器：NotificationHelper 的构建器名字
 */
public class rg_tzhglq extends NotificationHelper {
	//  发出通知（通知ID，标签，标志）
	public void rg_n10051(int nMsgId, String msgTag, int nFlags) {
		showNotification(nMsgId, msgTag, nFlags);
	}

	//  置标题
	public void rg_n10059(String title) {
		setTitle(title);
	}

	//  置内容
	public void rg_n10061(String cn) {
		setContent(cn);
	}

	//  置小图标
	public void rg_n10067(int iconId) {
		setSmallIcon(iconId);
	}

	//  置默认提示方式
	public void rg_n10079(int df) {
		setDefaults(df);
	}
}
