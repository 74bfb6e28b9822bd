/*
 * ButtonView subclass with the shorter constructors and setTextColors, which turns a
 * StateColorList into a ColorStateList and applies it to the underlying TextView on the UI thread.
 */
package app.ui;

import android.content.Context;
import android.widget.Button;

/**
 * 按钮: a ButtonView as the windows declare it; its text colour can follow its state.
 */
public class PushButton extends ButtonView
{
	public PushButton() {}

	public PushButton(Context context, Button view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public PushButton(Context context, Button view)
	{
		this(context, view, null);
	}

	/** 按状态 (正常/禁止) 的文本颜色 */
	public void setTextColors(final StateColorList colors)
	{
		UiThreads.sRunOnUiThread(() -> GetTextView().setTextColor(colors.toColorStateList()));
	}
}
