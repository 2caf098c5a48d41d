/*
 * Constants for the privacy module: the preference file name, user status codes and message codes.
 */
package com.zenritec.library.ProtectPrivacy;

/**
 * 隐私模块常量
 */
public class PrivacyConst {

    public static final String SP_CONFIRM_PRIVACY = "sp_confirm_privacy";

    /**
     * 用户隐私协议状态
     */
    public static final int PVC_STATUS_UNCONFIRMED = 0;
    public static final int PVC_STATUS_CONFIRMED = 1;
    /**
     * INIT is the starting value of the manager's status, meaning the status has not been fetched.
     */
    public static final int PVC_STATUS_INIT = -1;

    //声明消息码
    public static final int EVENT_SHOW_PRIVACY_DIALOG = 0;
    public static final int EVENT_DISMISS_PRIVACY_DIALOG = 1;
    public static final int EVENT_EXIT_APP = 2;
}
