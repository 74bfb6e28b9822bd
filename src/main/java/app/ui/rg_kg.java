package app.ui;

import android.content.Context;
import android.widget.Switch;

/**
 * 开关: the builder name of SwitchControl.
 */
public class rg_kg extends SwitchControl
{
	public rg_kg() {}

	public rg_kg(Context context, Switch view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public rg_kg(Context context, Switch view)
	{
		this(context, view, null);
	}
}
