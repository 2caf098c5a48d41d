/*
 * Shared constants: a delay for third-party login handling on resume, and the password version and
 * 8 to 12 length range.
 */
package com.zenritec.library.accountsdk.constant;

/**
 * 常量类
 */
public class IHConstants {
    public static final int THIRD_LOGIN_DELAY_HANDLE_ONRESUME = 1500;
    /** 密码版本号 */
    public static final String PASSWORD_VERSION = "0";
    /** 密码最小长度 */
    public static final int MIN_PASSWORD_LENGTH = 8;
    /** 密码最大长度 */
    public static final int MAX_PASSWORD_LENGTH = 12;

}
