package com.zenritec.library.accountsdk.bean;

/**
 * Answer of GetNewestPrivacyVersionTask: the newest privacy policy version.
 */
public class PrivacyVersionTaskBean extends BaseResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private int pvcversion;
        private int pvcstatus;

        public int getPvcversion() {
            return pvcversion;
        }

        public int getPvcstatus() {
            return pvcstatus;
        }
    }
}
