package com.wellevia.dfga.sdk.app.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * JSON of the SDK's beans and maps, through Gson.
 */
public class JsonParser2 {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** null for empty or malformed text. */
    public static <T> T fromJson(String json, TypeToken<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
