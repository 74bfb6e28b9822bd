package qmjz.qmsoft.xiong;

/**
 * The builder name of qmjz.qmsoft.xiong.DateUtils.
 */
public class rg_lm_wbcz extends DateUtils {
}
