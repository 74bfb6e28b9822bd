/*
 * Wraps an OutputStream in a PrintWriter, returning null for a null stream; with autoFlush true,
 * println, printf and format flush the buffer.
 */
package hsh.Java.jb;

import java.io.OutputStream;
import java.io.PrintWriter;

public class WriterFactory {

    public static PrintWriter createWriter(OutputStream stream, boolean autoFlush) {
        PrintWriter writer = null;

        try {
            writer = new PrintWriter(stream, autoFlush);
        } catch (Exception ex) {
        }

        return writer;
    }
}
