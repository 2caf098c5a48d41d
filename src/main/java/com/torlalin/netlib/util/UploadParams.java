package com.torlalin.netlib.util;

import java.io.File;

/**
 * One upload for FileLoadUtil.uploadFile2 and its overloads: the file, sent with its file_type and
 * md5 form fields.
 */
public class UploadParams {

    private final File content;
    private final String fileType;
    private final String md5;

    public UploadParams(File content, String fileType, String md5) {
        this.content = content;
        this.fileType = fileType;
        this.md5 = md5;
    }

    public File getContent() {
        return content;
    }

    public String getFileType() {
        return fileType;
    }

    public String getMd5() {
        return md5;
    }
}
