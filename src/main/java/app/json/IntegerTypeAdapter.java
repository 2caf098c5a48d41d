package app.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 整数类型的Json转换容错。
 */
public class IntegerTypeAdapter extends TypeAdapter<Integer> {

    /**
     * Lenient read: null, booleans and other non-numeric tokens yield 0 instead of failing the
     * whole parse.
     */
    @Override
    public Integer read(JsonReader in) throws IOException {

        JsonToken peek = in.peek();
        switch (peek) {
            case BOOLEAN:
                in.nextBoolean();
                return 0;
            case NULL:
                in.nextNull();
                return 0;
            case NUMBER:
                return in.nextInt();
            case STRING:
                // Numeric text such as "12" parses to 12. Text like "abc" or "" is logged and
                // yields 0.
                try {
                    return Integer.valueOf(in.nextString());
                } catch (Exception e){
                    e.printStackTrace();
                }
                return 0;
            default:
                in.skipValue();
                return 0;
        }
    }

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {

        // A null Integer is written as 0, matching what read returns for JSON null.
        if (value == null) {
            out.value(0L);
        } else {
            out.value(value);
        }
    }
}
