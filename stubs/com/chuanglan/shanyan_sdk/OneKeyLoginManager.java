// Stand-in for the Shanyan one-tap SIM login SDK (not served by the registry), under the names of its public API that this app calls.
// One-tap login is not available here: init and every request fail, no page opens and no token is made.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/** The login manager (getInstance() gives the instance). */
public class OneKeyLoginManager {
    /** Result code of every call here: the service is not available. */
    public static final int CODE_NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE = "one-tap login not available";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Debug logging on or off. */
    public void setDebug(boolean debug) {
    }

    /** Initialisation; always fails here. */
    public void init(Context context, String appId, InitListener initListener) {
        if (initListener != null) {
            initListener.getInitStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
        }
    }

    /** Pre-fetch of the SIM's number info; always fails here. */
    public void getPhoneInfo(GetPhoneInfoListener phoneInfoListener) {
        if (phoneInfoListener != null) {
            phoneInfoListener.getPhoneInfoStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
        }
    }

    /** The authorisation page's look. */
    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    /** Opens the authorisation page; it can't open here, so only the open listener hears back. */
    public void openLoginAuth(boolean finishOnFail, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
        }
    }

    /** Closes the authorisation page. */
    public void finishAuthActivity() {
    }
}
