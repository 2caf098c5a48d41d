/*
 * Gson adapter that reads Integer fields from numbers or numeric strings and maps every other
 * token to 0, and writes null back as 0.
 */
package com.zenritec.recite.utils.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <pre>
 *     desc    : 解析Integer字段，兼容字符串与null
 * </pre>
 *
 */

public class IntegerTypeAdapter extends TypeAdapter<Integer> {

    @Override
    public Integer read(JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case STRING:
                int value = 0;
                try {
                    // "42" gives 42; a string such as "4.2" or "abc" fails here, prints the trace
                    // and leaves 0.
                    value = Integer.valueOf(jsonReader.nextString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return value;
            case NUMBER:
                // A fractional or out-of-range number makes nextInt throw, and that exception is
                // not caught here.
                return jsonReader.nextInt();
            case NULL:
                jsonReader.nextNull();
                return 0;
            case BOOLEAN:
                jsonReader.nextBoolean();
                return 0;
            default:
                jsonReader.skipValue();
                return 0;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Integer o) throws IOException {
        if (o == null) {
            jsonWriter.value(0);
        } else {
            jsonWriter.value(o);
        }
    }

}
