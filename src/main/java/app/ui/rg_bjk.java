package app.ui;

import android.content.Context;
import android.widget.EditText;

/**
 * 编辑框: the builder names of EditControl.
 */
public class rg_bjk extends EditControl
{
	public rg_bjk() {}

	public rg_bjk(Context context, EditText view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public rg_bjk(Context context, EditText view)
	{
		this(context, view, null);
	}

	public void rg_n749(boolean editable)
	{
		setEditable(editable);
	}

	public void rg_n757(int inputType)
	{
		setInputType(inputType);
	}

	public void rg_n828(String hint)
	{
		setHint(hint);
	}

	public void rg_n831(int color)
	{
		setHintColor(color);
	}
}
