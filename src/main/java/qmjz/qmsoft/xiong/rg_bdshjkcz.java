package qmjz.qmsoft.xiong;

/**
 * The builder name of app.xiong.AppDatabase.
 */
public class rg_bdshjkcz extends app.xiong.AppDatabase {
}
