/*
 * Integer codes 1 to 5 that track a file from upload through parsing, held as annotation
 * constants.
 */
package app.learn3;

public @interface FileStatus{
    // 上传中
    int FILE_STATUS_UPLOAD = 1;
    // 上传完成
    int FILE_STATUS_UPLOAD_COMPLETE = 2;
    // 解析中
    int FILE_STATUS_PARSING = 3;
    // 解析完成
    int FILE_STATUS_PARSE_COMPLETE = 4;
    // 解析失败
    int FILE_STATUS_PARSE_FAILED = 5;
}
