/*
 * Int codes for the steps of a payment flow, grouped by tens. 10 to 20 cover the begin, parameter
 * check, sku query, login jump, token and order request steps, the 30s cover the order response,
 * and the 50s cover opening and running the pay SDK. The 60s cover what the SDK returns along with
 * its verify and consume steps, and the 70s cover the result handed back to the app.
 */
package com.zenritec.library.accountsdk.bean.pay;

/**
 * @desc 支付流程状态
 */
public class PayStatus {
    /**
     * Empty marker annotation for these step codes, with no retention or target set.
     */
    public @interface Step {
    }

    public static final int PAY_STATUS_BEGIN = 10;
    public static final int PAY_STATUS_CHECK_PARAMTER = 11;
    public static final int PAY_STATUS_QUERY_SKUID = 12;
    public static final int PAY_STATUS_QUERY_SKUID_ERROR = 13;
    public static final int PAY_STATUS_QUERY_SKUID_SUCCESS = 14;
    public static final int PAY_STATUS_JUMP_LOGIN = 15;
    public static final int PAY_STATUS_JUMP_SUCCESS = 16;
    public static final int PAY_STATUS_JUMP_FAIL = 17;
    public static final int PAY_STATUS_GETTOKEN_SUCCESS = 18;
    public static final int PAY_STATUS_GETTOKEN_FAIL = 19;
    public static final int PAY_STATUS_REQUEST_ORDER = 20;
    public static final int PAY_STATUS_RESPONE_ORDER_SUCCESS = 30;
    public static final int PAY_STATUS_RESPONE_ORDER_FAIL = 31;
    public static final int PAY_STATUS_OPENSDK = 50;
    public static final int PAY_STATUS_OPENSDK_CHECKFAIL = 51;
    public static final int PAY_STATUS_PAYSDK_PACK_FAIL = 52;
    public static final int PAY_STATUS_PAYSDK_PACK_SUCCESS = 53;
    public static final int PAY_STATUS_PAYSDK_CONNECT_FAIL = 54;
    public static final int PAY_STATUS_PAYSDK_RETURN_HOME_FAIL = 55;
    /**
     * Timeout is 59, set apart from the 51 to 55 codes of the same group.
     */
    public static final int PAY_STATUS_PAYSDK_PAY_TIMEOUT = 59;
    public static final int PAY_STATUS_RETURN_SDK_SUCCESS = 60;
    public static final int PAY_STATUS_RETURN_SDK_FAIL = 61;
    public static final int PAY_STATUS_RETURN_SDK_CANCEL = 62;
    public static final int PAY_STATUS_RETURN_SDK_FAIL_OWN = 63;

    public static final int PAY_STATUS_RETURN_SDK_VERIFY_SUCCESS = 65;
    public static final int PAY_STATUS_RETURN_SDK_VERIFY_FAIL = 66;
    /**
     * Consume success is 68 while consume fail is 67, the reverse of the success-then-fail order
     * of the pairs around it, so compare against the constants rather than offsets.
     */
    public static final int PAY_STATUS_RETURN_SDK_CONFUME_SUCCESS = 68;
    public static final int PAY_STATUS_RETURN_SDK_CONSUME_FAIL = 67;
    public static final int PAY_STATUS_RETURN_APP_RESULT_SUCCESS = 70;
    public static final int PAY_STATUS_RETURN_APP_RESULT_FAIL = 71;

}
