/*
 * Gson-mapped file entry that reads a name and two integer ids from file_name, module_id and
 * file_type_id. If a numeric key is missing, its int stays at 0.
 */
package com.zenritec.recite.ui.learn.bean;

import com.google.gson.annotations.SerializedName;

public class ApplyResult {
    @SerializedName("file_name")
    public String fileName;
    @SerializedName("module_id")
    public int moduleId;
    @SerializedName("file_type_id")
    public int fileTypeId;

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
