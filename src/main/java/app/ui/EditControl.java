/*
 * Adds settings specific to EditText on top of the text control, and wraps each one in a lambda
 * for UiThreads.sRunOnUiThread.
 */
package app.ui;

import android.content.Context;
import android.widget.EditText;

/**
 * Wraps an EditText (编辑框); an EditText is a TextView, so it has the text control's members.
 */
public class EditControl extends TextBox
{
	public EditControl() {}

	public EditControl(Context context, EditText view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public EditControl(Context context, EditText view)
	{
		this(context, view, null);
	}

	public EditText GetEditText()
	{
		return (EditText) GetView();
	}

	/** 是否可编辑 (可获得输入焦点) */
	public void setEditable(final boolean editable)
	{
		// Both flags are set because setFocusable(true) alone does not make the field focusable by
		// touch, so turning editing back on needs the second call.
		UiThreads.sRunOnUiThread(() -> {
			GetEditText().setFocusable(editable);
			GetEditText().setFocusableInTouchMode(editable);
		});
	}

	public void setHintTextColor(int color)
	{
		setHintColor(color);
	}

	/** 输入方式 (InputType, 如 0x03 电话号码, 0x81 密码) */
	public void setInputType(final int inputType)
	{
		UiThreads.sRunOnUiThread(() -> GetEditText().setInputType(inputType));
	}
}
