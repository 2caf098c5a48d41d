/*
 * Turns an event key and a property map into a stored analytics event. The Builder collects the
 * inputs, and process() runs the pipeline. It checks that the project has a registered config,
 * then calls generateEvent() to stamp the time and build the JSON payload. A payload over 102400
 * bytes is replaced by a separate size-error event; otherwise the event is recorded and saved
 * through DatabaseManager. The payload layers device and identity fields, common and user
 * properties, and the caller's info map, and the merge rules depend on whether that map carries
 * the assert-info key.
 */
package com.wellevia.dfga.sdk.app.event;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.bean.AppEvent;
import com.wellevia.dfga.sdk.app.bean.DeviceInfo;
import com.wellevia.dfga.sdk.app.bean.TrackableEvent;
import com.wellevia.dfga.sdk.app.db.DatabaseManager;
import com.wellevia.dfga.sdk.app.event.base.BaseAppEvent;
import com.wellevia.dfga.sdk.app.http.JsonParser2;
import com.wellevia.dfga.sdk.app.manager.ConfigRegistry;
import com.wellevia.dfga.sdk.app.manager.DeviceInfoManager;
import com.wellevia.dfga.sdk.app.manager.DfgaPreferences;
import com.wellevia.dfga.sdk.app.manager.UserPropertyManager;
import com.wellevia.dfga.sdk.app.manager.stats.CallCounter;
import com.wellevia.dfga.sdk.app.manager.stats.EventFilter;
import com.wellevia.dfga.sdk.app.manager.stats.EventRecorder;
import com.wellevia.dfga.sdk.app.utils.AppEventKey;
import com.wellevia.dfga.sdk.app.utils.AppRecordConverter;
import com.wellevia.dfga.sdk.app.utils.DeviceUtils;
import com.wellevia.dfga.sdk.app.utils.HashUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.wellevia.dfga.sdk.app.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Client Event
 */
public final class AppClientLogEvent extends BaseAppEvent {

    /**
     * Holds the caller's map as given by the Builder, not a copy, so removing the assert-info key
     * in mergeProperties also changes the caller's map; an empty HashMap is used when none was
     * set.
     */
    private Map<String, Object> eventInfo;
    private String projectName;
    /**
     * Set by generateEvent() to the current time in milliseconds and 0 before that; one generation
     * shares it across the payload timestamp, the adjusted time and the event id.
     */
    private long timestamp;

    private AppClientLogEvent(final Builder builder) {
        super(Builder.getContext(builder), Builder.getType(builder), Builder.getEventKey(builder),
                Builder.getPriority(builder), Builder.getMode(builder));
        this.eventInfo = Builder.getEventInfo(builder) == null ? new HashMap<String, Object>() :
                Builder.getEventInfo(builder);
        this.projectName = Builder.getProjectName(builder);
    }

    @Override
    public String getSchemaVersion() {
        return "1";
    }

    @Override
    public String getJsonBody() {
        return eventInfo.toString();
    }

    @Override
    public TrackableEvent process() {
        // 判断SDK是否初始化
        if (!ConfigRegistry.getInstance().hasConfig(projectName)) {
            LogUtil.error("---AppClientLogEvent---" + "never inited " + "module = " + projectName + " eventKey = " + eventKey);
            return null;
        }
        TrackableEvent event = null;
        // A null or empty key yields no event, so process() returns null before any counting or
        // size check.
        if (!TextUtils.isEmpty(eventKey)) {
            event = generateEvent();
        }
        if (event == null) {
            return null;
        }
        LogUtil.debug("---AppClientLogEvent--- generated event: " + toString());
        // Mode 0 brackets the work with CallCounter.start and end, and both the oversize return
        // and the normal return call end; the Builder default of 1 skips counting.
        if (mode == 0) {
            CallCounter.start(context);
        }
        //check data's size,collect sdk error
        byte[] allEventData = ((AppEvent) event).getEventData().getBytes();
        // 102400 bytes is 100 KiB of payload JSON in the platform default charset. An oversize
        // event is returned to the caller but never recorded or saved, and a "$AppSDKInvalidEvent"
        // for the same project is tracked instead; a 150000-byte payload for key "k" yields "【k】
        // data size is too big: 150000 Bytes".
        if (allEventData.length > 102400) {
            // These locals shadow the eventKey and eventInfo fields, which is why the message
            // reads this.eventKey: it names the rejected event, not the error event.
            String eventKey = "$AppSDKInvalidEvent";
            Map<String, Object> eventInfo = new HashMap<>();
            eventInfo.put(AppEventKey.ERROR_MESSAGE, String.format("【%s】 data size is too big: %s Bytes", this.eventKey, allEventData.length));
            EventManager.getInstance().track(projectName, eventKey, eventInfo, 2, 1);
            if (mode == 0) {
                CallCounter.end(context);
            }
            return event;
        }
        if (event != null) {
            handleEvent(event);
        }

        if (mode == 0) {
            CallCounter.end(context);
        }
        return event;
    }

