/*
 * Stand-in server (see StandInServer, CourseRoutes): the questions of a course lesson's parts, the answers to them,
 * the simulated 1:1 talk and the course's wrong-question book. A lesson's parts (partId = lessonId * 10 + n): 1 the
 * key words (after their list, a choice question per word: its meaning shown, the word to pick among the lesson's),
 * 2 the sentence practice (a read-aloud question per sentence, scored on the phone by the scoring engine), 3 the 1:1
 * talk (the teacher's lines from data/course.json as sections of one video, each ending where the user answers) and
 * 4 the lesson report; a question's unitId is partId * 10 + its number (a lesson asks it afresh, the book shows the
 * user's last answer). Answers are kept per user under "courseAnswers" (the last answer of each question, its score,
 * how often it was answered and answered right); a choice is right when the picked option is the word, a reading when
 * it scored 80 or more (the app's own mark); a wrong answer puts the question into the user's wrong-question book
 * ("courseWrong"), which the lesson report's rows and the book's delete also change. The lesson report takes its
 * scores from these answers. A review of the book ("courseReviews": fetch-redo-questions) asks its questions again; a
 * right answer there takes a question out of the book, and the review's report gives the share answered right and the
 * questions still to strengthen. Audio and the talk's video are placeholders made here (/media/course/...).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;

final class CourseLessons {
    /** The app's mark below which a reading counts as wrong (FragmentFollowUpVideoQuestion). */
    static final int RIGHT_SCORE = 80;
    static final int CHOICE = 300, READ = 302, TALK = 304;

    private CourseLessons() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/course/get-questions", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject course = CourseRoutes.course(s, c.param("courseId", ""));
            JsonObject lesson = course == null ? null : CourseRoutes.lesson(course, c.intParam("lessonId", 0));
            long partId = Long.parseLong(c.param("partId", "0"));
            if (lesson == null || partId / 10 != lesson.get("lessonId").getAsLong() || partId % 10 < 1 || partId % 10 > 2) {
                return Reply.code(404, "没有这个练习环节");
            }
            if (!CourseRoutes.open(course, lesson, CourseRoutes.progress(u))) return Reply.code(403, "这节课还没有解锁");
            JsonArray units = questions(s, c, u, course, lesson, partId);
            Long current = null;
            for (JsonElement q : units) {
                if (current == null && !answers(u).has(q.getAsJsonObject().get("unitId").getAsString())) current = q.getAsJsonObject().get("unitId").getAsLong();
            }
            return StandInServer.object("lessonId", lesson.get("lessonId"), "lessonName", lesson.get("name"), "units", units,
                    "currentLearnUnitId", current);
        }));
        StandInServer.Handler save = call -> PlanActions.withUser(call, (c, u) -> save(s, c, u));
        s.route("POST", "/api/course/save-answer", save);
        s.route("POST", "/api/course/save-answer-purely", save);
        s.route("GET", "/api/course/get-face-to-face-data", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject course = CourseRoutes.course(s, c.param("courseId", ""));
            JsonObject lesson = course == null ? null : CourseRoutes.lesson(course, c.intParam("lessonId", 0));
            long partId = Long.parseLong(c.param("partId", "0"));
            if (lesson == null || partId != lesson.get("lessonId").getAsLong() * 10 + 3 || !lesson.has("talk")) return Reply.code(404, "没有这个对话");
            if (!CourseRoutes.open(course, lesson, CourseRoutes.progress(u))) return Reply.code(403, "这节课还没有解锁");
            return StandInServer.object("units", ReadArticles.one(talk(c, course, lesson)), "currentLearnUnitId", partId * 10 + 1);
        }));
        s.route("POST", "/api/course/add-wrong-book", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject req = c.json();
            long unitId = req.has("unitId") ? req.get("unitId").getAsLong() : 0;
            if (find(s, unitId) == null) return Reply.code(404, "没有这道题");
            wrong(u).add(String.valueOf(unitId), StandInServer.object("added", System.currentTimeMillis()));
            return true;
        }));
        s.route("POST", "/api/course/del-wrong-book", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject req = c.json();
            return wrong(u).remove(req.has("unitId") ? req.get("unitId").getAsString() : "") != null;
        }));
        s.route("GET", "/api/course/get-wrong-question-data", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject course = CourseRoutes.course(s, c.param("courseId", ""));
            if (course == null) return Reply.code(404, "没有这门课程");
            return wrongBook(s, c, u, course);
        }));
        s.route("GET", "/api/course/fetch-redo-questions", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject course = CourseRoutes.course(s, c.param("courseId", ""));
            if (course == null) return Reply.code(404, "没有这门课程");
            JsonObject review = lastReview(u, course);
            if (review == null || review.has("finished") || "true".equals(c.param("isNewRedo"))) review = newReview(s, u, course);
            return review(s, c, u, review);
        }));
        // the questions a review left to strengthen; the report passes its reviewId under this name
        s.route("GET", "/api/course/fetch-wrong-book-questions", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject review = reviews(u).getAsJsonObject(c.param("courseId", ""));
            if (review == null) return Reply.code(404, "没有这次复习");
            JsonObject out = review(s, c, u, review);
            JsonArray left = new JsonArray();
            for (JsonElement q : out.getAsJsonArray("units")) {
                JsonObject question = q.getAsJsonObject(), record = records(review).getAsJsonObject(question.get("reviewRecordId").getAsString());
                if (record != null && !record.get("right").getAsBoolean()) left.add(withAnswer(u, question));
            }
            out.add("units", left);
            return out;
        }));
        s.route("GET", "/api/course/get-wrong-book-report", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject review = reviews(u).getAsJsonObject(c.param("reportId", ""));
            if (review == null) return Reply.code(404, "没有这次复习");
            JsonObject course = CourseRoutes.course(s, review.get("courseId").getAsString());
            JsonArray overview = new JsonArray(), groups = new JsonArray();
            int right = 0, n = 0;
            for (JsonElement unit : review.getAsJsonArray("units")) {
                JsonObject record = records(review).getAsJsonObject(review.get("reviewId").getAsLong() * 100 + ++n + "");
                boolean correct = record != null && record.get("right").getAsBoolean();
                if (correct) right++;
                overview.add(StandInServer.object("serialNo", n, "correct", correct));
                if (correct) continue;
                JsonObject[] found = find(s, unit.getAsLong());
                JsonObject group = null;
                for (JsonElement g : groups) {
                    if (g.getAsJsonObject().get("lessonId").equals(found[1].get("lessonId"))) group = g.getAsJsonObject();
                }
                if (group == null) {
                    group = StandInServer.object("courseId", course.get("courseId"), "lessonId", found[1].get("lessonId"), "lessonName", found[1].get("name"), "units", new JsonArray());
                    groups.add(group);
                }
                group.getAsJsonArray("units").add(question(s, c, u, course, found[1], unit.getAsLong()));
            }
            return StandInServer.object("reviewId", review.get("reviewId"), "courseId", course.get("courseId"), "title", course.get("name").getAsString() + " 错题复习",
                    "correctRate", n == 0 ? 0 : right * 100 / n, "answerOverview", overview, "enhanceList", groups);
        }));
        s.route("GET", "/media/course/*", call -> media(s, call));
    }

    static JsonObject reviews(JsonObject user) {
        return Store.child(user, "courseReviews");
    }

    static JsonObject records(JsonObject review) {
        return Store.child(review, "records");
    }

    /** The user's last review of the course's wrong-question book, or null. */
    static JsonObject lastReview(JsonObject user, JsonObject course) {
        JsonObject last = null;
        for (String id : reviews(user).keySet()) {
            JsonObject r = reviews(user).getAsJsonObject(id);
            if (r.get("courseId").equals(course.get("courseId"))) last = r;
        }
        return last;
    }

    /** A review of the questions now in the course's wrong-question book. */
    static JsonObject newReview(StandInServer s, JsonObject user, JsonObject course) {
        long id = s.store.next("courseReviews");
        JsonArray units = new JsonArray();
        for (String unit : wrong(user).keySet()) {
            JsonObject[] found = find(s, Long.parseLong(unit));
            if (found != null && found[0] == course) units.add(Long.parseLong(unit));
        }
        JsonObject review = StandInServer.object("reviewId", id, "courseId", course.get("courseId"), "units", units);
        reviews(user).add(String.valueOf(id), review);
        return review;
    }

    /** A review's questions as the redo screen reads them: each with its record id, the first unanswered one current. */
    static JsonObject review(StandInServer s, Call call, JsonObject user, JsonObject review) throws Exception {
        JsonObject course = CourseRoutes.course(s, review.get("courseId").getAsString());
        JsonArray units = new JsonArray();
        Long current = null;
        int n = 0;
        for (JsonElement unit : review.getAsJsonArray("units")) {
            long record = review.get("reviewId").getAsLong() * 100 + ++n;
            JsonObject q = question(s, call, user, course, find(s, unit.getAsLong())[1], unit.getAsLong());
            q.addProperty("reviewRecordId", record);
            q.addProperty("lastQuestion", n == review.getAsJsonArray("units").size());
            if (current == null && !records(review).has(String.valueOf(record))) current = unit.getAsLong();
            units.add(q);
        }
        JsonObject last = lastReview(user, course);
        return StandInServer.object("units", units, "reviewId", review.get("reviewId"), "currentReviewUnitId", current,
                "lastReviewId", last == null ? null : last.get("reviewId"), "lasReviewIsFinish", false);
    }

    /** A question with the user's last answer to it (the book shows it). */
    static JsonObject withAnswer(JsonObject user, JsonObject question) {
        JsonObject kept = answers(user).getAsJsonObject(question.get("unitId").getAsString());
        question.add("answer", kept == null ? null : kept.get("answer"));
        question.addProperty("answerScore", kept == null ? null : kept.get("score").getAsString());
        return question;
    }

    static JsonObject answers(JsonObject user) {
        return Store.child(user, "courseAnswers");
    }

    static JsonObject wrong(JsonObject user) {
        return Store.child(user, "courseWrong");
    }

    /** The questions of a key-word (n = 1) or sentence (n = 2) part, each with the user's last answer. */
    static JsonArray questions(StandInServer s, Call call, JsonObject user, JsonObject course, JsonObject lesson, long partId) throws Exception {
        JsonArray out = new JsonArray();
        boolean words = partId % 10 == 1;
        JsonArray items = lesson.getAsJsonArray(words ? "keywords" : "sentences");
        for (int i = 0; i < items.size(); i++) {
            out.add(question(s, call, user, course, lesson, partId * 10 + i + 1));
        }
        return out;
    }

    /** One question by its unitId, as the app reads it (BaseQuestionResponse.Question). */
    static JsonObject question(StandInServer s, Call call, JsonObject user, JsonObject course, JsonObject lesson, long unitId) throws Exception {
        long partId = unitId / 10;
        int index = (int) (unitId % 10) - 1;
        boolean words = partId % 10 == 1;
        JsonArray items = lesson.getAsJsonArray(words ? "keywords" : "sentences");
        String text = items.get(index).getAsString();
        JsonObject content;
        String name;
        if (words) {
            JsonObject word = CourseTextbook.word(s, text);
            JsonArray options = new JsonArray();
            for (JsonElement k : items) { // the lesson's words, the asked one among them
                JsonObject other = CourseTextbook.word(s, k.getAsString());
                options.add(StandInServer.object("content", other.get("word"), "translation", "/" + other.get("phonetic").getAsString() + "/",
                        "phonetic", other.get("phonetic"), "correctAnswer", k.getAsString().equals(text) ? 1 : 0, "audioUrl", PracticeRoutes.wordAudioUrl(call, k.getAsString())));
            }
            name = word.get("pos").getAsString() + word.get("cn").getAsString();
            content = StandInServer.object("selectType", 2, "cnText", name, "enText", text, "correctWord", text,
                    "phonetic", word.get("phonetic"), "options", options);
        } else {
            JsonArray cn = lesson.getAsJsonArray("sentencesCn");
            name = text;
            content = StandInServer.object("repeatType", 2, "enText", text, "cnText", cn == null ? "" : cn.get(index), "nonOpenAnswer", text,
                    "audioUrl", CourseRoutes.base(call) + "media/course/" + unitId + ".mp3", "opened", false, "keywords", new JsonArray(),
                    "correctTip", "读得很好：" + text, "reviewTip", "还要多练，明天再来读一遍", "correctReviewTip", "三天后再来复习");
        }
        JsonObject answer = answers(user).has(String.valueOf(unitId)) ? answers(user).getAsJsonObject(String.valueOf(unitId)) : new JsonObject();
        int times = answer.has("times") ? answer.get("times").getAsInt() : 0, right = answer.has("right") ? answer.get("right").getAsInt() : 0;
        return StandInServer.object("unitId", unitId, "unitType", words ? CHOICE : READ, "unitTypeName", words ? "选择题" : "跟读题",
                "unitName", name, "title", lesson.get("name").getAsString() + " " + (words ? "核心词汇" : "句子跟读"),
                "serialNo", index + 1, "totalNum", items.size(), "courseId", course.get("courseId"), "lessonId", lesson.get("lessonId"),
                "partId", partId, "lessonName", lesson.get("name"), "content", content,
                "totalAnswerNum", times, "totalCorrectNum", right, "correctRate", times == 0 ? 0 : right * 100 / times,
                "wrongNum", times - right, "wrongTip", times - right > 0 ? "已答错" + (times - right) + "次" : null);
    }

    /** {course, lesson} of a unitId; null when no course has it. */
    static JsonObject[] find(StandInServer s, long unitId) {
        for (JsonElement c : CourseRoutes.courses(s)) {
            JsonObject lesson = CourseRoutes.lesson(c.getAsJsonObject(), unitId / 100);
            if (lesson == null) continue;
            long n = unitId / 10 % 10, i = unitId % 10;
            int size = n == 1 ? lesson.getAsJsonArray("keywords").size() : n == 2 ? lesson.getAsJsonArray("sentences").size() : n == 3 && lesson.has("talk") ? 1 : 0;
            if (i < 1 || i > size) return null;
            return new JsonObject[] {c.getAsJsonObject(), lesson};
        }
        return null;
    }

    /** An answer (save-answer, save-answer-purely): kept, judged, and a wrong one put into the wrong-question book. */
    static Object save(StandInServer s, Call call, JsonObject user) {
        JsonObject req = call.json();
        long unitId = req.has("unitId") ? req.get("unitId").getAsLong() : 0;
        JsonObject[] found = find(s, unitId);
        if (found == null || !CourseRoutes.open(found[0], found[1], CourseRoutes.progress(user))) return Reply.code(404, "没有这道题");
        String answer = PlanFiles.str(req, "answer");
        int score = req.has("answerScore") ? req.get("answerScore").getAsInt() : 0, n = (int) (unitId / 10 % 10);
        boolean right;
        if (n == 1) { // the picked option is the word
            JsonElement picked = answer.isEmpty() ? null : JsonParser.parseString(answer);
            int index = picked != null && picked.isJsonObject() && picked.getAsJsonObject().has("answeredIndex") ? picked.getAsJsonObject().get("answeredIndex").getAsInt() : -1;
            JsonArray words = found[1].getAsJsonArray("keywords");
            right = index >= 0 && index < words.size() && words.get(index).equals(words.get((int) (unitId % 10) - 1));
            score = right ? 100 : 0;
        } else {
            right = n == 3 || score >= RIGHT_SCORE;
        }
        JsonObject kept = Store.child(answers(user), String.valueOf(unitId));
        kept.addProperty("answer", answer);
        kept.addProperty("score", score);
        kept.addProperty("talkNum", (kept.has("talkNum") ? kept.get("talkNum").getAsInt() : 0) + (req.has("talkNum") ? req.get("talkNum").getAsInt() : 0));
        kept.addProperty("times", (kept.has("times") ? kept.get("times").getAsInt() : 0) + 1);
        kept.addProperty("right", (kept.has("right") ? kept.get("right").getAsInt() : 0) + (right ? 1 : 0));
        kept.addProperty("day", LocalDate.now().toString());
        if (!right && !wrong(user).has(String.valueOf(unitId))) {
            wrong(user).add(String.valueOf(unitId), StandInServer.object("added", System.currentTimeMillis()));
        }
        long record = req.has("reviewRecordId") && !req.get("reviewRecordId").isJsonNull() ? req.get("reviewRecordId").getAsLong() : 0;
        JsonObject review = reviews(user).getAsJsonObject(String.valueOf(record / 100));
        if (review != null) { // an answer in a review of the book: a right one takes the question out of it
            records(review).add(String.valueOf(record), StandInServer.object("unitId", unitId, "right", right));
            if (right) wrong(user).remove(String.valueOf(unitId));
            if (records(review).size() >= review.getAsJsonArray("units").size()) review.addProperty("finished", LocalDate.now().toString());
        }
        return true;
    }

    /** The 1:1 talk of a lesson: its video (one section per teacher's line, each ending where the user answers). */
    static JsonObject talk(Call call, JsonObject course, JsonObject lesson) {
        long lessonId = lesson.get("lessonId").getAsLong(), partId = lessonId * 10 + 3;
        JsonObject talk = lesson.getAsJsonObject("talk");
        JsonArray items = new JsonArray();
        long time = 0;
        for (JsonElement l : talk.getAsJsonArray("lines")) {
            JsonObject o = l.getAsJsonObject();
            time += section(o);
            items.add(StandInServer.object("enText", o.get("en"), "cnText", o.get("cn"), "note", o.get("note"), "timePoint", time,
                    "example", o.get("answer"), // shown under the user's take in the talk's review
                    "keywords", ReadArticles.one(StandInServer.object("word", o.get("answer"), "synonyms", new JsonArray()))));
        }
        String base = CourseRoutes.base(call) + "media/course/talk-" + lessonId;
        JsonObject content = StandInServer.object("avatar", base + ".png", "nickname", talk.get("teacher"), "videoUrl", base + ".mp4",
                "videoBgImage", base + ".png", "videoName", lesson.get("name"), "videoDuration", String.valueOf(time / 1000), "items", items);
        return StandInServer.object("courseId", course.get("courseId"), "lessonId", lessonId, "partId", partId, "unitId", partId * 10 + 1,
                "unitType", TALK, "serialNo", 1, "totalNum", 1, "content", content);
    }

    /** A teacher's line's section of the talk video: as long as the line takes to say, in whole tenths of a second. */
    static long section(JsonObject line) {
        return (PracticeRoutes.readMillis(line.get("en").getAsString()) + 99) / 100 * 100;
    }

    /** The lesson report's rows of spoken sentences and its overall score, from the user's answers. */
    static void report(Call call, JsonObject report, JsonObject user, JsonObject lesson) {
        long lessonId = lesson.get("lessonId").getAsLong();
        JsonArray rows = new JsonArray(), sentences = lesson.getAsJsonArray("sentences"), cn = lesson.getAsJsonArray("sentencesCn");
        int sum = 0, talks = 0;
        for (int i = 0; i < sentences.size(); i++) {
            long unitId = (lessonId * 10 + 2) * 10 + i + 1;
            JsonObject kept = answers(user).has(String.valueOf(unitId)) ? answers(user).getAsJsonObject(String.valueOf(unitId)) : new JsonObject();
            JsonObject result = new JsonObject();
            String recorder = "";
            if (kept.has("answer") && JsonParser.parseString(kept.get("answer").getAsString()).isJsonObject()) {
                JsonObject answer = JsonParser.parseString(kept.get("answer").getAsString()).getAsJsonObject();
                recorder = PlanFiles.str(answer, "recorderUrl");
                JsonObject eval = answer.has("xunfeiResult") ? answer.getAsJsonObject("xunfeiResult") : new JsonObject();
                if (eval.has("result") && eval.get("result").isJsonObject()) result = eval.getAsJsonObject("result");
            }
            int score = kept.has("score") ? kept.get("score").getAsInt() : 0;
            sum += score;
            rows.add(StandInServer.object("unitId", unitId, "partId", unitId / 10, "unitType", READ, "enText", sentences.get(i),
                    "cnText", cn == null ? "" : cn.get(i), "audioUrl", CourseRoutes.base(call) + "media/course/" + unitId + ".mp3",
                    "recorderUrl", recorder, "overallScore", score, "pronunciationScore", intOf(result, "pronunciation"),
                    "fluencyScore", intOf(result, "fluency"), "integrityScore", intOf(result, "integrity"),
                    "isAddWrongBook", wrong(user).has(String.valueOf(unitId))));
        }
        for (String unit : answers(user).keySet()) {
            if (Long.parseLong(unit) / 100 == lessonId) talks += answers(user).getAsJsonObject(unit).get("talkNum").getAsInt();
        }
        report.add("pronunciations", rows);
        report.addProperty("overallScore", sentences.size() == 0 ? 0 : sum / sentences.size());
        report.addProperty("totalTalkNum", talks);
    }

    static int intOf(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsInt() : 0;
    }

    /** The course's wrong-question book: one tab per kind of part, the lessons in course order with their questions. */
    static JsonObject wrongBook(StandInServer s, Call call, JsonObject user, JsonObject course) throws Exception {
        JsonArray labels = new JsonArray();
        String[] names = {"核心词汇", "句子跟读"};
        for (int n = 1; n <= 2; n++) {
            JsonArray lessons = new JsonArray();
            int count = 0;
            for (JsonElement l : CourseRoutes.lessons(course)) {
                JsonObject lesson = l.getAsJsonObject();
                JsonArray units = new JsonArray();
                for (String unit : wrong(user).keySet()) {
                    long unitId = Long.parseLong(unit);
                    if (unitId / 100 == lesson.get("lessonId").getAsLong() && unitId / 10 % 10 == n) {
                        JsonObject q = withAnswer(user, question(s, call, user, course, lesson, unitId));
                        q.addProperty("labelId", n);
                        units.add(q);
                    }
                }
                if (units.size() == 0) continue;
                count += units.size();
                lessons.add(StandInServer.object("lessonId", lesson.get("lessonId"), "lessonName", lesson.get("name"), "units", units));
            }
            if (count > 0) labels.add(StandInServer.object("labelId", n, "labelName", names[n - 1], "unitNum", count, "lessonList", lessons));
        }
        JsonObject last = lastReview(user, course);
        boolean today = last != null && last.has("finished") && last.get("finished").getAsString().equals(LocalDate.now().toString());
        return StandInServer.object("courseId", course.get("courseId"), "labelLists", labels, "lastReviewId", last == null ? 0 : last.get("reviewId"),
                "isLastReviewFinish", today, "isTodayReview", today);
    }

    /** GET /media/course/<unitId>.mp3 (a sentence read), talk-<lessonId>.mp4|.png (the talk's video, its cover). */
    static Object media(StandInServer s, Call call) throws Exception {
        String name = call.path.substring("/media/course/".length());
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(talk-)?(\\d+)\\.(mp3|mp4|png)").matcher(name);
        if (m.matches()) {
            long id = Long.parseLong(m.group(2));
            if (m.group(1) == null && m.group(3).equals("mp3")) {
                JsonObject[] found = find(s, id);
                if (found != null && id / 10 % 10 == 2) {
                    String text = found[1].getAsJsonArray("sentences").get((int) (id % 10) - 1).getAsString();
                    return Reply.bytes("audio/mpeg", MediaFiles.mp3(PracticeRoutes.readMillis(text)));
                }
            } else if (m.group(1) != null) {
                JsonObject[] found = find(s, (id * 10 + 3) * 10 + 1);
                if (found != null) {
                    JsonArray lines = found[1].getAsJsonObject("talk").getAsJsonArray("lines");
                    if (m.group(3).equals("png")) return Reply.bytes("image/png", MediaFiles.png((int) id));
                    if (m.group(3).equals("mp4")) {
                        long time = 0;
                        for (JsonElement l : lines) time += section(l.getAsJsonObject());
                        return Reply.bytes("video/mp4", MediaFiles.mp4(time + 1000));
                    }
                }
            }
        }
        return Reply.status(404, Reply.envelope(404, "no such file", null));
    }
}
