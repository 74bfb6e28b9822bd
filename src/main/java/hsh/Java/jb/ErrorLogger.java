package hsh.Java.jb;

/**
 * The name DecimalMath uses for ErrorReporter.
 */
public class ErrorLogger extends ErrorReporter {

	public static void logError(Exception e, StringBuilder errMsg) {
		logException(e, errMsg);
	}
}
