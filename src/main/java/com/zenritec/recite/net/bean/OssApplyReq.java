/*
 * Request body asking for file upload resources. It sends a file type id and a module id under the
 * keys file_type_id and module_id.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：申请文件上传资源
 */

public class OssApplyReq {

    @SerializedName("file_type_id")
    public int fileTypeId; // 文件类型id

    @SerializedName("module_id")
    public int moduleId; //上传来源id

    public void setFileTypeId(int fileTypeId) {
        this.fileTypeId = fileTypeId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
}
