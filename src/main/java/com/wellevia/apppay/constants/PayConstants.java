/*
 * Holds the payment service endpoint addresses and the key names for request fields; each endpoint
 * is the base address with a path appended.
 */
package com.wellevia.apppay.constants;

public class PayConstants
{
    public class Urls {

        public static final String BASE_URL = "https://payservice.example/";

        /**
         * This is a concatenation of two constants, so the full receipt-submission address is also
         * a compile-time constant.
         */
        public final static String SUBMIT_RECEIPT_URL = BASE_URL + "huawei/iap/submitReceipt";

        public final static String XIAOMI_SESSION_VERIFY_URL = BASE_URL + "xiaomi/sessionVerify";

    }

    /**
     * These are key names, not values, for fields such as app id, versions, timestamp and device
     * id.
     */
    public class RequestParams {
        public static final String APP_ID = "appId";
        public static final String APP_VERSION = "appVersion";
        public static final String APP_UA = "appUA";
        public static final String SDK_VERSION = "sdkVersion";
        public static final String TIMESTAMP = "timestamp";
        public static final String DEVICE_ID = "deviceId";

    }


}
