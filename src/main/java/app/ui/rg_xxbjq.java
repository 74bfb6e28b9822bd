package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 线性布局器: the builder names of ViewGroupControl.
 */
public class rg_xxbjq extends ContainerLayout
{
	public rg_xxbjq() {}

	public rg_xxbjq(Context context, LinearLayout view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public rg_xxbjq(Context context, LinearLayout view)
	{
		this(context, view, null);
	}

	public void rg_n2464(int orientation)
	{
		setOrientation(orientation);
	}

	public void rg_n2480(int gravity)
	{
		setHorizontalGravity(gravity);
	}

	public void rg_n2482(int gravity)
	{
		setVerticalGravity(gravity);
	}

	public void rg_n2493(AndroidView objChild, double weight)
	{
		setChildWeight(objChild, weight);
	}
}
