package com.zenritec.library.accountsdk.shanyan;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * The one-tap login authorisation page's look, for portrait and landscape. The page comes from the
 * Shanyan SDK, which is not part of this build (its stand-in opens no page), so both are the
 * SDK's default look.
 */
public class ConfigUtils {

    public static ShanYanUIConfig getCJSConfig(Context context) {
        return new ShanYanUIConfig.Builder().build();
    }

    public static ShanYanUIConfig getCJSLandscapeUiConfig(Context context) {
        return new ShanYanUIConfig.Builder().build();
    }
}
