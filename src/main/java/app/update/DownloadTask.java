/*
 * Describes one file download. The Builder collects the URL, target folder and file name, HTTP
 * method with optional POST parameters, and the SSL, breakpoint and notification flags, and
 * build() copies them into a new task. The constructor also derives a file name when none was
 * given, builds the temp file name and takes a task id from a static counter shared by all tasks.
 * After construction the task stays mutable: the download code updates size, file size and
 * progress through the setters and reads everything back through the getters.
 */
package app.update;

import android.text.TextUtils;

import app.download.DownloadBean;

import java.util.HashMap;

/**
 * 下载任务封装类
 */
public final class DownloadTask {

    public static final String SCHEME_HTTPS = "https";

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String TEMP_SUFFIX = ".temp";
    /**
     * Shared by every task and advanced once per construction, so the first task gets id 1009, the
     * next 1010, and so on.
     */
    public static int nextTaskId = 1009;
    public boolean sslEnable;
    public boolean breakpointEnable;
    public boolean showNotification;
    public DownloadBean downloadBean;
    public String url;
    public String folderName;

    public String fileName;
    public String tempFilePath;

    /**
     * downloadSize, fileSize and downloadProgress start at zero and change only through their
     * setters; nothing here keeps them consistent with each other.
     */
    public long downloadSize;
    public long fileSize;
    public int downloadProgress;



    public String method = METHOD_GET;
    /**
     * Non-null only when the builder's postParams() was called, which also switched method to
     * POST.
     */
    public HashMap<String, Object> postParams;


    public int taskId;

    public final static int TYPE_SINGLE = 1;
    public final static int TYPE_MULTI = 2;

    public int type = TYPE_SINGLE;
    public String versionName;


    public DownloadTask(Builder builder) {
        url = builder.url;
        folderName = builder.folderName;

        // TextUtils.isEmpty treats both null and "" as missing. The derived name hashes the URL
        // tail from the last '/' inclusive; if url is null because url() was never called, or has
        // no '/', substring throws before any name is set.
        if (!TextUtils.isEmpty(builder.fileName)) {
            fileName = builder.fileName;
        } else {
            // 未指定文件名时，由 URL 最后一段生成
            fileName = DownloadManager.hashKey(url.substring(url.lastIndexOf("/")));
        }

        sslEnable = builder.sslEnable;
        breakpointEnable = builder.breakpointEnable;

        postParams = builder.postParams;
        method = builder.method;

        //NOTE 获取临时路径 .temp
        tempFilePath = fileName + TEMP_SUFFIX;

        showNotification = builder.showNotification;
        downloadBean = builder.downloadBean;

        type = builder.type;

        taskId = nextTaskId++;

        versionName = builder.versionName;
    }

    public DownloadBean getDownloadBean() {
        return downloadBean;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getMethod() {
        return method;
    }

    public HashMap<String, Object> getPostParams() {
        return postParams;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }


    /**
     * Fixed in the constructor as fileName plus ".temp", so "a.apk" gives "a.apk.temp", with no
     * folder part.
     */
    public String getTempFilePath() {
        return tempFilePath;
    }

    public String getUrl() {
        return url;
    }

    public boolean isBreakpointEnable() {
        return breakpointEnable;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isSslEnable() {
        return sslEnable;
    }

    public void setBreakpointEnable(boolean breakpointEnable) {
        this.breakpointEnable = breakpointEnable;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    /**
     * Does not recompute tempFilePath, which keeps the name derived from the original fileName.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setPostParams(HashMap<String, Object> postParams) {
        this.postParams = postParams;
    }

    public void setSslEnable(boolean sslEnable) {
        this.sslEnable = sslEnable;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Builder fields default to GET, TYPE_SINGLE and all flags false; url() should come before
     * build() because the constructor reads url whenever no file name is set.
     */
    public static class Builder {

        public String url;

        public String fileName;
        public String folderName;
        public boolean breakpointEnable;

        public boolean sslEnable;
        public String method = METHOD_GET;
        public String versionName;

        public boolean showNotification;
        public DownloadBean downloadBean;
        public int type = TYPE_SINGLE;

        public HashMap<String, Object> postParams;

        /**
         * Rejects null and empty URLs with a RuntimeException, so once this returns the builder
         * holds a non-empty url.
         */
        public Builder url(String url) {
            if (TextUtils.isEmpty(url)) {
                throw new RuntimeException("url is empty !!!");
            }
            this.url = url;
            return this;
        }

        /**
         * Throws on a null or empty map; a successful call also switches method to POST, and no
         * other builder method changes method back.
         */
        public Builder postParams(HashMap<String, Object> params) {
            if (params == null || params.size() == 0) {
                throw new RuntimeException("post params is empty !!!");
            }
            this.postParams = params;
            this.method = METHOD_POST;
            return this;
        }

        /**
         * Each call creates a new task and consumes a new task id, even when the same builder is
         * reused.
         */
        public DownloadTask build() {
            return new DownloadTask(this);
        }


        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder folderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public Builder showNotification() {
            this.showNotification = true;
            return this;
        }

        public Builder enableSsl() {
            this.sslEnable = true;
            return this;
        }

        public Builder enableBreakpoint() {
            this.breakpointEnable = true;
            return this;
        }

        public Builder downloadBean(DownloadBean downloadBean) {
            this.downloadBean = downloadBean;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        /**
         * Unlike the other builder methods this returns void, so it cannot be chained and must be
         * called as a separate statement.
         */
        public void versionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
