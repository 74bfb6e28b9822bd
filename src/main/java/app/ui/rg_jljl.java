package app.ui;

import android.database.Cursor;

/**
 * 记录集类: the builder names of CursorUtils' members.
 */
public class rg_jljl extends CursorUtils {

	// 关闭
	public static boolean rg_n11981(Cursor cursor) {
		return closeCursor(cursor);
	}

	// 取记录数
	public static int rg_n11985(Cursor cursor) {
		return countRows(cursor);
	}

	// 取字段数
	public static int rg_n11987(Cursor cursor) {
		return countColumns(cursor);
	}

	// 取字段类型
	public static int rg_n12001(Cursor cursor, int columnIndex) {
		return getColumnType(cursor, columnIndex);
	}

	// 到下一条
	public static boolean rg_n12004(Cursor cursor) {
		return moveToNextSafe(cursor);
	}

	// 读小数值
	public static double rg_n12025(Cursor cursor, int columnIndex) {
		return getDoubleSafe(cursor, columnIndex);
	}

	// 读文本值
	public static String rg_n12028(Cursor cursor, int columnIndex) {
		return getStringSafe(cursor, columnIndex);
	}

	// 读字节集值
	public static byte[] rg_n12031(Cursor cursor, int columnIndex) {
		return getBlobSafe(cursor, columnIndex);
	}
}
