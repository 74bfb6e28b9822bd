/*
 * Wraps a CalendarView in a control that reports each selected day to one registered listener,
 * along with an integer tag. The factories create or accept the view, construct the control, and
 * run onInitControlContent before returning it. OnInitView connects the view's date-change
 * callback to notifyDateChanged. The listener and tag are set and read under the object's lock,
 * but the listener itself is called outside that lock.
 */
package app.ui;

import android.content.Context;
import android.widget.CalendarView;

public class CalendarControl extends AndroidView {
    /**
     * Written and read only as a pair with the tag, inside synchronized blocks.
     */
    private DateSelectListener dateListener;
    private int dateListenerTag;

    public CalendarControl() {
        super();
    }

    public CalendarControl(Context con, CalendarView view, Object rtObjForInitDataAndParams) {
        super(con, view, rtObjForInitDataAndParams);
    }

    public CalendarControl(Context con, CalendarView view) {
        this(con, view, null);
    }

    public CalendarView GetCalendarView() {
        // The cast succeeds for views supplied through the constructors that take a CalendarView.
        return (CalendarView)GetView();
    }

    public static CalendarControl sNewInstance(Context con) {
        return sNewInstanceAndAttachView(con, new CalendarView(con), null);
    }

    public static CalendarControl sNewInstance(Context con, Object rtObjForInitDataAndParams) {
        return sNewInstanceAndAttachView(con, new CalendarView(con), rtObjForInitDataAndParams);
    }

    // 以用户自定义的 view 对象新建并初始化 对象
    public static CalendarControl sNewInstanceAndAttachView(Context con, CalendarView view) {
        return sNewInstanceAndAttachView(con, view, null);
    }

    // 以用户自定义的 view 对象新建并初始化 对象
    public static CalendarControl sNewInstanceAndAttachView(Context con, CalendarView view, Object rtObjForInitDataAndParams) {
        CalendarControl objControl = new CalendarControl(con, view, rtObjForInitDataAndParams);
        // Initialization runs after the constructor has finished, so the control is complete
        // before its content is set up.
        objControl.onInitControlContent(con, rtObjForInitDataAndParams);
        return objControl;
    }

    @Override
    protected void OnInitView(Context con, Object rtObjForInitDataAndParams) {
        super.OnInitView(con, rtObjForInitDataAndParams);

        GetCalendarView().setOnDateChangeListener(new android.widget.CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // For example, a reported month of 11 reaches the listener as 12.
                notifyDateChanged(year, month + 1 /* 由于 java 中 月份 的计数是从 0 开始的*/, dayOfMonth);
            }
        });
    }

    // 设置用于处理事件的 监听 对象
    public void setDateListener(DateSelectListener listener, int nTagNumber) {
        // Replaces any earlier listener; passing null stops dispatch.
        synchronized (this) {
            this.dateListener = listener;
            this.dateListenerTag = nTagNumber;
        }
    }

    // notify 事件的发生
    public int notifyDateChanged(int nYear, int nMonth, int nDay) {
        // 转移为同步事件处理
        DateSelectListener listener = null;
        int nTagNumber = 0;
        // The listener is copied under the lock and called afterwards, so the monitor stays free
        // while listener code runs.
        synchronized (this) {
            listener = this.dateListener;
            nTagNumber = this.dateListenerTag;
        }

        // 如果事件监听对象存在则分发事件
        if (null != listener) {
            return listener.dispatch(this, nTagNumber,
                    nYear, nMonth, nDay);
        }
        return 0;
    }

    public interface DateSelectListener {
        int dispatch(CalendarControl obj, int nTagNumber, int nYear, int nMonth, int nDay);
    }
}
