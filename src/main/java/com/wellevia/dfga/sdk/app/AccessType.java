package com.wellevia.dfga.sdk.app;

/**
 * Where the data is sent: the mainland or the overseas service.
 */
public enum AccessType {
    MAIN_LAND,
    OVERSEA
}
