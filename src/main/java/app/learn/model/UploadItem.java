/*
 * Tracks one file for upload: the original and compressed paths, a status code and the resulting
 * URL.
 */
package app.learn.model;

import java.io.Serializable;

public class UploadItem implements Serializable {
    public String originPath; // 源文件地址
    public String compressPath; // 压缩文件地址

    /**
     * Takes one of the STATUS_ constants below; a new item starts at 0, which is
     * STATUS_NOT_UPLOAD.
     */
    public int uploadStatus;
    public static final int STATUS_NOT_UPLOAD = 0; // 还未上传
    public static final int STATUS_UPLOADING = 1;  // 正在上传
    public static final int STATUS_UPLOADED = 2;   // 上传完成
    public static final int STATUS_ERROR = 3;      // 发生错误

    public String url;
}
