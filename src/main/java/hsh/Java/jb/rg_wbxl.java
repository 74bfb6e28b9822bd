package hsh.Java.jb;

/**
 * 文本类: the builder names of the text helpers in Strings (its English members stay callable
 * through this name too).
 */
public class rg_wbxl extends Strings {

	// 到整数
	public static int rg_n38165(String str) {
		return parseInt(str);
	}

	// 到小数
	public static double rg_n38169(String str) {
		return parseDouble(str);
	}

	// 是否为空
	public static boolean rg_n38175(String value) {
		return isNullOrEmpty(value);
	}

	// 字节集到文本: Android's default charset is UTF-8 on every device
	public static String rg_n38177(byte[] bytes) {
		return bytesToString(bytes, Charsets.UTF_8);
	}

	// 字节集到文本(指定编码)
	public static String rg_n38183(byte[] bytes, String charsetName) {
		return bytesToString(bytes, charsetName);
	}

	// 文本比较
	public static boolean rg_n38210(String s1, String s2, boolean ignoreCase) {
		return equalsWithCase(s1, s2, ignoreCase);
	}

	// 文本到字节集(指定编码)
	public static byte[] rg_n38235(String value, String charsetName) {
		return getBytes(value, charsetName);
	}

	// 取文本右边
	public static String rg_n38304(String value, int len) {
		return right(value, len);
	}
}
