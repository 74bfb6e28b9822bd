/*
 * Maps category codes to drawable ids and colour ints, and account type plus code to account
 * icons. getIconForCategory and getCategoryColor each run two lookups through a fresh AppDatabase:
 * first a field of the category row in qm_szlb, then a row in qm_ysb keyed by that field. An empty
 * result at either step falls back to the caller's own code. getAccountIcon needs no database and
 * only chooses between two icon families. No state is kept besides the static resource constants.
 */
package app.xiong;

/**
 * IconMapper - 图标与颜色映射工具
 */
public class IconMapper {

    // 收入图标
    protected static final int incomeIcon1 = R.drawable.sr_001;
    protected static final int incomeIcon2 = R.drawable.sr_002;
    protected static final int incomeIcon3 = R.drawable.sr_003;
    protected static final int incomeIcon4 = R.drawable.sr_004;
    protected static final int incomeIcon5 = R.drawable.sr_005;
    protected static final int incomeIcon6 = R.drawable.sr_006;
    protected static final int incomeIcon7 = R.drawable.sr_007;
    protected static final int incomeIcon8 = R.drawable.sr_008;
    protected static final int incomeIcon9 = R.drawable.sr_009;
    protected static final int incomeIcon10 = R.drawable.sr_010;
    protected static final int incomeIcon11 = R.drawable.sr_011;
    protected static final int incomeIcon12 = R.drawable.sr_012;
    protected static final int incomeIcon13 = R.drawable.sr_013;
    protected static final int incomeIcon14 = R.drawable.sr_014;
    protected static final int incomeIcon15 = R.drawable.sr_015;
    protected static final int incomeIcon16 = R.drawable.sr_016;
    protected static final int incomeIcon17 = R.drawable.sr_017;
    /**
     * No index 18 exists; incomeIcon19 is returned for code "099".
     */
    protected static final int incomeIcon19 = R.drawable.sr_019;

    // 支出图标
    protected static final int expenseIcon1 = R.drawable.zc_001;
    protected static final int expenseIcon2 = R.drawable.zc_002;
    protected static final int expenseIcon3 = R.drawable.zc_003;
    protected static final int expenseIcon4 = R.drawable.zc_004;
    protected static final int expenseIcon5 = R.drawable.zc_005;
    protected static final int expenseIcon6 = R.drawable.zc_006;
    protected static final int expenseIcon7 = R.drawable.zc_007;
    protected static final int expenseIcon8 = R.drawable.zc_008;
    protected static final int expenseIcon9 = R.drawable.zc_009;
    protected static final int expenseIcon10 = R.drawable.zc_010;
    protected static final int expenseIcon11 = R.drawable.zc_011;
    protected static final int expenseIcon12 = R.drawable.zc_012;
    protected static final int expenseIcon13 = R.drawable.zc_013;
    protected static final int expenseIcon14 = R.drawable.zc_014;
    protected static final int expenseIcon15 = R.drawable.zc_015;
    protected static final int expenseIcon16 = R.drawable.zc_016;
    protected static final int expenseIcon17 = R.drawable.zc_017;
    /**
     * Likewise, expenseIcon19 is returned for code "199", and no expenseIcon18 is declared.
     */
    protected static final int expenseIcon19 = R.drawable.zc_019;

    // 账户图标
    protected static final int selfAccountIcon1 = R.drawable.zh_001;
    protected static final int selfAccountIcon2 = R.drawable.zh_002;
    protected static final int selfAccountIcon3 = R.drawable.zh_003;
    protected static final int selfAccountIcon4 = R.drawable.zh_004;
    protected static final int selfAccountIcon5 = R.drawable.zh_005;
    protected static final int selfAccountIcon6 = R.drawable.zh_006;
    protected static final int selfAccountIcon7 = R.drawable.zh_007;
    protected static final int selfAccountIcon8 = R.drawable.zh_008;
    protected static final int selfAccountIcon9 = R.drawable.zh_009;

    /**
     * This family is used whenever the account type is anything other than "0".
     */
    protected static final int otherAccountIcon1 = R.drawable.yh_001;
    protected static final int otherAccountIcon2 = R.drawable.yh_002;
    protected static final int otherAccountIcon3 = R.drawable.yh_003;
    protected static final int otherAccountIcon4 = R.drawable.yh_004;
    protected static final int otherAccountIcon5 = R.drawable.yh_005;
    protected static final int otherAccountIcon6 = R.drawable.yh_006;
    protected static final int otherAccountIcon7 = R.drawable.yh_007;
    protected static final int otherAccountIcon8 = R.drawable.yh_008;
    protected static final int otherAccountIcon9 = R.drawable.yh_009;

    /**
     * settingsIcon and addIcon are returned for codes "998" and "999".
     */
    protected static final int settingsIcon = R.drawable.sz_shezhi;
    protected static final int addIcon = R.drawable.add;
    /**
     * Returned by getIconForCategory for any code not listed in its checks.
     */
    protected static final int defaultIcon = R.drawable.qmsoft;

    /**
     * IconMapper 构造函数
     */
    public IconMapper() {
    }

