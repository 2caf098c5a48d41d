/*
 * Reads a JSON value leniently as a Long and writes any value back as a JSON string. Booleans,
 * nulls, unparsable strings, arrays and objects all read as 0; numbers and numeric strings read as
 * their value.
 */
package app.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 长整数类型的Json转换容错。
 */
public class LongTypeAdapter extends TypeAdapter<Object> {

    @Override
    public Long read(JsonReader in) throws IOException {

        JsonToken peek = in.peek();
        switch (peek) {
            case BOOLEAN:
                // The boolean must be consumed so the reader moves past it; returning without
                // reading would leave the stream on the same token.
                in.nextBoolean();
                return 0L;
            case NULL:
                in.nextNull();
                return 0L;
            case NUMBER:
                return in.nextLong();
            case STRING:
                try {
                    // "123" gives 123, while "abc" or "1.5" fails to parse, prints the stack trace
                    // and falls through to 0.
                    return Long.valueOf(in.nextString());
                } catch (Exception e){
                    e.printStackTrace();
                }
                return 0L;
            default:
                // Arrays and objects are skipped whole so the following field is read from the
                // right position.
                in.skipValue();
                return 0L;
        }
    }

    @Override
    public void write(JsonWriter out, Object value) {
        try {
            // Writes the text as a quoted JSON string, so 5L becomes "5" and null becomes "0".
            out.value((value == null ? Long.valueOf(0L) : value).toString());
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
