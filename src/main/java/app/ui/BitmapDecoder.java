package app.ui;

import android.graphics.Bitmap;

import java.io.OutputStream;

/**
 * Writes a Bitmap as an encoded image.
 */
public class BitmapDecoder
{
	/**
	 * 压缩图片写入流<br>
	 *
	 * @param nFormat 0: JPEG, 1: PNG, 2: WEBP
	 * @param nQuality 质量 0-100
	 */
	public static void compress(Bitmap objBitmap, int nFormat, int nQuality, OutputStream objStream)
	{
		objBitmap.compress(Bitmap.CompressFormat.values()[nFormat], nQuality, objStream);
	}
}
