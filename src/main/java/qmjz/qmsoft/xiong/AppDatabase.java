package qmjz.qmsoft.xiong;

/**
 * app.xiong.AppDatabase under this package, where its callers name it without an import.
 */
public class AppDatabase extends app.xiong.AppDatabase {
}
