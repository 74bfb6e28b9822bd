/*
 * Wraps a DatePickerDialog and forwards the date the user sets to one registered listener, turning
 * the dialog's zero-based month into 1..12 on the way out. create takes a 1-based month and
 * subtracts one, so a month of 3 goes into the dialog as 2 and comes back to the listener as 3.
 */
package app.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

public class DatePickerControl extends DialogControlBase {

	public interface Listener {
		int dispatch(DatePickerControl datepicker, int tag, int year, int month, int dayOfMonth);
	}
	
	private Listener listener;
	private int listenerTag;
	
	public DatePickerControl() {
	}
	
	DatePickerControl(Context context, int year, int monthOfYear, int dayOfMonth) {
		DatePickerDialog datepickerControl = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// the dialog reports a zero-based month; listeners get 1..12
				dispatchDate(year, monthOfYear + 1, dayOfMonth);
			}
		}, year, monthOfYear, dayOfMonth);
		init(datepickerControl);
	}
	
	public static DatePickerControl create(Activity activity, int year, int monthOfYear, int dayOfMonth) {
		return new DatePickerControl(activity, year, monthOfYear - 1, dayOfMonth);
	}
	
	public void setListener(Listener objListener, int nTagNumber) {
		synchronized (this) {
			listener = objListener;
			listenerTag = nTagNumber;
		}
	}
		
	/**
	 * Copies listener and tag under the lock, then calls the listener outside it; with no listener
	 * the result is 0.
	 */
	public int dispatchDate(int year, int month, int dayOfMonth) {
		Listener objDispatcher = null;
		int nTagNumber = 0;
		synchronized (this) {
			objDispatcher = listener;
			nTagNumber = listenerTag;
		}
		return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, year, month, dayOfMonth) : 0;
	}
	
}
