package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 帧布局器: the builder name of FrameControl.
 */
public class rg_zhbjq extends FrameControl
{
	public rg_zhbjq() {}

	public rg_zhbjq(Context context, FrameLayout view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public rg_zhbjq(Context context, FrameLayout view)
	{
		this(context, view, null);
	}
}
