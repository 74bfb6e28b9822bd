package app.ui;

import android.content.Context;
import android.widget.Button;

/**
 * 按钮: the builder names of ButtonView.
 */
public class rg_ann extends ButtonView
{
	public rg_ann() {}

	public rg_ann(Context context, Button view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public rg_ann(Context context, Button view)
	{
		this(context, view, null);
	}

	/** 按状态 (正常/禁止) 的文本颜色 */
	public void rg_n901(final rg_zhtdysb colors)
	{
		UiThreads.sRunOnUiThread(() -> GetTextView().setTextColor(colors.toColorStateList()));
	}
}
