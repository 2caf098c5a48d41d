/*
 * Stand-in server (see StandInServer): what the learn and review sessions fetch and report, and the learn calendar.
 * The question resources come from the data set's words (it has no videos or phrases). The reports are kept per
 * user: learnt, reviewed and mastered words and each word's spaced-repetition card go to PlanRoutes' sync lists
 * (record), which the next sync hands back; the rest under the user's "learn" object (answers, durations, correct
 * rates, finished plans, result views, check-in days), from which the calendar is counted. The totals go to the
 * user's "stats", which MineRoutes' get-cumulative sums. "Today" is the day of the app's request time (the ts of
 * X-Eng-Auth: the phone's clock). The learn tab header's counts and the share card's day counts are counted from the
 * same lists.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class LearnRoutes {
    private LearnRoutes() {
    }

    static void register(StandInServer s) {
        s.route("POST", "/api/dictionary/dic/v2/batch-get-example-video", call -> resources(call, "wordTagList", LearnRoutes::video));
        s.route("POST", "/api/dictionary/dic/example/v1/question", call ->
                StandInServer.object("exampleQuestions", resources(call, "list", LearnRoutes::example)));
        s.route("POST", "/api/dictionary/dic/phrase/v1/question", call -> StandInServer.object("phraseQuestions", new JsonArray()));
        s.route("POST", "/api/dictionary/dic/spell/v1/question", call ->
                StandInServer.object("spellQuestions", resources(call, "wordTagList", LearnRoutes::spell)));
        s.route("POST", "/api/recite/zs/upload/proficiency", call -> PlanActions.withUser(call, (c, u) -> answer(c, u, c.json())));
        s.route("POST", "/api/recite/zs/multiUpload/proficiency", call -> PlanActions.withUser(call, (c, u) -> {
            for (JsonElement e : array(c.json(), "events")) answer(c, u, e.getAsJsonObject());
            return new JsonObject();
        }));
        s.route("POST", "/api/recite/plan/report-word", call -> PlanActions.withUser(call, (c, u) -> {
            for (JsonElement e : array(c.json(), "known")) word(c, u, "learnt", e.getAsJsonObject(), 1);
            for (JsonElement e : array(c.json(), "master")) word(c, u, "master", e.getAsJsonObject(), 1);
            return stats(c, u, 0, true);
        }));
        s.route("POST", "/api/recite/review/report-review", call -> PlanActions.withUser(call, (c, u) -> {
            for (JsonElement e : array(c.json(), "words")) word(c, u, "reviewed", e.getAsJsonObject(), 1);
            return stats(c, u, 0, true);
        }));
        s.route("POST", "/api/recite/master/v1/del-word", call -> PlanActions.withUser(call, (c, u) -> {
            for (JsonElement e : array(c.json(), "words")) word(c, u, "master", e.getAsJsonObject(), 0);
            stats(c, u, 0, false);
            return StandInServer.object("words", new JsonArray());
        }));
        s.route("POST", "/user-stat/report-daily-plan-status", call -> PlanActions.withUser(call, (c, u) -> keep(u, "planStatus", c.json())));
        s.route("POST", "/api/recite/plan/user/result/notice", call -> PlanActions.withUser(call, (c, u) -> keep(u, "resultShown", c.json())));
        s.route("POST", "/api/recite/user-stat/upload-duration", call -> PlanActions.withUser(call, (c, u) -> {
            long ms = Long.parseLong(c.param("duration", "0"));
            keep(u, "durations", StandInServer.object("type", c.intParam("type", 0), "duration", ms));
            return stats(c, u, ms / 1000, true);
        }));
        s.route("POST", "/user-stat/upload-correct-rate", call -> PlanActions.withUser(call, (c, u) ->
                keep(u, "correctRates", StandInServer.object("type", c.intParam("type", 0), "total", c.intParam("total", 0),
                        "correct", c.intParam("correct", 0)))));
        s.route("GET", "/api/attendance/calender-attendance/duration", call -> PlanActions.withUser(call, (c, u) ->
                calendar(c, u, c.param("startDay"), c.param("endDay"))));
        s.route("POST", "/api/attendance/report-daily-attendance", call -> PlanActions.withUser(call, (c, u) -> {
            String day = day(Long.parseLong(c.param("reportTimestamp", String.valueOf(now(c)))));
            Reply refused = attend(u, day);
            return refused != null ? refused : calendar(c, u, c.param("startDay", day), c.param("endDay", day));
        }));
        s.route("GET", "/api/attendance/get-daily-attendance", call -> PlanActions.withUser(call, (c, u) -> {
            String day = PlanFiles.str(c.json(), "attendance_date");
            JsonArray days = new JsonArray();
            if (attended(u).contains(day)) days.add(day);
            return StandInServer.object("intervalAttendances", days);
        }));
        // the learn tab header's counts: words seen (answered, learnt, reviewed or mastered), learnt and mastered
        s.route("GET", "/api/recite/zs/statistics", call -> PlanActions.withUser(call, (c, u) -> {
            Set<String> seen = new HashSet<>(PlanRoutes.learntWords(u, null));
            for (JsonElement e : PlanRoutes.list(learn(u), "answers")) seen.add(PlanFiles.str(e.getAsJsonObject(), "word"));
            for (String key : new String[] {"reviewed", "master"}) {
                for (JsonElement e : PlanRoutes.list(u, key)) seen.add(PlanFiles.str(e.getAsJsonObject(), "word"));
            }
            seen.remove("");
            return StandInServer.object("viewedCount", seen.size(), "learnedCount", PlanRoutes.learntWords(u, null).size(),
                    "knowCount", mastered(u).size());
        }));
        // the learn result's share card: words learnt (status 1) and reviewed (status 2) on each day from start to end
        s.route("POST", "/user-stat/get-interval-stat", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject req = c.json();
            LocalDate start = LocalDate.parse(PlanFiles.str(req, "start_time").substring(0, 10));
            LocalDate end = LocalDate.parse(PlanFiles.str(req, "end_time").substring(0, 10));
            JsonArray statuses = new JsonArray();
            String[] keys = {"learnt", "reviewed"};
            for (int k = 0; k < keys.length; k++) {
                JsonArray amounts = new JsonArray();
                for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
                    Set<String> words = new HashSet<>();
                    for (JsonElement e : PlanRoutes.list(u, keys[k])) {
                        if (PlanSync.day(e.getAsJsonObject()).equals(d.toString())) words.add(PlanFiles.str(e.getAsJsonObject(), "word"));
                    }
                    amounts.add(StandInServer.object("day", d.toString(), "amount", String.valueOf(words.size())));
                }
                statuses.add(StandInServer.object("word_status", k + 1, "amount_info", amounts));
            }
            return StandInServer.object("word_status_amount_info", statuses);
        }));
    }

    interface Resource {
        JsonObject of(String word, JsonObject data, JsonElement asked);
    }

    /** One resource per asked word the data set has (asked as {word, tagId} or as the word itself). */
    static JsonArray resources(Call call, String key, Resource resource) {
        Map<String, JsonObject> words = PlanRoutes.words(call.server);
        JsonArray out = new JsonArray();
        for (JsonElement e : array(call.json(), key)) {
            String word = e.isJsonObject() ? PlanFiles.str(e.getAsJsonObject(), "word") : e.getAsString();
            if (words.containsKey(word)) out.add(resource.of(word, words.get(word), e));
        }
        return out;
    }

    /** The word's example video entry (WordResource) without videos: meaning and example. */
    static JsonObject video(String word, JsonObject w, JsonElement asked) {
        return StandInServer.object("word", word, "tagId", asked.getAsJsonObject().get("tagId"), "wordMediaId", w.get("id"),
                "cnData", w.get("pos").getAsString() + " " + w.get("cn").getAsString(), "exampleCn", w.get("exampleCn"),
                "exampleEnLabeled", w.get("example"), "exampleLabel", word);
    }

    static JsonObject example(String word, JsonObject w, JsonElement asked) {
        return StandInServer.object("word", word, "exampleEn", w.get("example"), "exampleEnLabel", w.get("example"),
                "exampleCn", w.get("exampleCn"), "origin", "", "type", asked.getAsJsonObject().get("questionType"));
    }

    static JsonObject spell(String word, JsonObject w, JsonElement asked) {
        return StandInServer.object("word", word, "wordId", w.get("id"), "text", word, "textCn", w.get("cn"),
                "exampleEn", w.get("example"), "exampleCn", w.get("exampleCn"));
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The user's object of this area. */
    static JsonObject learn(JsonObject user) {
        return Store.child(user, "learn");
    }

    static JsonObject keep(JsonObject user, String key, JsonObject item) {
        item.addProperty("time", System.currentTimeMillis());
        PlanRoutes.list(learn(user), key).add(item);
        return new JsonObject();
    }

    /** One answer (WordEvent): kept; its card (content: the word's new spaced-repetition state) replaces the word's. */
    static Object answer(Call call, JsonObject user, JsonObject event) {
        keep(user, "answers", event.deepCopy());
        String content = PlanFiles.str(event, "content");
        if (content.isEmpty()) return new JsonObject();
        JsonObject card = JsonParser.parseString(content).getAsJsonObject();
        card.addProperty("word", PlanFiles.str(event, "word"));
        JsonArray anki = PlanRoutes.list(user, "anki");
        for (int i = anki.size() - 1; i >= 0; i--) {
            if (card.get("word").getAsString().equals(PlanFiles.str(anki.get(i).getAsJsonObject(), "word"))) anki.remove(i);
        }
        PlanRoutes.record(call.server, user, "anki", card);
        return new JsonObject();
    }

    /** A reported word (ReportWordRequest) into a sync list, as the sync stages hand it back. */
    static void word(Call call, JsonObject user, String key, JsonObject w, int learnStatus) {
        long reported = w.has("report_time") && w.get("report_time").getAsLong() > 0 ? w.get("report_time").getAsLong() : now(call);
        JsonObject item = StandInServer.object("word", w.get("word"), "planId", w.get("plan_id"), "belongId", w.get("belong_id"),
                "belongType", w.get("belong_type"), "tagId", w.has("tagId") ? w.get("tagId") : 4, "learnStatus", learnStatus,
                "wrongCount", w.get("wrong_count"), "reportTime", reported);
        PlanRoutes.record(call.server, user, key, item);
    }

    /** The app's request time (the phone's clock, X-Eng-Auth ts), or this machine's. */
    static long now(Call call) {
        try {
            return Long.parseLong(call.auth().get("ts"));
        } catch (RuntimeException e) {
            return System.currentTimeMillis();
        }
    }

    static String day(long t) {
        return Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** The days the user learnt or reviewed a word. */
    static Set<String> studied(JsonObject user) {
        Set<String> days = new HashSet<>();
        for (String key : new String[] {"learnt", "reviewed"}) {
            for (JsonElement e : PlanRoutes.list(user, key)) days.add(PlanSync.day(e.getAsJsonObject()));
        }
        return days;
    }

    /** The days the user checked in. */
    static Set<String> attended(JsonObject user) {
        Set<String> days = new HashSet<>();
        for (JsonElement e : PlanRoutes.list(learn(user), "attended")) days.add(e.getAsString());
        return days;
    }

    /** Checks the user in on a day (null), or the refusal when nothing was studied on it. */
    static Reply attend(JsonObject user, String day) {
        if (!studied(user).contains(day)) return Reply.code(1, "学习后才能打卡");
        if (!attended(user).contains(day)) PlanRoutes.list(learn(user), "attended").add(day);
        return null;
    }

    /** The check-in streak up to today (from yesterday while today is not checked in). */
    static int streak(Set<String> attended, LocalDate today) {
        int streak = 0;
        for (LocalDate d = attended.contains(today.toString()) ? today : today.minusDays(1); attended.contains(d.toString()); d = d.minusDays(1)) {
            streak++;
        }
        return streak;
    }

    /**
     * The totals MineRoutes' get-cumulative reads (the user's "stats"): the day of the request, if studied, with the
     * seconds added (days: {date: seconds}), and the counts of words learnt and mastered.
     */
    static JsonObject stats(Call call, JsonObject user, long seconds, boolean studied) {
        JsonObject stats = Store.child(user, "stats"), days = Store.child(stats, "days");
        String today = day(now(call));
        if (studied) days.addProperty(today, (days.has(today) ? days.get(today).getAsLong() : 0) + seconds);
        stats.addProperty("learnt", PlanRoutes.learntWords(user, null).size());
        stats.addProperty("mastered", mastered(user).size());
        return new JsonObject();
    }

    /** The words the user has mastered (a word's last master report says so). */
    static Set<String> mastered(JsonObject user) {
        Set<String> mastered = new HashSet<>();
        for (JsonElement e : PlanRoutes.list(user, "master")) {
            String w = PlanFiles.str(e.getAsJsonObject(), "word");
            if (e.getAsJsonObject().get("learnStatus").getAsInt() == 1) mastered.add(w); else mastered.remove(w);
        }
        return mastered;
    }

    /**
     * The calendar of the days from start to end (AttendanceInfo): each day's status, 2 checked in, 1 studied, 0
     * neither; its reviews; the totals, the check-in streak up to today and today's state as the page reads it (0 not
     * studied, 1 studied and not checked in, 2 checked in).
     */
    static Object calendar(Call call, JsonObject user, String start, String end) {
        Set<String> studied = studied(user);
        Set<String> attended = attended(user);
        JsonArray days = new JsonArray();
        for (LocalDate d = LocalDate.parse(start); !d.isAfter(LocalDate.parse(end)); d = d.plusDays(1)) {
            String day = d.toString();
            int reviews = 0;
            for (JsonElement e : PlanRoutes.list(user, "reviewed")) if (PlanSync.day(e.getAsJsonObject()).equals(day)) reviews++;
            days.add(StandInServer.object("day", day, "status", attended.contains(day) ? 2 : studied.contains(day) ? 1 : 0,
                    "reviewCount", reviews, "date", d.getDayOfMonth()));
        }
        LocalDate today = LocalDate.parse(day(now(call)));
        int streak = streak(attended, today);
        return StandInServer.object("learn_word_cnt", PlanRoutes.learntWords(user, null).size(), "day_cnt", studied.size(),
                "pics", new JsonArray(), "daily_attendance_status_list", days, "continuous_days", streak,
                "today_can_attendance", attended.contains(today.toString()) ? 2 : studied.contains(today.toString()) ? 1 : 0,
                "today_attendance_cnt", attended.contains(today.toString()) ? 1 : 0);
    }
}
