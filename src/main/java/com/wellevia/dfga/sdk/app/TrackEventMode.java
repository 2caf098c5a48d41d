package com.wellevia.dfga.sdk.app;

/**
 * Whether the SDK records app and page events by itself (Default) or only what the app uploads
 * (None).
 */
public enum TrackEventMode {
    Default,
    None
}
