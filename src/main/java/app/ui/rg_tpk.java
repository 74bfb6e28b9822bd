package app.ui;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片框: the builder names of ImageControl.
 */
public class rg_tpk extends ImageControl
{
	public rg_tpk() {}

	public rg_tpk(Context context, ImageView view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public rg_tpk(Context context, ImageView view)
	{
		this(context, view, null);
	}

	public void rg_n7074(int resId)
	{
		setImageResource(resId);
	}

	public void rg_n7080(int scaleType)
	{
		setScaleType(scaleType);
	}

	public void rg_n7096(byte[] data)
	{
		setImageBytes(data);
	}
}
