/*
 * Stand-in server (see StandInServer): courses, school textbooks, reading and the pages (H5) the app opens.
 * Courses come from data/course.json (courses > labels > chapters > lessons, each lesson with its key words and
 * sentences; its parts are the key words, the sentence practice, the 1:1 talk and the lesson report: CourseLessons
 * serves their questions, answers and the wrong-question book). What a user did is kept
 * under "course" in the user's state: per part the study time, the days studied and whether it is finished; a
 * lesson opens once the one before it is finished (a paid course only opens its free lesson: no course is bought
 * here). The course tab shows while the catalogue has a course for the user's identity. The web pages' config
 * file (recite/config.json) names the page host as an allowed domain. The course page
 * (h5/app/app-course) lists the catalogue with each course's link into the app. Textbooks: CourseTextbook;
 * reading and article pages: ReadArticles; AI articles: ReadAiArticles.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;

final class CourseRoutes {
    private CourseRoutes() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/klass/disable-course-tab", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            int identity = user.has("identity_code") ? user.get("identity_code").getAsInt() : 0;
            for (JsonElement c : courses(s)) {
                if (c.getAsJsonObject().getAsJsonArray("audiences").contains(new JsonPrimitive(identity))) return false;
            }
            return true;
        });
        s.route("GET", "/api/course/get-course-syllabus", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonObject course = course(s, call.param("courseId", ""));
            return course == null ? Reply.code(404, "没有这门课程") : syllabus(course, progress(user));
        });
        s.route("GET", "/api/course/get-lesson-parts", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonObject course = course(s, call.param("courseSuitId", ""));
            JsonObject lesson = course == null ? null : lesson(course, call.intParam("lessonId", 0));
            if (lesson == null) return Reply.code(404, "没有这节课");
            JsonObject progress = progress(user);
            if (!open(course, lesson, progress)) return Reply.code(403, "这节课还没有解锁");
            return lessonParts(course, lesson, progress);
        });
        s.route("POST", "/api/course/save-part-progress", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonObject req = call.json();
            long partId = req.has("partId") ? req.get("partId").getAsLong() : 0;
            JsonObject course = course(s, req.has("courseId") ? req.get("courseId").getAsString() : "");
            JsonObject lesson = course == null ? null : lesson(course, partId / 10);
            if (lesson == null || partId % 10 < 1 || partId % 10 > 4) return Reply.code(404, "没有这个学习环节");
            JsonObject part = Store.child(progress(user), String.valueOf(partId));
            part.addProperty("time", (part.has("time") ? part.get("time").getAsInt() : 0) + Math.max(0, req.has("costTime") ? req.get("costTime").getAsInt() : 0));
            Store.child(part, "days").addProperty(LocalDate.now().toString(), true);
            // the word list is done once it was seen; the other parts say when they are done
            if (partId % 10 == 1 || (req.has("partFinish") && req.get("partFinish").getAsBoolean())) part.addProperty("finished", true);
            s.store.save();
            return true;
        });
        s.route("GET", "/api/course/get-lesson-report", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonObject course = course(s, call.param("courseId", ""));
            JsonObject lesson = course == null ? null : lesson(course, call.intParam("lessonId", 0));
            if (lesson == null) return Reply.code(404, "没有这节课");
            JsonObject report = report(course, lesson, progress(user));
            CourseLessons.report(call, report, user, lesson);
            return report;
        });
        // the config file the web pages wait for: the page host (this server, as the app reached it) is an allowed domain
        s.route("GET", "/recite/config.json", call -> StandInServer.object("allowDomains",
                ReadArticles.one(new JsonPrimitive(java.util.regex.Pattern.quote(base(call).replaceAll("^http://|:\\d+/$|/$", "")))),
                "enableWordListHintThreshold", 3));
        s.route("GET", "/h5/app/app-course/index.html", call -> {
            StringBuilder body = new StringBuilder();
            for (JsonElement c : courses(s)) {
                JsonObject course = c.getAsJsonObject();
                body.append("<li><a href=\"wanmeiwcw://opennative/videoCourse?courseId=").append(course.get("courseId").getAsLong())
                        .append("\">").append(course.get("name").getAsString()).append("</a> ")
                        .append(course.get("free").getAsBoolean() ? "免费" : "付费").append("，").append(lessons(course).size())
                        .append("节课<p>").append(course.get("intro").getAsString()).append("</p></li>");
            }
            return page("课程", "<ul>" + body + "</ul>");
        });
        CourseLessons.register(s);
        CourseTextbook.register(s);
        ReadArticles.register(s);
        ReadAiArticles.register(s);
        ReadBooks.register(s);
        ReadHelperDocs.register(s);
    }

    /** This server as the app reached it: where the pages and files it names are. */
    static String base(Call call) {
        return "http://" + call.headers.getOrDefault("host", "127.0.0.1") + "/";
    }

    /** A plain page: a title and the data it shows. */
    static Reply page(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>");
    }

    static JsonArray courses(StandInServer s) {
        return s.data.get("course").getAsJsonObject().getAsJsonArray("courses");
    }

    static JsonObject course(StandInServer s, String id) {
        for (JsonElement c : courses(s)) {
            if (c.getAsJsonObject().get("courseId").getAsString().equals(id)) return c.getAsJsonObject();
        }
        return null;
    }

    /** The course's lessons in course order. */
    static JsonArray lessons(JsonObject course) {
        JsonArray out = new JsonArray();
        for (JsonElement label : course.getAsJsonArray("labels")) {
            for (JsonElement chapter : label.getAsJsonObject().getAsJsonArray("chapters")) {
                out.addAll(chapter.getAsJsonObject().getAsJsonArray("lessons"));
            }
        }
        return out;
    }

    static JsonObject lesson(JsonObject course, long lessonId) {
        for (JsonElement l : lessons(course)) {
            if (l.getAsJsonObject().get("lessonId").getAsLong() == lessonId) return l.getAsJsonObject();
        }
        return null;
    }

    static JsonObject progress(JsonObject user) {
        return Store.child(user, "course");
    }

    static boolean partDone(JsonObject progress, long partId) {
        JsonElement p = progress.get(String.valueOf(partId));
        return p != null && p.getAsJsonObject().has("finished");
    }

    /** 2 when the word list, the sentence practice and the talk are done, 1 once started, else 0. */
    static int lessonState(JsonObject lesson, JsonObject progress) {
        long id = lesson.get("lessonId").getAsLong();
        if (partDone(progress, id * 10 + 1) && partDone(progress, id * 10 + 2) && partDone(progress, id * 10 + 3)) return 2;
        for (int n = 1; n <= 4; n++) {
            if (progress.has(String.valueOf(id * 10 + n))) return 1;
        }
        return 0;
    }

    static boolean open(JsonObject course, JsonObject lesson, JsonObject progress) {
        if (!course.get("free").getAsBoolean()) {
            return course.has("freeLessonId") && course.get("freeLessonId").equals(lesson.get("lessonId"));
        }
        JsonObject before = null;
        for (JsonElement l : lessons(course)) {
            if (l.equals(lesson)) return before == null || lessonState(before, progress) == 2;
            before = l.getAsJsonObject();
        }
        return false;
    }

    static JsonObject syllabusLesson(JsonObject course, JsonObject lesson, JsonObject progress, int order) {
        return StandInServer.object("lessonId", lesson.get("lessonId"), "lessonName", lesson.get("name"), "lessonType", 0,
                "learnState", lessonState(lesson, progress), "lockOpenState", open(course, lesson, progress) ? 1 : 0, "sortOrder", order);
    }

    static JsonObject syllabus(JsonObject course, JsonObject progress) {
        JsonArray list = new JsonArray();
        int order = 0, labelIndex = -1, currentLabel = 0;
        boolean today = false;
        for (String part : progress.keySet()) {
            today |= Store.child(progress.getAsJsonObject(part), "days").has(LocalDate.now().toString());
        }
        JsonObject current = null;
        for (JsonElement l : lessons(course)) {
            if (current == null && open(course, l.getAsJsonObject(), progress) && lessonState(l.getAsJsonObject(), progress) < 2) current = l.getAsJsonObject();
        }
        for (JsonElement labelElement : course.getAsJsonArray("labels")) {
            JsonObject label = labelElement.getAsJsonObject();
            labelIndex++;
            JsonArray chapters = new JsonArray();
            long currentChapter = 0;
            int count = 0;
            for (JsonElement chapterElement : label.getAsJsonArray("chapters")) {
                JsonObject chapter = chapterElement.getAsJsonObject();
                JsonArray lessons = new JsonArray();
                for (JsonElement l : chapter.getAsJsonArray("lessons")) {
                    lessons.add(syllabusLesson(course, l.getAsJsonObject(), progress, ++order));
                    count++;
                    if (l.equals(current)) {
                        currentChapter = chapter.get("chapterId").getAsLong();
                        currentLabel = labelIndex;
                    }
                }
                chapters.add(StandInServer.object("chapterId", chapter.get("chapterId"), "chapterName", chapter.get("name"),
                        "chapterSortOrder", chapters.size() + 1, "lessons", lessons));
            }
            JsonObject part = StandInServer.object("lessonLabel", label.get("label"), "courseId", course.get("courseId"), "lessonNum", count,
                    "lessonNumDesc", "共" + count + "节课", "currentLearnChapterId", currentChapter,
                    "currentLearnLessonId", currentChapter == 0 ? 0 : current.get("lessonId").getAsLong(), "chapters", chapters);
            JsonObject free = course.has("freeLessonId") && labelIndex == 0 ? lesson(course, course.get("freeLessonId").getAsLong()) : null;
            if (free != null) {
                JsonArray one = new JsonArray();
                one.add(syllabusLesson(course, free, progress, 1));
                part.add("freeLesson", StandInServer.object("chapterId", 0, "freeName", "免费试听", "lessons", one));
            }
            list.add(part);
        }
        return StandInServer.object("courseId", course.get("courseId"), "courseName", course.get("name"),
                "currentLearnLabelIndex", currentLabel, "hasCourseAuthority", course.get("free").getAsBoolean(),
                "isTodayReview", today, "wrongNum", 0, "list", list);
    }

    static JsonObject lessonParts(JsonObject course, JsonObject lesson, JsonObject progress) {
        long id = lesson.get("lessonId").getAsLong();
        String[] names = {"核心词汇", "句子跟读", "外教一对一", "课堂报告"};
        int[] types = {1, 4, 5, 0};
        JsonArray parts = new JsonArray();
        boolean before = true;
        for (int n = 1; n <= 4; n++) {
            boolean done = n < 4 && partDone(progress, id * 10 + n);
            JsonObject part = StandInServer.object("partId", id * 10 + n, "partName", names[n - 1], "partType", types[n - 1],
                    "serialNo", n, "learnState", done ? 2 : before ? 1 : 0);
            if (n == 1) part.add("extra", StandInServer.object("keywords", lesson.get("keywords"), "keywordNum", lesson.getAsJsonArray("keywords").size()));
            if (n == 2) part.add("extra", StandInServer.object("sentences", lesson.get("sentences"), "sentenceNum", lesson.getAsJsonArray("sentences").size()));
            if (n == 3) part.add("extra", StandInServer.object("nickname", lesson.getAsJsonObject("talk").get("teacher"), "note", "跟外教用上这节课的句子"));
            parts.add(part);
            before = done;
        }
        int order = 0;
        for (JsonElement l : lessons(course)) {
            order++;
            if (l.equals(lesson)) break;
        }
        return StandInServer.object("courseId", course.get("courseId"), "lessonId", id, "lessonName", lesson.get("name"),
                "lessonImageUrl", null, "lessonSortOrder", order, "parts", parts);
    }

    static JsonObject report(JsonObject course, JsonObject lesson, JsonObject progress) {
        long id = lesson.get("lessonId").getAsLong();
        int time = 0;
        JsonObject days = new JsonObject();
        for (int n = 1; n <= 4; n++) {
            JsonElement p = progress.get(String.valueOf(id * 10 + n));
            if (p == null) continue;
            time += p.getAsJsonObject().get("time").getAsInt();
            for (String day : Store.child(p.getAsJsonObject(), "days").keySet()) days.addProperty(day, true);
        }
        return StandInServer.object("courseId", course.get("courseId"), "lessonId", id, "title", lesson.get("name"),
                "keywords", lesson.get("keywords"), "keywordNum", lesson.getAsJsonArray("keywords").size(),
                "sentences", lesson.get("sentences"), "sentenceNum", lesson.getAsJsonArray("sentences").size(),
                "studyTime", time, "totalStudyDays", days.size(), "totalTalkNum", 0, "overallScore", 0,
                "pronunciations", new JsonArray(), "isFreeLesson", !course.get("free").getAsBoolean());
    }
}
