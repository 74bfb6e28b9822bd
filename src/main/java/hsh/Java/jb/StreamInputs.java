/*
 * Reads from and closes an InputStream without throwing. A ResultStatus passed in records the
 * first read failure. While it reports failure, later reads return -1 without touching the stream,
 * so a loop sharing one status stops after the first error.
 */
package hsh.Java.jb;

import java.io.InputStream;

public class StreamInputs {

    public static void closeQuietly(InputStream stream) {
        try {
            stream.close();
        } catch (Exception e) {
        }
    }

    public static int readQuietly(InputStream stream, byte[] buf, int off, int len,
            ResultStatus status) {
        int total = -1;
        if (status == null || !status.isFailure()) {
            try {
                // -1 means end of stream as well as a skipped or failed read, so callers check
                // status to tell them apart.
                total = stream.read(buf, off, len);
            } catch (Exception ex) {
                if (status != null) {
                    status.setCode(StatusCodes.STATUS_FAILURE);
                }
            }
        }

        return total;
    }

    public static int readQuietly(InputStream stream, byte[] buf, ResultStatus status) {
        // buf.length is evaluated outside any try, so a null buffer throws.
        return readQuietly(stream, buf, 0, buf.length, status);
    }
}
