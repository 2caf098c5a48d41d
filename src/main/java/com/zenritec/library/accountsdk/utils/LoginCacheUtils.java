/*
 * Holds the latest login attempt's channel, username, password and mobile in one static field for
 * the process lifetime; writes are synchronized, the read is not, and null means nothing cached or
 * cleared.
 */
package com.zenritec.library.accountsdk.utils;

import com.zenritec.library.accountsdk.bean.IHChannelType;
import com.zenritec.library.accountsdk.bean.LoginCache;

public class LoginCacheUtils {

    private static LoginCache loginCache;

    public synchronized static void saveLoginCache(@IHChannelType.Channel String channel, String username, String password, String mobile) {
        loginCache = new LoginCache(channel, username, password, mobile);

    }

    public synchronized static void clearCache() {
       loginCache=null;

    }

    public static LoginCache getLoginCache() {
        return loginCache;
    }
}
