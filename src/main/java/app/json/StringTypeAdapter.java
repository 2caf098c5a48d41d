/*
 * Reads a JSON value leniently as a String and writes strings back unchanged. Strings and numbers
 * come back as text; null, booleans, arrays and objects become "0", with arrays and objects
 * skipped whole so the reader stays aligned.
 */
package app.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 字符串类型的Json转换容错。
 */
public class StringTypeAdapter extends TypeAdapter<String> {

    /**
     * Null is read as the text "0", and numbers are read as their text, so 42 becomes "42".
     */
    @Override
    public String read(JsonReader in) throws IOException {

        JsonToken peek = in.peek();
        switch (peek) {
            case NULL:
                in.nextNull();
                return "0";
            case NUMBER:
                return in.nextString();
            case STRING:
                return in.nextString();
            default:
                // A boolean such as true yields "0", not "true".
                in.skipValue();
                return "0";
        }
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        try {
            // JsonWriter writes a null String as JSON null, so a null field is written as null
            // although reading null gives "0".
            out.value(value);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
