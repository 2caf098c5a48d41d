/*
 * Gson-mapped bean in which the JSON keys file_name, file_type_id and module_id fill three fields,
 * read and written through getters and setters.
 */
package com.zenritec.recite.ui.learn.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 文件上传OSS信息
 */
public class FileApplyResult implements Serializable {
    /**
     * 文件名称
     */
    @SerializedName(value = "file_name")
    private String fileName;
    /**
     * A missing key leaves this int at 0, the same as a sent 0; moduleId behaves the same way.
     */
    @SerializedName(value = "file_type_id")
    private int fileTypeId;
    @SerializedName(value = "module_id")
    private int moduleId;

    public String getFileName() {
        return fileName;
    }

    public int getFileTypeId() {
        return fileTypeId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileTypeId(int fileTypeId) {
        this.fileTypeId = fileTypeId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
}
