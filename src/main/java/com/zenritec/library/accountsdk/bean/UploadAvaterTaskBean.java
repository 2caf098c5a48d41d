package com.zenritec.library.accountsdk.bean;

/**
 * Answer of the avatar and file uploads: the avatar and the download address.
 */
public class UploadAvaterTaskBean extends BaseResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String avatar;
        private String download_url;

        public String getAvatar() {
            return avatar;
        }

        public String getDownload_url() {
            return download_url;
        }
    }
}
