package com.zenritec.recite.net.bean;

/**
 * A local file offered for upload: its name, full path and last-modified time.
 */
public class FileBean {

    private String fileName;
    private String filePath;
    private long updateTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
