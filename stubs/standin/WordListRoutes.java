/*
 * Stand-in server (see StandInServer, WordLists): what a user does with whole word lists, kept in WordLists' lists.
 * create-list (form word_list_name, description, word_list_cover) makes a list; update-book (word_list_book_id and
 * the same fields) renames it; a name that is empty or that another of the user's lists has is refused with the
 * field's error (errors [{field: word_list_name, msg}], which the app shows beside the name). del-books (req
 * {word_list_book: [{word_list_book_id}]}) deletes lists. share-book (?word_list_book_id) gives the list's token, made
 * once and kept on the list ("share_token"), in the w$...$w form the learn tab finds in the clipboard; clone-book
 * (?token) copies the shared list with its words to the user (the copy keeps "cloned_from": the token), answered with
 * the sharer and the book as BookInvitation reads them; new_clone is false when the user has it already (the sharer's
 * own list or an earlier copy); a token no list has is refused. master/add-word (req {master: [{word, ab_model, ...}]})
 * keeps the words as mastered in the user's "master" sync list (PlanRoutes), as a learn session's mastered words are,
 * with the skills the app sent (ab_model) as its LifeWord reads them (known, listen, speak).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

final class WordListRoutes {
    /** The answer's code for a refused name or token (any code but 0 is a failure to the app). */
    static final int REFUSED = 1;

    private WordListRoutes() {
    }

    static void register(StandInServer s) {
        s.route("POST", "/api/recite/word-list/create-list", call -> PlanActions.withUser(call, (c, u) -> {
            String name = c.param("word_list_name", "").trim();
            Reply refused = refuseName(s, u, name, null);
            if (refused != null) return refused;
            long now = System.currentTimeMillis();
            JsonObject list = StandInServer.object("word_list_book_id", String.valueOf(s.store.next("wordlist")), "word_list_name", name,
                    "word_list_cover", c.param("word_list_cover", ""), "description", c.param("description", ""),
                    "version", 1, "create_time", now, "update_time", now, "words", new JsonArray());
            WordLists.lists(s, u).add(list);
            return WordLists.book(list);
        }));
        s.route("POST", "/api/recite/word-list/update-book", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject list = WordLists.list(s, u, c.param("word_list_book_id", ""));
            if (list == null) return Reply.code(404, "no such word list");
            String name = c.param("word_list_name", "").trim();
            Reply refused = refuseName(s, u, name, list);
            if (refused != null) return refused;
            list.addProperty("word_list_name", name);
            list.addProperty("description", c.param("description", ""));
            if (!c.param("word_list_cover", "").isEmpty()) list.addProperty("word_list_cover", c.param("word_list_cover"));
            WordLists.changed(list);
            return new JsonObject();
        }));
        s.route("POST", "/api/recite/word-list/del-books", call -> PlanActions.withUser(call, (c, u) -> {
            JsonElement books = c.json().get("word_list_book");
            for (JsonElement b : books != null && books.isJsonArray() ? books.getAsJsonArray() : new JsonArray()) {
                JsonObject list = WordLists.list(s, u, WordRoutes.str(b.getAsJsonObject(), "word_list_book_id"));
                if (list != null) WordLists.lists(s, u).remove(list);
            }
            return new JsonObject();
        }));
        s.route("POST", "/api/recite/word-list/share-book", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject list = WordLists.list(s, u, c.param("word_list_book_id", ""));
            if (list == null) return Reply.code(404, "no such word list");
            if (!list.has("share_token")) list.addProperty("share_token", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            return StandInServer.object("tokenText", "w$" + list.get("share_token").getAsString() + "$w");
        }));
        s.route("POST", "/api/recite/word-list/clone-book", call -> PlanActions.withUser(call, (c, u) -> {
            String token = c.param("token", "");
            JsonObject sharer = null, shared = null;
            for (Map.Entry<String, JsonElement> e : s.store.users().entrySet()) {
                JsonObject user = e.getValue().getAsJsonObject();
                for (JsonElement l : kept(user)) {
                    if (!token.isEmpty() && token.equals(WordRoutes.str(l.getAsJsonObject(), "share_token"))) {
                        sharer = user;
                        shared = l.getAsJsonObject();
                    }
                }
            }
            if (shared == null) return Reply.code(REFUSED, "分享的单词本不存在");
            JsonObject mine = sharer == u ? shared : null;
            for (JsonElement l : WordLists.lists(s, u)) {
                if (token.equals(WordRoutes.str(l.getAsJsonObject(), "cloned_from"))) mine = l.getAsJsonObject();
            }
            boolean copied = mine == null;
            if (copied) {
                long now = System.currentTimeMillis();
                mine = StandInServer.object("word_list_book_id", String.valueOf(s.store.next("wordlist")), "word_list_name",
                        shared.get("word_list_name"), "word_list_cover", WordRoutes.str(shared, "word_list_cover"), "description",
                        WordRoutes.str(shared, "description"), "version", 1, "create_time", now, "update_time", now,
                        "words", shared.getAsJsonArray("words").deepCopy(), "cloned_from", token);
                WordLists.lists(s, u).add(mine);
            }
            JsonObject book = WordLists.book(mine);
            JsonArray words = new JsonArray();
            for (JsonElement w : mine.getAsJsonArray("words")) words.add(w.getAsJsonObject().get("word"));
            book.add("words", words);
            book.add("share_info", StandInServer.object("author", person(sharer), "user_count", copies(s, token)));
            return StandInServer.object("inviter", person(sharer), "book", book, "new_clone", copied);
        }));
        s.route("POST", "/master/add-word", call -> PlanActions.withUser(call, (c, u) -> {
            JsonElement words = c.json().get("master");
            for (JsonElement w : words != null && words.isJsonArray() ? words.getAsJsonArray() : new JsonArray()) {
                // ab_model: 4 known, heard and spoken, 1 known alone; the app's LifeWord reads them as known, listen, speak
                int skills = w.getAsJsonObject().has("ab_model") ? w.getAsJsonObject().get("ab_model").getAsInt() : 0;
                PlanRoutes.record(s, u, "master", StandInServer.object("word", w.getAsJsonObject().get("word"), "tagId", 4,
                        "learnStatus", 1, "reportTime", LearnRoutes.now(c), "known", skills > 0 ? 1 : 0,
                        "listen", skills == 4 ? 1 : 0, "speak", skills == 4 ? 1 : 0));
            }
            return new JsonObject();
        }));
    }

    /** The refusal of a list name: empty, or one of the user's other lists has it; null when the name may be used. */
    static Reply refuseName(StandInServer s, JsonObject user, String name, JsonObject renamed) {
        String msg = name.isEmpty() ? "请输入单词本名称" : null;
        for (JsonElement l : WordLists.lists(s, user)) {
            if (msg == null && l != renamed && name.equals(WordRoutes.str(l.getAsJsonObject(), "word_list_name"))) msg = "单词本名称已存在";
        }
        if (msg == null) return null;
        JsonObject answer = Reply.envelope(REFUSED, msg, null);
        JsonArray errors = new JsonArray();
        errors.add(StandInServer.object("field", "word_list_name", "msg", msg));
        answer.add("errors", errors);
        return Reply.json(answer);
    }

    /** A user as the app's Inviter and AuthorInfo read them. */
    static JsonObject person(JsonObject user) {
        return StandInServer.object("uid", WordRoutes.str(user, "uuid"), "nickname", WordRoutes.str(user, "nick_name"),
                "avatar", WordRoutes.str(user, "avatar"));
    }

    /** How many users hold a copy of the shared list. */
    static int copies(StandInServer s, String token) {
        int n = 0;
        for (Map.Entry<String, JsonElement> e : s.store.users().entrySet()) {
            for (JsonElement l : kept(e.getValue().getAsJsonObject())) {
                if (token.equals(WordRoutes.str(l.getAsJsonObject(), "cloned_from"))) n++;
            }
        }
        return n;
    }

    /** The lists a user has made so far (none made here, unlike WordLists.lists). */
    static JsonArray kept(JsonObject user) {
        JsonElement words = user.get("words"), lists = words != null && words.isJsonObject() ? words.getAsJsonObject().get("lists") : null;
        return lists != null && lists.isJsonArray() ? lists.getAsJsonArray() : new JsonArray();
    }
}
