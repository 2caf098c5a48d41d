/*
 * Stand-in server (see StandInServer, WordRoutes): the user's word lists (collections) and the words collected in
 * them, kept under the user's "words" key: lists = [{word_list_book_id (a number, as the app parses it), word_list_name,
 * word_list_cover, description, version, create_time, update_time, words: [{word, origin, word_origin_type, words_status,
 * create_time}], share_token, cloned_from}] (the last four made by WordListRoutes). A user who has none gets one list on
 * the first request, as a new account has.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WordLists {
    static final String FIRST_LIST = "我的生词本";

    private WordLists() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/recite/word-list/get-list", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonArray books = new JsonArray();
            synchronized (s.store) {
                for (JsonElement list : lists(s, user)) books.add(book(list.getAsJsonObject()));
            }
            return StandInServer.object("my_word_list_book_list", books, "version_op_data", null);
        });
        s.route("POST", "/word-list/search_word_collected", call -> {
            JsonObject user = call.user();
            String word = WordRoutes.str(call.json(), "word");
            JsonArray ids = new JsonArray();
            synchronized (s.store) {
                for (JsonElement list : user == null ? new JsonArray() : lists(s, user)) {
                    if (indexOf(list.getAsJsonObject(), word) >= 0) ids.add(WordRoutes.str(list.getAsJsonObject(), "word_list_book_id"));
                }
            }
            return StandInServer.object("word_list_ids", ids);
        });
        s.route("POST", "/api/recite/word-list/add-words/v2", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonElement records = call.json().get("wordlist");
            if (records == null || !records.isJsonArray() || records.getAsJsonArray().size() == 0) return Reply.code(400, "no words to add");
            synchronized (s.store) {
                for (JsonElement r : records.getAsJsonArray()) {
                    JsonObject record = r.getAsJsonObject();
                    JsonObject list = list(s, user, WordRoutes.str(record, "word_list_book_id"));
                    if (list == null) return Reply.code(404, "no such word list");
                    String word = WordRoutes.str(record, "words");
                    if (indexOf(list, word) >= 0) continue;
                    list.getAsJsonArray("words").add(StandInServer.object("word", word, "origin", WordRoutes.str(record, "origin"),
                            "word_origin_type", record.get("word_origin_type"), "words_status", record.get("words_status"),
                            "create_time", WordRoutes.str(record, "create_time")));
                    changed(list);
                }
                s.store.save();
            }
            return StandInServer.object("word_list_plan_id_set", new JsonArray());
        });
        s.route("POST", "/api/recite/word-list/del-words", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonElement words = call.json().get("word_list");
            int affected = 0;
            synchronized (s.store) {
                for (JsonElement w : words == null || !words.isJsonArray() ? new JsonArray() : words.getAsJsonArray()) {
                    JsonObject list = list(s, user, WordRoutes.str(w.getAsJsonObject(), "word_list_book_id"));
                    int at = list == null ? -1 : indexOf(list, WordRoutes.str(w.getAsJsonObject(), "word"));
                    if (at < 0) continue;
                    list.getAsJsonArray("words").remove(at);
                    changed(list);
                    affected++;
                }
                s.store.save();
            }
            return StandInServer.object("affectCount", affected, "word_list_plan_id_set", new JsonArray());
        });
    }

    /** The user's lists; the first one is made on first use. */
    static JsonArray lists(StandInServer s, JsonObject user) {
        JsonObject mine = WordRoutes.mine(user);
        if (!mine.has("lists")) {
            JsonArray lists = new JsonArray();
            long now = System.currentTimeMillis();
            lists.add(StandInServer.object("word_list_book_id", String.valueOf(s.store.next("wordlist")), "word_list_name", FIRST_LIST,
                    "version", 1, "create_time", now, "update_time", now, "words", new JsonArray()));
            mine.add("lists", lists);
            s.store.save();
        }
        return mine.getAsJsonArray("lists");
    }

    static JsonObject list(StandInServer s, JsonObject user, String id) {
        for (JsonElement list : lists(s, user)) {
            if (WordRoutes.str(list.getAsJsonObject(), "word_list_book_id").equals(id)) return list.getAsJsonObject();
        }
        return null;
    }

    static int indexOf(JsonObject list, String word) {
        JsonArray words = list.getAsJsonArray("words");
        for (int i = 0; i < words.size(); i++) {
            if (WordRoutes.str(words.get(i).getAsJsonObject(), "word").equalsIgnoreCase(word)) return i;
        }
        return -1;
    }

    static void changed(JsonObject list) {
        list.addProperty("version", list.get("version").getAsInt() + 1);
        list.addProperty("update_time", System.currentTimeMillis());
    }

    /** A list as the app's CollectBook reads it. */
    static JsonObject book(JsonObject list) {
        int size = list.getAsJsonArray("words").size();
        return StandInServer.object("word_list_book_id", list.get("word_list_book_id"), "word_list_name", list.get("word_list_name"),
                "word_list_status", 0, "version", list.get("version"), "word_list_type_ignore", 1, "create_time", list.get("create_time"),
                "update_time", list.get("update_time"), "word_sizes", String.valueOf(size), "isEmpty", size == 0, "description", WordRoutes.str(list, "description"),
                "word_list_cover", WordRoutes.str(list, "word_list_cover"));
    }
}
