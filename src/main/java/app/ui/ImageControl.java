/*
 * Sets an ImageView's content and scale mode, wrapping each change in a lambda for
 * UiThreads.sRunOnUiThread; sNewInstance builds the control on a new ImageView.
 */
package app.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Wraps an ImageView (图片框): image from a resource, a drawable or encoded bytes, and its scale
 * type.
 */
public class ImageControl extends AndroidView
{
	public ImageControl() {}

	public ImageControl(Context context, ImageView view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public ImageControl(Context context, ImageView view)
	{
		this(context, view, null);
	}

	public ImageView GetImageView()
	{
		return (ImageView) GetView();
	}

	public static ImageControl sNewInstance(Context context, Object objInitData)
	{
		ImageControl objControl = new ImageControl(context, new ImageView(context), objInitData);
		// onInitControlContent runs after the constructor returns, so an override sees the fully
		// built control.
		objControl.onInitControlContent(context, objInitData);
		return objControl;
	}

	public void setImageResource(final int resId)
	{
		UiThreads.sRunOnUiThread(() -> GetImageView().setImageResource(resId));
	}

	public void setImageDrawable(final Drawable drawable)
	{
		UiThreads.sRunOnUiThread(() -> GetImageView().setImageDrawable(drawable));
	}

	/** 以图片文件的字节数据 (jpg/png...) 设定图片 */
	public void setImageBytes(final byte[] data)
	{
		// Decoding happens inside the lambda and covers the whole array; bytes that are not an
		// image decode to null.
		UiThreads.sRunOnUiThread(() -> GetImageView().setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length)));
	}

	/**
	 * 缩放方式, 与 android:scaleType 的取值相同: 0 matrix, 1 fitXY, 2 fitStart, 3 fitCenter,
	 * 4 fitEnd, 5 center, 6 centerCrop, 7 centerInside
	 */
	public void setScaleType(final int scaleType)
	{
		// The index is looked up when the lambda runs, so an out-of-range value such as 8 throws
		// there and not in the caller.
		UiThreads.sRunOnUiThread(() -> GetImageView().setScaleType(ImageView.ScaleType.values()[scaleType]));
	}

	/** 同 setScaleType */
	public void setScaleMode(int scaleType)
	{
		setScaleType(scaleType);
	}

	/** 同 setScaleType */
	public void setDisplayMode(int scaleType)
	{
		setScaleType(scaleType);
	}
}
