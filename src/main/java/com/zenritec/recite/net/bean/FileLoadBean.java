/*
 * Response holding a code, a message and a nested data object with a file id, URLs, md5, uid, a
 * TXT flag and a word count. Each accessor for a data field returns an empty string, or false for
 * isTXT, when data is null. A present data object can still yield null fields.
 */
package com.zenritec.recite.net.bean;

import java.io.Serializable;

public class FileLoadBean implements Serializable {

    public static final long serialVersionUID = 7732693596786600175L;

    public int code;
    public String msg;
    public FileLoadBeanContent data;

    public int getCode() {
        return code;
    }

    public String getFid() {
        return this.data != null ? this.data.fid : "";
    }

    public String getFile_url() {
        return this.data != null ? this.data.file_url : "";
    }

    public String getMd5() {
        return this.data != null ? this.data.md5 : "";
    }

    public String getMsg() {
        return msg;
    }

    public String getURL() {
        return this.data != null ? this.data.url : "";
    }

    public String getUid() {
        return this.data != null ? this.data.uid : "";
    }

    public String getWordCnt() {
        return this.data != null ? this.data.wordCnt : "";
    }

    public boolean isIsTXT() {
        return this.data != null ? this.data.isTXT : false;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing FileLoadBean.
     */
    public class FileLoadBeanContent implements Serializable {
        public static final long serialVersionUID = -467127721802484989L;
        public String fid;
        public String file_url;
        public String md5;
        public String uid;
        public String url;
        public boolean isTXT;
        public String wordCnt;
    }
}
