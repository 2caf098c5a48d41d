package com.zenritec.library.accountsdk.bean.pay;

import com.zenritec.library.accountsdk.bean.BaseResult;

/**
 * Prepared QR-code order: the code URL and when it expires (seconds).
 */
public class PrepareOrderQrBean extends BaseResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String code_url;
        private int expires_ts;

        public String getCode_url() {
            return code_url;
        }

        public int getExpires_ts() {
            return expires_ts;
        }
    }
}
