/*
 * Lists the SDK's error codes, each pairing a negative integer with a Chinese message. The
 * hundreds digit groups them: -100s for SDK and network state, -200s for payment-platform and
 * request-parameter errors, -300s for Huawei IAP, and -400s for Xiaomi.
 */
package com.wellevia.apppay.core.exception;

public enum ErrorCode {
    /**
     * SDK未初始化
     */
    SDK_NOT_INIT(-100, "SDK未初始化"),
    /**
     * 网络错误
     */
    NET_ERROR(-101, "网络错误"),
    /**
     * 服务器错误
     */
    SERVER_ERROR(-102, "服务器错误"),
    /**
     * 网络连接超时
     */
    CONNECT_TIMEOUT(-103, "连接超时"),
    /**
     * Errors that come from the payment flow itself, such as the user cancelling or a payment
     * already running, start at -200.
     */
    PAY_PLATFORM_USER_CANCEL(-200, "用户取消支付"),
    PAY_PLATFORM_IS_PAYING(-201, "正在支付其他订单..."),
    PAY_PLATFORM_DISPENSE_ERROR(-202, "未能正确构造支付平台"),
    PAY_PLATFORM_UNSUPPORT_ERROR(-203, "未支持的支付平台"),

    PAY_REQUEST_PARAMS_ERROR(-204, "接口参数错误"),
    /**
     * ***************************华为Iap支付平台***************************
     */
    PAY_PLATFORM_HUAWEI_ERROR(-301, "华为Iap异常"),
    PAY_PLATFORM_HUAWEI_USER_ERROR(-302, "用户状态异常"),
    PAY_PLATFORM_HUAWEI_REQUEST_ERROR(-303, "支付请求异常"),
    PAY_PLATFORM_HUAWEI_RESULT_ERROR(-304, "支付返回异常"),
    PAY_PLATFORM_HUAWEI_CONSUME_ERROR(-305, "商品消耗异常"),
    PAY_PLATFORM_HUAWEI_SIGN_ERROR(-306, "签名校验失败"),

    /**
     * ***************************小米支付平台***************************
     */
    PAY_PLATFORM_XIAOMI_ERROR(-401, "小米支付异常"),
    PAY_PLATFORM_XIAOMI_USER_ERROR(-402, "用户状态异常"),
    PAY_PLATFORM_XIAOMI_USER_LOGIN_ERROR(-403, "登录失效，请重新登录")
    ;


    /**
     * 错误代码
     */
    private int code;

    /**
     * 错误信息
     */
    private String message;

    /**
     * Each constant is created once when the enum loads, so every caller reads the same code and
     * message objects.
     */
    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Setting a code or message changes the single shared constant, so the new value is seen
     * everywhere that constant is used from then on.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
