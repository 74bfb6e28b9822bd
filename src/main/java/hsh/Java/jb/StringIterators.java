/*
 * Returns the iterator's next element, or null when next throws, as when exhausted; a null element
 * looks the same.
 */
package hsh.Java.jb;

import java.util.Iterator;

public final class StringIterators {

    public static String nextString(Iterator<String> itr) {
        String result = null;

        try {
            result = itr.next();
        } catch (Exception exception) {
        }

        return result;
    }
}
