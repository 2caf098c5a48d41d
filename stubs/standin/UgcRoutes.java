/*
 * Stand-in server (see StandInServer, WordRoutes): what users do with each other's examples and mnemonics on the word
 * card, beside what WordRoutes (examples), WordInspirations (mnemonics) and WordCards (root cards) keep. Kept under the
 * doer's "words" key: exampleThumbs [{id, time}] (users' examples liked), usefulExamples [{word, exampleId, time}] (the
 * data's examples marked useful), inspirationThumbs [{id, time}] (mnemonics marked useful), mnemonicLikes [contentId]
 * (classic mnemonics liked), reports [{inspirationId, reason, time}] and cardThumbs [{uid, day}] (user cards liked, once
 * a day). Every count is the number of users who did it; the user card adds up what a user wrote and was liked for.
 * Also: the own lists (my examples, the liked examples and mnemonics), more examples (the data's example and the users'
 * of a word; the data has no real exam sentences, so the exam filter finds none), a word book's exclusive resource
 * (nobody is a member: none) and a root card bought with points (its price is WordCards.PRICE, taken from the points
 * MineRoutes keeps).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UgcRoutes {
    /** The app's code for a card the user already has (BuyCardCollector: the card shows as acquired). */
    static final int CARD_ACQUIRED = 3000;

    private UgcRoutes() {
    }

    static void register(StandInServer s) {
        // users' examples: like, edit and delete (the own one); the lists read id under "id" or, from the own lists, ""
        s.route("POST", "/user-word-example/thumb", call -> PlanActions.withUser(call, (c, u) -> {
            long id = id(c, "id");
            if (find(s, "examples", id) == null) return Reply.code(404, "例句不存在");
            toggle(list(u, "exampleThumbs"), "id", id, c.intParam("thumbs_up", 1) > 0);
            return StandInServer.object("thumb_cnt", count(s, "exampleThumbs", "id", id));
        }));
        s.route("POST", "/user-word-example/edit", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject req = c.json(), item = own(u, "examples", req.has("id") ? req.get("id").getAsLong() : 0);
            if (item == null) return Reply.code(404, "例句不存在");
            if (WordRoutes.str(req, "example_en").trim().isEmpty() || WordRoutes.str(req, "example_cn").trim().isEmpty()) {
                return Reply.code(400, "例句和翻译不能为空");
            }
            for (String key : new String[] {"example_en", "example_cn", "example_source"}) item.addProperty(key, WordRoutes.str(req, key).trim());
            return item;
        }));
        s.route("POST", "/user-word-example/delete", call -> PlanActions.withUser(call, (c, u) ->
                list(u, "examples").remove(own(u, "examples", id(c, "id"))) ? null : Reply.code(404, "例句不存在")));
        s.route("POST", "/user-word-example/person/list", call -> PlanActions.withUser(call, (c, u) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : list(u, "examples")) mine.add(example(s, u, u, e.getAsJsonObject()));
            mine.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            return examplePage(c, mine);
        }));
        s.route("POST", "/api/recite/user-word-example/v1/person/thumb/list", call -> PlanActions.withUser(call, (c, u) -> {
            List<JsonObject> liked = new ArrayList<>();
            for (JsonElement e : list(u, "exampleThumbs")) {
                JsonObject[] found = find(s, "examples", e.getAsJsonObject().get("id").getAsLong());
                if (found != null) liked.add(timed(example(s, u, found[0], found[1]), e));
            }
            for (JsonElement e : list(u, "usefulExamples")) {
                JsonObject w = WordRoutes.find(s, WordRoutes.str(e.getAsJsonObject(), "word"));
                if (w == null) continue;
                liked.add(timed(StandInServer.object("id", w.get("id"), "word", WordRoutes.str(w, "word"), "example_en", WordRoutes.str(w, "example"),
                        "example_cn", WordRoutes.str(w, "exampleCn"), "uid", "", "user_nickname", "", "user_avatar", "", "create_origin", 1,
                        "thumb_already", 1, "thumb_cnt", count(s, "usefulExamples", "exampleId", w.get("id").getAsLong())), e));
            }
            liked.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            return examplePage(c, liked);
        }));

        // users' mnemonics: mark useful, delete the own one, report another's; the classic mnemonic's like
        s.route("GET", "/user-additional/thumb-up-inspiration", call -> PlanActions.withUser(call, (c, u) -> {
            long id = id(c, "id");
            JsonObject[] found = find(s, "inspirations", id);
            if (found == null || found[1].get("audit_status").getAsInt() != WordInspirations.PASSED) return Reply.code(404, "助记不存在");
            toggle(list(u, "inspirationThumbs"), "id", id, c.intParam("thumbs_up", 1) > 0);
            return inspiration(s, u, WordInspirations.shown(found[0], found[1]));
        }));
        s.route("GET", "/user-additional/del-inspiration", call -> PlanActions.withUser(call, (c, u) ->
                list(u, "inspirations").remove(own(u, "inspirations", id(c, "id"))) ? null : Reply.code(404, "助记不存在")));
        s.route("POST", "/insp/v1/accusation", call -> PlanActions.withUser(call, (c, u) -> {
            if (find(s, "inspirations", id(c, "inspirationId")) == null) return Reply.code(404, "助记不存在");
            if (c.param("reason", "").isEmpty()) return Reply.code(400, "请选择举报原因");
            list(u, "reports").add(StandInServer.object("inspirationId", id(c, "inspirationId"), "reason", c.param("reason"),
                    "time", System.currentTimeMillis()));
            return null;
        }));
        s.route("POST", "/thumb/mnemonics", call -> PlanActions.withUser(call, (c, u) -> {
            JsonPrimitive id = new JsonPrimitive(id(c, "contentId"));
            JsonArray liked = list(u, "mnemonicLikes");
            liked.remove(id);
            if (c.intParam("action", 1) > 0) liked.add(id);
            return null;
        }));
        s.route("GET", "/user-additional/like-other-inspiration-list", call -> PlanActions.withUser(call, (c, u) -> {
            List<JsonObject> liked = new ArrayList<>();
            for (JsonElement e : list(u, "inspirationThumbs")) {
                JsonObject[] found = find(s, "inspirations", e.getAsJsonObject().get("id").getAsLong());
                if (found != null && found[0] != u && found[1].get("audit_status").getAsInt() == WordInspirations.PASSED) {
                    liked.add(WordInspirations.shown(found[0], found[1]));
                }
            }
            return inspirations(s, u, WordInspirations.page(c, liked, null));
        }));

        // the user card: who wrote an example or a mnemonic, what they wrote and were liked for; its like, once a day
        s.route("GET", "/user-card/get", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject them = s.store.user(c.param("uid"));
            if (them == null) return Reply.code(100, "该用户已注销");
            int passed = 0, liked = 0;
            for (JsonElement e : list(them, "inspirations")) {
                if (e.getAsJsonObject().get("audit_status").getAsInt() == WordInspirations.PASSED) passed++;
                liked += count(s, "inspirationThumbs", "id", e.getAsJsonObject().get("id").getAsLong());
            }
            for (JsonElement e : list(them, "examples")) liked += count(s, "exampleThumbs", "id", e.getAsJsonObject().get("id").getAsLong());
            return StandInServer.object("uid", c.param("uid"), "user_nickname", WordRoutes.str(them, "nick_name"),
                    "user_avatar", WordRoutes.str(them, "avatar"), "gender", WordRoutes.str(them, "gender"),
                    "user_motto", WordRoutes.str(them, "user_motto"), "identity_code", them.has("identity_code") ? them.get("identity_code") : 0,
                    "inspiration_cnt", String.valueOf(passed), "act_score_cnt", String.valueOf(liked),
                    "learn_word_cnt", String.valueOf(PlanRoutes.learntWords(them, null).size()),
                    "days_cnt", String.valueOf(LearnRoutes.studied(them).size()), "famous_pic_cnt", String.valueOf(PaintingRoutes.done(them).size()),
                    "user_like_cnt", String.valueOf(cardThumbs(s, c.param("uid"), null)),
                    "today_thumb", cardThumbs(s, c.param("uid"), u) > 0 ? 1 : 0, "user_vip_identify", 0);
        }));
        s.route("POST", "/user-card/thumb", call -> PlanActions.withUser(call, (c, u) -> {
            String uid = c.param("thumb_uid", "");
            if (s.store.user(uid) == null) return Reply.code(100, "该用户已注销");
            if (cardThumbs(s, uid, u) > 0) return Reply.code(1, "今天已经赞过了");
            list(u, "cardThumbs").add(StandInServer.object("uid", uid, "day", LocalDate.now().toString()));
            return StandInServer.object("user_like_cnt", String.valueOf(cardThumbs(s, uid, null)));
        }));

        // more examples: the data's example of the word, then the users'; a useful mark on one of them
        s.route("GET", "/api/recite/user-collects/v1/example-list", call -> {
            synchronized (s.store) {
                return moreExamples(s, call.user(), call.param("word", ""), Boolean.parseBoolean(call.param("filter", "false")));
            }
        });
        s.route("POST", "/api/recite/user-collects/v1/thumb-example", call -> PlanActions.withUser(call, (c, u) -> {
            String word = c.param("word", "");
            long id = id(c, "exampleId");
            JsonObject w = WordRoutes.find(s, word);
            boolean up = c.intParam("thumbsUp", 1) > 0;
            if (w != null && w.get("id").getAsLong() == id) {
                JsonArray useful = list(u, "usefulExamples");
                for (int i = useful.size() - 1; i >= 0; i--) {
                    if (useful.get(i).getAsJsonObject().get("exampleId").getAsLong() == id) useful.remove(i);
                }
                if (up) useful.add(StandInServer.object("word", WordRoutes.str(w, "word"), "exampleId", id, "time", System.currentTimeMillis()));
            } else {
                JsonObject[] found = find(s, "examples", id);
                if (found == null || !WordRoutes.str(found[1], "word").equalsIgnoreCase(word)) return Reply.code(404, "例句不存在");
                toggle(list(u, "exampleThumbs"), "id", id, up);
            }
            return thumbs(s, u, word, id);
        }));

        // a word book's exclusive resource (exam phrases and points): the data set has none
        s.route("GET", "/api/dictionary/word-book/v2/get-exclusive-resource", call ->
                StandInServer.object("phraseList", new JsonArray(), "examPoint", null));

        // a root card unlocked with the user's points
        s.route("POST", "/api/user-collect/card/buy-with-points", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject card = null;
            for (JsonElement e : WordCards.cards(s, u, 15, false)) {
                if (e.getAsJsonObject().get("cardId").getAsString().equals(c.param("cardId", ""))) card = e.getAsJsonObject();
            }
            if (card == null) return Reply.code(404, "no such card");
            if (card.get("isAcquired").getAsBoolean()) return Reply.code(CARD_ACQUIRED, "已拥有该卡片");
            JsonObject mine = Store.child(u, "mine");
            long balance = 0;
            for (Map.Entry<String, JsonElement> e : Store.child(mine, "points").entrySet()) balance += e.getValue().getAsJsonObject().get("point").getAsLong();
            if (balance < WordCards.PRICE) return Reply.code(1, "星钻不足，当前" + balance + "星钻，解锁需要" + WordCards.PRICE + "星钻");
            MineRoutes.record(mine, "解锁单词卡 " + WordRoutes.str(card, "calroVikSpell"), -WordCards.PRICE);
            JsonObject cards = Store.child(WordRoutes.mine(u), "cards");
            if (!cards.has("acquired")) cards.add("acquired", new JsonArray());
            cards.getAsJsonArray("acquired").add(card.get("cardId"));
            card.addProperty("isAcquired", true);
            return StandInServer.object("card", card);
        }));
    }

    /** More examples of a word (WordContentInfo): its meaning with the data's example and the users', with their useful marks. */
    static JsonObject moreExamples(StandInServer s, JsonObject user, String word, boolean examOnly) {
        JsonObject w = WordRoutes.find(s, word);
        JsonArray content = new JsonArray();
        if (w != null && !examOnly) {
            JsonArray examples = new JsonArray();
            examples.add(WordParts.example(w.get("id").getAsLong(), WordRoutes.str(w, "example"), WordRoutes.str(w, "exampleCn"), 1, ""));
            for (JsonElement x : ((JsonObject) WordRoutes.examples(s, word, 0, 20)).getAsJsonArray("example_list")) {
                JsonObject own = x.getAsJsonObject();
                examples.add(WordParts.example(own.get("id").getAsLong(), WordRoutes.str(own, "example_en"), WordRoutes.str(own, "example_cn"),
                        0, WordRoutes.str(own, "user_nickname")));
            }
            for (JsonElement x : examples) {
                JsonObject thumbs = thumbs(s, user, word, x.getAsJsonObject().get("exampleId").getAsLong());
                x.getAsJsonObject().add("thumbAlready", thumbs.get("thumbAlready"));
            }
            JsonObject group = WordRoutes.meanGroup(w, WordRoutes.str(w, "en"), 1);
            group.add("examples", examples);
            content.add(group);
        }
        return StandInServer.object("word", word, "content", content);
    }

    /** The user's array of this area under key, made empty on first use. */
    static JsonArray list(JsonObject user, String key) {
        return PlanRoutes.list(WordRoutes.mine(user), key);
    }

    /** The id a request names (a query or form field, the JSON's, or the own lists' empty key); 0 for none. */
    static long id(Call call, String name) {
        String v = WordInspirations.field(call, name);
        if (v.isEmpty()) v = call.param("", "0");
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** {owner, item}: the item with that id in some user's list under key; null for none. */
    static JsonObject[] find(StandInServer s, String key, long id) {
        for (Map.Entry<String, JsonElement> u : s.store.users().entrySet()) {
            JsonObject item = own(u.getValue().getAsJsonObject(), key, id);
            if (item != null) return new JsonObject[] {u.getValue().getAsJsonObject(), item};
        }
        return null;
    }

    /** The user's own item with that id in their list under key, or null. */
    static JsonObject own(JsonObject user, String key, long id) {
        for (JsonElement e : list(user, key)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Adds (with the time) or takes away the entry of that id in a user's marks. */
    static void toggle(JsonArray marks, String key, long id, boolean add) {
        for (int i = marks.size() - 1; i >= 0; i--) {
            if (marks.get(i).getAsJsonObject().get(key).getAsLong() == id) marks.remove(i);
        }
        if (add) marks.add(StandInServer.object(key, id, "time", System.currentTimeMillis()));
    }

    /** How many users hold a mark of that id under key. */
    static int count(StandInServer s, String key, String idKey, long id) {
        int n = 0;
        for (Map.Entry<String, JsonElement> u : s.store.users().entrySet()) {
            for (JsonElement e : list(u.getValue().getAsJsonObject(), key)) {
                if (e.getAsJsonObject().get(idKey).getAsLong() == id) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    /** Whether the user marked it (null: anyone). */
    static boolean marked(JsonObject user, String key, String idKey, long id) {
        if (user == null) return false;
        for (JsonElement e : list(user, key)) {
            if (e.getAsJsonObject().get(idKey).getAsLong() == id) return true;
        }
        return false;
    }

    /** The likes of the user card of uid: today's of one user (liker), or all of them (null). */
    static int cardThumbs(StandInServer s, String uid, JsonObject liker) {
        int n = 0;
        for (Map.Entry<String, JsonElement> u : s.store.users().entrySet()) {
            if (liker != null && u.getValue() != liker) continue;
            for (JsonElement e : list(u.getValue().getAsJsonObject(), "cardThumbs")) {
                JsonObject t = e.getAsJsonObject();
                if (WordRoutes.str(t, "uid").equals(uid) && (liker == null || WordRoutes.str(t, "day").equals(LocalDate.now().toString()))) n++;
            }
        }
        return n;
    }

    /** A useful mark's state (ThumbStatus) of an example of the word: the data's (its id is the word's) or a user's. */
    static JsonObject thumbs(StandInServer s, JsonObject user, String word, long id) {
        JsonObject w = WordRoutes.find(s, word);
        boolean data = w != null && w.get("id").getAsLong() == id;
        String key = data ? "usefulExamples" : "exampleThumbs", idKey = data ? "exampleId" : "id";
        return StandInServer.object("thumbCnt", count(s, key, idKey, id), "thumbAlready", marked(user, key, idKey, id) ? 1 : 0);
    }

    /** A user's example as the lists show it (CommentItem): its writer, its likes and the viewer's. */
    static JsonObject example(StandInServer s, JsonObject viewer, JsonObject writer, JsonObject item) {
        long id = item.get("id").getAsLong();
        JsonObject out = item.deepCopy();
        out.addProperty("user_nickname", WordRoutes.str(writer, "nick_name"));
        out.addProperty("user_avatar", WordRoutes.str(writer, "avatar"));
        out.addProperty("create_origin", 0);
        out.addProperty("thumb_cnt", count(s, "exampleThumbs", "id", id));
        out.addProperty("thumb_already", marked(viewer, "exampleThumbs", "id", id) ? 1 : 0);
        return out;
    }

    static JsonObject timed(JsonObject item, JsonElement mark) {
        item.add("time", mark.getAsJsonObject().get("time"));
        return item;
    }

    /** One page (page from 1, size) of examples as the own lists read it (ExamplePage: the items under "remarks"). */
    static JsonObject examplePage(Call call, List<JsonObject> items) {
        JsonObject req = call.json();
        int page = Math.max(1, req.has("page") ? req.get("page").getAsInt() : 1), size = Math.max(1, req.has("size") ? req.get("size").getAsInt() : 10);
        JsonArray remarks = new JsonArray();
        for (int i = (page - 1) * size; i < items.size() && remarks.size() < size; i++) remarks.add(items.get(i));
        return StandInServer.object("count", items.size(), "remarks", remarks, "page", page, "size", size);
    }

    /** The word card's list of users' examples (WordRoutes' example_list) with their likes and the viewer's. */
    static Object examples(StandInServer s, JsonObject viewer, Object page) {
        synchronized (s.store) {
            for (JsonElement e : ((JsonObject) page).getAsJsonArray("example_list")) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("thumb_cnt", count(s, "exampleThumbs", "id", item.get("id").getAsLong()));
                item.addProperty("thumb_already", marked(viewer, "exampleThumbs", "id", item.get("id").getAsLong()) ? 1 : 0);
            }
        }
        return page;
    }

    /** A mnemonic as shown with its useful marks (thumbs_up) and the viewer's (upped). */
    static JsonObject inspiration(StandInServer s, JsonObject viewer, JsonObject item) {
        if (item == null) return null;
        item.addProperty("thumbs_up", count(s, "inspirationThumbs", "id", item.get("id").getAsLong()));
        item.addProperty("upped", marked(viewer, "inspirationThumbs", "id", item.get("id").getAsLong()) ? 1 : 0);
        return item;
    }

    /** A page of mnemonics (WordInspirations.page) with their useful marks and the viewer's. */
    static JsonObject inspirations(StandInServer s, JsonObject viewer, JsonObject page) {
        synchronized (s.store) {
            for (JsonElement e : page.getAsJsonArray("inspiration_list")) inspiration(s, viewer, e.getAsJsonObject());
            if (page.get("my_inspiration").isJsonObject()) inspiration(s, viewer, page.getAsJsonObject("my_inspiration"));
        }
        return page;
    }

    /** The classic mnemonic of WordRoutes.mnemonics with its likes (likeState 0 liked by the viewer, 2 not). */
    static Object classic(StandInServer s, JsonObject viewer, Object answer) {
        JsonElement m = ((JsonObject) answer).get("mnemonics");
        if (m == null || !m.isJsonObject()) return answer;
        JsonObject legitimacy = m.getAsJsonObject().getAsJsonObject("legitimacyMnemonics");
        JsonPrimitive id = legitimacy.getAsJsonPrimitive("id");
        int n = 0;
        boolean mine = false;
        synchronized (s.store) {
            for (Map.Entry<String, JsonElement> u : s.store.users().entrySet()) {
                boolean liked = list(u.getValue().getAsJsonObject(), "mnemonicLikes").contains(id);
                n += liked ? 1 : 0;
                mine |= liked && u.getValue() == viewer;
            }
        }
        legitimacy.add("likeSummary", StandInServer.object("likeState", mine ? 0 : 2, "likeUpCount", n, "likeDownCount", 0));
        return answer;
    }

    /** The card's detail (WordRoutes.detail) with the viewer's useful mark on each of the data's examples. */
    static Object useful(StandInServer s, JsonObject viewer, Object detail) {
        synchronized (s.store) {
            for (JsonElement g : ((JsonObject) detail).getAsJsonArray("meanExamples")) {
                for (JsonElement x : g.getAsJsonObject().getAsJsonArray("examples")) {
                    JsonObject example = x.getAsJsonObject();
                    example.add("thumbAlready", thumbs(s, viewer, WordRoutes.str((JsonObject) detail, "word"), example.get("exampleId").getAsLong()).get("thumbAlready"));
                }
            }
        }
        return detail;
    }
}
