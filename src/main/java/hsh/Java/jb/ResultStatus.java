/*
 * A new instance holds code 0, so it reads as success until setCode is called. Zero counts as
 * success because only negative codes fail.
 */
package hsh.Java.jb;

// thread-safe holder of an operation result code; negative codes mean failure.
public class ResultStatus
{
	// constants
	public static final int CODE_NONE = -1;

	public static final int CODE_ABORTED = -100;

	// data

	protected int code;

	public synchronized boolean setCode(int ncNewCode)
	{
		code = ncNewCode;
		return isSuccess();
	}

	public synchronized boolean isSuccess()
	{
		return code >= 0;
	}

	public synchronized boolean isFailure()
	{
		return code < 0;
	}
}
