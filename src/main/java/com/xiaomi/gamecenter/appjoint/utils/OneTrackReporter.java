/*
 * Wraps a single OneTrack client for the SDK: init creates it once with the app's common
 * properties, and the static report methods build property maps and send them through track. Each
 * event's properties are merged with a static map of session properties, such as the track_id set
 * by startNewSession, and tagged with a data_type. Every method except the constructor and
 * getInstance first offers the call to PatchProxy, and when the proxy reports it as supported the
 * method returns, or returns the proxy's result, instead of running its own body. The report
 * helpers use the instance directly, so init must run before any report.
 */
package com.xiaomi.gamecenter.appjoint.utils;

import android.content.Context;

import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;
import com.xiaomi.gamecenter.appjoint.log.Logger;
import com.xiaomi.gamecenter.appjoint.pay.SDKConfig;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OnMainThreadException;
import com.xiaomi.onetrack.OneTrack;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class OneTrackReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by init; it is null until then, and getInstance returns it as is.
     */
    private static OneTrackReporter instance;
    /**
     * Session properties merged into every tracked event; kept apart from the OneTrack common
     * properties set in the constructor and in setFuid.
     */
    private static Map<String, Object> commonProperties = androidx.fragment.app.c_2.a();
    /**
     * Current session id, also stored in commonProperties under track_id; null after
     * clearCommonProperties.
     */
    private static String trackId;
    private String logTag = "SDKOneTrack";
    private final String appId;
    private final String channel;
    private OneTrack oneTrack = null;

    private OneTrackReporter(Context context, MiAppInfo miAppInfo) {
        this.appId = "";
        this.channel = "";
        if (SDKConfig.debugMode) {
            OneTrack.setDebugMode(true);
        }
        // Automatic activity tracking is off and a custom privacy policy is used, which is marked
        // as accepted right after creation.
        Configuration configuration = new Configuration.Builder()
                .setAppId(this.appId)
                .setAutoTrackActivityAction(false)
                .setChannel(this.channel)
                .setMode(OneTrack.Mode.SDK)
                .setUseCustomPrivacyPolicy(true)
                .setExceptionCatcherEnable(true)
                .build();
        this.oneTrack = OneTrack.createInstance(context, configuration);
        this.oneTrack.setCustomPrivacyPolicyAccepted(true);
        // 当创建单例后，先清理所有字段
        this.oneTrack.clearCommonProperty();
        // The fixed properties from CommonPropertyMap become OneTrack's common properties.
        this.oneTrack.setCommonProperty(createCommonPropertiesMap(context, miAppInfo));
    }

    public static OneTrackReporter getInstance() {
        return instance;
    }

    public static void init(Context context, MiAppInfo miAppInfo) {
        if (PatchProxy.proxy(new Object[]{context, miAppInfo}, null, changeQuickRedirect, true, 1328,
                new Class[]{Context.class, MiAppInfo.class}, void.class).isSupported) {
            return;
        }
        // A second init call is ignored, so the context and app info from the first call stay in
        // effect.
        if (instance == null) {
            instance = new OneTrackReporter(context, miAppInfo);
        }
    }

    /**
     * Touches only the static session map; the value is merged into each event sent afterwards,
     * until startNewSession or clearCommonProperties empties the map.
     */
    public static void setCommonProperty(String key, Object value) {
        if (PatchProxy.proxy(new Object[]{key, value}, null, changeQuickRedirect, true, 1324,
                new Class[]{String.class, Object.class}, void.class).isSupported) {
            return;
        }
        commonProperties.put(key, value);
    }

    public final String getOaid(Context context) throws OnMainThreadException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1340,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns an empty string when there is no OneTrack client; getOAID can throw the declared
        // OnMainThreadException.
        if (oneTrack != null) {
            return oneTrack.getOAID(context);
        } else {
            return "";
        }
    }

    private HashMap createCommonPropertiesMap(Context context, MiAppInfo miAppInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, miAppInfo}, this, changeQuickRedirect, false, 1333,
                new Class[]{Context.class, MiAppInfo.class}, HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        // A labelRes of 0 means the label is not a resource, so the non-localized label text is
        // used instead.
        String appName = context.getApplicationInfo().labelRes == 0 ? context.getApplicationInfo().nonLocalizedLabel.toString() : context.getString(context.getApplicationInfo().labelRes);
        return new CommonPropertyMap(this, appName, miAppInfo, context);
    }

    public final void trackEvent(String eventName, Map<String, Object> properties) {
        if (PatchProxy.proxy(new Object[]{eventName, properties}, this, changeQuickRedirect, false, 1329,
                new Class[]{String.class, Map.class}, void.class).isSupported) {
            return;
        }
        // Events sent this way carry data_type 0.
        track(eventName, properties, 0);
    }

    private void track(String eventName, Map<String, Object> properties, int dataType) {
        if (PatchProxy.proxy(new Object[]{eventName, properties, dataType}, this, changeQuickRedirect, false, 1330,
                new Class[]{String.class, Map.class, int.class}, void.class).isSupported) {
            return;
        }
        // The caller's map is copied, so it is never changed here. Session properties are added
        // after the caller's, so the session value wins on a shared key; for example a caller's
        // track_id is replaced by the current one. data_type is written last and overrides both.
        properties = Collections.synchronizedMap(new HashMap<String, Object>(properties));
        properties.putAll(commonProperties);
        properties.put("data_type", dataType);
        // Without a OneTrack client the event is dropped and nothing is logged.
        if (oneTrack != null) {
            if (SDKConfig.logEnabled) {
                Logger.info(android.support.v4.media.b_2.a(new StringBuilder(), logTag, "track"),
                        android.support.v4.media.e.a(eventName, "  ").append(properties.toString()).toString());
            }
            oneTrack.track(eventName, properties);
        }
    }

    public final void loginUserId(String openid) {
        if (PatchProxy.proxy(new Object[]{openid}, this, changeQuickRedirect, false, 1332, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Identifies the user to OneTrack by openid, with id type OTHER.
        oneTrack.login(openid, OneTrack.UserIdType.OTHER, null);
    }

    public final void setFuid(String fuid) {
        if (PatchProxy.proxy(new Object[]{fuid}, this, changeQuickRedirect, false, 1331, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        HashMap properties;
        // Sends fuid through OneTrack's own common properties rather than through the static
        // session map.
        properties = com.torlalin.enviornment.utils.ParamsMaps.of(
                "fuid", fuid
        );
        oneTrack.setCommonProperty(properties);
    }

    public static void startNewSession() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1326, new Class[0], void.class).isSupported) {
            return;
        }
        // The whole session map is cleared, not just track_id, so anything set earlier with
        // setCommonProperty is lost before the new random track_id is stored.
        commonProperties.clear();
        trackId = UUID.randomUUID().toString();
        setCommonProperty("track_id", trackId);
    }

    public static void clearCommonProperties() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1327, new Class[0], void.class).isSupported) {
            return;
        }
        // Ends the session: later events carry no track_id until startNewSession runs again.
        commonProperties.clear();
        trackId = null;
    }

    public static void reportLegacyCode(String legacyCode) {
        if (PatchProxy.proxy(new Object[]{legacyCode}, null, changeQuickRedirect, true, 1337, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Shorthand with type, step and scene all null, which LegacyEventMap leaves out.
        reportLegacy(legacyCode, null, null, null);
    }

    public static void reportLegacyEvent(String legacyCode, String legacyType) {
        if (PatchProxy.proxy(new Object[]{legacyCode, legacyType}, null, changeQuickRedirect, true, 1338,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        reportLegacy(legacyCode, legacyType, null, null);
    }

    public static void reportLegacy(String legacyCode, String legacyType, String legacyStep, String legacyScene) {
        if (PatchProxy.proxy(new Object[]{legacyCode, legacyType, legacyStep, legacyScene}, null, changeQuickRedirect, true, 1339,
                new Class[]{String.class, String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Every legacy variant goes out as one event named legacy, told apart by legacy_code; this
        // needs init to have run, because getInstance returns null before it.
        OneTrackReporter.getInstance().trackEvent("legacy", new LegacyEventMap(legacyCode, legacyType, legacyStep, legacyScene));
    }

    public static void reportDrariroWasteTime(String code, long wasteTime, String mlUrl) {
        // The long is boxed because PatchProxy takes its arguments as an Object array.
        if (PatchProxy.proxy(new Object[]{code, new Long(wasteTime), mlUrl}, null, changeQuickRedirect, true, 1335,
                new Class[]{String.class, long.class, String.class}, void.class).isSupported) {
            return;
        }

        HashMap properties = com.torlalin.enviornment.utils.ParamsMaps.of(
                "legacy_code", code
        );
        properties.put("drariro_waste_time", wasteTime);
        properties.put("drariro_url", mlUrl);

        // Calls track directly so the event carries data_type 1, while reportDrariro goes through
        // trackEvent and carries 0.
        instance.track("drariro", properties, 1);
    }

    public static void reportDrariro(String code, String step) {
        if (PatchProxy.proxy(new Object[]{code, step}, null, changeQuickRedirect, true, 1336,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }

        HashMap properties = com.torlalin.enviornment.utils.ParamsMaps.of(
                "legacy_code", code,
                "legacy_step", step
        );

        instance.trackEvent("drariro", properties);
    }

    public static void reportActionResult(String eventName, String actionType, boolean result, String resultReason) {
        // The boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{eventName, actionType, result ? (byte) 1 : (byte) 0, resultReason}, null,
                changeQuickRedirect, true, 1334,
                new Class[]{String.class, String.class, boolean.class, String.class}, void.class).isSupported) {
            return;
        }
        HashMap properties;
        properties = com.torlalin.enviornment.utils.ParamsMaps.of(
                "action_type", actionType
        );
        // For example, a result of true gives is_succ success and an empty fail_reason, while
        // false gives fail and the given reason.
        properties.put("is_succ", result ? "success" : "fail");
        properties.put("fail_reason", result ? "" : resultReason);
        instance.track(eventName, properties, 0);
    }
}
