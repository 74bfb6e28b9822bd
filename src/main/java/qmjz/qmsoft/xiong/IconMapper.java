package qmjz.qmsoft.xiong;

/**
 * app.xiong.IconMapper under this package, where its callers name it without an import.
 */
public class IconMapper extends app.xiong.IconMapper {
}
