/*
 * TextControl subclass for the generated windows: shorter constructors, caption and font setters
 * that forward to the TextControl methods, and a ChangeListener typed on TextBox.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

/**
 * 文本框: a TextControl as the windows use it; setCaption, setFontColor and setFontSize set its
 * text, colour and size.
 */
public class TextBox extends TextControl
{
	public TextBox() {}

	public TextBox(Context context, TextView view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public TextBox(Context context, TextView view)
	{
		this(context, view, null);
	}

	/** 内容被改变事件: 同 TextControl.TextListener */
	public interface ChangeListener
	{
		public int dispatch(TextBox objSource, int nTagNumber);
	}

	public void setChangeListener(final ChangeListener objListener, int nTagNumber)
	{
		// The adapter lambda casts the source back to TextBox, which holds because setTextListener
		// is called on this object. A null listener is passed on as null, so notifyTextChanged
		// then dispatches nothing and returns 0.
		setTextListener(objListener == null ? null : (objSource, nTag) -> objListener.dispatch((TextBox) objSource, nTag), nTagNumber);
	}

	/** 置内容: 同 setText */
	public void setCaption(String text)
	{
		setText(text);
	}

	/** 置字体大小: 同 setTextSize */
	public void setFontSize(double size)
	{
		setTextSize(size);
	}

	/** 置文本颜色: 同 setTextColor */
	public void setFontColor(int color)
	{
		setTextColor(color);
	}
}
