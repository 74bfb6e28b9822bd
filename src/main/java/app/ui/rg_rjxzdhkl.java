package app.ui;

import android.app.Activity;
import android.content.Context;

/**
 * 日期选择对话框类: the builder names of DatePickerControl (months 1..12).
 */
public class rg_rjxzdhkl extends DatePickerControl {

	public interface re_n5149 {
		int dispatch(rg_rjxzdhkl objSource, int nTagNumber, int year, int month, int dayOfMonth);
	}

	rg_rjxzdhkl(Context context, int year, int monthOfYear, int dayOfMonth) {
		super(context, year, monthOfYear, dayOfMonth);
	}

	// like create3: the month is 1-based here
	public static rg_rjxzdhkl rg_n5140(Activity activity, int year, int month, int dayOfMonth) {
		return new rg_rjxzdhkl(activity, year, month - 1, dayOfMonth);
	}

	public void rl_rjxzdhkl_n5149(final re_n5149 objListener, int nTagNumber) {
		setListener(new Listener() {
			@Override
			public int dispatch(DatePickerControl datepicker, int tag, int year, int month, int dayOfMonth) {
				return objListener.dispatch(rg_rjxzdhkl.this, tag, year, month, dayOfMonth);
			}
		}, nTagNumber);
	}
}
