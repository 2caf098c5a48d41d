/*
 * Stand-in server (see StandInServer): past-paper training (/api/recite/past-paper/strengthen/*), opened from the learn
 * summary of a middle-school plan. A paper is made from the words the app sends (the summary's words with their wrong
 * counts: the most often wrong first, up to PAPER_SIZE, as the data set has them): the words to match with their
 * meanings (matchWords) and one question a word, its example sentence with the word left out and four words to choose
 * from (the word and the paper's next words, in an order turned per question). The same words of a plan give the same
 * paper. Kept under the user's "paper" key: papers {id: words, questions, tries [answers, score]}, and trial, the paper
 * of the user's free trial (nothing can be bought here: only that paper, and its retakes, is open; another says the
 * trial is used up). save-answers scores the chosen options; test-again gives the paper again; the report page (on the
 * page host, h5/app/primary/unit-test-report?paperId=) shows the last try, its buttons call the app's bridge.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class PaperRoutes {
    /** The words a paper asks at most. */
    static final int PAPER_SIZE = 5;

    private PaperRoutes() {
    }

    static void register(StandInServer s) {
        String base = "/api/recite/past-paper/strengthen/";
        s.route("POST", base + "questions", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject req = c.json();
            if (PlanActions.plan(u, WordRoutes.str(req, "planId")) == null) return Reply.code(210, "找不到相应计划");
            JsonObject paper = req.has("paperId") && !req.get("paperId").isJsonNull()
                    ? papers(u).getAsJsonObject(WordRoutes.str(req, "paperId")) : paper(c.server, u, req, true);
            if (paper == null) return Reply.code(404, "没有这份试卷");
            return out(c.server, u, paper);
        }));
        s.route("GET", base + "test-again", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject paper = papers(u).getAsJsonObject(c.param("paperId", ""));
            return paper == null ? Reply.code(404, "没有这份试卷") : out(c.server, u, paper);
        }));
        s.route("POST", base + "save-answers", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject req = c.json();
            JsonObject paper = req.has("paperId") && !req.get("paperId").isJsonNull()
                    ? papers(u).getAsJsonObject(WordRoutes.str(req, "paperId")) : paper(c.server, u, req, false);
            if (paper == null) return Reply.code(3000, "没有这份试卷，请重新进入");
            if (!open(u, paper)) return Reply.code(3000, "免费试用机会已用尽");
            JsonObject answers = new JsonObject();
            int right = 0;
            JsonArray questions = paper.getAsJsonArray("questions");
            for (JsonElement q : questions) {
                JsonObject question = q.getAsJsonObject(), given = null;
                for (JsonElement a : req.has("list") ? req.getAsJsonArray("list") : new JsonArray()) {
                    if (a.getAsJsonObject().get("id").getAsLong() == question.get("id").getAsLong()) given = a.getAsJsonObject();
                }
                int index = given != null && given.has("answer") && given.get("answer").isJsonObject()
                        && given.getAsJsonObject("answer").has("optionIndex") ? given.getAsJsonObject("answer").get("optionIndex").getAsInt() : -1;
                JsonArray options = question.getAsJsonObject("content").getAsJsonArray("optionList");
                boolean ok = index == question.get("answer").getAsInt();
                answers.add(question.get("word").getAsString(), StandInServer.object("given",
                        index >= 0 && index < options.size() ? options.get(index).getAsString() : "", "right", ok));
                right += ok ? 1 : 0;
            }
            int score = questions.size() == 0 ? 0 : right * 100 / questions.size();
            PlanRoutes.list(paper, "tries").add(StandInServer.object("time", System.currentTimeMillis(), "answers", answers,
                    "score", score, "matched", req.has("matchWords") && req.get("matchWords").isJsonArray() ? req.getAsJsonArray("matchWords").size() : 0));
            if (!Store.child(u, "paper").has("trial")) Store.child(u, "paper").add("trial", paper.get("paperId"));
            return StandInServer.object("paperId", paper.get("paperId"));
        }));
    }

    static JsonObject papers(JsonObject user) {
        return Store.child(Store.child(user, "paper"), "papers");
    }

    /** The user's paper of these words in this plan; made (when make) if there is none and the data set has a word of them. */
    static JsonObject paper(StandInServer s, JsonObject user, JsonObject req, boolean make) {
        Map<String, JsonObject> dictionary = PlanRoutes.words(s);
        List<JsonObject> asked = new ArrayList<>();
        for (JsonElement w : req.has("words") && req.get("words").isJsonArray() ? req.getAsJsonArray("words") : new JsonArray()) {
            JsonObject word = w.getAsJsonObject();
            if (dictionary.containsKey(WordRoutes.str(word, "word"))) asked.add(word);
        }
        asked.sort((a, b) -> Integer.compare(b.has("wrongNum") ? b.get("wrongNum").getAsInt() : 0, a.has("wrongNum") ? a.get("wrongNum").getAsInt() : 0));
        TreeSet<String> sorted = new TreeSet<>();
        for (JsonObject w : asked) sorted.add(WordRoutes.str(w, "word"));
        String key = WordRoutes.str(req, "planId") + "/" + String.join(",", sorted);
        for (Map.Entry<String, JsonElement> e : papers(user).entrySet()) {
            if (WordRoutes.str(e.getValue().getAsJsonObject(), "key").equals(key)) return e.getValue().getAsJsonObject();
        }
        if (!make || asked.isEmpty()) return null;
        List<String> words = new ArrayList<>();
        for (JsonObject w : asked) if (words.size() < PAPER_SIZE) words.add(WordRoutes.str(w, "word"));
        JsonObject book = PlanRoutes.book(s, WordRoutes.str(req, "bookId"));
        List<String> pool = new ArrayList<>(words); // the options: the paper's words, then the book's to make four
        for (String w : book == null ? new ArrayList<String>() : PlanRoutes.bookWords(book)) {
            if (pool.size() < 4 && dictionary.containsKey(w) && !pool.contains(w)) pool.add(w);
        }
        long id = s.store.next("paper");
        JsonArray questions = new JsonArray(), match = new JsonArray();
        for (int i = 0; i < words.size(); i++) {
            JsonObject word = dictionary.get(words.get(i));
            match.add(StandInServer.object("word", word.get("word"), "meaningCn", word.get("cn")));
            String[] options = new String[4];
            for (int d = 0; d < 4 && d < pool.size(); d++) options[(d + 2 * i) % 4] = pool.get((i + d) % pool.size());
            String sentence = word.get("example").getAsString().replaceAll("(?i)\\b" + word.get("word").getAsString() + "\\w*", "____");
            if (!sentence.contains("____")) sentence = "____ (" + word.get("cn").getAsString() + ")";
            JsonArray optionList = new JsonArray();
            for (String o : options) if (o != null) optionList.add(o);
            questions.add(StandInServer.object("id", id * 100 + i + 1, "contentType", 1, "word", word.get("word"),
                    "origin", (book == null ? "" : book.get("name").getAsString() + " ") + "真题", "itemId", word.get("id").getAsString(),
                    "answer", (2 * i) % 4, "content", StandInServer.object("optionType", 1, "requirement", "选择正确的单词填空",
                            "title", StandInServer.object("text", sentence), "optionList", optionList)));
        }
        JsonObject paper = StandInServer.object("paperId", id, "key", key, "bookId", WordRoutes.str(req, "bookId"), "planId", WordRoutes.str(req, "planId"),
                "matchWords", match, "questions", questions);
        papers(user).add(String.valueOf(id), paper);
        return paper;
    }

    /** Open to the user: the free trial's paper, or any while the trial is unused (nothing is bought here). */
    static boolean open(JsonObject user, JsonObject paper) {
        JsonObject state = Store.child(user, "paper");
        return !state.has("trial") || state.get("trial").getAsLong() == paper.get("paperId").getAsLong();
    }

    /** The paper as the app reads it (UnitExamResponse); testingNum: the users who tried a paper of its book. */
    static JsonObject out(StandInServer s, JsonObject user, JsonObject paper) {
        int testing = 0;
        for (Map.Entry<String, JsonElement> u : s.store.users().entrySet()) {
            for (Map.Entry<String, JsonElement> p : papers(u.getValue().getAsJsonObject()).entrySet()) {
                JsonObject other = p.getValue().getAsJsonObject();
                if (WordRoutes.str(other, "bookId").equals(WordRoutes.str(paper, "bookId")) && other.has("tries")) {
                    testing++;
                    break;
                }
            }
        }
        JsonArray list = paper.getAsJsonArray("questions");
        return StandInServer.object("list", list, "matchWords", paper.get("matchWords"), "purchased", false,
                "available", open(user, paper), "minutes", Math.max(1, (list.size() + 1) / 2), "paperId", paper.get("paperId"),
                "count", list.size(), "vipNum", 0, "tested", paper.has("tries"), "testingNum", testing);
    }

    /** The report page of a paper's last try (any user's: paper ids are the server's); its buttons call the app's bridge. */
    static Reply report(StandInServer s, Call call) {
        for (Map.Entry<String, JsonElement> u : s.store.users().entrySet()) {
            JsonObject paper = papers(u.getValue().getAsJsonObject()).getAsJsonObject(call.param("paperId", ""));
            if (paper == null || !paper.has("tries")) continue;
            JsonArray tries = paper.getAsJsonArray("tries");
            JsonObject last = tries.get(tries.size() - 1).getAsJsonObject();
            StringBuilder body = new StringBuilder("<p>得分 " + last.get("score").getAsInt() + "</p><p>第" + tries.size() + "次</p><ul>");
            for (Map.Entry<String, JsonElement> a : last.getAsJsonObject("answers").entrySet()) {
                JsonObject answer = a.getValue().getAsJsonObject();
                body.append("<li>").append(a.getKey()).append(answer.get("right").getAsBoolean() ? " ✓" : " ✗ " + answer.get("given").getAsString()).append("</li>");
            }
            String id = paper.get("paperId").getAsString();
            body.append("</ul><button onclick=\"WebViewJavascriptBridge.callHandler('pastPaperLearnAgain','{&quot;paperId&quot;:&quot;")
                    .append(id).append("&quot;}')\">再测一次</button>");
            if ("1".equals(call.param("learnMore"))) {
                body.append("<button onclick=\"WebViewJavascriptBridge.callHandler('pastPaperContinue')\">继续学习</button>");
            }
            return CourseRoutes.page("真题强化报告", body.toString());
        }
        return CourseRoutes.page("真题强化报告", "<p>这份试卷还没有作答</p>");
    }
}
