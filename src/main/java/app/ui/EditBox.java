/*
 * An EditControl under another name, with the same three constructors; the two-argument one passes
 * null init data.
 */
package app.ui;

import android.content.Context;
import android.widget.EditText;

/**
 * 编辑框: the edit control (EditControl) as the windows declare it.
 */
public class EditBox extends EditControl
{
	public EditBox() {}

	public EditBox(Context context, EditText view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public EditBox(Context context, EditText view)
	{
		this(context, view, null);
	}
}
