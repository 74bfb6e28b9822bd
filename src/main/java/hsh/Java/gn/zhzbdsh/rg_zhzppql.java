package hsh.Java.gn.zhzbdsh;

import java.util.regex.Matcher;

/**
 * 正则匹配器类: the builder name of MatcherGroups.groupOrEmpty.
 */
public class rg_zhzppql extends MatcherGroups {

	// 取匹配文本
	public static String rg_n10255(Matcher matcher, int group) {
		return groupOrEmpty(matcher, group);
	}
}
