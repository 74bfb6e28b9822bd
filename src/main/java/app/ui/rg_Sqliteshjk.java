package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Sqlite数据库类: the builder names of SqliteDatabaseUtils' members.
 */
public class rg_Sqliteshjk extends SqliteDatabaseUtils {

	// 打开数据库(不存在时创建)
	public static SQLiteDatabase rg_n11831(String path, StringBuilder errMsg) {
		return openDatabase(path, errMsg);
	}

	// 关闭数据库
	public static void rg_n11841(SQLiteDatabase db) {
		closeDatabase(db);
	}

	// 执行SQL语句
	public static boolean rg_n11843(SQLiteDatabase db, String sql, StringBuilder errMsg) {
		return execSql(db, sql, errMsg);
	}

	// 查询记录
	public static Cursor rg_n11852(SQLiteDatabase db, String sql, StringBuilder errMsg) {
		return rawQuery(db, sql, errMsg);
	}

	// 编译SQL语句
	public static SQLiteStatement rg_n11856(SQLiteDatabase db, String sql, StringBuilder errMsg) {
		return compileStatement(db, sql, errMsg);
	}
}
