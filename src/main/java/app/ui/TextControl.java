/*
 * Wraps an android TextView. Every setter goes through UiThreads.sRunOnUiThread, so the change
 * runs at once on the UI thread and is posted from any other thread. Text changes are reported by
 * a single TextWatcher, which setTextListener installs the first time it is called. The watcher
 * calls notifyTextChanged, which copies the current listener and tag under the object lock and
 * dispatches outside it, so replacing the listener only swaps the two fields.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Wraps a TextView: text, colours, size, alignment; a change of the text goes to one listener
 * with its caller tag.
 */
public class TextControl extends AndroidView
{
	private TextListener textListener;
	private int textListenerTag;
	/**
	 * Set to true once the TextWatcher is attached and never reset, so the watcher stays on the
	 * view even after the listener is set to null.
	 */
	private boolean textWatched;

	public TextControl() {}

	public TextControl(Context context, TextView view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public TextControl(Context context, TextView view)
	{
		this(context, view, null);
	}

	public TextView GetTextView()
	{
		return (TextView) GetView();
	}

	public static TextControl sNewInstance(Context context, Object objInitData)
	{
		// sNewInstance builds its own TextView and runs onInitControlContent before returning, the
		// same construct-then-init order the windows use.
		TextControl objControl = new TextControl(context, new TextView(context), objInitData);
		objControl.onInitControlContent(context, objInitData);
		return objControl;
	}

	public void setText(final String text)
	{
		UiThreads.sRunOnUiThread(() -> GetTextView().setText(text));
	}

	public void setTextColor(final int color)
	{
		UiThreads.sRunOnUiThread(() -> GetTextView().setTextColor(color));
	}

	/** 字体尺寸 (sp) */
	public void setTextSize(final double size)
	{
		UiThreads.sRunOnUiThread(() -> GetTextView().setTextSize((float) size));
	}

	public void setHint(final String hint)
	{
		UiThreads.sRunOnUiThread(() -> GetTextView().setHint(hint));
	}

	public void setHintColor(final int color)
	{
		UiThreads.sRunOnUiThread(() -> GetTextView().setHintTextColor(color));
	}

	public void setSingleLine(final boolean singleLine)
	{
		UiThreads.sRunOnUiThread(() -> GetTextView().setSingleLine(singleLine));
	}

	public void setMaxLines(final int maxLines)
	{
		UiThreads.sRunOnUiThread(() -> GetTextView().setMaxLines(maxLines));
	}

	public void setBold(final boolean bold)
	{
		setTextStyle(bold ? Typeface.BOLD : Typeface.NORMAL);
	}

	/** 字体风格 (Typeface.NORMAL/BOLD/ITALIC/BOLD_ITALIC) */
	public void setTextStyle(final int style)
	{
		// Typeface.create keeps the current family and changes only the style, so a serif view
		// stays serif when it is made bold.
		UiThreads.sRunOnUiThread(() -> GetTextView().setTypeface(Typeface.create(GetTextView().getTypeface(), style)));
	}

	/** 文本对齐方式 (Gravity) */
	public void setGravity(final int gravity)
	{
		UiThreads.sRunOnUiThread(() -> GetTextView().setGravity(gravity));
	}

	/** 水平对齐方式, 保留垂直对齐 */
	public void setHorizontalGravity(final int gravity)
	{
		// VERTICAL_GRAVITY_MASK keeps only the vertical bits of the current gravity before the new
		// value is ORed in. For example, from CENTER_VERTICAL|LEFT, passing RIGHT gives
		// CENTER_VERTICAL|RIGHT.
		UiThreads.sRunOnUiThread(() -> GetTextView().setGravity((GetTextView().getGravity() & Gravity.VERTICAL_GRAVITY_MASK) | gravity));
	}

	/** 垂直对齐方式, 保留水平对齐 */
	public void setVerticalGravity(final int gravity)
	{
		// The inverted mask keeps the horizontal bits and any other non-vertical flags and drops
		// only the old vertical value, e.g. LEFT|TOP with BOTTOM becomes LEFT|BOTTOM.
		UiThreads.sRunOnUiThread(() -> GetTextView().setGravity((GetTextView().getGravity() & ~Gravity.VERTICAL_GRAVITY_MASK) | gravity));
	}

	/**
	 * 水平与垂直对齐方式 (如 Gravity.RIGHT, Gravity.CENTER_VERTICAL: 右对齐且垂直居中)
	 */
	public void setGravity(int horizontalGravity, int verticalGravity)
	{
		setGravity(horizontalGravity | verticalGravity);
	}

	public void setAlpha(final double alpha)
	{
		UiThreads.sRunOnUiThread(() -> GetView().setAlpha((float) alpha));
	}

	public void setTranslationX(final int x)
	{
		UiThreads.sRunOnUiThread(() -> GetView().setTranslationX(x));
	}

	public void setTranslationY(final int y)
	{
		UiThreads.sRunOnUiThread(() -> GetView().setTranslationY(y));
	}

	/** 内容被改变事件 */
	public interface TextListener
	{
		public int dispatch(TextControl objDisptacher, int nTagNumber);
	}

	public void setTextListener(TextListener objListener, int nTagNumber)
	{
		synchronized (this)
		{
			this.textListener = objListener;
			this.textListenerTag = nTagNumber;
			if (textWatched)
			{
				// The early return keeps a second TextWatcher off the view; the new listener and
				// tag are already stored, and the existing watcher picks them up on the next
				// change.
				return;
			}
			textWatched = true;
		}
		GetTextView().addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				notifyTextChanged();
			}
		});
	}

	public int notifyTextChanged()
	{
		TextListener objDispatcher;
		int nTagNumber;

		synchronized (this)
		{
			objDispatcher = this.textListener;
			nTagNumber = this.textListenerTag;
		}

		if (objDispatcher != null)
		{
			// The listener runs outside the lock, so it may itself call setTextListener; with no
			// listener the result is 0.
			return objDispatcher.dispatch(this, nTagNumber);
		}

		return 0;
	}
}
