package com.torlalin.enviornment.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * <pre>
 *   desc   : Gson
 * </pre>
 */
public final class GsonUtils {

    public static final Gson nullSerializingGson = createGson(true, false);

    public static final Gson plainGson = createGson(false, false);

    public static final Gson exposeGson = createGson(false, true);

    public GsonUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * create gson
     *
     * @param serializeNulls whether to serialize null
     * @param exposeOnly     exclude fields without Expose annotation
     * @return {@link Gson}
     */
    public static Gson createGson(boolean serializeNulls, boolean exposeOnly) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (serializeNulls) {
            gsonBuilder.serializeNulls();
        }
        if (exposeOnly) {
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        }
        return gsonBuilder.create();
    }

    /**
     * convert Object to T through json
     *
     * @param src object
     * @return converted object, or null
     */
    public static <T> T convert(Class<T> type, Object src) {
        if (src == null) {
            return null;
        }
        try {
            T ret = nullSerializingGson.fromJson(nullSerializingGson.toJson(src), type);
            if (ret != null) {
                return ret;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * convert json string to T
     *
     * @param json json string
     * @return parsed object, or null
     */
    public static <T> T parseObject(Class<?> toParse, String json) {
        if (TextUtils.isEmpty(json) || toParse == null) {
            return null;
        }
        try {
            Object parsed = fromJson(json, toParse);
            if (parsed != null) {
                return (T) parsed;
            }
        } catch (Exception e) {
            LogUtil.error(e.toString());
        }
        return null;
    }

    /**
     * convert Object t Json Object
     */
    public static JsonObject toJsonObject(Object object) {

        Gson gson = new Gson();
        String json = gson.toJson(object);
        return new JsonParser().parse(json).getAsJsonObject();
    }

    /**
     * convert Object to json
     *
     * @param src object
     * @return json string
     */
    public static String toJsonSafe(Object src) {
        if (src == null) {
            return null;
        }
        try {
            String ret = toJson2(src, true);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * read json from {@link Reader}
     */
    public static <T> T fromReader(Reader reader, Class<T> type) {
        return nullSerializingGson.fromJson(reader, type);
    }

    /**
     * 转化成泛型类
     */
    public static <T> T fromReaderType(Reader reader, Type type) {
        return nullSerializingGson.fromJson(reader, type);
    }

    /**
     * convert json string to object
     *
     * @param json json
     * @param type class
     * @return object
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return nullSerializingGson.fromJson(json, type);
    }

    /**
     * convert json string to object
     *
     * @param json      json
     * @param typeToken t
     * @return object
     */
    public static <T> T fromJsonType(String json, Type typeToken) {
        return nullSerializingGson.fromJson(json, typeToken);
    }

    public static Gson getDefaultGson() {
        return getGson(true);
    }

    public static Gson getGson(boolean isPlain) {
        return isPlain ? plainGson : nullSerializingGson;
    }

    public static String toJson2(Object src, boolean serializeNulls) {
        return (serializeNulls ? nullSerializingGson : plainGson).toJson(src);
    }

    public static String toExposeJson(Object src) {
        return exposeGson.toJson(src);
    }
}
