/*
 * Wraps Android SQLite calls so that failures come back as null or false instead of thrown
 * exceptions. A caller opens a database, passes that handle to execSql, rawQuery or
 * compileStatement, and finally hands it to closeDatabase. The open, exec, query and compile
 * wrappers catch exceptions and pass them to ErrorReporter, but only when the caller supplies a
 * non-null errMsg.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import hsh.Java.jb.ErrorReporter;

public class SqliteDatabaseUtils {
    /**
     * cacheSize is passed straight through as the flags argument of SQLiteDatabase.openDatabase. A
     * null path skips the open, sets the message and returns null.
     */
    public static SQLiteDatabase openDatabaseWithCacheSize(String path, int cacheSize, StringBuilder errMsg) {
        SQLiteDatabase db = null;
        if (path == null) {
            if (errMsg != null) {
                // Clears earlier text so that errMsg holds only this message.
                errMsg.setLength(0);
                errMsg.append("文件名不能为空");
            }
        } else {
            try {
                db = SQLiteDatabase.openDatabase(path, null, cacheSize);
            } catch (Exception e) {
                if (errMsg != null) {
                    ErrorReporter.logException(e, errMsg);
                }
            }
        }
        return db;
    }

    public static SQLiteDatabase openDatabase(String path, StringBuilder errMsg) {
        // With this flag and no other bits set, the file is opened read-write and is created if it
        // is missing.
        int DEFAULT_CACHE_SIZE = 268435456;//即 SQLiteDatabase.CREATE_IF_NECESSARY
        return SqliteDatabaseUtils.openDatabaseWithCacheSize(path, DEFAULT_CACHE_SIZE, errMsg);
    }

    public static void closeDatabase(SQLiteDatabase db) {
        // Has no null check or catch, so a null db throws here.
        db.close();
    }

    /**
     * Returns true only if execSQL returns normally; any exception yields false.
     */
    public static boolean execSql(SQLiteDatabase db, String sql, StringBuilder errMsg) {
        boolean ret;
        try {
            db.execSQL(sql);
            ret = true;
        } catch (Exception e) {
            ret = false;

            if (errMsg != null) {
                ErrorReporter.logException(e, errMsg);
            }
        }
        return ret;
    }

    final static StringBuilder _errmsg = null;

    /**
     * Passes no selection arguments, so all values must already be in the SQL text. The result is
     * null on failure, and a returned cursor must be closed by the caller.
     */
    public static android.database.Cursor rawQuery(SQLiteDatabase db, String sql, StringBuilder errMsg) {
        android.database.Cursor cursor;
        try {
            cursor = db.rawQuery(sql, null);
        } catch (Exception e) {
            cursor = null;

            if (errMsg != null) {
                ErrorReporter.logException(e, errMsg);
            }
        }

        return cursor;
    }

    /**
     * Returns null on failure; otherwise the caller binds values, executes and closes the
     * statement.
     */
    public static android.database.sqlite.SQLiteStatement compileStatement(SQLiteDatabase db, String sql, StringBuilder errMsg) {
        SQLiteStatement result = null;
        try {
            result = db.compileStatement(sql);
        } catch (Exception e) {
            if (errMsg != null) {
                ErrorReporter.logException(e, errMsg);
            }
        }
        return result;
    }
}
