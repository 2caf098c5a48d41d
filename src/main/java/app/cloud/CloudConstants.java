/*
 * Shared constants for the video upload client: the SDK version string, server return codes, a
 * primary and a backup upload host, a retry limit, upload states and error codes. The server
 * codes, both hosts and the retry limit are not final, so any code can reassign them at runtime
 * and later readers see the new values.
 */
package app.cloud;

public class CloudConstants {

    /** 插件版本号 */
    public static final String SDK_VERSION = "1.1.2.0";

    /**
     * 点播上传返回码
     */
    public static int SERVER_CODE_10001 = 10001;
    /**
     * Each server code equals the number in its own name, so the name alone gives the value.
     */
    public static int SERVER_CODE_20001 = 20001;
    public static int SERVER_CODE_10002 = 10002;
    public static int SERVER_CODE_30001 = 30001;
    public static int SERVER_CODE_40001 = 40001;

    /** 文件上传的域名地址 */
    public static String VOD_HOST = "vod2.qcloud.com";

    /** 文件上传备选的域名地址 */
    public static String VOD_BACKUP_HOST = "vod2.dnsv1.com";

    /**
     * 最大重试次数
     */
    public static int MAX_RETRY_COUNT = 2;

    /**
     * 上传状态
     */
    public static final int STATE_IDLE = 0; // 未开始
    /**
     * Upload states run from 0 (idle) through 4 (failed) with no gaps, so they fit a plain int
     * field and can be tested in a switch.
     */
    public static final int STATE_UPLOADING = 1; // 上传中
    public static final int STATE_PAUSED = 2; // 暂停上传
    public static final int STATE_SUCCESS = 3; // 上传成功
    public static final int STATE_FAILED = 4; // 上传失败

    // 错误码
    public static final int ERROR_NONE = 0; // ok

    /**
     * Error codes are consecutive from 1001 to 1018, each equal to its name's suffix. ERROR_NONE
     * (0) stays separate from this range.
     */
    public static final int ERROR_CODE_1001 = 1001;
    public static final int ERROR_CODE_1002 = 1002;
    public static final int ERROR_CODE_1003 = 1003;
    public static final int ERROR_CODE_1004 = 1004;
    public static final int ERROR_CODE_1005 = 1005;
    public static final int ERROR_CODE_1006 = 1006;
    public static final int ERROR_CODE_1007 = 1007;
    public static final int ERROR_CODE_1008 = 1008;
    public static final int ERROR_CODE_1009 = 1009;
    public static final int ERROR_CODE_1010 = 1010;
    public static final int ERROR_CODE_1011 = 1011;
    public static final int ERROR_CODE_1012 = 1012;
    public static final int ERROR_CODE_1013 = 1013;
    public static final int ERROR_CODE_1014 = 1014;
    public static final int ERROR_CODE_1015 = 1015;
    public static final int ERROR_CODE_1016 = 1016;
    public static final int ERROR_CODE_1017 = 1017;
    public static final int ERROR_CODE_1018 = 1018;

}
