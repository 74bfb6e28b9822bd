package hsh.Java.gn.JSON;

/**
 * JSON工具类: the builder names of JsonFieldReader's members.
 */
public class rg_JSONgjl extends JsonFieldReader {

	// 取文本值
	public static String rg_n24911(String content, String name, String value) {
		return getStringFromJson(content, name, value);
	}

	// 取文本数组
	public static String[] rg_n24956(String json, String name, String[] defaults) {
		return getStringArrayFromJson(json, name, defaults);
	}
}
