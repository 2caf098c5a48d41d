package com.wellevia.dfga.sdk.app.utils;

/**
 * Results of the SDK's int-returning calls: 0 accepted, negative values are errors.
 */
public class APIErrorCode {
    public static final int SUCCESS = 0;
    /** The call failed inside the SDK; the failure was reported. */
    public static final int INTERNAL_ERROR = -1;
    /** The SDK was not initialised, or collection is disabled. */
    public static final int NOT_INIT = -2;
}
