/*
 * Stand-in server (see StandInServer, CourseTextbook): the primary-school plans' and the dictionary's further parts,
 * from the primary books of data/books.json, the words of data/words.json and what the user's plan keeps. A primary
 * book's word list (word-book/get-book-detail: its units, each with its words); the lookup's primary card
 * (get-k12-word-card: a word of a primary book as its units' words are served, other words have none); the AI
 * article's auto select for a primary plan (recommend-word-for-context-article: the words of the units learnt, then of
 * the unit being learnt, as many as an article takes); a unit's root cards (pre-check-for-learn, as the main session's
 * batch-get-root-affix: WordParts, a card falling when the unit's words in it are spelt); strengthen practice after a unit (report-study's "strengthen": the unit's words as
 * choice questions, those answered wrong first; a unit's first practice is its free trial, strengthen/start takes it;
 * kept under the user's textbook "strengthen": planId/unitId = {trial, results}); the practice room's drill (type 10:
 * the unit test's questions, judged as it judges them, its report on the unit test's report page) and article reading
 * (type 11: the unit's examples with their words left out, a few words a question), each a free trial once
 * (exercise/start, kept in the textbook's "trials": book/unit/type), their answers kept as CourseTextbook keeps the
 * other exercises'; the card example the read-along reads (get-tag-meaning-example: the word's meaning and example);
 * and the word-order dialog's pages (get-word-page: the words before or after a word in the order the card's list
 * uses, none past the list's ends: the code shows the message).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class PrimaryRoutes {
    /** The strengthen questions' type: choose the word's meaning (StrengthenChooseFragment). */
    static final int STRENGTHEN_TYPE = 101;
    /** How many words one page of the word order brings. */
    static final int PAGE = 10;
    /** The article reading's questions: its words to put into the blanks (PrimaryMultiFillBlankFragment); words per question. */
    static final int ARTICLE_TYPE = 113, ARTICLE_WORDS = 4;

    private PrimaryRoutes() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/dictionary/word-book/get-book-detail", call -> {
            JsonObject book = CourseTextbook.book(s, call.param("bookId", ""));
            if (book == null) return Reply.code(404, "没有这本书");
            JsonArray units = new JsonArray();
            for (JsonElement u : book.getAsJsonArray("units")) {
                JsonObject unit = u.getAsJsonObject();
                String[] title = unit.get("title").getAsString().split(" ", 3);
                JsonArray words = CourseTextbook.items(s, book, unit, null);
                for (JsonElement w : words) w.getAsJsonObject().add("wordBookItemId", w.getAsJsonObject().get("itemId"));
                units.add(StandInServer.object("unitId", unit.get("unitId"), "unit", title[0] + " " + title[1],
                        "title", title.length > 2 ? title[2] : "", "wordCount", words.size(), "words", words));
            }
            return StandInServer.object("units", units, "book", StandInServer.object("id", book.get("id").getAsString(), "name", book.get("name")));
        });
        s.route("GET", "/api/dictionary/dic/get-k12-word-card", call -> {
            String word = call.param("word", "");
            for (JsonElement b : s.data.get("books").getAsJsonArray()) {
                JsonObject book = b.getAsJsonObject();
                for (JsonElement u : book.has("units") ? book.getAsJsonArray("units") : new JsonArray()) {
                    for (JsonElement w : CourseTextbook.items(s, book, u.getAsJsonObject(), null)) {
                        if (w.getAsJsonObject().get("word").getAsString().equalsIgnoreCase(word)) return w;
                    }
                }
            }
            return Reply.code(404, "这个单词没有小学卡片");
        });
        s.route("GET", "/api/recite/plan/recommend-word-for-context-article", call -> CourseTextbook.withUnit(call, (user, plan, book, unit, key) -> {
            JsonArray words = new JsonArray();
            for (JsonElement u : book.getAsJsonArray("units")) { // the units learnt, then the one being learnt
                boolean learnt = CourseTextbook.learn(user).has(plan.get("plan_id").getAsString() + "/" + u.getAsJsonObject().get("unitId").getAsInt() + "/done");
                if (learnt) words.addAll(CourseTextbook.items(s, book, u.getAsJsonObject(), plan));
            }
            words.addAll(CourseTextbook.items(s, book, unit, plan));
            JsonArray picked = new JsonArray();
            for (int i = 0; i < words.size() && picked.size() < ReadAiArticles.WORD_MAX; i++) {
                if (!picked.contains(words.get(i))) picked.add(words.get(i));
            }
            return StandInServer.object("planId", plan.get("plan_id").getAsString(), "words", picked);
        }));
        s.route("POST", "/api/user-collect/card/pre-check-for-learn", call -> {
            // the unit's cards as batch-get-root-affix gives them; a card falls once the unit's words in it are spelt:
            // domainPercent, the share of its words a card needs learnt, is the least share the unit's words make of a card
            JsonObject cards = (JsonObject) WordParts.rootCards(s, call);
            JsonArray asked = LearnRoutes.array(call.json(), "words");
            int percent = 100;
            for (JsonElement c : cards.getAsJsonArray("cards")) {
                JsonArray words = c.getAsJsonObject().getAsJsonArray("words");
                int in = 0;
                for (JsonElement w : words) in += asked.contains(w.getAsJsonObject().get("word")) ? 1 : 0;
                percent = Math.min(percent, 100 * in / words.size());
            }
            cards.addProperty("domainPercent", percent);
            return cards;
        });
        s.route("POST", "/api/recite/plan/strengthen/status", call -> CourseTextbook.withUnit(call, (user, plan, book, unit, key) ->
                StandInServer.object("vip", false, "canTrial", !strengthen(user, key).has("trial"))));
        s.route("POST", "/api/recite/plan/strengthen/start", call -> CourseTextbook.withUnit(call, (user, plan, book, unit, key) -> {
            JsonObject kept = strengthen(user, key);
            if (kept.has("trial")) return Reply.code(3431, "免费试用机会已用尽");
            kept.addProperty("trial", true);
            s.store.save();
            return StandInServer.object();
        }));
        s.route("POST", "/api/recite/plan/strengthen/report", call -> CourseTextbook.withUnit(call, (user, plan, book, unit, key) -> {
            JsonObject results = Store.child(strengthen(user, key), "results");
            for (JsonElement r : LearnRoutes.array(call.json(), "result")) {
                JsonObject result = r.getAsJsonObject();
                if (result.has("itemId") && !result.get("itemId").isJsonNull()) results.add(result.get("itemId").getAsString(), result.get("result"));
            }
            s.store.save();
            return CourseTextbook.planInfo(s, user, plan, book, unit);
        }));
        s.route("POST", "/api/recite/book/unit/exercise/start", call -> CourseTextbook.withExercise(call, (user, book, unit, type, done) -> {
            String key = book.get("id").getAsString() + "/" + unit.get("unitId").getAsInt() + "/" + type[0];
            if (trials(user).has(key) && Store.child(done, "answers").size() == 0) return Reply.code(3431, "免费试用机会已用尽");
            trials(user).addProperty(key, true);
            s.store.save();
            return StandInServer.object();
        }));
        s.route("GET", "/api/dictionary/dic/v1/get-tag-meaning-example", call -> {
            JsonObject w = WordRoutes.find(s, call.param("word", ""));
            JsonArray content = new JsonArray();
            if (w != null) content.add(WordRoutes.meanGroup(w, WordRoutes.str(w, "en"), w.get("id").getAsInt()));
            return StandInServer.object("word", w == null ? call.param("word", "") : WordRoutes.str(w, "word"), "content", content);
        });
        s.route("GET", "/api/dictionary/dic/v1/get-word-page", call -> {
            String word = call.param("word", "");
            int type = call.intParam("type", 1);
            List<JsonObject> sorted = WordRoutes.alphabetical(s);
            int at = 0;
            while (at < sorted.size() && WordRoutes.str(sorted.get(at), "word").compareToIgnoreCase(word) < 0) at++;
            if (at < sorted.size() && WordRoutes.str(sorted.get(at), "word").equalsIgnoreCase(word) && type > 0) at++;
            int from = type < 0 ? Math.max(0, at - PAGE) : at, to = type < 0 ? at : Math.min(sorted.size(), at + PAGE);
            if (from >= to) return Reply.code(404, type < 0 ? "已经是第一个单词了" : "已经是最后一个单词了");
            JsonArray list = new JsonArray();
            for (JsonObject w : sorted.subList(from, to)) list.add(WordRoutes.relation(s, w));
            return StandInServer.object("wordSimpleList", list);
        });
    }

    /** The practice room's free trials the user took, by book/unit/type. */
    static JsonObject trials(JsonObject user) {
        return Store.child(Store.child(user, "textbook"), "trials");
    }

    /** How many questions a unit's exercise has: type 11 an article question per few words, the others one per word. */
    static int total(StandInServer s, JsonObject book, JsonObject unit, int type) {
        return type == 11 ? articles(s, unit).size() : unit.getAsJsonArray("words").size();
    }

    /**
     * get-exercise for the drill (10: the unit test's questions, UnitExamState) and the article reading (11: the unit's
     * examples with their words left out, WordExamState): the questions not answered, with the trial status (nobody is a
     * member; the free trial is open until taken, then while its run goes on).
     */
    static Object exercise(StandInServer s, JsonObject user, JsonObject book, JsonObject unit, int type, JsonObject done) {
        JsonObject answers = Store.child(done, "answers");
        JsonArray all = new JsonArray(), questions = new JsonArray();
        if (type == 10) {
            for (JsonElement w : unit.getAsJsonArray("words")) all.add(CourseTextbook.examQuestion(s, unit, w.getAsString()));
        } else {
            all = articles(s, unit);
        }
        for (JsonElement q : all) {
            if (!answers.has(q.getAsJsonObject().get(type == 10 ? "itemId" : "questionId").getAsString())) questions.add(q);
        }
        String key = book.get("id").getAsString() + "/" + unit.get("unitId").getAsInt() + "/" + type;
        return StandInServer.object("type", type, "totalCount", all.size(), "finishCount", answers.size(), "showQuestionIndex", answers.size(),
                "questions", questions, "trialStatus", StandInServer.object("vip", false, "canTrial", !trials(user).has(key) || answers.size() > 0));
    }

    /** The article reading's questions: the unit's words a few at a time, their examples with each word left out. */
    static JsonArray articles(StandInServer s, JsonObject unit) {
        JsonArray words = unit.getAsJsonArray("words"), out = new JsonArray();
        for (int from = 0; from < words.size(); from += ARTICLE_WORDS) {
            StringBuilder text = new StringBuilder();
            JsonArray items = new JsonArray();
            for (int i = from; i < Math.min(words.size(), from + ARTICLE_WORDS); i++) {
                JsonObject w = CourseTextbook.word(s, words.get(i).getAsString());
                text.append(text.length() == 0 ? "" : " ").append(WordRoutes.str(w, "example")
                        .replaceFirst("(?i)\\b" + java.util.regex.Pattern.quote(WordRoutes.str(w, "word")), "_"));
                items.add(StandInServer.object("itemId", w.get("id").getAsString(), "text", w.get("word"), "meaningCn", ReadArticles.one(w.get("cn")),
                        "correctIndex", ReadArticles.one(new JsonPrimitive(i - from))));
            }
            out.add(StandInServer.object("questionId", unit.get("unitId").getAsInt() * 100 + out.size() + 1, "questionType", ARTICLE_TYPE,
                    "maskedText", text.toString(), "items", items, "unitId", unit.get("unitId")));
        }
        return out;
    }

    /** An answer of the drill (judged as the unit test is: the word's vowels picked) or of the article reading (as the app judged it). */
    static int result(StandInServer s, JsonObject unit, int type, JsonObject record, JsonObject done) {
        done.addProperty("time", System.currentTimeMillis());
        if (type != 10) return record.has("result") ? record.get("result").getAsInt() : 0;
        String expected = "", given = "";
        for (JsonElement w : unit.getAsJsonArray("words")) {
            JsonObject word = CourseTextbook.word(s, w.getAsString());
            if (word.get("id").getAsString().equals(record.has("questionId") ? record.get("questionId").getAsString() : "")) {
                expected = word.get("word").getAsString().replaceAll("[^aeiou]", "");
            }
        }
        JsonElement detail = record.get("detail"), selected = detail != null && detail.isJsonObject() ? detail.getAsJsonObject().get("selectedList") : null;
        for (JsonElement l : selected != null && selected.isJsonArray() ? selected.getAsJsonArray() : new JsonArray()) given += l.getAsString();
        return !expected.isEmpty() && expected.equals(given) ? 1 : 0;
    }

    /** The drill's report page (the unit test's report page with type 10): the latest drill of the book's unit, its score and each word. */
    static Object drillReport(StandInServer s, Call call) {
        JsonObject latest = null;
        String key = call.param("bookId", "") + "/" + call.param("unitId", "") + "/10";
        for (java.util.Map.Entry<String, JsonElement> u : s.store.users().entrySet()) {
            JsonObject drill = Store.child(Store.child(u.getValue().getAsJsonObject(), "textbook"), "exercises").getAsJsonObject(key);
            if (drill != null && drill.has("time") && (latest == null || drill.get("time").getAsLong() > latest.get("time").getAsLong())) latest = drill;
        }
        if (latest == null) return CourseRoutes.page("真题演练报告", "<p>这个单元还没有练习</p>");
        StringBuilder body = new StringBuilder("<p>得分 " + latest.get("score").getAsInt() + "</p><ul>");
        for (java.util.Map.Entry<String, JsonElement> a : Store.child(latest, "answers").entrySet()) {
            String word = a.getKey();
            for (JsonElement w : s.data.get("words").getAsJsonArray()) {
                if (w.getAsJsonObject().get("id").getAsString().equals(a.getKey())) word = WordRoutes.str(w.getAsJsonObject(), "word");
            }
            body.append("<li>").append(word).append(a.getValue().getAsInt() == 1 ? " ✓" : " ✗").append("</li>");
        }
        return CourseRoutes.page("真题演练报告", body + "</ul>");
    }

    /** The user's strengthen practice of a plan's unit. */
    static JsonObject strengthen(JsonObject user, String key) {
        return Store.child(Store.child(Store.child(user, "textbook"), "strengthen"), key);
    }

    /** The report's strengthen practice: the unit's words as choice questions, those answered wrong in the unit first. */
    static JsonObject questions(StandInServer s, JsonObject user, JsonObject plan, JsonObject book, JsonObject unit, JsonObject results) {
        List<JsonObject> wrong = new ArrayList<>(), right = new ArrayList<>();
        for (JsonElement w : CourseTextbook.items(s, book, unit, plan)) {
            JsonObject q = w.getAsJsonObject();
            JsonElement result = results.get(q.get("itemId").getAsString());
            q.addProperty("questionType", STRENGTHEN_TYPE);
            q.addProperty("questionId", q.get("itemId").getAsInt());
            (result != null && result.isJsonPrimitive() && result.getAsInt() == 0 ? wrong : right).add(q);
        }
        JsonArray questions = new JsonArray();
        wrong.addAll(right);
        for (JsonObject q : wrong) questions.add(q);
        return StandInServer.object("questions", questions);
    }
}
