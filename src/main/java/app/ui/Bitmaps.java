/*
 * Static helpers that decode encoded image bytes into a Bitmap, optionally scaled, and that encode
 * a Bitmap into a stream.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.OutputStream;

/**
 * 位图类: a bitmap from image file bytes, and a bitmap written as an encoded image.
 */
public class Bitmaps {

	// 从字节集创建: the bytes from nOffset on; a width and height of -1 keep the image's size
	public static Bitmap fromBytes(byte[] data, int nOffset, int nWidth, int nHeight) {
		// Decodes data.length - nOffset bytes and returns null when they are not an image. Scaling
		// needs both sides to be positive, so a 200 by -1 request keeps the decoded size.
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, nOffset, data.length - nOffset);
		if (bitmap != null && nWidth > 0 && nHeight > 0) {
			bitmap = Bitmap.createScaledBitmap(bitmap, nWidth, nHeight, true);
		}
		return bitmap;
	}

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
