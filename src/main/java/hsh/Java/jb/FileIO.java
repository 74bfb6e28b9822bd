/*
 * Copies, reads and writes whole files, reporting failure through a false or null return instead
 * of exceptions. Each method checks its path with java.io.File before opening anything. Each one
 * closes what it opened in a finally block and ignores errors from close.
 */
package hsh.Java.jb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class FileIO {

    public static boolean copyFile(String from, String to, boolean overwrite) {
        boolean result = true;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel in = null;
        FileChannel out = null;
        try {
            File fromFile = new File(from);
            // Only regular files are copied; a directory or missing path returns false before
            // anything is opened.
            if (!fromFile.isFile() || !fromFile.exists()) {
                return false;
            }
            File toFile = new File(to);
            // With overwrite false an existing target is left untouched; with true it is truncated
            // when the output stream opens.
            if (!overwrite && toFile.exists()) {
                return false;
            }
            fis = new FileInputStream(fromFile);
            in = fis.getChannel();
            fos = new FileOutputStream(toFile);
            out = fos.getChannel();
            // Transfers in.size() bytes into the target starting at its position 0.
            out.transferFrom(in, 0, in.size());
        } catch (Exception e) {
            result = false;
        } finally {
            // Closing each channel also closes the stream it came from, so fis and fos need no
            // separate close.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }

        return result;
    }

    public static byte[] readFileBytes(String path) {
        byte[] bytes = null;
        FileInputStream in = null;
        try {
            File file = new File(path);
            if (!file.isFile() || !file.exists()) {
                return bytes;
            }
            long fileSize = file.length();
            // Arrays are indexed by int, so a file over Integer.MAX_VALUE bytes returns null.
            if (fileSize > Integer.MAX_VALUE) {
                return bytes;
            }
            int fileSize2 = (int) fileSize;
            in = new FileInputStream(file);
            bytes = new byte[fileSize2];
            int offset = 0;
            int numRead = 0;
            // read may return fewer bytes than asked, so the loop keeps reading until the buffer
            // is full or read returns -1. A 10-byte file read as 6 then 4 ends with offset 10. An
            // empty file skips the loop and returns an empty array.
            while (offset < fileSize2
                    && (numRead = in.read(bytes, offset, fileSize2 - offset)) >= 0) {
                offset += numRead;
            }
            // Hitting end of file early, as when the file shrank after length() was taken,
            // discards the partial buffer.
            if (offset != fileSize2) {
                bytes = null;
            }
        } catch (Exception e) {
            bytes = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }

        return bytes;
    }

    public static boolean writeFileBytes(String path, byte[] bytes, boolean overwrite) {
        boolean result = false;
        FileOutputStream out = null;
        try {
            File file = new File(path);
            if (!overwrite && file.exists()) {
                return false;
            }
            // Opening the stream creates or truncates the file, so a later failure, such as null
            // bytes, returns false with the file already emptied.
            out =  new FileOutputStream(file);
            out.write(bytes);
            result = true;
        } catch (Exception e) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }

        return result;
    }
}
