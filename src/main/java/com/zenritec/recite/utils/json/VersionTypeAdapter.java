/*
 * Gson adapter that keeps version fields as strings, turning numbers into their text and null or
 * any non-string, non-number token into "0". Writing passes the string through, so a null value is
 * written as JSON null.
 */
package com.zenritec.recite.utils.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <pre>
 *     desc    : version字段兼容数字与null
 * </pre>
 *
 */

public class VersionTypeAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case STRING:
                return reader.nextString();
            case NUMBER:
                try {
                    return String.valueOf(reader.nextLong());
                } catch (NumberFormatException e) {
                    // For 1.2, nextLong throws without consuming the token, so nextString returns
                    // "1.2"; 2.0 succeeds above and gives "2".
                    return reader.nextString();
                }
            case NULL:
                reader.nextNull();
                return "0";
            default:
                reader.skipValue();
                return "0";
        }
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        try {
            out.value(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
