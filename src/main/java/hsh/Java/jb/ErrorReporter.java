/*
 * Writes an exception's message into a caller's StringBuilder, either replacing what is already
 * there or appending to it.
 */
package hsh.Java.jb;

/**
 * Puts an exception's message into the caller's error text.
 */
public class ErrorReporter {

	// 错误文本只保留本次异常的信息
	public static void logException(Exception e, StringBuilder errMsg) {
		errMsg.setLength(0);
		// StringBuilder.append(null String) writes the text null, so an exception without a
		// message leaves that word in the buffer.
		errMsg.append(e.getMessage());
	}

	// 异常信息追加到错误文本之后
	public static void appendError(Exception e, StringBuilder errMsg) {
		errMsg.append(e.getMessage());
	}
}
