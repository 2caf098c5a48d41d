/*
 * Result bean extending BaseResult. Its result holds a nested wxsign object with appid, noncestr,
 * scope, signature and timestamp, all kept as strings.
 */
package com.zenritec.library.accountsdk.bean.third;

import com.zenritec.library.accountsdk.bean.BaseResult;

public class WxSignatureBean extends BaseResult{


    /**
     * This field and the nested classes' fields have getters only, so nothing in this file assigns
     * them, and they are null unless filled from outside.
     */
    private Result result;
    public Result getResult() {
        return result;
    }

    public class Result {

        private WxSign wxsign;

        public WxSign getWxsign() {
            return wxsign;
        }
    }

    public class WxSign {
        private String appid;
        private String noncestr;
        private String scope;
        private String signature;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getScope() {
            return scope;
        }

        public String getSignature() {
            return signature;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
