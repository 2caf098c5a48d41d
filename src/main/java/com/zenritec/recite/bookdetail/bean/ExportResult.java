/*
 * Serializable holder for an export outcome: a file name, a storage path, a status code and a long
 * task id.
 */
package com.zenritec.recite.bookdetail.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ExportResult implements Serializable {

    private String fileName;
    private String ossPath;
    private int status;
    private long taskId;

    /**
     * A null file name reads back as an empty string, while getOssPath may still return null.
     */
    public String getFileName() {
        return fileName != null ? fileName : "";
    }

    public String getOssPath() {
        return ossPath;
    }

    public int getStatus() {
        return status;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName != null ? fileName : "";
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
