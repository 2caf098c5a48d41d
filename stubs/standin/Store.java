/*
 * Stand-in server (see StandInServer): what the app sent, kept in one JSON file (state.json under the state folder)
 * so that a later run or a later launch of the app finds it. users: uuid -> that user's object (profile, sig, and
 * whatever each area keeps under its own key); global: the rest (SMS codes, tickets). Routes change the objects they
 * get and call save(); every call is serialised on this object.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public final class Store {

    public final File dir;
    private final File file;
    private final JsonObject root;

    Store(File dir) throws IOException {
        this.dir = dir;
        dir.mkdirs();
        file = new File(dir, "state.json");
        root = file.isFile()
                ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        child(root, "users");
        child(root, "global");
    }

    /** The object under key, made empty on first use. */
    public static JsonObject child(JsonObject parent, String key) {
        JsonElement e = parent.get(key);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            parent.add(key, e);
        }
        return e.getAsJsonObject();
    }

    public synchronized JsonObject users() {
        return root.getAsJsonObject("users");
    }

    public synchronized JsonObject global() {
        return root.getAsJsonObject("global");
    }

    public synchronized JsonObject user(String uuid) {
        JsonElement e = uuid == null ? null : users().get(uuid);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The user whose sig is token; null for none. */
    public synchronized JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Map.Entry<String, JsonElement> e : users().entrySet()) {
            JsonObject u = e.getValue().getAsJsonObject();
            if (u.has("sig") && token.equals(u.get("sig").getAsString())) return u;
        }
        return null;
    }

    /** The next number of a named counter (ids the server hands out). */
    public synchronized long next(String counter) {
        JsonObject counters = child(global(), "counters");
        long n = counters.has(counter) ? counters.get(counter).getAsLong() + 1 : 1;
        counters.addProperty(counter, n);
        return n;
    }

    public synchronized void save() {
        try {
            File tmp = new File(dir, "state.json.tmp");
            Files.write(tmp.toPath(), StandInServer.GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("state not saved", e);
        }
    }
}
