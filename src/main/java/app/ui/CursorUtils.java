/*
 * Wraps Android Cursor calls so that a failing call returns a fallback instead of throwing: false,
 * 0, 0.0, an empty string, null or the null field type. The static _errmsg buffer decides whether
 * a failure is also passed to ErrorReporter; when it is null, failures leave no trace.
 */
package app.ui;

import android.database.Cursor;

import hsh.Java.jb.ErrorReporter;

public class CursorUtils {
	
	static final StringBuilder _errmsg = null;
	
	/**
	 * Returns true only when close completed; a null cursor or a close that throws gives false.
	 */
	public static boolean closeCursor(Cursor cursor) {
		boolean bDone = false;
		try {
			cursor.close();
			bDone = true;
		}
		catch (Exception ex) {
		}
		return bDone;
	}
	
	/**
	 * Gives 0 both for an empty result and for a failed or null cursor, so callers can't tell them
	 * apart.
	 */
	public static int countRows(Cursor cursor) {
		int nRowCount = 0;
		try {
			nRowCount = cursor.getCount();
		}
		catch (Exception ex) {
		}
		return nRowCount;
	}
	
	public static int countColumns(Cursor cursor) {
		int nCount = 0;
		try {
			nCount = cursor.getColumnCount();
		}
		catch (Exception ex) {
		}
		return nCount;
	}
	
	public static int getColumnType(Cursor cursor, int columnIndex) {
		try {
			return cursor.getType(columnIndex);
		}
		catch (Exception ex) {
			if (_errmsg != null) {
				ErrorReporter.appendError(ex, _errmsg);
			}
			return Cursor.FIELD_TYPE_NULL;
		}
	}
		
	/**
	 * A failure reads as false, the same as reaching the end, so a loop driven by this stops
	 * instead of throwing.
	 */
	public static boolean moveToNextSafe(Cursor cursor) {
		try {
			return cursor.moveToNext();
		}
		catch (Exception ex) {
			if (_errmsg != null) {
				ErrorReporter.appendError(ex, _errmsg);
			}
			return false;
		}
	}
	
	public static double getDoubleSafe(Cursor cursor, int columnIndex) {
		try {
			return cursor.getDouble(columnIndex);
		}
		catch (Exception ex) {
			if (_errmsg != null) {
				ErrorReporter.appendError(ex, _errmsg);
			}
			return 0.0;
		}
	}
	
	public static String getStringSafe(Cursor cursor, int columnIndex) {
		try {
			return cursor.getString(columnIndex);
		}
		catch (Exception ex) {
			if (_errmsg != null) {
				ErrorReporter.appendError(ex, _errmsg);
			}
			return "";
		}
	}
	
	public static byte[] getBlobSafe(Cursor cursor, int columnIndex) {
		try {
			return cursor.getBlob(columnIndex);
		}
		catch (Exception ex) {
			if (_errmsg != null) {
				ErrorReporter.appendError(ex, _errmsg);
			}
			return null;
		}
	}
	
}
