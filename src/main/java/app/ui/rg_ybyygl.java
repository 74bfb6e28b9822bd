package app.ui;

import android.database.sqlite.SQLiteStatement;

import hsh.Java.jb.ErrorReporter;

/**
 * 预编译语句类: binds and runs a compiled SQLite statement.
 */
public class rg_ybyygl {

	// 执行插入: the new row id, or -1 with the error appended to errMsg
	public static int rg_n11925(SQLiteStatement statement, StringBuilder errMsg) {
		try {
			return (int) statement.executeInsert();
		} catch (Exception e) {
			if (errMsg != null) {
				ErrorReporter.logException(e, errMsg);
			}
			return -1;
		}
	}

	// 绑定文本 (index from 1)
	public static void rg_n11951(SQLiteStatement statement, int index, String value) {
		statement.bindString(index, value);
	}

	// 绑定字节集
	public static void rg_n11955(SQLiteStatement statement, int index, byte[] value) {
		statement.bindBlob(index, value);
	}

	// 关闭
	public static void rg_n11964(SQLiteStatement statement) {
		statement.close();
	}
}
