/*
 * Wraps the MiCommplatform SDK. initMiSdk sets the application, starts initialization with the
 * given app id and key, and logs the reported outcome; removeAllListeners clears the SDK's
 * registered listeners.
 */
package com.wellevia.accountsdk.utils;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnInitProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;

public class MiSdkHelper {
    private static final String TAG = "";

    public static void initMiSdk(Activity activity, String appId, String appKey) {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);
        // With a null activity the application is not set, but Init below is still called with
        // null.
        if (activity != null) {
            MiCommplatform.setApplication(activity.getApplication());
        }
        MiCommplatform.Init(activity, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(int i, @Nullable String s) {
                // Only code -2001 is logged as success; every other code is logged as an error
                // together with the SDK's message.
                if (i != -2001) {
                    Logger2.logError(TAG, "小米初始化失败(请检查是否已配计费):" + s);
                } else {
                    Logger2.logDebug(TAG, "小米初始化成功");
                }
            }
        });
    }

    public static void removeAllListeners() {
        MiCommplatform.getInstance().removeAllListener();
    }
}
