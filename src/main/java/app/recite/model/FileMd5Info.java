/*
 * Pairs a file name with its MD5 string, and sets the Gson JSON names explicitly.
 */
package app.recite.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FileMd5Info implements Serializable {

    /**
     * The field file_md5 maps to the JSON key fileMd5, while fileName maps to file_name, so the
     * Java and JSON naming styles are crossed.
     */
    @SerializedName("fileMd5")
    private String file_md5;

    @SerializedName("file_name")
    private String fileName;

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
