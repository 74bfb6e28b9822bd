/*
 * A LinearLayout control under another name; setOnClickListener forwards the same listener and tag
 * to setClickListener.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Another name of ViewGroupControl (the LinearLayout control).
 */
public class ContainerLayout extends ViewGroupControl
{
	public ContainerLayout() {}

	public ContainerLayout(Context context, LinearLayout view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public ContainerLayout(Context context, LinearLayout view)
	{
		this(context, view, null);
	}

	public void setOnClickListener(AndroidView.ClickListener objListener, int nTagNumber)
	{
		setClickListener(objListener, nTagNumber);
	}
}
