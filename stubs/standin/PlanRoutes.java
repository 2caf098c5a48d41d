/*
 * Stand-in server (see StandInServer): word books, the dictionary patch and book files, plans and the data-sync stages.
 * Books and words come from data/books.json and data/words.json; plans and the uploaded learn state are kept per user
 * (Store keys below); every answer is computed from those and from what the app sends (versions, forms).
 *
 * Per-user keys: plans (array of plans, each with its word list), and the lists that the sync stages hand back, which
 * the learn/review routes append to through record(): learnt (words learnt: word, planId, belongId, belongType,
 * reportTime, learnStatus), reviewed (the same for reviewed words), master (mastered words: word, learnStatus 1, or 0
 * once un-mastered), anki (AnkiData objects: word, next_review_time_know, ...), settings (the usetting object).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PlanRoutes {
    private PlanRoutes() {
    }

    /** The app's code for "plan exists already" (create) and "plan unknown, sync again" (switch, update). */
    static final int PLAN_EXISTS = 210;

    static void register(StandInServer s) {
        PlanFiles files = new PlanFiles(s.store.dir);
        s.route("GET", "/files/*", call -> {
            byte[] bytes = files.get(call.path.substring("/files/".length()));
            return bytes == null ? Reply.status(404, Reply.envelope(404, "no such file", null)) : Reply.bytes("application/octet-stream", bytes);
        });
        s.route("GET", "/api/dictionary/dic/v1/get-dic-patch", call -> patch(call, files));
        s.route("GET", "/api/dictionary/word-book/v3/get-list", call ->
                StandInServer.object("menuList", menus(call.server, null), "wordBookInfo", books(call, files, null)));
        s.route("GET", "/api/dictionary/word-book/v3/get-list-by-identity", call -> byIdentity(call, files));
        s.route("GET", "/funconfig/v2/book-list-menu1-icon", call -> {
            JsonArray icons = new JsonArray();
            for (JsonElement m : menus(call.server, null)) {
                icons.add(StandInServer.object("menuId", m.getAsJsonObject().get("menuId").getAsInt(), "icon", ""));
            }
            return icons;
        });
        PlanActions.register(s);
        PlanSync.register(s);
    }

    // ---- data set

    static Map<String, JsonObject> words(StandInServer s) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonElement e : s.data.get("words").getAsJsonArray()) out.put(e.getAsJsonObject().get("word").getAsString(), e.getAsJsonObject());
        return out;
    }

    static JsonObject book(StandInServer s, String id) {
        for (JsonElement e : s.data.get("books").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A book's words in order (a primary-school book: its units' words, unit by unit). */
    static List<String> bookWords(JsonObject book) {
        List<String> out = new ArrayList<>();
        if (book.has("words")) {
            for (JsonElement w : book.getAsJsonArray("words")) out.add(w.getAsString());
        }
        if (book.has("units")) {
            for (JsonElement u : book.getAsJsonArray("units")) {
                for (JsonElement w : u.getAsJsonObject().getAsJsonArray("words")) out.add(w.getAsString());
            }
        }
        return out;
    }

    /** The address the app reached this server by (the files' URLs are absolute). */
    static String base(Call call) {
        return "http://" + call.headers.getOrDefault("host", "127.0.0.1:" + call.server.port()) + "/";
    }

    // ---- the dictionary patch: every word of the data set, its version the data set's size

    static Object patch(Call call, PlanFiles files) throws Exception {
        Map<String, JsonObject> words = words(call.server);
        int version = words.size();
        int has = call.intParam("patchVersion", 0);
        if (has >= version) return StandInServer.object("patchVersion", has);
        String name = "dict-patch-" + version;
        String md5 = files.patch(name, new ArrayList<>(words.values()), version);
        return StandInServer.object("patchVersion", version, "md5Code", md5, "patchUrl", base(call) + "files/" + name);
    }

    // ---- the catalogue

    /** One top menu per book menu (in data order), its books' ids; the identity's menu only when identity is given. */
    static JsonArray menus(StandInServer s, Integer identity) {
        Map<String, JsonArray> ids = new LinkedHashMap<>();
        for (JsonElement e : s.data.get("books").getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            if (identity != null && !forIdentity(b, identity)) continue;
            ids.computeIfAbsent(b.get("menu").getAsString(), k -> new JsonArray()).add(b.get("id").getAsInt());
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> m : ids.entrySet()) {
            int i = menuIndex(s, m.getKey());
            JsonArray sub = new JsonArray(); // one second-level menu: the app lists it as "全部"
            sub.add(StandInServer.object("menuId", i + "01", "menuName", "全部", "bookIds", m.getValue(), "menuList", new JsonArray()));
            out.add(StandInServer.object("menuId", String.valueOf(i), "menuName", m.getKey(), "bookIds", m.getValue(), "menuList", sub));
        }
        return out;
    }

    /** A menu's number (1, 2, ...: the order its first book has in the data). */
    static int menuIndex(StandInServer s, String menu) {
        List<String> menus = new ArrayList<>();
        for (JsonElement e : s.data.get("books").getAsJsonArray()) {
            String m = e.getAsJsonObject().get("menu").getAsString();
            if (!menus.contains(m)) menus.add(m);
        }
        return menus.indexOf(menu) + 1;
    }

    static boolean forIdentity(JsonObject book, int identity) {
        if (!book.has("identities")) return false;
        for (JsonElement i : book.getAsJsonArray("identities")) if (i.getAsInt() == identity) return true;
        return false;
    }

    /** The books as the app's WordBookOverview reads them (the file's MD5 and URL included). */
    static JsonArray books(Call call, PlanFiles files, Integer identity) throws Exception {
        JsonArray out = new JsonArray();
        int order = 0;
        for (JsonElement e : call.server.data.get("books").getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            if (identity != null && !forIdentity(b, identity)) continue;
            Map<String, JsonObject> dictionary = words(call.server);
            List<JsonObject> words = new ArrayList<>();
            for (String w : bookWords(b)) if (dictionary.containsKey(w)) words.add(dictionary.get(w));
            String name = "book-" + b.get("id").getAsString() + "-v" + b.get("version").getAsString();
            String md5 = files.book(name, words);
            out.add(StandInServer.object("id", b.get("id").getAsString(), "bookName", b.get("name").getAsString(), "type", 1,
                    "modelType", b.get("modelType").getAsInt(), "version", b.get("version").getAsString(), "wordCount", words.size(),
                    "menu1", b.get("menu").getAsString(), "menu2", "全部", "menu1Id", menuIndex(call.server, b.get("menu").getAsString()),
                    "bookStatus", 10, "orderMenu1", ++order, "bottomOrder", order, "charged", 0,
                    "md5Code", md5, "downloadUrl", base(call) + "files/" + name, "desc", b.get("name").getAsString(),
                    "bookTagName", b.get("menu").getAsString(), "wordBookOrder", order, "identityShow", 1, "identityOrder", order));
        }
        return out;
    }

    static Object byIdentity(Call call, PlanFiles files) throws Exception {
        int identity = call.intParam("identityId", 0);
        JsonArray mine = menus(call.server, identity);
        JsonObject identityMenu = mine.size() > 0 ? mine.get(0).getAsJsonObject() : StandInServer.object("menuName", "", "menuList", new JsonArray());
        return StandInServer.object("bookList", books(call, files, identity), "identityMenu", identityMenu, "menuList", mine);
    }

    // ---- per-user lists

    static JsonArray list(JsonObject user, String key) {
        JsonElement e = user.get(key);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            user.add(key, e);
        }
        return e.getAsJsonArray();
    }

    /**
     * Appends an uploaded item to one of the user's sync lists (learnt, reviewed, master, anki) with the next sync
     * version and its times; a learnt or reviewed word of a plan gives that plan a new version (its words changed), as a
     * word marked known or unmarked does to each plan holding it.
     * The caller saves the store.
     */
    static void record(StandInServer s, JsonObject user, String key, JsonObject item) {
        long now = System.currentTimeMillis();
        item.addProperty("version", s.store.next("sync"));
        if (!item.has("createTime")) item.addProperty("createTime", now);
        item.addProperty("updateTime", now);
        if (!item.has("deleted")) item.addProperty("deleted", 0);
        list(user, key).add(item);
        if (item.has("planId")) {
            JsonObject plan = PlanActions.plan(user, item.get("planId").getAsString());
            if (plan != null) plan.addProperty("version", s.store.next("planVersion"));
        }
        for (JsonElement p : key.equals("master") ? list(user, "plans") : new JsonArray()) { // a word (un)marked known: its plans' words changed
            JsonObject plan = p.getAsJsonObject();
            if (plan.has("words") && plan.getAsJsonArray("words").contains(item.get("word"))) plan.addProperty("version", s.store.next("planVersion"));
        }
    }

    /** The items of a list newer than version, newest first (the app takes the first one's version as its own). */
    static JsonArray newer(JsonObject user, String key, long version) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list(user, key)) {
            if (e.getAsJsonObject().get("version").getAsLong() > version) items.add(e.getAsJsonObject());
        }
        items.sort((a, b) -> Long.compare(b.get("version").getAsLong(), a.get("version").getAsLong()));
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** The words the user learnt in a plan (or in any plan, for null). */
    static Set<String> learntWords(JsonObject user, String planId) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : list(user, "learnt")) {
            JsonObject o = e.getAsJsonObject();
            if (planId == null || planId.equals(PlanFiles.str(o, "planId"))) out.add(o.get("word").getAsString());
        }
        return out;
    }

    static long maxVersion(JsonArray items) {
        long max = 0;
        for (JsonElement e : items) max = Math.max(max, e.getAsJsonObject().get("version").getAsLong());
        return max;
    }
}
