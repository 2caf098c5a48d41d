/*
 * Wraps an upload response made of a code, a message and a nested data object. Each accessor for a
 * data field checks data first and falls back to an empty string, or to false for isIsTXT, so
 * callers get no exception when data is absent.
 */
package app.recite.model;

import java.io.Serializable;

public class FileUploadResult implements Serializable {

    private static final long serialVersionUID = 7732693596786600175L;

    /**
     * Returns "" when data is null, but can still return null when data exists and has no fid.
     */
    public String getFid() {
        return data != null ? data.fid : "";
    }

    private UploadFileInfo data;

    public class UploadFileInfo implements Serializable {
        private static final long serialVersionUID = -467127721802484989L;
        private String fid;
        private String md5;
        private String file_url;
        private String uid;
        private String url;
        private boolean isTXT;
        private String wordCnt;

        private UploadFileInfo() {}
    }

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getFile_url() {
        return data != null ? data.file_url : "";
    }

    public String getMd5() {
        return data != null ? data.md5 : "";
    }

    public String getMsg() {
        return msg;
    }

    public String getURL() {
        return data != null ? data.url : "";
    }

    public String getUid() {
        return data != null ? data.uid : "";
    }

    public String getWordCnt() {
        return data != null ? data.wordCnt : "";
    }

    public boolean isIsTXT() {
        return data != null ? data.isTXT : false;
    }
}
