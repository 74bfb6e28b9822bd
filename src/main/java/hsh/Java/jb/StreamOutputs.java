/*
 * Writes to and closes an OutputStream without throwing. A shared ResultStatus is set to failure
 * on the first exception. While it reports failure, later writes return false without writing.
 */
package hsh.Java.jb;

import java.io.OutputStream;

public class StreamOutputs {

    public static void closeQuietly(OutputStream stream) {
        try {
            stream.close();
        } catch (Exception e) {
        }
    }

    public static boolean writeQuietly(OutputStream stream, byte[] buf, int off, int len, ResultStatus status) {
        boolean result = false;
        if (status == null || !status.isFailure()) {
            try {
                stream.write(buf, off, len);
                result = true;
            } catch (Exception ex) {
                if (status != null) {
                    status.setCode(StatusCodes.STATUS_FAILURE);
                }
            }
        }
        return result;
    }
}
