/*
 * Int codes for a file's progress: 1 uploading, 2 uploaded, 3 parsing, then 4 parsed or 5 parse
 * failed.
 */
package com.zenritec.recite.ui.helper.bean;

public @interface FileStatus {
    public static final int FILE_STATUS_PARSE_COMPLETE = 4;
    public static final int FILE_STATUS_PARSE_FAILED = 5;
    public static final int FILE_STATUS_PARSING = 3;
    public static final int FILE_STATUS_UPLOAD = 1;
    public static final int FILE_STATUS_UPLOAD_COMPLETE = 2;
}
