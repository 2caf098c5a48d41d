package com.wellevia.dfga.sdk.app.utils;

/**
 * Fixed values of the analytics SDK.
 */
public class Constant {
    /** SDK version, sent with its error reports. */
    public static final int VERSION = 1;
}
