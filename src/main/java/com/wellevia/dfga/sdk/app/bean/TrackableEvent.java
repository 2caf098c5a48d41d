package com.wellevia.dfga.sdk.app.bean;

/**
 * An event the SDK stores and uploads (Event, AppEvent): its key, the key it is recorded under,
 * its type and its time.
 */
public interface TrackableEvent {
    String getEventKey();

    String getUniqueKey();

    String getType();

    String getTimestamp();
}
