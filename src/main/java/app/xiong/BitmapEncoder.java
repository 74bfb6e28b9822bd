/*
 * Compresses a Bitmap through Bitmaps.compress into an in-memory byte stream and returns the
 * bytes. The stream starts at capacity 1 and grows as it is written, then it is closed.
 */
package app.xiong;

import android.graphics.Bitmap;

import hsh.Java.jb.StreamOutputs;
import app.ui.Bitmaps;

import java.io.ByteArrayOutputStream;

public class BitmapEncoder {

    // 将Bitmap图片压缩，并返回压缩后的图片字节数组
    public static byte[] encode(Bitmap objBitmap,int nFormat,int nQuality){
        ByteArrayOutputStream objStream = new ByteArrayOutputStream(Math.max(0,1));
        Bitmaps.compress(objBitmap,nFormat, nQuality,objStream);
        byte [] objImageData = objStream.toByteArray();
        StreamOutputs.closeQuietly(objStream);
        return objImageData;
    }
}
