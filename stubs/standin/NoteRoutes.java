/*
 * Stand-in server (see StandInServer, ReadArticles): the notes users write on an article's paragraphs (read/remark/*).
 * A paragraph is named by the article (main_id), its level (article_id: the level id ReadArticles gives, the article's
 * id * 10 + the level) and its order on the level's page (1 for the first paragraph of the text). Each note is kept
 * under its writer's "read": notes = [{id, main_id, article_id, order, content, create_time}], and the notes a user
 * liked under "applauds" (their ids). A paragraph's list holds every user's notes on it, the asker's own liked ones
 * marked; only the writer edits or deletes a note. The article answer carries each level's paragraphs with their note
 * counts (remarks), which the page's note button and the app's bridge read.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class NoteRoutes {
    private NoteRoutes() {
    }

    static void register(StandInServer s) {
        s.route("POST", "/read/remark/list", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject req = c.json();
            long level = number(req, "article_id");
            int order = (int) number(req, "order"), sort = (int) number(req, "sort_type");
            List<JsonObject[]> found = notes(s, level, order);
            Comparator<JsonObject[]> byTime = Comparator.comparingLong(n -> n[1].get("create_time").getAsLong());
            // 1 the default order (most liked first, then newest), 2 oldest first, 3 newest first
            found.sort(sort == 2 ? byTime : sort == 3 ? byTime.reversed()
                    : Comparator.<JsonObject[]>comparingInt(n -> likes(s, n[1])).reversed().thenComparing(byTime.reversed()));
            JsonArray shown = new JsonArray();
            for (JsonObject[] n : found) shown.add(shown(s, u, n[0], n[1]));
            int page = Math.max(1, (int) number(req, "page")), size = Math.max(1, (int) number(req, "size"));
            return StandInServer.object("count", found.size(), "remarks", ReadArticles.page(shown, page, size), "page", page, "size", size);
        }));
        s.route("POST", "/read/remark/insert", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject req = c.json();
            String content = req.has("content") ? req.get("content").getAsString().trim() : "";
            if (content.isEmpty()) return Reply.code(400, "笔记内容不能为空");
            long level = number(req, "article_id");
            int order = (int) number(req, "order");
            if (paragraphs(s, String.valueOf(number(req, "main_id")), level) < order || order < 1) return Reply.code(404, "没有这一段");
            mine(u).add(StandInServer.object("id", s.store.next("remark"), "main_id", number(req, "main_id"), "article_id", level,
                    "order", order, "content", content, "create_time", System.currentTimeMillis()));
            return true;
        }));
        s.route("POST", "/read/remark/update", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject req = c.json();
            String content = req.has("content") ? req.get("content").getAsString().trim() : "";
            if (content.isEmpty()) return Reply.code(400, "笔记内容不能为空");
            JsonObject note = own(u, number(req, ""));
            if (note == null) return Reply.code(404, "笔记不存在");
            note.addProperty("content", content);
            return true;
        }));
        s.route("POST", "/read/remark/delete", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject note = own(u, Long.parseLong(c.param("", "0")));
            if (note == null) return Reply.code(404, "笔记不存在");
            mine(u).remove(note);
            return true;
        }));
        // type 1 likes the note, 2 takes the like back; the answer is the state now (1 liked, 2 not), as the app reads it
        s.route("POST", "/read/remark/applaud/update", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject req = c.json();
            JsonPrimitive id = new JsonPrimitive(number(req, "remark_id"));
            if (find(s, id.getAsLong()) == null) return Reply.code(404, "笔记不存在");
            JsonArray liked = applauds(u);
            liked.remove(id);
            if (number(req, "type") == 1) liked.add(id);
            return liked.contains(id) ? 1 : 2;
        }));
    }

    /** A level's paragraphs with their note counts (the Lesson's remarks), orders from 1. */
    static JsonArray remarks(StandInServer s, long level, int paragraphs) {
        JsonArray out = new JsonArray();
        for (int order = 1; order <= paragraphs; order++) {
            int count = notes(s, level, order).size();
            out.add(StandInServer.object("order", order, "has_remark", count > 0, "remark_count", count));
        }
        return out;
    }

    static long number(JsonObject req, String name) {
        return req.has(name) && !req.get(name).isJsonNull() ? req.get(name).getAsLong() : 0;
    }

    /** How many paragraphs the article's level of that id has; 0 for none. */
    static int paragraphs(StandInServer s, String mainId, long level) {
        JsonObject article = ReadArticles.find(s, mainId);
        if (article == null) return 0;
        for (JsonElement l : article.getAsJsonArray("levels")) {
            if (article.get("id").getAsLong() * 10 + l.getAsJsonObject().get("level").getAsInt() == level) {
                return l.getAsJsonObject().getAsJsonArray("text").size();
            }
        }
        return 0;
    }

    static JsonArray mine(JsonObject user) {
        return PlanRoutes.list(Store.child(user, "read"), "notes");
    }

    static JsonArray applauds(JsonObject user) {
        return PlanRoutes.list(Store.child(user, "read"), "applauds");
    }

    /** Whether the user keeps that list under "read" (other users' state is read, not made). */
    static boolean kept(JsonObject user, String key) {
        return user.has("read") && user.getAsJsonObject("read").has(key);
    }

    static JsonObject own(JsonObject user, long id) {
        for (JsonElement n : mine(user)) {
            if (n.getAsJsonObject().get("id").getAsLong() == id) return n.getAsJsonObject();
        }
        return null;
    }

    static JsonObject find(StandInServer s, long id) {
        for (Map.Entry<String, JsonElement> u : s.store.users().entrySet()) {
            JsonObject note = kept(u.getValue().getAsJsonObject(), "notes") ? own(u.getValue().getAsJsonObject(), id) : null;
            if (note != null) return note;
        }
        return null;
    }

    /** Every user's notes on the paragraph, each with its writer: [writer, note]. */
    static List<JsonObject[]> notes(StandInServer s, long level, int order) {
        List<JsonObject[]> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> u : s.store.users().entrySet()) {
            JsonObject writer = u.getValue().getAsJsonObject();
            if (!kept(writer, "notes")) continue;
            for (JsonElement n : mine(writer)) {
                JsonObject note = n.getAsJsonObject();
                if (note.get("article_id").getAsLong() == level && note.get("order").getAsInt() == order) out.add(new JsonObject[] {writer, note});
            }
        }
        return out;
    }

    static int likes(StandInServer s, JsonObject note) {
        int count = 0;
        for (Map.Entry<String, JsonElement> u : s.store.users().entrySet()) {
            JsonObject user = u.getValue().getAsJsonObject();
            if (kept(user, "applauds") && applauds(user).contains(new JsonPrimitive(note.get("id").getAsLong()))) count++;
        }
        return count;
    }

    /** A note as the app's Remark reads it, for the asking user. */
    static JsonObject shown(StandInServer s, JsonObject asker, JsonObject writer, JsonObject note) {
        return StandInServer.object("id", note.get("id"), "main_id", note.get("main_id"), "article_id", note.get("article_id"),
                "order", note.get("order"), "content", note.get("content"), "create_time", note.get("create_time"),
                "uid", writer.get("uuid"), "nick_name", writer.get("nick_name"), "avatar", writer.get("avatar"),
                "applaud", kept(asker, "applauds") && applauds(asker).contains(new JsonPrimitive(note.get("id").getAsLong())),
                "applaud_count", likes(s, note), "types", new JsonArray());
    }
}
