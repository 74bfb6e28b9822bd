/*
 * Closes a Writer and discards any exception, including the one raised for a null writer.
 */
package hsh.Java.jb;

import java.io.Writer;

public class StreamUtil {
	public static void closeQuietly(Writer writer) {
		try {
			writer.close();
		} catch (Exception e) {
		}
	}
}
