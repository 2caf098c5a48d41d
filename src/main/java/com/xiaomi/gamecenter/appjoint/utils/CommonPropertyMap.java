/*
 * Collects the fixed properties that OneTrackReporter hands to OneTrack as its common properties
 * when the client is created: the app label, the app id from MiAppInfo, the channel and a per-map
 * session id.
 */
package com.xiaomi.gamecenter.appjoint.utils;

import android.content.Context;

import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;

import java.util.HashMap;
import java.util.UUID;

public final class CommonPropertyMap extends HashMap<String, Object> {
    public final OneTrackReporter owner;
    public final String itemName;
    public final MiAppInfo appInfo;
    public final Context context;

    public CommonPropertyMap(final OneTrackReporter owner, final String appName, final MiAppInfo miAppInfo, final Context context) {
        super();
        this.owner = owner;
        this.itemName = appName;
        this.appInfo = miAppInfo;
        this.context = context;
        put("item_name", appName);
        put("dev_app_id", miAppInfo.getAppId());
        put("apk_channel", MiCommplatform.getChannel(context));
        put("", MiCommplatform.getSdkVersion());
        // Each map gets a new random UUID, so every map built carries a different
        // client_session_id.
        put("client_session_id", UUID.randomUUID().toString());
    }
}
