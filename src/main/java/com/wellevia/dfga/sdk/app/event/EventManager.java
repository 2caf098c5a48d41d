package com.wellevia.dfga.sdk.app.event;

import android.content.Context;

import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Takes the SDK's events (the app's uploads and the SDK's own error reports) and keeps them,
 * newest last, until they are sent. The upload side (NetService / UploadStrategyManager) is not
 * in the build yet, so they wait here; the oldest are dropped past MAX_EVENTS.
 */
public class EventManager {
    private static final int MAX_EVENTS = 1000;

    /** One recorded event. */
    public static class TrackedEvent {
        public final String projectName;
        public final String eventKey;
        public final Map<String, Object> properties;
        public final int priority;
        public final long time;

        TrackedEvent(String projectName, String eventKey, Map<String, Object> properties, int priority) {
            this.projectName = projectName;
            this.eventKey = eventKey;
            this.properties = properties;
            this.priority = priority;
            this.time = System.currentTimeMillis();
        }
    }

    private static final EventManager INSTANCE = new EventManager();

    private final LinkedBlockingQueue<TrackedEvent> pending = new LinkedBlockingQueue<>();

    public static EventManager getInstance() {
        return INSTANCE;
    }

    /** An app event of a project with its properties and priority. */
    public void track(String projectName, String eventKey, Map<String, Object> eventInfo, int priority) {
        Map<String, Object> properties = eventInfo == null ? new HashMap<String, Object>() : new HashMap<>(eventInfo);
        while (pending.size() >= MAX_EVENTS) {
            pending.poll();
        }
        pending.offer(new TrackedEvent(projectName, eventKey, properties, priority));
        Logger2.debug("track " + projectName + " " + eventKey + " " + properties);
    }

    /** An app event of a project at the default (middle) priority. */
    public void track(String projectName, String eventKey, Map<String, Object> eventInfo) {
        track(projectName, eventKey, eventInfo, 2);
    }

    /**
     * An SDK report (error or plain event) under a task id: the code is the event key, the message
     * and the params go into its properties.
     */
    public void trackEvent(Context context, int taskId, String code, String msg, Map<String, String> params) {
        Map<String, Object> properties = new HashMap<>();
        if (params != null) {
            properties.putAll(params);
        }
        properties.put("taskId", taskId);
        properties.put("msg", msg);
        track("", code, properties, 1);
    }
}
