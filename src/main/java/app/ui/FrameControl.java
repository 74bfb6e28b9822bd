/*
 * Wraps a FrameLayout as a ViewGroup control; children are added with the inherited addView.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Wraps a FrameLayout (帧布局器).
 */
public class FrameControl extends AndroidViewGroup
{
	public FrameControl() {}

	public FrameControl(Context context, FrameLayout view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public FrameControl(Context context, FrameLayout view)
	{
		this(context, view, null);
	}
}
