package app.ui;

import android.content.Context;
import android.widget.CalendarView;

/**
 * 日历框: the builder names of CalendarControl.
 */
public class rg_rlk extends CalendarControl
{
	public rg_rlk() {}

	public rg_rlk(Context context, CalendarView view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public rg_rlk(Context context, CalendarView view)
	{
		this(context, view, null);
	}

	/** 日期被选择事件: 同 CalendarControl.DateSelectListener (月份从 1 开始) */
	public interface re_n484
	{
		public int dispatch(rg_rlk objSource, int nTagNumber, int nYear, int nMonth, int nDay);
	}

	public void rl_rlk_n484(final re_n484 objListener, int nTagNumber)
	{
		setDateListener(objListener == null ? null : (obj, nTag, nYear, nMonth, nDay) -> objListener.dispatch((rg_rlk) obj, nTag, nYear, nMonth, nDay), nTagNumber);
	}
}
