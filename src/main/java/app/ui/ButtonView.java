/*
 * Wraps an Android Button: the constructors hand the Button to TextBox, and GetButton casts the
 * wrapped view back to Button.
 */
package app.ui;

import android.content.Context;
import android.widget.Button;

/**
 * Wraps a Button (按钮); a Button is a TextView, so it has the text control's members.
 */
public class ButtonView extends TextBox
{
	public ButtonView() {}

	public ButtonView(Context context, Button view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public ButtonView(Context context, Button view)
	{
		this(context, view, null);
	}

	public Button GetButton()
	{
		return (Button) GetView();
	}
}
