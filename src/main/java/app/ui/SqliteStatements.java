/*
 * Static helpers around an android SQLiteStatement: values are bound by 1-based index, then the
 * insert is run, then the statement is closed.
 */
package app.ui;

import android.database.sqlite.SQLiteStatement;

import hsh.Java.jb.ErrorReporter;

/**
 * 预编译语句类: binds and runs a compiled SQLite statement.
 */
public class SqliteStatements {

	// 执行插入: the new row id, or -1 with the error appended to errMsg
	public static int runInsert(SQLiteStatement statement, StringBuilder errMsg) {
		try {
			// executeInsert gives a long row id, or -1 when the insert fails without throwing; the
			// cast narrows that id to int.
			return (int) statement.executeInsert();
		} catch (Exception e) {
			// With a null errMsg the exception is swallowed and only the -1 tells the caller;
			// otherwise logException replaces the buffer's contents with the exception message.
			if (errMsg != null) {
				ErrorReporter.logException(e, errMsg);
			}
			return -1;
		}
	}

	// 绑定文本 (index from 1)
	public static void bindText(SQLiteStatement statement, int index, String value) {
		statement.bindString(index, value);
	}

	// 绑定字节集
	public static void bindBytes(SQLiteStatement statement, int index, byte[] value) {
		statement.bindBlob(index, value);
	}

	// 关闭
	public static void closeStatement(SQLiteStatement statement) {
		statement.close();
	}
}
