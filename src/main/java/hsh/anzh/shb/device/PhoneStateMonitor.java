package hsh.anzh.shb.device;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.ui.UiThread;

/**
  @brief Monitor for phone state/status
 */
public class PhoneStateMonitor extends PhoneStateListener {
	/**
	  @brief Constructs an instance
	 */
	public PhoneStateMonitor() {
		// The manager is fetched once here, so the application from UiThread must already exist.
		this.initTelephony();
	}

	/**
	  @brief Initialize telephony
	 */
	protected void initTelephony() {
		this.mTelephonyManager = (TelephonyManager)UiThread.sGetApp().getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	  @brief Gets the device identifier
	  @return Device identifier as reported by TelephonyManager
	 */
	public String getDeviceIdentifier() {
		// The platform call needs phone-state permission and throws SecurityException without it.
		return this.mTelephonyManager.getDeviceId();
	}

	//  TelephonyManager
	private TelephonyManager mTelephonyManager;
}
