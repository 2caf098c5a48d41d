// Stand-in for the Shanyan one-tap SIM login SDK (not served by the registry), under the obfuscated names this app calls.
// One-tap login is not available here: init and every request fail, no page opens and no token is made.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.d.a;
import com.chuanglan.shanyan_sdk.d.b;
import com.chuanglan.shanyan_sdk.d.c;
import com.chuanglan.shanyan_sdk.d.d;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/** The login manager (a() gives the instance). */
public class a_2 {
    /** Result code of every call here: the service is not available. */
    public static final int CODE_NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE = "one-tap login not available";
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    /** Debug logging on or off. */
    public void a(boolean debug) {
    }

    /** Initialisation; always fails here. */
    public void a(Context context, String appId, b initListener) {
        if (initListener != null) {
            initListener.getInitStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
        }
    }

    /** Pre-fetch of the SIM's number info; always fails here. */
    public void a(a phoneInfoListener) {
        if (phoneInfoListener != null) {
            phoneInfoListener.getPhoneInfoStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
        }
    }

    /** The authorisation page's look. */
    public void a(ShanYanUIConfig config) {
    }

    /** Opens the authorisation page; it can't open here, so only the open listener hears back. */
    public void a(boolean finishOnFail, d openListener, c loginListener) {
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
        }
    }

    /** Closes the authorisation page. */
    public void c() {
    }
}
