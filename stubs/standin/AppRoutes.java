/*
 * Stand-in server (see StandInServer): app-wide calls: version check and upgrade download, server time, push token, links.
 * Releases are what a publisher posts to POST /standin/release (version_name, notes, force; kept in the state; DELETE
 * withdraws them all):
 * version/app-update offers the app the releases newer than the version it reports, and /download/app/<name>.apk
 * serves the newest one's package (a zip naming its release), from the offset the app's RANGE asks for.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class AppRoutes {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private AppRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("POST", "/standin/release", call -> {
            JsonObject global = store.global();
            JsonArray releases = releases(store);
            int code = Math.max(newest(releases), global.has("installed") ? global.get("installed").getAsInt() : 0) + 1;
            JsonObject release = StandInServer.object("new_version", call.intParam("code", code),
                    "version_name", call.param("version_name", "1." + code), "update_description", call.param("notes", ""),
                    "force_update", Boolean.parseBoolean(call.param("force", "false")));
            releases.add(release);
            store.save();
            return release;
        });
        s.route("DELETE", "/standin/release", call -> {
            store.global().remove("releases");
            store.save();
            return null;
        });
        s.route("POST", "/version/app-update", call -> {
            int current = call.json().has("current_version") ? call.json().get("current_version").getAsInt() : 0;
            JsonObject global = store.global();
            global.addProperty("installed", Math.max(current, global.has("installed") ? global.get("installed").getAsInt() : 0));
            JsonObject user = call.user();
            if (user != null) Store.child(user, "app").addProperty("current_version", current);
            store.save();
            JsonObject latest = null;
            StringBuilder notes = new StringBuilder();
            boolean force = false;
            for (JsonElement e : releases(store)) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("new_version").getAsInt() <= current) continue;
                if (latest == null || r.get("new_version").getAsInt() > latest.get("new_version").getAsInt()) latest = r;
                force |= r.get("force_update").getAsBoolean();
                notes.insert(0, r.get("version_name").getAsString() + ": " + r.get("update_description").getAsString() + "\n");
            }
            if (latest == null) return StandInServer.object("new_version", current, "is_update", false, "force_update", false);
            JsonObject answer = latest.deepCopy();
            answer.addProperty("update_description", notes.toString().trim());
            answer.addProperty("force_update", force);
            answer.addProperty("is_update", true);
            answer.addProperty("show_frequency", 0);
            answer.addProperty("apk_url", "http://" + call.headers.get("host") + "/download/app/recite-"
                    + latest.get("version_name").getAsString() + ".apk");
            return answer;
        });
        s.route("GET", "/download/app/*", call -> {
            String name = call.path.substring("/download/app/".length());
            for (JsonElement e : releases(store)) {
                JsonObject r = e.getAsJsonObject();
                if (!name.equals("recite-" + r.get("version_name").getAsString() + ".apk")) continue;
                byte[] apk = apk(r);
                Matcher range = RANGE.matcher(call.headers.getOrDefault("range", ""));
                int from = range.matches() ? (int) Math.min(Long.parseLong(range.group(1)), apk.length) : 0;
                return Reply.bytes("application/vnd.android.package-archive", Arrays.copyOfRange(apk, from, apk.length));
            }
            return Reply.status(404, Reply.envelope(404, "no such release", null));
        });
        s.route("GET", "/util/now", call -> StandInServer.object("ms", System.currentTimeMillis()));
        s.route("POST", "/api/message/message/push/umeng/token/report", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonObject push = Store.child(user, "push");
            push.add("deviceToken", call.json().get("deviceToken"));
            push.add("channelType", call.json().get("channelType"));
            store.save();
            return new JsonObject();
        });
    }

    private static JsonArray releases(Store store) {
        JsonElement e = store.global().get("releases");
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            store.global().add("releases", e);
        }
        return e.getAsJsonArray();
    }

    private static int newest(JsonArray releases) {
        int code = 0;
        for (JsonElement e : releases) code = Math.max(code, e.getAsJsonObject().get("new_version").getAsInt());
        return code;
    }

    /** The release's package: a zip holding its release entry and a stored payload, so a download takes several reads. */
    private static byte[] apk(JsonObject release) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(entry("assets/release.json"));
            zip.write(StandInServer.utf8(release.toString()));
            // Unlike a real Android package, this zip holds no AndroidManifest.xml and no
            // signature, and its classes.dex entry is filler bytes rather than Dalvik code. The
            // download can be fetched and resumed, but Android's package installer would not
            // accept the file.
            zip.putNextEntry(entry("classes.dex"));
            byte[] payload = new byte[64 * 1024];
            for (int i = 0; i < payload.length; i++) payload[i] = (byte) (release.hashCode() * 31 + i);
            zip.write(payload);
        }
        return bytes.toByteArray();
    }

    /** An entry of fixed time: each read of a release's package gives the same bytes, so a download resumes on them. */
    private static ZipEntry entry(String name) {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(0);
        return entry;
    }
}
