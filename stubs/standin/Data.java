/*
 * Stand-in server (see StandInServer): the small data set made here for it (stubs/standin/data/<name>.json: words,
 * books, a course, articles, topics, rooms), read once per name. words.json: one English word each, with its id,
 * phonetic, part of speech, Chinese and English meaning and an example with its translation. books.json: the word
 * books (id, name, modelType: 1 a normal book, 4 a primary-school book with units; tagId, its plans' tag: 2 a
 * middle-school book, 4 when absent; version; menu; their words).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class Data {

    public final File dir;
    private final Map<String, JsonElement> loaded = new HashMap<>();

    Data(File dir) {
        this.dir = dir;
    }

    /** The parsed stubs/standin/data/<name>.json. */
    public synchronized JsonElement get(String name) {
        return loaded.computeIfAbsent(name, n -> {
            try {
                return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, n + ".json").toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("no data file " + n + ".json in " + dir, e);
            }
        });
    }
}
