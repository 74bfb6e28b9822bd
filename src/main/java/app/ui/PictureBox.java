/*
 * Thin ImageControl subclass that adds the shorter constructors and setPicture, which forwards a
 * drawable resource id to setImageResource.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片框: an ImageControl as the windows use it.
 */
public class PictureBox extends ImageControl
{
	public PictureBox() {}

	public PictureBox(Context context, ImageView view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public PictureBox(Context context, ImageView view)
	{
		this(context, view, null);
	}

	/** 置图片: 同 setImageResource */
	public void setPicture(int resId)
	{
		setImageResource(resId);
	}
}
