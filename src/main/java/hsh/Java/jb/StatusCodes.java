/*
 * Result codes where zero is success and each failure kind has its own negative value;
 * StreamInputs and StreamOutputs set STATUS_FAILURE.
 */
package hsh.Java.jb;

public class StatusCodes {

    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILURE = -1;
    public static final int STATUS_ABORTED = -2;
    public static final int STATUS_CANCELLED = -3;
    public static final int STATUS_TIMED_OUT = -4;
}
