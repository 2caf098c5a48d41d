// Stand-in for the Xiaomi game center SDK (appjoint; not served by the registry): only what this app calls.
package com.xiaomi.gamecenter.appjoint;

import android.app.Activity;
import android.app.Application;

import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

/**
 * Xiaomi sign-in and payment are not rebuilt here: init, login and pay all finish with
 * NOT_AVAILABLE, so nobody is signed in and nothing is paid.
 */
public class MiCommplatform {
    public static final int NOT_AVAILABLE = -1;
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static void setApplication(Application application) {
    }

    public static void Init(Activity activity, MiAppInfo appInfo, OnInitProcessListener listener) {
        if (listener != null) listener.finishInitProcess(NOT_AVAILABLE, "Xiaomi SDK not available");
    }

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener, int accountType, String accountIdName, String accountIdDesc) {
        if (listener != null) listener.finishLoginProcess(NOT_AVAILABLE, null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        if (listener != null) listener.finishPayProcess(NOT_AVAILABLE, "Xiaomi pay not available");
    }

    public void removeAllListener() {
    }
}
