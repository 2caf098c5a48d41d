/*
 * Resource file info. The file name is read from "file_name", and the MD5 is read from the key
 * "fileMd5" into the field file_md5.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RResourceResp implements Serializable {
    @SerializedName("file_name")
    public String fileName;
    /**
     * Field and JSON key use opposite naming styles here: the Java name is snake_case and the key
     * is camelCase.
     */
    @SerializedName("fileMd5")
    public String file_md5;

    public String getFileName() {
        return fileName;
    }

    public String getFile_md5() {
        return file_md5;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFile_md5(String file_md5) {
        this.file_md5 = file_md5;
    }

}
