/*
 * A ContainerLayout under another name; its constructors pass a LinearLayout through unchanged.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 线性布局器: the linear layout control (ContainerLayout) as the windows declare it.
 */
public class LinearBox extends ContainerLayout
{
	public LinearBox() {}

	public LinearBox(Context context, LinearLayout view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public LinearBox(Context context, LinearLayout view)
	{
		this(context, view, null);
	}
}
