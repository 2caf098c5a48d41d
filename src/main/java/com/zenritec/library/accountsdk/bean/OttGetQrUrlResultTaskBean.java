package com.zenritec.library.accountsdk.bean;

/**
 * Answer of GetOttLoginUrlTask: the QR login URL and its session sequence.
 */
public class OttGetQrUrlResultTaskBean extends BaseResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String seq;
        private String url;

        public String getSeq() {
            return seq;
        }

        public String getUrl() {
            return url;
        }
    }
}
