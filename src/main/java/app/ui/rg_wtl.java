package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 位图类: a bitmap from image file bytes.
 */
public class rg_wtl {

	// 从字节集创建: the bytes from nOffset on; a width and height of -1 keep the image's size
	public static Bitmap rg_n1564(byte[] data, int nOffset, int nWidth, int nHeight) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, nOffset, data.length - nOffset);
		if (bitmap != null && nWidth > 0 && nHeight > 0) {
			bitmap = Bitmap.createScaledBitmap(bitmap, nWidth, nHeight, true);
		}
		return bitmap;
	}
}
