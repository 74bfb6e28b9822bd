package app.ui;

import android.content.Context;
import android.widget.TextView;

/**
 * 文本框: the builder names of TextControl.
 */
public class rg_wbk extends TextControl
{
	public rg_wbk() {}

	public rg_wbk(Context context, TextView view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public rg_wbk(Context context, TextView view)
	{
		this(context, view, null);
	}

	/** 内容被改变事件: 同 TextControl.TextListener */
	public interface re_n747
	{
		public int dispatch(rg_wbk objSource, int nTagNumber);
	}

	public void rl_wbk_n747(final re_n747 objListener, int nTagNumber)
	{
		setTextListener(objListener == null ? null : (objSource, nTag) -> objListener.dispatch((rg_wbk) objSource, nTag), nTagNumber);
	}

	public void rg_n760(String text)
	{
		setText(text);
	}

	public void rg_n769(boolean singleLine)
	{
		setSingleLine(singleLine);
	}

	public void rg_n774(int maxLines)
	{
		setMaxLines(maxLines);
	}

	public void rg_n804(int style)
	{
		setTextStyle(style);
	}

	public void rg_n810(double size)
	{
		setTextSize(size);
	}

	public void rg_n816(int color)
	{
		setTextColor(color);
	}

	public void rg_n823(int gravity)
	{
		setHorizontalGravity(gravity);
	}

	public void rg_n825(int gravity)
	{
		setVerticalGravity(gravity);
	}

	public void rg_n875(int horizontalGravity, int verticalGravity)
	{
		setTextPadding(horizontalGravity, verticalGravity);
	}
}
