/*
 * Request codes for screens the purchase flow launches, plus the return code counted as success.
 */
package com.wellevia.apppay.core.hw;

public class HwRequestCodes {
    public static final int REQUEST_PURCHASE = 4001;//创建商品购买订单返回的请求码
    public static final int REQUEST_PURCHASE_RESOLUTION = 4002;
    public static final int REQUEST_CODE_4005 = 4005;
    public static final int REQUEST_CODE_2001 = 2001;
    public static final int REQUEST_LOGIN = 4006;//当前帐号未登录华为帐号时，调用登录接口返回的请求码
    public static final int REQUEST_AUTHORIZE = 4007;
    /**
     * Compared with the code parsed from login and authorize result intents.
     */
    public static final int RETURN_CODE_SUCCESS = 0;

}