    @Override
    public TrackableEvent generateEvent() {
        LogUtil.debug("tag_request", "AppClientLogEvent#generateEvent() " + "event: " + eventKey);
        // The timestamp is set before the builder chain because buildPayload() and
        // generateEventId() read it; each call overwrites it, so two calls give different
        // timestamps and event ids.
        timestamp = System.currentTimeMillis();
        // Event data is the JSON from buildPayload(), and the source type is the mode as a string,
        // for example "1" by default.
        return new AppEvent()
                .setDeviceId(DeviceUtils.getDeviceId(context))
                .setEventData(buildPayload())
                .setEventKey(eventKey)
                .setTimestamp(String.valueOf(timestamp))
                .setEventUrl(getEventUrl())
                .setPriority(priority)
                .setProjectName(projectName)
                .setSourceType(String.valueOf(mode));
    }

    /**
     * Hashes the new device id, the stored project name, the timestamp, the key and a random UUID
     * with HashUtils; the UUID keeps ids distinct even for two events with the same key in the
     * same millisecond.
     */
    private String generateEventId(DeviceInfo deviceInfo) {
        String seed = deviceInfo.getNewDeviceId() + DfgaPreferences.getProjectName(context) +
                timestamp + eventKey + UUID.randomUUID().toString();
        return HashUtils.hash(seed);
    }

    /**
     * Common properties are copied first and user properties second, so a key present in both
     * keeps the user value.
     */
    private void addProperties(Map<String, Object> properties) {
        properties.putAll(UserPropertyManager.getInstance().getCommonProperties(projectName));
        validateDeviceProperties("superProperties",
                UserPropertyManager.getInstance().getCommonProperties(projectName));
        properties.putAll(UserPropertyManager.getInstance().getUserProperties(projectName));
        validateDeviceProperties("userProperties",
                UserPropertyManager.getInstance().getUserProperties(projectName));
    }

