/*
 * Wraps a string parameter map as an event body; on handling, the event is recorded and then saved
 * through the base class. The constructor adds a "miitErrorCode" entry from DeviceUtilsExtra for
 * every key except "getemn", and getJsonBody() serializes the resulting map to JSON. The Builder
 * gathers context, type, key, params, priority and mode, with mode defaulting to 1.
 */
package com.wellevia.dfga.sdk.app.event;

import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.TrackableEvent;
import com.wellevia.dfga.sdk.app.event.base.BaseEvent;
import com.wellevia.dfga.sdk.app.http.JsonParser2;
import com.wellevia.dfga.sdk.app.manager.stats.EventFilter;
import com.wellevia.dfga.sdk.app.manager.stats.EventRecorder;
import com.wellevia.framework.base.device.DeviceUtilsExtra;

import java.util.HashMap;
import java.util.Map;

final class MiitEvent extends BaseEvent {

    /**
     * The map passed to the Builder, not a copy, so the entry the constructor adds also shows up
     * in the caller's map; an empty HashMap is used when none is given.
     */
    private Map<String, String> params;

    private MiitEvent(final Builder builder) {
        super(Builder.getContext(builder), Builder.getType(builder), Builder.getEventKey(builder),
                Builder.getPriority(builder), Builder.getMode(builder));
        this.params = Builder.getParams(builder) == null ? new HashMap<String, String>() :
                Builder.getParams(builder);
        // Calling equals on the literal handles a null key, so a null key also gets the error
        // code; only exactly "getemn" skips it.
        if (!"getemn".equals(Builder.getEventKey(builder))) {
            this.params.put("miitErrorCode",
                    DeviceUtilsExtra.getCoreMiitErrorCode(Builder.getContext(builder)));
        }
    }

    @Override
    public String getSchemaVersion() {
        return "1";
    }

    @Override
    public String getJsonBody() {
        // The body includes the added error code whenever the constructor put one.
        return JsonParser2.toJson(params);
    }

    @Override
    public void handleEvent(TrackableEvent eventBean) {
        // Filtered events skip recording but are still saved.
        if (!EventFilter.isIgnored(eventBean)) {
            EventRecorder.record(context, eventBean.getUniqueKey());
        }
        saveEvent(eventBean);
    }

    @Override
    public String formatMessage(int code) {
        return null;
    }

    public static class Builder {

        private Context context;
        private int type;
        private String eventKey;
        private Map<String, String> params;
        private int priority;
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

        public static Map getParams(Builder builder) {
            return builder.params;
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

        /**
         * Stores the map as params, the source of the JSON body.
         */
        public Builder setEventInfo(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public MiitEvent build() {
            return new MiitEvent(this);
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }
    }
}
