package com.wellevia.dfga.sdk.app.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Conversions between the property maps of the SDK.
 */
public class DataConverter {

    /** The same entries typed as Object values; empty for null. */
    public static Map<String, Object> toObjectMap(Map<String, ?> map) {
        Map<String, Object> result = new HashMap<>();
        if (map != null) {
            result.putAll(map);
        }
        return result;
    }
}