    /**
     * Drops the assert-info marker from the caller's map and then copies its entries into
     * properties. Without the marker, an entry is written when String.valueOf of its value is
     * non-empty: "" is skipped, but a null value reads as "null" and is still written. With the
     * marker, shouldMerge decides each entry.
     */
    private void mergeProperties(Map<String, Object> properties,
                                 Map<String, Object> eventInfo) {
        boolean isAssertInfo = false;
        if (eventInfo.containsKey(AppEventKey.ASSERT_INFO)) {
            isAssertInfo = true;
        }
        // The marker is removed before iteration, so it is never copied into properties.
        eventInfo.remove(AppEventKey.ASSERT_INFO);
        for (Map.Entry<String, Object> entry : eventInfo.entrySet()) {
            if (isAssertInfo) {
                if (shouldMerge(properties, entry)) {
                    properties.put(entry.getKey(), entry.getValue());
                }
            } else {
                if (!TextUtils.isEmpty(String.valueOf(entry.getValue())))
                    properties.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * For keys in PRESET_KEYS, "$login_id" always overwrites, and any other preset key only fills
     * a slot whose current value is null or empty, so an existing "$os" of "A" keeps "A" against
     * an incoming "B". A non-preset entry is skipped only when its key already exists and the
     * incoming value's string is empty, so an empty value can add a key but cannot blank one out.
     */
    private boolean shouldMerge(Map<String, Object> properties, Map.Entry<String, Object> entry) {
        if (AppEventKey.PRESET_KEYS.contains(entry.getKey())) {
            if ("$login_id".equals(entry.getKey())) {
                return true;
            } else {
                Object oldValue = properties.get(entry.getKey());
                return oldValue == null || TextUtils.isEmpty(String.valueOf(oldValue));
            }
        } else if (properties.containsKey(entry.getKey()) && TextUtils.isEmpty(String.valueOf(entry.getValue()))) {
            return false;
        }
        return true;
    }

    /**
     * Top-level fields describe identity and timing, plus whatever addCommonFields adds; the
     * caller's data sits under PROPERTIES, and the whole map is serialized by JsonParser2.
     */
    private String buildPayload() {
        Map<String, Object> payload = new HashMap<>();
        DeviceInfo deviceInfo = DeviceInfoManager.getInstance().getDeviceInfo(context);
        payload.put(AppEventKey.DEVICE_ID, deviceInfo.getNewDeviceId());
        // The adjusted time comes from TimeUtils.getOffset for this timestamp, while TIMESTAMP
        // keeps the raw device time.
        payload.put(AppEventKey.ADJUSTED_TIME, String.valueOf(TimeUtils.getOffset(context, timestamp)));
        payload.put(AppEventKey.TIMESTAMP, String.valueOf(timestamp));
        payload.put(AppEventKey.EVENT_ID, generateEventId(deviceInfo));
        payload.put(AppEventKey.EVENT_KEY, eventKey);
        payload.put(AppEventKey.PROJECT_NAME, projectName);
        payload.put("$login_id", UserPropertyManager.getInstance().getCurrentUserId(projectName));
        addCommonFields(projectName, payload);

        Map<String, Object> properties = new HashMap<>();
        // A switch on a String throws on null, which process() avoids by generating only for a
        // non-empty key. "user_add" and "user_set" are typed "userinfo" and get no common or user
        // properties; every other key is typed "track" and starts from them.
        switch (eventKey) {
            case "user_add":
            case "user_set":
                payload.put(AppEventKey.EVENT_TYPE, "userinfo");
                break;
            default:
                payload.put(AppEventKey.EVENT_TYPE, "track");
                addProperties(properties);
                break;
        }
        // Caller entries are applied last, so outside the assert-info rules they override common
        // and user properties that share a key.
        mergeProperties(properties, eventInfo);

        payload.put(AppEventKey.PROPERTIES, properties);
        return JsonParser2.toJson((Object) payload);
    }

    @Override
    public void handleEvent(TrackableEvent eventBean) {
        if (!EventFilter.isIgnored(eventBean)) {
            EventRecorder.record(context, eventBean.getUniqueKey());
        }
        saveEvent(eventBean);
    }

    @Override
    public void saveEvent(final TrackableEvent event) {
        if (event instanceof AppEvent) {
            AppEvent eventBean = (AppEvent) event;
            if (!DatabaseManager.getInstance().saveEvent(context, eventBean)) {
                LogUtil.error("---AppClientLogEvent---" +
                        "DfgaSDK save appEvent error!----------" + this.toString());
                DatabaseManager.getInstance().saveEvent(context, eventBean);
            } else {
                LogUtil.debug("---AppClientLogEvent---" +
                        "DfgaSDK save appEvent success----------" + this.toString());
                DatabaseManager.getInstance().insertRecord(context,
                        AppRecordConverter.convert(projectName, eventBean));
            }
        }
    }

    public static void validateDeviceProperties(String from, Map<String, Object> properties) {
        // Checks for preset property keys; the result is not used.
        if (BookDetailBean.hasKey(properties, "$os")
                || BookDetailBean.hasKey(properties, "$os_version")
                || BookDetailBean.hasKey(properties, "$screen_height")
                || BookDetailBean.hasKey(properties, "$screen_width")
                || BookDetailBean.hasKey(properties, "$is_wifi")
                || BookDetailBean.hasKey(properties, "$network_carrier_code")
                || BookDetailBean.hasKey(properties, "$network_type")
                || BookDetailBean.hasKey(properties, "$lib")
                || BookDetailBean.hasKey(properties, "$lib_version")
                || BookDetailBean.hasKey(properties, "$device_name")
                || BookDetailBean.hasKey(properties, "$device_brand")
                || !TextUtils.isEmpty(String.valueOf(properties.get("$device_model")))) {
        }
    }

    @Override
    public String formatMessage(int code) {
        return null;
    }

    @Override
    public String toString() {
        return "AppClientLogEvent{" +
                "mProjectName=" + projectName + '\'' +
                ", mEventKey=" + eventKey + '\'' +
                ", mPriority=" + priority + '\'' +
                ", mEventInfo='" + eventInfo + '\'' +
                ", mTimestamp='" + timestamp + '\'' +
                '}';
    }

    /**
     * Collects the constructor inputs without validation; mode defaults to 1, and type and
     * priority default to 0. The static getters exist for the private constructor.
     */
    public static class Builder {
        private Context context;
        private String eventKey;
        private Map<String, Object> eventInfo;
        private int priority;
        private String projectName;
        private int mode = 1;
        private int type;

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static int getType(Builder builder) {
            return builder.type;
        }

        public static String getEventKey(Builder builder) {
            return builder.eventKey;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public static int getMode(Builder builder) {
            return builder.mode;
        }

        public static Map getEventInfo(Builder builder) {
            return builder.eventInfo;
        }

        public static String getProjectName(Builder builder) {
            return builder.projectName;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setEventKey(String eventKey) {
            this.eventKey = eventKey;
            return this;
        }

        public Builder setEventInfo(Map<String, Object> eventInfo) {
            this.eventInfo = eventInfo;
            return this;
        }

        /**
         * Nothing is checked here; a missing key only shows up later, as a null result from
         * process().
         */
        public AppClientLogEvent build() {
            return new AppClientLogEvent(this);
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setProjectName(String projectName) {
            this.projectName = projectName;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }
    }
}
