/*
 * Sends an error report about another event. handleEvent() joins a device section and an event
 * section into one JSON payload and passes it straight to EventSender, with no database step. The
 * event section copies app, channel, session, task and time fields from the given event plus the
 * hint and message held here, and stays empty when the input is not an Event. getSchemaVersion(),
 * getJsonBody() and formatMessage() return null.
 */
package com.wellevia.dfga.sdk.app.event;

import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.Event;
import com.wellevia.dfga.sdk.app.bean.TrackableEvent;
import com.wellevia.dfga.sdk.app.event.base.BaseEvent;
import com.wellevia.dfga.sdk.app.http.JsonParser2;
import com.wellevia.dfga.sdk.app.manager.DfgaPreferences;
import com.wellevia.dfga.sdk.app.upload.EventSender;
import com.wellevia.dfga.sdk.app.utils.DeviceUtils;
import com.wellevia.dfga.sdk.app.utils.PackageUtils;
import com.torlalin.enviornment.utils.StringUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 错误上报
 */
public final class ErrorReportEvent extends BaseEvent {
    /**
     * Placed as is under "hint" in the event section.
     */
    private Map<String, String> hint;
    private String message;

    /**
     * The context, hint and message come from the caller; every other base field starts null or
     * zero, and the rest of the reported event's data comes from the TrackableEvent given to
     * handleEvent.
     */
    protected ErrorReportEvent(Context context, Map<String, String> hint, String message) {
        super(context, 0, null, 0, 0);
        this.hint = hint;
        this.message = message;
    }

    @Override
    public String getSchemaVersion() {
        return null;
    }

    @Override
    public String getJsonBody() {
        return null;
    }

    /**
     * Only an Event yields fields; any other TrackableEvent gives an empty map, yet the device
     * section is still sent.
     */
    private Map<String, Object> buildEventData(TrackableEvent eventBean) {
        Map<String, Object> data = new HashMap<>();
        if (eventBean instanceof Event) {
            Event event = (Event) eventBean;
            data.put("aid", event.getAppId());
            data.put("chn", event.getChannel());
            // The reported event's key travels under "code".
            data.put("code", event.getEventKey());
            data.put("hint", hint);
            data.put("msg", message);
            data.put("snid", event.getSessionId());
            data.put("tid", event.getTaskId());
            data.put("ts", event.getTimestamp());
            data.put("tvn", event.getTaskVersion());
            // The version code comes from this app's package through PackageUtils, not from the
            // event.
            data.put("vc", PackageUtils.getVersionCode(context));
            String oneAppId = event.getOneAppId();
            // "oaid" appears only when the event's id is non-empty, so it is an optional field.
            if (!StringUtils.isEmpty(oneAppId)) {
                data.put("oaid", String.valueOf(oneAppId));
            }
        }
        return data;
    }

    /**
     * "jb" is always the empty string and "sdk" is a fixed literal.
     */
    private Map<String, String> buildDeviceInfo() {
        Map<String, String> device = new HashMap<>();
        device.put("dmd", DeviceUtils.getDeviceModel());
        device.put("dss", DeviceUtils.getResolution());
        device.put("dtp", DeviceUtils.getDeviceType());
        device.put("jb", "");
        device.put("os", DeviceUtils.getOsType());
        device.put("pn", context.getPackageName());
        device.put("sdk", "1.9.5");
        device.put("udid", DeviceUtils.getUdid(context, DfgaPreferences.getAdId(context),
                DfgaPreferences.getAfId(context)));
        // Locale.toString gives forms such as "en_US".
        device.put("lag", Locale.getDefault().toString());
        return device;
    }

    @Override
    public void handleEvent(TrackableEvent eventBean) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("device", buildDeviceInfo());
        payload.put("event", buildEventData(eventBean));

        EventSender.getInstance().send(context, JsonParser2.toJson((Object) payload));
    }

    @Override
    public String formatMessage(int code) {
        return null;
    }
}
