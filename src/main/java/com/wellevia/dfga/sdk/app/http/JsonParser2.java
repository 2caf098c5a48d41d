package com.wellevia.dfga.sdk.app.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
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

    /** null for empty or malformed text. */
    public static <T> T fromJson(String json, Class<T> type) {
        return fromJson(json, TypeToken.get(type));
    }

    /** The named field of a JSON object as text (an object or array as its JSON); null when absent or malformed. */
    public static String getStringField(String json, String name) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JsonElement field = JsonParser.parseString(json).getAsJsonObject().get(name);
            if (field == null || field.isJsonNull()) {
                return null;
            }
            return field.isJsonPrimitive() ? field.getAsString() : field.toString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
