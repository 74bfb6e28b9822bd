package hsh.anzh.shb.device;

/**
  @brief 电话管理器：PhoneStateMonitor 的构建器名字
 */
public class rg_dhglql extends PhoneStateMonitor {
	//  取设备标识
	public String rg_n21975() {
		return getDeviceIdentifier();
	}
}
