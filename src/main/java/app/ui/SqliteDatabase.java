/*
 * Adds runSql, which passes the database, one SQL statement and the error buffer straight to the
 * inherited execSql and returns its result.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;

/**
 * Sqlite数据库类: SqliteDatabaseUtils as the windows use it; runSql runs one statement.
 */
public class SqliteDatabase extends SqliteDatabaseUtils {

	// 执行SQL语句
	public static boolean runSql(SQLiteDatabase db, String sql, StringBuilder errMsg) {
		return execSql(db, sql, errMsg);
	}
}
