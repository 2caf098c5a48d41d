/*
 * Shared values for the SIM login flow: SDK result codes, the server's unregistered-number code,
 * token lifetime, and four support-check states stored in IHSimLoginManager.
 */
package com.zenritec.library.accountsdk.shanyan;

public class ShanYanConst {

    public static final int CODE_LOGIN_SUCCESS = 1000;
    public static final int CODE_INIT_SUCCESS = 1022;
    public static final int CODE_MOBILE_NOT_REGISTER = 203;
    public static final int CODE_MOBILE_NET_UN_OPEN = 1023;
    public static final long TOKEN_VALID_TIME = 1000 * 60 * 4L; //4 分钟 毫秒
    public static final int LOGIN_SUPPORT_CHECK_STATUS_UNCHECK = 0;
    public static final int LOGIN_SUPPORT_CHECK_STATUS_CHECKING = 1;
    public static final int LOGIN_SUPPORT_CHECK_STATUS_UNSUPPORT = 2;
    public static final int LOGIN_SUPPORT_CHECK_STATUS_SUPPORT = 3;


}
