package app.ui;

import android.app.Activity;
import android.content.Context;

/**
 * 时间选择对话框类: the builder names of TimePickerControl.
 */
public class rg_shjxzdhkl extends TimePickerControl {

	public interface re_n5161 {
		int dispatch(rg_shjxzdhkl objSource, int nTagNumber, int nHour, int nMinute);
	}

	rg_shjxzdhkl(Context con, int nHour, int nMinute, boolean b24Hour) {
		super(con, nHour, nMinute, b24Hour);
	}

	public static rg_shjxzdhkl rg_n5153(Activity activity, int nHour, int nMinute, boolean b24Hour) {
		return new rg_shjxzdhkl(activity, nHour, nMinute, b24Hour);
	}

	public void rl_shjxzdhkl_n5161(final re_n5161 objListener, int nTagNumber) {
		setTimeListener(new TimeSetListener() {
			@Override
			public int dispatch(TimePickerControl obj, int tag, int nHour, int nMinute) {
				return objListener.dispatch(rg_shjxzdhkl.this, tag, nHour, nMinute);
			}
		}, nTagNumber);
	}
}
