/*
 * Stand-in server (see StandInServer, CourseRoutes): the questions of a course lesson's parts, the answers to them,
 * the simulated 1:1 talk and the course's wrong-question book. A lesson's parts (partId = lessonId * 10 + n): 1 the
 * key words (after their list, a choice question per word: its meaning shown, the word to pick among the lesson's),
 * 2 the sentence practice (a read-aloud question per sentence, scored on the phone by the scoring engine), 3 the 1:1
 * talk (the teacher's lines from data/course.json as sections of one video, each ending where the user answers) and
 * 4 the lesson report; a question's unitId is partId * 10 + its number (a lesson asks it afresh, the book shows the
 * user's last answer). Answers are kept per user under
 * "courseAnswers" (the last answer of each question, its score, how often it was answered and answered right); a
 * choice is right when the picked option is the word, a reading when it scored 80 or more (the app's own mark); a
 * wrong answer puts the question into the user's wrong-question book ("courseWrong"), which the lesson report's
 * rows and the book's delete also change. The lesson report takes its scores from these answers. Audio and the
 * talk's video are placeholders made here (/media/course/...).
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
            JsonObject[] found = find(s, req.has("unitId") ? req.get("unitId").getAsLong() : 0);
            if (found == null) return Reply.code(404, "没有这道题");
            wrong(u).add(found[2].get("unitId").getAsString(), StandInServer.object("added", System.currentTimeMillis()));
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
        s.route("GET", "/media/course/*", call -> media(s, call));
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

    /** {course, lesson, question} of a unitId; null when no course has it. */
    static JsonObject[] find(StandInServer s, long unitId) {
        for (JsonElement c : CourseRoutes.courses(s)) {
            JsonObject lesson = CourseRoutes.lesson(c.getAsJsonObject(), unitId / 100);
            if (lesson == null) continue;
            long n = unitId / 10 % 10, i = unitId % 10;
            int size = n == 1 ? lesson.getAsJsonArray("keywords").size() : n == 2 ? lesson.getAsJsonArray("sentences").size() : n == 3 && lesson.has("talk") ? 1 : 0;
            if (i < 1 || i > size) return null;
            return new JsonObject[] {c.getAsJsonObject(), lesson, StandInServer.object("unitId", unitId, "partId", unitId / 10)};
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
        return true;
    }

    /** The 1:1 talk of a lesson: its video (one section per teacher's line, each ending where the user answers). */
    static JsonObject talk(Call call, JsonObject course, JsonObject lesson) {
        long lessonId = lesson.get("lessonId").getAsLong(), partId = lessonId * 10 + 3;
        JsonObject talk = lesson.getAsJsonObject("talk");
        JsonArray items = new JsonArray();
        long time = 0;
        int line = 0;
        for (JsonElement l : talk.getAsJsonArray("lines")) {
            JsonObject o = l.getAsJsonObject();
            time += section(o);
            items.add(StandInServer.object("enText", o.get("en"), "cnText", o.get("cn"), "note", o.get("note"), "timePoint", time,
                    "example", CourseRoutes.base(call) + "media/course/talk-" + lessonId + "-" + ++line + ".mp3",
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
                        JsonObject q = question(s, call, user, course, lesson, unitId), kept = answers(user).getAsJsonObject(unit);
                        q.addProperty("labelId", n);
                        q.add("answer", kept == null ? null : kept.get("answer")); // the book shows the user's last answer
                        q.addProperty("answerScore", kept == null ? null : kept.get("score").getAsString());
                        units.add(q);
                    }
                }
                if (units.size() == 0) continue;
                count += units.size();
                lessons.add(StandInServer.object("lessonId", lesson.get("lessonId"), "lessonName", lesson.get("name"), "units", units));
            }
            if (count > 0) labels.add(StandInServer.object("labelId", n, "labelName", names[n - 1], "unitNum", count, "lessonList", lessons));
        }
        return StandInServer.object("courseId", course.get("courseId"), "labelLists", labels, "lastReviewId", 0,
                "isLastReviewFinish", false, "isTodayReview", false);
    }

    /** GET /media/course/<unitId>.mp3 (a sentence read), talk-<lessonId>.mp4|.png (the talk's video, cover), talk-<lessonId>-<n>.mp3 (an answer read). */
    static Object media(StandInServer s, Call call) throws Exception {
        String name = call.path.substring("/media/course/".length());
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(talk-)?(\\d+)(-(\\d+))?\\.(mp3|mp4|png)").matcher(name);
        if (m.matches()) {
            long id = Long.parseLong(m.group(2));
            if (m.group(1) == null && m.group(5).equals("mp3")) {
                JsonObject[] found = find(s, id);
                if (found != null && id / 10 % 10 == 2) {
                    String text = found[1].getAsJsonArray("sentences").get((int) (id % 10) - 1).getAsString();
                    return Reply.bytes("audio/mpeg", MediaFiles.mp3(PracticeRoutes.readMillis(text)));
                }
            } else if (m.group(1) != null) {
                JsonObject[] found = find(s, (id * 10 + 3) * 10 + 1);
                if (found != null) {
                    JsonArray lines = found[1].getAsJsonObject("talk").getAsJsonArray("lines");
                    if (m.group(5).equals("png")) return Reply.bytes("image/png", MediaFiles.png((int) id));
                    if (m.group(5).equals("mp4")) {
                        long time = 0;
                        for (JsonElement l : lines) time += section(l.getAsJsonObject());
                        return Reply.bytes("video/mp4", MediaFiles.mp4(time + 1000));
                    }
                    int line = m.group(4) == null ? 0 : Integer.parseInt(m.group(4));
                    if (line >= 1 && line <= lines.size()) {
                        return Reply.bytes("audio/mpeg", MediaFiles.mp3(PracticeRoutes.readMillis(lines.get(line - 1).getAsJsonObject().get("answer").getAsString())));
                    }
                }
            }
        }
        return Reply.status(404, Reply.envelope(404, "no such file", null));
    }
}
