package com.zenritec.library.accountsdk.bean;

/**
 * Answer of GetUserPrivacyVersionTask: the user's privacy policy status and version.
 */
public class UserPrivacyVersionTaskBean extends BaseResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private int pvcstatus;
        private int pvcversion;

        public int getPvcstatus() {
            return pvcstatus;
        }

        public int getPvcversion() {
            return pvcversion;
        }
    }
}