    /**
     * 根据科目代码获取图标资源ID
     */
    public int getIconForCategory(String lbdm) {
        // Every call opens a new AppDatabase, and an empty string from querySql is treated as "no
        // matching row".
        AppDatabase dbHelper = new AppDatabase();
        // Single quotes are doubled so that a code such as O'K stays inside the SQL literal as
        // O''K; lbdm must be non-null because replace is called on it.
        String ysdm = dbHelper.querySql(
                "select bz2 from qm_szlb where name='99999999999' and lbdm='" + lbdm.replace("'", "''") + "'");
        // With no bz2 value, the category code itself is used as the key for the second lookup.
        if (ysdm.equals("")) ysdm = lbdm;

        // The query returns the same ysdm it filters on, so ysbh ends up as ysdm when a qm_ysb row
        // exists and as lbdm otherwise; for example, "105" with no rows in either table yields
        // "105".
        String ysbh = dbHelper.querySql(
                "select ysdm from qm_ysb where name='99999999999' and ysdm='" + ysdm.replace("'", "''") + "'");
        if (ysbh.equals("")) ysbh = lbdm;

        // Codes "001"–"017" and "099" select income icons, "101"–"117" and "199" select expense
        // icons, and any other code reaches defaultIcon.
        if (ysbh.equals("001")) return incomeIcon1;
        if (ysbh.equals("002")) return incomeIcon2;
        if (ysbh.equals("003")) return incomeIcon3;
        if (ysbh.equals("004")) return incomeIcon4;
        if (ysbh.equals("005")) return incomeIcon5;
        if (ysbh.equals("006")) return incomeIcon6;
        if (ysbh.equals("007")) return incomeIcon7;
        if (ysbh.equals("008")) return incomeIcon8;
        if (ysbh.equals("009")) return incomeIcon9;
        if (ysbh.equals("010")) return incomeIcon10;
        if (ysbh.equals("011")) return incomeIcon11;
        if (ysbh.equals("012")) return incomeIcon12;
        if (ysbh.equals("013")) return incomeIcon13;
        if (ysbh.equals("014")) return incomeIcon14;
        if (ysbh.equals("015")) return incomeIcon15;
        if (ysbh.equals("016")) return incomeIcon16;
        if (ysbh.equals("017")) return incomeIcon17;
        if (ysbh.equals("099")) return incomeIcon19;
        if (ysbh.equals("101")) return expenseIcon1;
        if (ysbh.equals("102")) return expenseIcon2;
        if (ysbh.equals("103")) return expenseIcon3;
        if (ysbh.equals("104")) return expenseIcon4;
        if (ysbh.equals("105")) return expenseIcon5;
        if (ysbh.equals("106")) return expenseIcon6;
        if (ysbh.equals("107")) return expenseIcon7;
        if (ysbh.equals("108")) return expenseIcon8;
        if (ysbh.equals("109")) return expenseIcon9;
        if (ysbh.equals("110")) return expenseIcon10;
        if (ysbh.equals("111")) return expenseIcon11;
        if (ysbh.equals("112")) return expenseIcon12;
        if (ysbh.equals("113")) return expenseIcon13;
        if (ysbh.equals("114")) return expenseIcon14;
        if (ysbh.equals("115")) return expenseIcon15;
        if (ysbh.equals("116")) return expenseIcon16;
        if (ysbh.equals("117")) return expenseIcon17;
        if (ysbh.equals("199")) return expenseIcon19;
        if (ysbh.equals("998")) return settingsIcon;
        if (ysbh.equals("999")) return addIcon;
        return defaultIcon;
    }

    /**
     * 根据账户类型和代码获取图标
     */
    public int getAccountIcon(String zhlx, String zhdm) {
        // Only the exact string "0" selects the self-account family; any other value, including
        // "", selects the other family, and a null zhlx throws.
        if (zhlx.equals("0")) {
            // Codes outside "001"–"008" fall through to icon 9, so "012" returns selfAccountIcon9.
            if (zhdm.equals("001")) return selfAccountIcon1;
            else if (zhdm.equals("002")) return selfAccountIcon2;
            else if (zhdm.equals("003")) return selfAccountIcon3;
            else if (zhdm.equals("004")) return selfAccountIcon4;
            else if (zhdm.equals("005")) return selfAccountIcon5;
            else if (zhdm.equals("006")) return selfAccountIcon6;
            else if (zhdm.equals("007")) return selfAccountIcon7;
            else if (zhdm.equals("008")) return selfAccountIcon8;
            else return selfAccountIcon9;
        } else {
            if (zhdm.equals("001")) return otherAccountIcon1;
            else if (zhdm.equals("002")) return otherAccountIcon2;
            else if (zhdm.equals("003")) return otherAccountIcon3;
            else if (zhdm.equals("004")) return otherAccountIcon4;
            else if (zhdm.equals("005")) return otherAccountIcon5;
            else if (zhdm.equals("006")) return otherAccountIcon6;
            else if (zhdm.equals("007")) return otherAccountIcon7;
            else if (zhdm.equals("008")) return otherAccountIcon8;
            else return otherAccountIcon9;
        }
    }

    /**
     * 获取科目对应的颜色
     */
    public int getCategoryColor(String lbdm) {
        AppDatabase db = new AppDatabase();
        // Used here only to turn the colour text into an int.
        DateFileUtil dfu = new DateFileUtil();

        // 获取扩展字段
        String bz1 = db.querySql("select bz1 from qm_szlb where name='99999999999' and lbdm='" + lbdm.replace("'", "''") + "'");
        // As in getIconForCategory, a missing bz1 falls back to the category code as the qm_ysb
        // key.
        if (bz1.equals("")) bz1 = lbdm;

        // 获取颜色值
        String colorStr = db.querySql("select ysmc from qm_ysb where name='99999999999' and ysdm='" + bz1.replace("'", "''") + "'");
        // With no colour row, a fixed opaque grey ARGB value is returned and DateFileUtil is never
        // called.
        if (colorStr.equals("")) {
            return 0xFFAAAAAA;
        }

        // 转换颜色格式 0xFF... -> #...
        colorStr = colorStr.replace("0xFF", "#");
        // Every "0xFF" is replaced and text without it passes through unchanged, so a stored
        // "0xFF3366CC" reaches toColorInt as "#3366CC".
        return dfu.toColorInt(colorStr);
    }
}
