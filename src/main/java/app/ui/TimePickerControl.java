/*
 * Shows a TimePickerDialog preset with an hour, a minute and a 12- or 24-hour mode, and passes the
 * time the user sets to one registered listener with an integer tag. The dialog's callback calls
 * notifyTimeChanged. That method reads the listener and tag under the object's lock, calls the
 * listener outside the lock, and returns the listener's result or 0.
 */
package app.ui;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

public class TimePickerControl extends DialogControlBase {
    private TimeSetListener timeListener;
    private int timeListenerTag;

    public TimePickerControl() {
        super();
    }

    TimePickerControl(Context con, int nHour, int nMinute, boolean b24Hour) {
        // The dialog is handed to the base class through init; hourOfDay arrives in 0–23 form
        // whatever the display mode.
        init(new TimePickerDialog(con, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                notifyTimeChanged(hourOfDay, minute);
            }
        }, nHour, nMinute, b24Hour /* true：24小时，false：12小时 */ ));
    }

    public static TimePickerControl create(Activity activity, int nHour, int nMinute, boolean b24Hour) {
        return new TimePickerControl(activity, nHour, nMinute, b24Hour);
    }

    // 设置用于处理事件的 监听 对象
    public void setTimeListener(TimePickerControl.TimeSetListener listener, int nTagNumber) {
        // Listener and tag change together, so a notify always sees a matching pair.
        synchronized (this) {
            this.timeListener = listener;
            this.timeListenerTag = nTagNumber;
        }
    }

    // notify 事件的发生
    public int notifyTimeChanged(int nHour, int nMinute) {
        // 转移为同步事件处理
        TimePickerControl.TimeSetListener listener = null;
        int nTagNumber = 0;
        synchronized (this) {
            listener = this.timeListener;
            nTagNumber = this.timeListenerTag;
        }

        // 如果事件监听对象存在则分发事件
        if (null != listener) {
            return listener.dispatch(this, nTagNumber,
                    nHour, nMinute);
        }

        return 0;
    }

    public interface TimeSetListener {
        int dispatch(TimePickerControl obj, int nTagNumber, int nHour, int nMinute);
    }
}
