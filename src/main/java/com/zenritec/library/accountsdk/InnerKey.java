/*
 * Maps each known app package name to an app id held in this enum. Lookup is a linear scan over
 * the constants.
 */
package com.zenritec.library.accountsdk;

import android.text.TextUtils;

public enum InnerKey {

    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     *                     包名 和 ShanYan appId
     * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * */
    STORY_PRODUCT("com.zenritec.story", "YOUR_SHANYAN_APP_ID");


    private final String mPackageName;
    private final String mShanYanAppId;

    InnerKey(String packageName, String appId) {
        mPackageName = packageName;
        mShanYanAppId = appId;
    }

    /**
     * 通过包名返回对应的 ShanYan appId
     */
    public static String getShanYanAppIdByPackageName(String packageName) {
        InnerKey[] innerKeys = InnerKey.values();

        for (InnerKey innerKey : innerKeys) {
            // TextUtils.equals is null-safe, and the first constant whose package name matches
            // wins. Null comes back when none matches. That includes a null argument, since every
            // package name here is non-null.
            if (TextUtils.equals(innerKey.mPackageName, packageName)) {
                return innerKey.mShanYanAppId;
            }
        }
        return null;
    }

    public final String getPackageName() {
        return mPackageName;
    }

    public final String getShanYanAppId() {
        return mShanYanAppId;
    }
}
