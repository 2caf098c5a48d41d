/*
 * Gson adapter for long fields declared as Object: reading yields a Long from a number or numeric
 * string and 0 for null, booleans and any other token, while writing always emits a JSON string.
 */
package com.zenritec.recite.utils.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <pre>
 *     desc    : 返回对象定义为object类型,  可兼容null值返回. 写入时null写为0,  转成String类型写入.
 * </pre>
 *
 */

public class LongTypeAdapter extends TypeAdapter<Object> {

    @Override
    public void write(JsonWriter out, Object value) {
        try {
            if (value == null) {
                value = 0L;
            }
            // For example 42L is written as "42" and null as "0"; write errors are printed and
            // swallowed, since this override declares no IOException.
            out.value(value.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Long read(JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case STRING:
                Long value = 0L;
                try {
                    value = Long.valueOf(jsonReader.nextString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return value;
            case NUMBER:
                // Fractional or out-of-range numbers make nextLong throw, while strings that fail
                // Long.valueOf above just fall back to 0.
                return jsonReader.nextLong();
            case NULL:
                jsonReader.nextNull();
                return 0L;
            case BOOLEAN:
                jsonReader.nextBoolean();
                return 0L;
            default:
                jsonReader.skipValue();
                return 0L;
        }
    }
}
