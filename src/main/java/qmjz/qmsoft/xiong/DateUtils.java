/*
 * Collects stateless helpers for rounding numbers, parsing colour strings, walking a folder tree
 * to total or delete its files, turning byte counts and epoch milliseconds into display text,
 * hex-encoding strings through Rc4Codec, and date arithmetic. getCurrentDateRange ties the date
 * helpers together: it reads today's fields from CalendarDate, asks getDaysInMonth for the month's
 * last day, and builds a day, month or year span from a setting read through AppDatabase. No
 * fields are shared, so the methods can be called in any order.
 */
package qmjz.qmsoft.xiong;

import app.xiong.AppDatabase;
import android.graphics.Color;

import hsh.Java.jb.CalendarDate;
import hsh.Java.jb.Strings;
import hsh.Java.shjcz.zl.Rc4Codec;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

public class DateUtils {
    //四舍五入保留小数点位数，返回 Double 类型数字
    public double roundTo(double d, int w) {    //w是小数点后位数
        double m = Math.pow(10, w);
        // Scales up, rounds to the nearest whole number, then scales back, e.g. roundTo(3.14159,
        // 2) gives Math.round(314.159) = 314, then 3.14.
        double dr = Math.round(d * m) / m;
        return dr;
    }

    //将十六进制的颜色转换为Int类型的颜色
    public int toColorInt(String c) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for text it cannot parse.
        return Color.parseColor(c);
    }

    //返回此目录所占用空间，单位为长整形的字节数
    public static long getDirectorySize(String path) {
        long size = 0;
        //传入的是文件夹路径，不过用文件类对象处理
        File f = new File(path);
        //获取此目录中的子文件与子文件夹名
        String[] s = f.list();
        //路径不存在或不是文件夹时 list() 返回 null
        if (s == null) return size;
        //遍历子文件和子文件夹，并统计总数
        for (int i = 0; i < s.length; i++) {
            //子项文件或文件夹的完整路径
            String childPath = path + "/" + s[i];
            //获取子文件或文件夹对象
            File fes = new File(childPath);
            //如果是子文件夹，那么递归统计总数
            if (fes.isDirectory()) {
                // Recursion adds every nested file, so the result is the total in bytes for the
                // whole tree.
                size += getDirectorySize(childPath);
            } else {//如果是文件
                // File.length returns 0 for a file it cannot read.
                size += fes.length();
            }
        }
        return size;
    }

    //删除目录中的所有文件，递归删除子文件夹中的文件
    public static void deleteDirectory(String path) {
        //传入的是文件夹路径，不过用文件类对象处理
        File f = new File(path);
        //获取此目录中的子文件与子文件夹名
        String[] s = f.list();
        //路径不存在或不是文件夹时 list() 返回 null
        if (s == null) return;
        //遍历子文件和子文件夹，并删除
        for (int i = 0; i < s.length; i++) {
            //子项文件或文件夹的完整路径
            String childPath = path + "/" + s[i];
            //获取子文件或文件夹对象
            File fes = new File(childPath);
            //如果是子文件夹，那么递归删除
            if (fes.isDirectory()) {
                deleteDirectory(childPath);
            } else {//如果是文件，那么直接删除
                File file = new File(childPath);
                // The delete result is ignored, and only files are removed; the folders, including
                // path itself, are left in place.
                file.delete();
            }
        }
    }

    //格式化展示文件大小
    public static String formatFileSize(long length) {
        long kb = 1024L;
        long mb = kb * 1024L;
        long gb = mb * 1024L;
        String result;
        if (length >= gb) {
            // Example: 1610612736 bytes divided by 1073741824 gives "1.50 GB".
            result = String.format("%.2f GB", (float) length / gb);
        } else if (length >= mb) {
            float f = (float) length / mb;
            //超过100时不保留小数
            result = String.format(f > 100.0F ? "%.0f MB" : "%.2f MB", f);
        } else if (length >= kb) {
            float f = (float) length / kb;
            result = String.format(f > 100.0F ? "%.0f KB" : "%.2f KB", f);
        } else {
            // Anything under 1024, including negative lengths, is printed as a whole number of
            // bytes.
            result = String.format("%d B", length);
        }
        return result;
    }

    //格式化展示系统时间
    public static String formatDateTime(long l) {
        Date date = new Date(l);
        // SimpleDateFormat uses the device's default time zone, and a new instance is made on each
        // call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    //加密字符串
    public String encrypt(String s) {
        String result = "";
        // Empty input returns an empty string without calling the codec; null input throws
        // NullPointerException here.
        if (!s.equals("")) {
            // getBytes uses the platform default charset, and decrypt must be given the same key
            // to reverse this hex output.
            result = Rc4Codec.bytesToHex(Rc4Codec.encrypt(s.getBytes(), "YOUR_ENCRYPTION_KEY"));
        }
        return result;
    }

    //解密字符串
    public String decrypt(String s) {
        String result = "";
        if (!s.equals("")) {
            // Reverses encrypt: hex to bytes, decrypt with the same key, bytes back to text.
            result = Strings.bytesToString(Rc4Codec.decrypt(Rc4Codec.hexToBytes(s), "YOUR_ENCRYPTION_KEY"));
        }
        return result;
    }

    //返回某月份天数
    public static int getDaysInMonth(String year, String month) {
        int days;
        if (Strings.parseInt(month) == 2) {
            // Leap year when divisible by 4 but not by 100, or divisible by 400: 2024 and 2000
            // give 29, 1900 gives 28.
            if (Strings.parseInt(year) % 4 == 0 && Strings.parseInt(year) % 100 != 0 || Strings.parseInt(year) % 400 == 0) {
                days = 29;
            } else {
                days = 28;
            }
        } else if (Strings.parseInt(month) == 4) {
            days = 30;
        } else if (Strings.parseInt(month) == 6) {
            days = 30;
        } else if (Strings.parseInt(month) == 9) {
            days = 30;
        } else if (Strings.parseInt(month) == 11) {
            days = 30;
        } else {
            days = 31; //1、3、5、7、8、10、12月份
        }
        return days;
    }

    //返回某日期的星期名称
    public static String getWeekdayName(String date) {
        CalendarDate cd = new CalendarDate();
        String weekdayName;
        int intYear = 0;
        int intMonth = 0;
        int intDay = 0;
        // Expects text such as "2024-3-15"; with fewer than three parts, zeros are passed to
        // setDate.
        String[] arrDate = date.split("-", 0);
        if (arrDate.length >= 3) {
            intYear = Strings.parseInt(arrDate[0]);
            intMonth = Strings.parseInt(arrDate[1]);
            intDay = Strings.parseInt(arrDate[2]);
        }
        cd.setDate(intYear, intMonth, intDay);
        cd.getTime();
        weekdayName = cd.format("EEEE");
        return weekdayName;
    }

    //获取当前日期范围
    public static String getCurrentDateRange() {
        String range = "";
        CalendarDate cd = new CalendarDate();
        AppDatabase db = new AppDatabase();

        cd.getTime();
        //2：月，5：日，1：年
        String month = String.valueOf(cd.getField(2));
        // Pads to two digits, e.g. 3 becomes "03", so the range reads as yyyy-MM-dd.
        if (month.length() == 1) month = "0" + month;
        String day = String.valueOf(cd.getField(5));
        if (day.length() == 1) day = "0" + day;
        String year = String.valueOf(cd.getField(1));

        int daysInMonth = DateUtils.getDaysInMonth(year, month);
        String operate = db.querySql("select csmc from qm_csxx where name='99999999999' and csdm='104'");
        // An empty query result falls back to the monthly range.
        if (operate.equals("")) {
            operate = "本月";
        }

        if (operate.equals("本日")) {
            range = year + "-" + month + "-" + day +
                    " 至 " +
                    year + "-" + month + "-" + day;
        } else if (operate.equals("本月")) {
            // Example: February 2024 gives "2024-02-01 至 2024-02-29".
            range = year + "-" + month + "-01" +
                    " 至 " +
                    year + "-" + month + "-" + String.valueOf(daysInMonth);
        } else if (operate.equals("本年")) {
            range = year + "-01-01" +
                    " 至 " +
                    year + "-12-31";
        }

        // Any setting value other than the three handled ones returns an empty string.
        return range;
    }

    public static void sortStrings(String[] strings, int sortModel) {
        //顺序
        if (sortModel == 0) {
            // Sorts the array in place; any sortModel other than 0 sorts in descending order.
            Arrays.sort(strings);
        }//倒序
        else {
            Arrays.sort(strings, Collections.reverseOrder());
        }
    }
}
