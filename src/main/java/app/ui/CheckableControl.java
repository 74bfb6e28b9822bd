package app.ui;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * Another name of rg_zgannjchl (the CompoundButton control); base of CheckBox2 and SwitchControl.
 */
public class CheckableControl extends rg_zgannjchl
{
	public CheckableControl() {}

	public CheckableControl(Context context, CompoundButton view, Object objInitData)
	{
		super(context, view, objInitData);
	}
}
