/*
 * Stand-in server (see StandInServer, CourseRoutes): school textbooks, the primary-school books of data/books.json
 * (modelType 4, units of words from data/words.json; a word's item id is its id there). A primary plan (the user's
 * "plans", made by PlanRoutes) learns a unit: get-next-plan-data gives the learn pattern (a word card per word, then
 * matching the unit's words, then spelling each word: the progress bar's 学, 练, 拼) with the unit's words and the step reached (studyState); get-book-summary the book's
 * units; get-review-data the words of the units learnt before. What the app reports is kept in the user's "textbook"
 * state: per plan and unit the study state and answers, and a unit is learnt when report-study comes (its words join
 * the plan's learnt words kept by PlanRoutes). The practice room (exercise/get-exercise) asks per unit and exercise
 * type (3 listen and choose the meaning, 7 meaning to word, 9 spell; 10 and 11 see PrimaryRoutes) about each word not yet answered; submit-
 * exercise keeps the answers ("exercises", per book/unit/type: answers by item id, score, star level, done;
 * exercise/summary lists them per unit), a done exercise must be restarted (code 3207, exercise/restart). The unit
 * test (unit/exam) asks each word of the unit with its vowels left out; no unit test is bought here, so a unit's
 * first test is its free trial (unit/exam/try) and save/answers scores it ("exams", per book/unit: trial used,
 * answers, score), shown on the report page (h5/app/primary/unit-test-report).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class CourseTextbook {
    /** The practice room's exercise types this stand-in asks, and the question type each uses (10 and 11: PrimaryRoutes). */
    static final int[][] EXERCISES = {{3, 203}, {7, 207}, {9, 209}, {10, 0}, {11, PrimaryRoutes.ARTICLE_TYPE}};

    private CourseTextbook() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/recite/plan/get-next-plan-data", call -> withUnit(call, (user, plan, book, unit, key) -> {
            JsonArray items = items(s, book, unit, plan);
            JsonArray segments = new JsonArray();
            if (review(s, user, plan, book, unit).size() > 0) segments.add(segment(1, 1));
            segments.add(segment(2, 7));
            segments.add(segment(3, 8));
            segments.add(segment(4, 9)); // 拼: each word spelt (SpellFragment), where a root card falls
            JsonElement state = Store.child(learn(user), key).get("state");
            return StandInServer.object("pattern", StandInServer.object("segments", segments), "items", items,
                    "studyState", state == null ? null : state.getAsString());
        }));
        s.route("GET", "/api/recite/plan/get-review-data", call -> withUnit(call, (user, plan, book, unit, key) ->
                StandInServer.object("items", review(s, user, plan, book, unit))));
        s.route("POST", "/api/recite/plan/report-state", call -> report(call, false));
        s.route("POST", "/api/recite/plan/report-review", call -> report(call, false));
        s.route("POST", "/api/recite/plan/report-study", call -> report(call, true));
        s.route("POST", "/api/recite/plan/reset-plan-unit", call -> withUnit(call, (user, plan, book, unit, key) -> {
            learn(user).remove(key);
            s.store.save();
            return planInfo(s, user, plan, book, unit);
        }));
        s.route("GET", "/api/dictionary/word-book/get-book-item-detail", call -> {
            JsonObject book = book(s, call.param("bookId", ""));
            for (JsonElement u : book == null ? new JsonArray() : book.getAsJsonArray("units")) {
                for (JsonElement w : items(s, book, u.getAsJsonObject(), null)) {
                    if (w.getAsJsonObject().get("itemId").getAsString().equals(call.param("itemId"))) return w;
                }
            }
            return Reply.code(404, "没有这个单词");
        });
        s.route("GET", "/api/dictionary/word-book/get-book-summary", call -> {
            JsonObject book = book(s, call.param("bookId", ""));
            if (book == null) return Reply.code(404, "没有这本书");
            JsonArray units = new JsonArray();
            for (JsonElement u : book.getAsJsonArray("units")) {
                String[] title = u.getAsJsonObject().get("title").getAsString().split(" ", 3);
                units.add(StandInServer.object("unitId", u.getAsJsonObject().get("unitId"), "unit", title[0] + " " + title[1],
                        "title", title.length > 2 ? title[2] : "", "wordCount", u.getAsJsonObject().getAsJsonArray("words").size()));
            }
            return StandInServer.object("units", units, "book", StandInServer.object("id", book.get("id").getAsString(), "name", book.get("name")));
        });
        s.route("GET", "/api/recite/book/unit/exercise/summary", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonObject book = book(s, call.param("bookId", "")), unit = unit(book, call.intParam("unitId", 0));
            if (unit == null) return Reply.code(404, "没有这个单元");
            JsonArray exercises = new JsonArray();
            for (int[] type : EXERCISES) {
                JsonObject done = Store.child(Store.child(Store.child(user, "textbook"), "exercises"),
                        book.get("id").getAsString() + "/" + unit.get("unitId").getAsInt() + "/" + type[0]);
                int answered = Store.child(done, "answers").size();
                exercises.add(StandInServer.object("type", type[0], "bookId", book.get("id"), "unitId", unit.get("unitId"),
                        "score", done.has("score") ? done.get("score") : 0, "scoreLevel", done.has("scoreLevel") ? done.get("scoreLevel") : 0,
                        "status", done.has("done") ? 3 : answered > 0 ? 1 : 0, "totalCount", PrimaryRoutes.total(s, book, unit, type[0]), "finishCount", answered));
            }
            return StandInServer.object("exercises", exercises);
        });
        s.route("GET", "/api/recite/book/unit/exercise/get-exercise", call -> withExercise(call, (user, book, unit, type, done) -> {
            if (done.has("done")) return Reply.code(3207, "这个练习已经做完了，重新开始吧");
            if (type[0] >= 10) return PrimaryRoutes.exercise(s, user, book, unit, type[0], done);
            JsonArray questions = new JsonArray();
            JsonObject answers = Store.child(done, "answers");
            JsonArray all = items(s, book, unit, null);
            for (JsonElement w : all) {
                JsonObject q = w.getAsJsonObject();
                if (answers.has(q.get("itemId").getAsString())) continue;
                q.addProperty("questionType", type[1]);
                q.addProperty("questionId", q.get("itemId").getAsInt());
                questions.add(q);
            }
            return StandInServer.object("type", type[0], "totalCount", all.size(), "finishCount", answers.size(),
                    "showQuestionIndex", answers.size(), "questions", questions);
        }));
        s.route("POST", "/api/recite/book/unit/exercise/restart", call -> withExercise(call, (user, book, unit, type, done) -> {
            done.entrySet().clear();
            s.store.save();
            return StandInServer.object();
        }));
        s.route("POST", "/api/recite/book/unit/exercise/submit-exercise", call -> withExercise(call, (user, book, unit, type, done) -> {
            JsonObject answers = Store.child(done, "answers");
            for (JsonElement r : JsonParser.parseString(call.text()).getAsJsonArray()) {
                JsonObject record = r.getAsJsonObject();
                if (record.has("itemId") && !record.get("itemId").isJsonNull()) answers.add(record.get("itemId").getAsString(), record.get("result"));
                else if (type[0] >= 10) answers.addProperty(call.param("resourceId", ""), PrimaryRoutes.result(s, unit, type[0], record, done));
            }
            int right = 0;
            for (String item : answers.keySet()) right += answers.get(item).getAsInt();
            int score = answers.size() == 0 ? 0 : right * 100 / PrimaryRoutes.total(s, book, unit, type[0]);
            done.addProperty("score", score);
            done.addProperty("scoreLevel", score >= 90 ? 3 : score >= 60 ? 2 : score > 0 ? 1 : 0);
            if ("true".equals(call.param("last"))) done.addProperty("done", true);
            s.store.save();
            return StandInServer.object("bookId", book.get("id"), "unitId", unit.get("unitId"), "type", type[0],
                    "score", score, "scoreLevel", done.get("scoreLevel"));
        }));
        registerExam(s);
    }

    static void registerExam(StandInServer s) {
        s.route("GET", "/api/recite/unit/exam/list/questions", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonObject book = book(s, call.param("bookId", "")), unit = unit(book, call.intParam("unitId", 0));
            if (unit == null) return Reply.code(404, "没有这个单元");
            JsonObject exam = exam(user, book, unit);
            JsonArray list = new JsonArray();
            for (JsonElement w : unit.getAsJsonArray("words")) list.add(examQuestion(s, unit, w.getAsString()));
            return StandInServer.object("list", list, "purchased", false, "available", !exam.has("trial"), "minutes", 5,
                    "paperId", unit.get("unitId"), "count", list.size(), "vipNum", 0, "tested", exam.has("score"),
                    "testingNum", exam.has("score") ? 1 : 0);
        });
        s.route("POST", "/api/recite/unit/exam/try", call -> withUnit(call, (user, plan, book, unit, key) -> {
            JsonObject exam = exam(user, book, unit);
            if (exam.has("trial")) return Reply.code(3431, "这个单元的免费测试已经用过了");
            exam.addProperty("trial", true);
            s.store.save();
            JsonArray ids = new JsonArray(); // the book's units open to the user's test: those tried
            for (JsonElement u : book.getAsJsonArray("units")) {
                if (exam(user, book, u.getAsJsonObject()).has("trial")) ids.add(u.getAsJsonObject().get("unitId"));
            }
            return ids;
        }));
        s.route("POST", "/api/recite/unit/exam/save/answers", call -> withUnit(call, (user, plan, book, unit, key) -> {
            JsonObject exam = exam(user, book, unit), answers = Store.child(exam, "answers");
            int right = 0;
            for (JsonElement a : call.json().has("list") ? call.json().getAsJsonArray("list") : new JsonArray()) {
                JsonObject answer = a.getAsJsonObject();
                String expected = "", given = "";
                for (JsonElement w : unit.getAsJsonArray("words")) {
                    JsonObject word = word(s, w.getAsString());
                    if (word.get("id").equals(answer.get("id"))) expected = word.get("word").getAsString().replaceAll("[^aeiou]", "");
                }
                JsonElement selected = answer.has("answer") ? answer.getAsJsonObject("answer").get("selectedList") : null;
                for (JsonElement l : selected != null && selected.isJsonArray() ? selected.getAsJsonArray() : new JsonArray()) given += l.getAsString();
                boolean ok = !expected.isEmpty() && expected.equals(given);
                answers.addProperty(answer.get("id").getAsString(), ok);
                right += ok ? 1 : 0;
            }
            int score = right * 100 / unit.getAsJsonArray("words").size();
            exam.addProperty("score", score);
            exam.addProperty("planId", plan.get("plan_id").getAsString());
            s.store.save();
            return StandInServer.object("existExam", true, "unitId", unit.get("unitId").getAsString(), "score", score, "bookId", book.get("id").getAsString());
        }));
        s.route("GET", "/h5/app/primary/unit-test-report/index.html", call -> {
            if (call.param("paperId") != null) return PaperRoutes.report(s, call); // a past paper's report
            if ("10".equals(call.param("type"))) return PrimaryRoutes.drillReport(s, call); // the practice room's drill
            for (java.util.Map.Entry<String, JsonElement> u : s.store.users().entrySet()) {
                for (java.util.Map.Entry<String, JsonElement> e : Store.child(Store.child(u.getValue().getAsJsonObject(), "textbook"), "exams").entrySet()) {
                    JsonObject exam = e.getValue().getAsJsonObject();
                    if (!e.getKey().endsWith("/" + call.param("unitId", "")) || !exam.has("planId") || !exam.get("planId").getAsString().equals(call.param("planId"))) continue;
                    StringBuilder body = new StringBuilder("<p>得分 " + exam.get("score").getAsInt() + "</p><ul>");
                    for (java.util.Map.Entry<String, JsonElement> a : Store.child(exam, "answers").entrySet()) {
                        for (JsonElement w : s.data.get("words").getAsJsonArray()) {
                            if (w.getAsJsonObject().get("id").getAsString().equals(a.getKey())) body.append("<li>").append(w.getAsJsonObject().get("word").getAsString())
                                    .append(a.getValue().getAsBoolean() ? " ✓" : " ✗").append("</li>");
                        }
                    }
                    return CourseRoutes.page("单元测报告", body + "</ul>");
                }
            }
            return CourseRoutes.page("单元测报告", "<p>这个单元还没有测试</p>");
        });
    }

    /** A unit test's question: the word with its vowels left out, the vowels to pick. */
    static JsonObject examQuestion(StandInServer s, JsonObject unit, String name) {
        JsonObject word = word(s, name);
        JsonArray letters = new JsonArray();
        StringBuilder masked = new StringBuilder();
        for (char c : word.get("word").getAsString().toCharArray()) {
            boolean vowel = "aeiou".indexOf(c) >= 0;
            masked.append(vowel ? '_' : c);
            if (vowel) letters.add(String.valueOf(c));
        }
        return StandInServer.object("id", word.get("id"), "contentType", 2, "origin", unit.get("title"), "itemId", word.get("id").getAsString(),
                "content", StandInServer.object("optionType", 0, "requirement", "补全单词：" + word.get("cn").getAsString(),
                        "title", StandInServer.object("text", masked.toString()), "optionList", letters));
    }

    static JsonObject unit(JsonObject book, int unitId) {
        for (JsonElement u : book == null ? new JsonArray() : book.getAsJsonArray("units")) {
            if (u.getAsJsonObject().get("unitId").getAsInt() == unitId) return u.getAsJsonObject();
        }
        return null;
    }

    static JsonObject exam(JsonObject user, JsonObject book, JsonObject unit) {
        return Store.child(Store.child(Store.child(user, "textbook"), "exams"), book.get("id").getAsString() + "/" + unit.get("unitId").getAsInt());
    }

    interface UnitHandler {
        Object handle(JsonObject user, JsonObject plan, JsonObject book, JsonObject unit, String key) throws Exception;
    }

    interface ExerciseHandler {
        Object handle(JsonObject user, JsonObject book, JsonObject unit, int[] type, JsonObject state) throws Exception;
    }

    /** The signed-in user's primary plan and unit named by planId and unitId (query, form or JSON body); code 210 when the plan is gone. */
    static Object withUnit(Call call, UnitHandler handler) throws Exception {
        JsonObject user = call.user();
        if (user == null) return Reply.code(401, "not signed in");
        JsonObject req = call.json();
        String planId = req.has("planId") ? req.get("planId").getAsString() : call.param("planId", "");
        JsonObject plan = null;
        for (JsonElement p : user.has("plans") ? user.getAsJsonArray("plans") : new JsonArray()) {
            if (p.getAsJsonObject().get("plan_id").getAsString().equals(planId)) plan = p.getAsJsonObject();
        }
        JsonObject book = plan == null ? null : book(call.server, plan.get("belong_id").getAsString());
        if (book == null) return Reply.code(210, "找不到相应计划");
        int unitId = req.has("unitId") ? req.get("unitId").getAsInt() : call.intParam("unitId", 0);
        JsonObject unit = null;
        for (JsonElement u : book.getAsJsonArray("units")) {
            boolean learnt = learn(user).has(planId + "/" + u.getAsJsonObject().get("unitId").getAsInt() + "/done");
            if (u.getAsJsonObject().get("unitId").getAsInt() == unitId || unitId == 0 && unit == null && !learnt) unit = u.getAsJsonObject();
        }
        if (unit == null) unit = book.getAsJsonArray("units").get(0).getAsJsonObject();
        synchronized (call.server.store) {
            return handler.handle(user, plan, book, unit, planId + "/" + unit.get("unitId").getAsInt());
        }
    }

    static Object withExercise(Call call, ExerciseHandler handler) throws Exception {
        JsonObject user = call.user();
        if (user == null) return Reply.code(401, "not signed in");
        JsonObject book = book(call.server, call.param("bookId", ""));
        JsonObject unit = unit(book, call.intParam("unitId", 0));
        int[] type = null;
        for (int[] t : EXERCISES) {
            if (t[0] == call.intParam("type", 0)) type = t;
        }
        if (unit == null || type == null) return Reply.code(404, "没有这个练习");
        synchronized (call.server.store) {
            JsonObject state = Store.child(Store.child(Store.child(user, "textbook"), "exercises"),
                    book.get("id").getAsString() + "/" + unit.get("unitId").getAsInt() + "/" + type[0]);
            return handler.handle(user, book, unit, type, state);
        }
    }

    static JsonObject learn(JsonObject user) {
        return Store.child(Store.child(user, "textbook"), "learn");
    }

    static JsonObject book(StandInServer s, String id) {
        for (JsonElement b : s.data.get("books").getAsJsonArray()) {
            JsonObject book = b.getAsJsonObject();
            if (book.get("id").getAsString().equals(id) && book.has("units")) return book;
        }
        return null;
    }

    static JsonObject segment(int type, int step) {
        JsonArray steps = new JsonArray();
        steps.add(StandInServer.object("stepType", step));
        return StandInServer.object("segmentType", type, "steps", steps);
    }

    /** The unit's words as the app's WordInfo; each word's distractors are the two words after it in the unit. */
    static JsonArray items(StandInServer s, JsonObject book, JsonObject unit, JsonObject plan) {
        JsonArray words = unit.getAsJsonArray("words"), out = new JsonArray();
        for (int i = 0; i < words.size(); i++) {
            JsonObject w = word(s, words.get(i).getAsString());
            JsonArray distractors = new JsonArray(), options = new JsonArray(), answers = new JsonArray();
            options.add(w.get("word"));
            answers.add(w.get("word"));
            for (int d = 1; d <= 2; d++) {
                JsonObject o = word(s, words.get((i + d) % words.size()).getAsString());
                distractors.add(StandInServer.object("word", o.get("word"), "wordZH", o.get("cn"), "meaningIds", ReadArticles.one(o.get("id")),
                        "meanings", meanings(o)));
                options.add(o.get("word"));
            }
            out.add(StandInServer.object("itemId", w.get("id"), "wordId", w.get("id"), "word", w.get("word"),
                    "phoneticUs", ReadArticles.one(w.get("phonetic")), "phoneticGb", ReadArticles.one(w.get("phonetic")),
                    "meanings", meanings(w), "meaningIds", ReadArticles.one(w.get("id")), "meaningText", w.get("cn"),
                    "text", w.get("example"), "textEn", w.get("example"), "textCn", w.get("exampleCn"),
                    "exampleEn", w.get("example"), "exampleCn", w.get("exampleCn"), "distractors", distractors,
                    "options", options, "answers", answers, "additional", false, "unitId", unit.get("unitId"),
                    "planId", plan == null ? null : plan.get("plan_id")));
        }
        return out;
    }

    static JsonArray meanings(JsonObject word) {
        return ReadArticles.one(StandInServer.object("id", word.get("id"), "character", word.get("pos"), "meaningCn", word.get("cn")));
    }

    static JsonObject word(StandInServer s, String word) {
        for (JsonElement w : s.data.get("words").getAsJsonArray()) {
            if (w.getAsJsonObject().get("word").getAsString().equals(word)) return w.getAsJsonObject();
        }
        throw new IllegalStateException("word " + word + " is not in words.json");
    }

    /** The words of the plan's units learnt before this one. */
    static JsonArray review(StandInServer s, JsonObject user, JsonObject plan, JsonObject book, JsonObject unit) {
        JsonArray out = new JsonArray();
        for (JsonElement u : book.getAsJsonArray("units")) {
            if (u.equals(unit)) break;
            if (learn(user).has(plan.get("plan_id").getAsString() + "/" + u.getAsJsonObject().get("unitId").getAsInt() + "/done")) {
                out.addAll(items(s, book, u.getAsJsonObject(), plan));
            }
        }
        return out;
    }

    /** report-state, report-review and report-study: the answers and the step reached are kept; report-study ends the unit. */
    static Object report(Call call, boolean study) throws Exception {
        return withUnit(call, (user, plan, book, unit, key) -> {
            JsonObject req = call.json(), kept = Store.child(learn(user), key);
            JsonObject results = Store.child(kept, "results");
            for (JsonElement r : req.has("result") && req.get("result").isJsonArray() ? req.getAsJsonArray("result") : new JsonArray()) {
                JsonObject result = r.getAsJsonObject();
                if (result.has("itemId") && !result.get("itemId").isJsonNull()) results.add(result.get("itemId").getAsString(), result.get("result"));
            }
            kept.addProperty("state", req.toString());
            if (study) {
                learn(user).remove(key);
                learn(user).addProperty(key + "/done", true);
                for (JsonElement w : unit.getAsJsonArray("words")) { // the plan's words learnt, as the sync lists them
                    PlanRoutes.record(call.server, user, "learnt", StandInServer.object("planId", plan.get("plan_id").getAsString(),
                            "word", w.getAsString(), "belongId", book.get("id").getAsString(), "belongType", 4, "learnStatus", 1));
                }
            }
            call.server.store.save();
            return study ? StandInServer.object("planInfo", planInfo(call.server, user, plan, book, unit), "strengthen", PrimaryRoutes.questions(call.server, user, plan, book, unit, results))
                    : StandInServer.object("hash", String.valueOf(req.toString().hashCode()));
        });
    }

    /** A primary plan's units as the app's plan keeps them (UnitProgress): words, words learnt, times finished, test score. */
    static JsonArray units(StandInServer s, JsonObject user, JsonObject plan) {
        JsonArray out = new JsonArray();
        JsonObject book = book(s, plan.get("belong_id").getAsString());
        for (JsonElement u : book == null ? new JsonArray() : book.getAsJsonArray("units")) {
            int id = u.getAsJsonObject().get("unitId").getAsInt(), words = u.getAsJsonObject().getAsJsonArray("words").size();
            String key = plan.get("plan_id").getAsString() + "/" + id;
            boolean done = learn(user).has(key + "/done");
            JsonObject exam = exam(user, book, u.getAsJsonObject());
            out.add(StandInServer.object("unitId", id, "wordCount", words, "learntCount", done ? words : 0, "finishTimes", done ? 1 : 0,
                    "progress", done ? 100 : 0, "status", done ? 2 : learn(user).has(key) ? 1 : 0,
                    "examScore", exam.has("score") ? exam.get("score").getAsInt() : -1, "existExam", true));
        }
        return out;
    }

    static JsonObject planInfo(StandInServer s, JsonObject user, JsonObject plan, JsonObject book, JsonObject unit) {
        int learnt = 0, count = 0, next = 0;
        for (JsonElement u : book.getAsJsonArray("units")) {
            int id = u.getAsJsonObject().get("unitId").getAsInt(), size = u.getAsJsonObject().getAsJsonArray("words").size();
            boolean done = learn(user).has(plan.get("plan_id").getAsString() + "/" + id + "/done");
            count += size;
            learnt += done ? size : 0;
            if (!done && next == 0) next = id;
        }
        int words = unit.getAsJsonArray("words").size();
        boolean done = learn(user).has(plan.get("plan_id").getAsString() + "/" + unit.get("unitId").getAsInt() + "/done");
        return StandInServer.object("plan_id", plan.get("plan_id"), "belong_id", book.get("id").getAsString(), "belong_type", 4,
                "name", book.get("name"), "word_count", count, "learnt_count", learnt, "currentUnitId", next == 0 ? unit.get("unitId") : next,
                "unit", StandInServer.object("unitId", unit.get("unitId"), "id", unit.get("unitId"), "title", unit.get("title"),
                        "wordCount", words, "learntCount", done ? words : 0, "finishTimes", done ? 1 : 0, "existExam", false));
    }
}
