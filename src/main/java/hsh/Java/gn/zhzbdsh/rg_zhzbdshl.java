package hsh.Java.gn.zhzbdsh;

import java.util.regex.Pattern;

/**
 * 正则表达式类: the builder name of PatternCompiler.compile.
 */
public class rg_zhzbdshl extends PatternCompiler {

	// 创建
	public static Pattern rg_n10310(String reg, int flags) {
		return compile(reg, flags);
	}
}
