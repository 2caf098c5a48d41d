/*
 * Stand-in server (see StandInServer, WordRoutes): the mnemonics users write for a word ("inspirations"), kept under
 * the user's "words" key: inspirations = [{id, word, contents, template_type, audit_status, create_time, ...}]. The
 * review a real service does by hand is not here: a text that holds more than the word itself passes at once (audit
 * status 1); one that holds only the word, or nothing, fails (4); an edited one (the editor's update) is reviewed
 * again. The word card lists the passed ones of every user; "my mnemonics" lists the user's own by review state; the
 * learn card's video mnemonic is the word's newest passed one with a video.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WordInspirations {
    static final int PASSED = 1, FAILED = 4;

    private WordInspirations() {
    }

    static void register(StandInServer s) {
        s.route("POST", "/user-additional/create-inspiration", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            String word = field(call, "word"), contents = field(call, "contents").trim();
            if (word.isEmpty() || contents.isEmpty()) return Reply.code(400, "助记内容不能为空");
            JsonObject req = call.json();
            JsonObject item = StandInServer.object("id", s.store.next("inspiration"), "uid", WordRoutes.str(user, "uuid"),
                    "word", word, "contents", contents, "template_type", req.has("template_type") ? req.get("template_type") : 1,
                    "multi_media", req.get("multi_media"), "show_status", 2, "word_source", field(call, "word_source"),
                    "audit_status", review(word, contents),
                    "create_time", String.valueOf(System.currentTimeMillis()), "thumbs_up", 0, "upped", 0, "viewed_status", 0);
            synchronized (s.store) {
                JsonObject mine = WordRoutes.mine(user);
                if (!mine.has("inspirations")) mine.add("inspirations", new JsonArray());
                mine.getAsJsonArray("inspirations").add(item);
                s.store.save();
            }
            return null;
        });
        s.route("GET", "/user-additional/edit-inspiration", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            String id = field(call, "id"), contents = field(call, "contents").trim();
            if (contents.isEmpty()) return Reply.code(400, "助记内容不能为空");
            JsonObject req = call.json();
            synchronized (s.store) {
                for (JsonObject item : of(user)) {
                    if (!item.get("id").getAsString().equals(id)) continue;
                    item.addProperty("contents", contents);
                    if (req.has("template_type")) item.add("template_type", req.get("template_type"));
                    item.add("multi_media", req.get("multi_media"));
                    item.addProperty("audit_status", review(WordRoutes.str(item, "word"), contents));
                    item.addProperty("viewed_status", 0);
                    s.store.save();
                    return null;
                }
            }
            return Reply.code(404, "助记不存在");
        });
        s.route("GET", "/user-additional/get-inspiration-list", call -> {
            String word = field(call, "word");
            JsonObject user = call.user();
            List<JsonObject> found = new ArrayList<>();
            JsonObject own = null;
            synchronized (s.store) {
                for (Map.Entry<String, JsonElement> u : s.store.users().entrySet()) {
                    for (JsonObject item : of(u.getValue().getAsJsonObject())) {
                        if (!WordRoutes.str(item, "word").equalsIgnoreCase(word)) continue;
                        if (u.getValue() == user && own == null) own = shown(u.getValue().getAsJsonObject(), item);
                        if (item.get("audit_status").getAsInt() == PASSED) found.add(shown(u.getValue().getAsJsonObject(), item));
                    }
                }
            }
            return UgcRoutes.inspirations(s, user, page(call, found, own));
        });
        // the learn card's video mnemonic: the word's newest passed mnemonic with a video (the editor's template 4) of
        // any user; none (data null) for a word without one, and the card leaves it out
        s.route("GET", "/api/recite/user-additional/get-video-inspiration", call -> {
            String word = field(call, "word");
            JsonObject found = null;
            synchronized (s.store) {
                for (Map.Entry<String, JsonElement> u : s.store.users().entrySet()) {
                    for (JsonObject item : of(u.getValue().getAsJsonObject())) {
                        JsonElement media = item.get("multi_media");
                        if (!WordRoutes.str(item, "word").equalsIgnoreCase(word) || item.get("audit_status").getAsInt() != PASSED
                                || media == null || !media.isJsonObject() || LearnRoutes.array(media.getAsJsonObject(), "videos").size() == 0) continue;
                        if (found == null || item.get("id").getAsInt() > found.get("id").getAsInt()) found = shown(u.getValue().getAsJsonObject(), item);
                    }
                }
            }
            return found;
        });
        s.route("GET", "/user-additional/get-insp-list-by-user", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            int state = Integer.parseInt(field(call, "audit_status").isEmpty() ? "1" : field(call, "audit_status"));
            List<JsonObject> found = new ArrayList<>();
            synchronized (s.store) {
                for (JsonObject item : of(user)) {
                    // the app's "examining" tab (2) holds none: every text is reviewed as it comes; the own list (0) asks for all
                    if (state == 0 || item.get("audit_status").getAsInt() == state) found.add(shown(user, item));
                }
            }
            return UgcRoutes.inspirations(s, user, page(call, found, null));
        });
        s.route("POST", "/user-additional/get-audit-num", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            int passed = 0, failed = 0, total;
            synchronized (s.store) {
                List<JsonObject> all = of(user);
                total = all.size();
                for (JsonObject item : all) {
                    if (item.get("audit_status").getAsInt() == PASSED) passed++;
                    if (item.get("audit_status").getAsInt() == FAILED) failed++;
                }
            }
            return StandInServer.object("audit_total_num", total, "audit_pass_num", passed, "audit_fail_num", failed);
        });
    }

    /** The review: a text that holds more than the word passes (letters of any script), one that holds only the word fails. */
    static int review(String word, String contents) {
        return contents.replaceAll("(?i)" + java.util.regex.Pattern.quote(word), "").replaceAll("(?U)\\W", "").isEmpty() ? FAILED : PASSED;
    }

    /** A request field: a query or form field, or a field of the JSON the app sends as "req". */
    static String field(Call call, String name) {
        String v = call.param(name);
        if (v == null && call.json().has(name) && !call.json().get(name).isJsonNull()) v = call.json().get(name).getAsString();
        return v == null ? "" : v;
    }

    static List<JsonObject> of(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement list = WordRoutes.mine(user).get("inspirations");
        for (JsonElement e : list == null ? new JsonArray() : list.getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject shown(JsonObject user, JsonObject item) {
        JsonObject out = item.deepCopy();
        out.addProperty("user_nick_name", WordRoutes.str(user, "nick_name"));
        out.addProperty("user_avatar", WordRoutes.str(user, "avatar"));
        return out;
    }

    /** One page (page_num from 1, page_length) of the items, newest first, as the app's InspirationListResponse. */
    static JsonObject page(Call call, List<JsonObject> items, JsonObject own) {
        items.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        int pageNum = Math.max(1, Integer.parseInt(field(call, "page_num").isEmpty() ? "1" : field(call, "page_num")));
        int length = Math.max(1, Integer.parseInt(field(call, "page_length").isEmpty() ? "10" : field(call, "page_length")));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * length; i < items.size() && list.size() < length; i++) list.add(items.get(i));
        return StandInServer.object("inspiration_list", list, "my_inspiration", own, "current_page", pageNum, "total_length", items.size(),
                "high_quality_cnt", 0, "blocked", 0);
    }
}
