package app.ui;

/**
 * 一个 /<strong>String</strong/> 对
 */
public class StringPair {
    /** 第一个字符串值 */
    public String first = "";
    /** 第二个字符串值 */
    public String second = "";
}
