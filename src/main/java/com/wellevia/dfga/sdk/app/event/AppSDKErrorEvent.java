/*
 * Builds SDK error and trace events and sends them at once through EventSender instead of saving
 * them. process() checks for a registered project config, generates the event when the key is
 * non-empty, and calls handleEvent() only when the JSON payload is at most 102400 bytes. For the
 * "$AppSDKTraceEvent" key, buildPayload() loads stored records, trims them to fit in 65536 bytes
 * of JSON and keeps them in a field that handleEvent() reads, so generation must come before
 * handling on the same instance. After a trace send, the next trace upload is scheduled, and the
 * sent records are deleted when the send succeeds.
 */
package com.wellevia.dfga.sdk.app.event;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.bean.AppEvent;
import com.wellevia.dfga.sdk.app.bean.AppRecord;
import com.wellevia.dfga.sdk.app.bean.DeviceInfo;
import com.wellevia.dfga.sdk.app.bean.TrackableEvent;
import com.wellevia.dfga.sdk.app.db.DatabaseManager;
import com.wellevia.dfga.sdk.app.db.app.AppRecordDao;
import com.wellevia.dfga.sdk.app.event.base.BaseAppEvent;
import com.wellevia.dfga.sdk.app.http.JsonParser2;
import com.wellevia.dfga.sdk.app.manager.ConfigRegistry;
import com.wellevia.dfga.sdk.app.manager.DeviceInfoManager;
import com.wellevia.dfga.sdk.app.manager.DfgaPreferences;
import com.wellevia.dfga.sdk.app.manager.StatusManager;
import com.wellevia.dfga.sdk.app.manager.UserPropertyManager;
import com.wellevia.dfga.sdk.app.manager.stats.CallCounter;
import com.wellevia.dfga.sdk.app.manager.stats.EventFilter;
import com.wellevia.dfga.sdk.app.manager.stats.EventRecorder;
import com.wellevia.dfga.sdk.app.service.ErrorType;
import com.wellevia.dfga.sdk.app.upload.EventSender;
import com.wellevia.dfga.sdk.app.utils.AppEventKey;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.wellevia.dfga.sdk.app.utils.DeviceUtils;
import com.wellevia.dfga.sdk.app.utils.HashUtils;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 数据收集或者SDK错误事件等
 */
public final class AppSDKErrorEvent extends BaseAppEvent {

    /**
     * The caller's map as passed to the Builder, or a new empty map; mergeProperties removes the
     * assert-info key from it.
     */
    private final Map<String, Object> eventInfo;

    /**
     * Set by generateEvent(); it feeds the payload timestamp, the adjusted time and the event id.
     */
    private long timestamp;

    private String projectName;

    /**
     * Filled only while a trace payload is built, and stays null for other keys; handleEvent()
     * reads it to decide whether to send and which records to delete.
     */
    private List<AppRecord> traceEvents = null;

    private AppSDKErrorEvent(final Builder builder) {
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
            LogUtil.error("never inited module = " + projectName + " eventKey = " + eventKey);
            return null;
        }
        TrackableEvent event = null;
        if (!TextUtils.isEmpty(eventKey)) {
            event = generateEvent();
        }
        LogUtil.info("tag_request", "completeEvent() generated this: " + this);
        // Mode 0 counts the call with CallCounter.start; the Builder default of 1 does not.
        if (mode == 0) {
            CallCounter.start(context);
        }

        //check data's size
        byte[] allEventData = event == null ? new byte[0] : ((AppEvent) event).getEventData().getBytes();
        // A payload over 102400 bytes is returned without handleEvent(), so it is neither recorded
        // nor sent.
        if (allEventData.length > 102400) {
            Map<String, Object> eventInfo = new HashMap<>();
            String eventInfoData = String.format("【%s】 data size is too big: %s Bytes", this.eventKey, allEventData.length);
            eventInfo.put(AppEventKey.ERROR_MESSAGE, eventInfoData);
        } else {
            if (event != null) {
                handleEvent(event);
            }
        }

