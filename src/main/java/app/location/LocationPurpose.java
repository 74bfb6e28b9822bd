/*
 * Int codes for LocationHelper.startLocation's purpose argument. 0, or any value not listed,
 * leaves the purpose unset.
 */
package app.location;

public class LocationPurpose {
    /**
     * 使用场景常量
     * 无使用场景
     */
    public static final int PURPOSE_NONE = 0;

    /**
     * 使用场景常量
     * SignIn（签到）
     */
    public static final int PURPOSE_SIGN_IN = 1;

    /**
     * 使用场景常量
     * Transport（运输）
     */
    public static final int PURPOSE_TRANSPORT =2;

    /**
     * 使用场景常量
     * Sport（体育）
     */
    public static final int PURPOSE_SPORT = 3;
}
