/*
 * Adds the weixin_sign part of a backend response to BaseResult. That part holds the app id,
 * partner id, prepay id, nonce string, timestamp, package value and signature for a WeChat Pay
 * request. The fields have no setters here and are only read through the getters.
 */
package com.zenritec.library.accountsdk.wx;

import com.zenritec.library.accountsdk.bean.BaseResult;

/**
 * Prepared WeChat Pay order: the signed request the WeChat app needs.
 */
public class WxPrepayBean extends BaseResult {
    private Weixin_sign weixin_sign;

    public Weixin_sign getWeixin_sign() {
        return weixin_sign;
    }

    /**
     * Every value is kept as a string, the timestamp included.
     */
    public static class Weixin_sign {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String package_android;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackage_android() {
            return package_android;
        }

        public String getSign() {
            return sign;
        }
    }
}
