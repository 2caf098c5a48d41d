package com.zenritec.recite.ui.mine.bean;

import java.io.Serializable;

/**
 * Tracks one image through upload: its original and compressed local paths, the resulting network
 * URL, and an uploadStatus meant to hold one of the four STATUS constants. A new instance starts
 * at STATUS_NOT_UPLOAD because int fields default to 0.
 */
public class UploadImageBean implements Serializable {
    /**
     * 压缩后的位图地址
     */
    public String compressPath;
    /**
     * 原图地址
     */
    public String originPath;
    /**
     * 网络地址
     */
    public String url;
    /**
     * 基础状态
     */
    public static final int STATUS_NOT_UPLOAD = 0;
    /**
     * 上传中
     */
    public static final int STATUS_UPLOADING = 1;
    /**
     * 上传完成
     */
    public static final int STATUS_UPLOADED = 2;
    /**
     * 上传失败
     */
    public static final int STATUS_ERROR = 3;
    /***
     * 上传状态
     */
    public int uploadStatus;
}