        return event;
    }

    @Override
    public TrackableEvent generateEvent() {
        // The timestamp is set first because buildPayload(), getAdjustedTime() and
        // generateEventId() all read it.
        timestamp = System.currentTimeMillis();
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
     * Hashes the device id, stored project name, timestamp, key and a random UUID, so ids differ
     * even within one millisecond.
     */
    private String generateEventId(DeviceInfo deviceInfo) {
        String seed = deviceInfo.getNewDeviceId() + DfgaPreferences.getProjectName(context) +
                timestamp + eventKey + UUID.randomUUID().toString();
        return HashUtils.hash(seed);
    }

    /**
     * Drops five records at a time from the end until the list's JSON fits in 65536 bytes. For
     * example, 12 records become 7, then 2, then 0 while the JSON is still too large. Each step is
     * a subList view of the previous list, so the result is backed by the queried list.
     */
    private static List<AppRecord> trimTraceList(List<AppRecord> allEventData) {
        while (JsonParser2.toJson(allEventData).getBytes().length > 65536) {
            // Math.max keeps the end index at zero or above when fewer than five records remain.
            allEventData = allEventData.subList(0, Math.max(0, allEventData.size() - 5));
        }

        return allEventData;
    }

    /**
     * Common properties are copied first and user properties second, so a shared key keeps the
     * user value.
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
     * There is no assert-info rule here: the marker is dropped, and every entry whose
     * String.valueOf is non-empty overwrites, including null values, which read as "null".
     */
    private void mergeProperties(Map<String, Object> properties,
                                 Map<String, Object> eventInfo) {
        eventInfo.remove(AppEventKey.ASSERT_INFO);
        for (Map.Entry<String, Object> entry : eventInfo.entrySet()) {
            if (!TextUtils.isEmpty(String.valueOf(entry.getValue())))
                properties.put(entry.getKey(), entry.getValue());
        }
    }

    private String buildPayload() {
        Map<String, Object> payload = new HashMap<>();
        DeviceInfo deviceInfo = DeviceInfoManager.getInstance().getDeviceInfo(context);
        payload.put(AppEventKey.DEVICE_ID, deviceInfo.getNewDeviceId());
        payload.put(AppEventKey.ADJUSTED_TIME, String.valueOf(getAdjustedTime()));
        payload.put(AppEventKey.TIMESTAMP, String.valueOf(timestamp));
        payload.put(AppEventKey.EVENT_ID, generateEventId(deviceInfo));
        payload.put(AppEventKey.EVENT_KEY, eventKey);
        payload.put(AppEventKey.PROJECT_NAME, projectName);
        payload.put("$login_id", UserPropertyManager.getInstance().getCurrentUserId(projectName));
        addCommonFields(projectName, payload);

        // Every event from this class is typed "sdkerror", whatever its key.
        payload.put(AppEventKey.EVENT_TYPE, "sdkerror");
        Map<String, Object> properties = new HashMap<>();

        // Only the trace key carries stored records, under TRACE_EVENTS. Common, user and caller
        // properties are layered on afterwards, so a caller entry under the same key would replace
        // the records.
        if ("$AppSDKTraceEvent".equals(eventKey)) {
            traceEvents = loadTraceEvents();
            traceEvents = trimTraceList(traceEvents);
            properties.put(AppEventKey.TRACE_EVENTS, traceEvents);
        }

        addProperties(properties);
        mergeProperties(properties, eventInfo);

        payload.put(AppEventKey.PROPERTIES, properties);
        return JsonParser2.toJson((Object) payload);
    }

    /**
     * Queries this project's records through DatabaseManager, passing AppRecordDao.queryLimit.
     */
    private List<AppRecord> loadTraceEvents() {
        return DatabaseManager.getInstance().queryRecords(context, projectName,
                AppRecordDao.queryLimit);
    }

    /**
     * Shifts the device timestamp by the stored delta; a timestamp of 1000 with a delta of 250
     * gives 1250.
     */
    private long getAdjustedTime() {
        return timestamp + DfgaPreferences.getDeltaTime(context);
    }

    @Override
    public void handleEvent(TrackableEvent event) {
        if (!EventFilter.isIgnored(event)) {
            EventRecorder.record(context, event.getUniqueKey());
        }
        if ("$AppSDKTraceEvent".equals(event.getEventKey())
                && CollectionUtils.isEmpty(traceEvents)) {
            return;
        }

        // The send result is acted on only for trace cleanup; for other keys it is not checked.
        boolean isSaveSuccess = EventSender.getInstance().send(context, event);

        if ("$AppSDKTraceEvent".equals(event.getEventKey())) {
            // The next trace upload is scheduled 60000 ms later, whether or not the send
            // succeeded. Records are deleted only on success, so a failed batch stays stored for
            // the next attempt. Records cut off by trimTraceList are not deleted here.
            StatusManager.schedule(ErrorType.UPLOAD_APP_TRACE_EVENT, 60000L);
            if (isSaveSuccess) {
                DatabaseManager.getInstance().deleteRecords(context, traceEvents);
            }
        }

        LogUtil.info("tag_request", "AppSDKErrorEvent#handleEvent() event: " + event);
    }

    @Override
    public String formatMessage(int code) {
        return null;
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

    /**
     * Same shape as the client event's Builder: mode defaults to 1, and type and priority default
     * to 0.
     */
    public static class Builder {

        private Context context;
        private int type;
        private String eventKey;
        private Map<String, Object> eventInfo;
        private int priority;
        private String projectName;
        private int mode = 1;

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

        public AppSDKErrorEvent build() {
            return new AppSDKErrorEvent(this);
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
