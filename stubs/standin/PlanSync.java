/*
 * Stand-in server (see StandInServer): the data-sync stages the app runs at start (DataAccess.startSync): the module
 * versions, the study totals, the user settings, the mastered, review and learnt word lists and the spaced-repetition
 * data, each answered from the user's lists (PlanRoutes: learnt, reviewed, master, anki, settings) and the versions
 * the app sends.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.Set;

final class PlanSync {
    private PlanSync() {
    }

    /** The app's sync modules and the list each one's version follows. */
    static final int[] MODULES = {1, 2, 4, 8, 16};
    static final String[] LISTS = {"anki", "learnt", "master", "learnt", "reviewed"};

    static void register(StandInServer s) {
        s.route("POST", "/api/recite/sync/status", call -> PlanActions.withUser(call, PlanSync::status));
        s.route("GET", "/api/recite/study-statistic/v1/daily-study-entrance", call -> PlanActions.withUser(call, (c, u) -> {
            Set<String> days = new HashSet<>();
            for (String key : new String[] {"learnt", "reviewed"}) {
                for (JsonElement e : PlanRoutes.list(u, key)) {
                    days.add(day(e.getAsJsonObject()));
                }
            }
            return StandInServer.object("studyCumulative", StandInServer.object("daysCnt", days.size(),
                    "learntWordCnt", PlanRoutes.learntWords(u, null).size(), "reviewCnt", PlanRoutes.list(u, "reviewed").size()));
        }));
        s.route("GET", "/api/recite/usetting/query/v2", call -> PlanActions.withUser(call, (c, u) -> u.get("settings")));
        s.route("POST", "/api/recite/usetting/update/v2", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject settings = u.has("settings") ? u.getAsJsonObject("settings") : new JsonObject();
            c.json().entrySet().forEach(e -> settings.add(e.getKey(), e.getValue()));
            u.add("settings", settings);
            return settings;
        }));
        s.route("GET", "/api/recite/master/v1/get-list", call -> PlanActions.withUser(call, (c, u) ->
                StandInServer.object("words", words(PlanRoutes.newer(u, "master", version(c))))));
        s.route("GET", "/api/recite/review/v1/get-list", call -> PlanActions.withUser(call, (c, u) -> reviewList(u)));
        s.route("GET", "/api/recite/review/plan/result", call -> PlanActions.withUser(call, (c, u) ->
                StandInServer.object("dailyReviewPlans", today(PlanRoutes.newer(u, "reviewed", version(c))))));
        s.route("GET", "/api/recite/plan/learn/result", call -> PlanActions.withUser(call, (c, u) ->
                StandInServer.object("dailyLearnPlans", today(PlanRoutes.newer(u, "learnt", version(c))))));
        s.route("GET", "/api/recite/zs/getWordList", call -> PlanActions.withUser(call, (c, u) ->
                StandInServer.object("event", PlanRoutes.newer(u, "anki", version(c)))));
    }

    static long version(Call call) {
        try {
            return Long.parseLong(call.param("version", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** {moduleVersions: [{module, version}]}: status 0 (nothing newer, the stage is skipped) or 1 per module. */
    static Object status(Call call, JsonObject user) {
        JsonArray results = new JsonArray();
        JsonElement sent = call.json().get("moduleVersions");
        for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
            int module = e.getAsJsonObject().get("module").getAsInt();
            long has = e.getAsJsonObject().has("version") ? e.getAsJsonObject().get("version").getAsLong() : 0;
            for (int i = 0; i < MODULES.length; i++) {
                if (MODULES[i] == module) {
                    long server = PlanRoutes.maxVersion(PlanRoutes.list(user, LISTS[i]));
                    results.add(StandInServer.object("module", module, "status", has >= server ? 0 : 1));
                }
            }
        }
        return StandInServer.object("deviceCount", 1, "versionResults", results);
    }

    /** The items reported today (the app's daily lists). */
    static JsonArray today(JsonArray items) {
        JsonArray out = new JsonArray();
        String today = java.time.LocalDate.now().toString();
        for (JsonElement e : items) {
            if (day(e.getAsJsonObject()).equals(today)) out.add(e);
        }
        return out;
    }

    /** The day an item was reported (or recorded). */
    static String day(JsonObject item) {
        long t = item.has("reportTime") ? item.get("reportTime").getAsLong() : item.get("createTime").getAsLong();
        return Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** Mastered words as the app's LifeWord reads them. */
    static JsonArray words(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.add("learn_status", o.get("learnStatus"));
            o.add("create_time", o.get("createTime"));
            out.add(o);
        }
        return out;
    }

    /** The words to review: every word learnt, newest first, as the app's PlanWord reads them (the whole list each time). */
    static Object reviewList(JsonObject user) {
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : PlanRoutes.newer(user, "learnt", 0)) {
            JsonObject o = e.getAsJsonObject();
            if (!seen.add(o.get("word").getAsString())) continue;
            out.add(StandInServer.object("word", o.get("word"), "deleted", o.get("deleted"), "version", o.get("version"),
                    "plan_id", o.get("planId"), "belong_id", o.get("belongId"), "belong_type", o.get("belongType"),
                    "create_time", o.get("createTime"), "update_time", o.get("updateTime"), "tag_id", 4));
        }
        return StandInServer.object("words", out);
    }
}
