/*
 * Stand-in server (see StandInServer, PracticeRoutes): the backend side of pronunciation scoring. init gives the
 * scoring engine's key for the user, prepare the signatures of one check while the user's free checks of the day last
 * (the app's code 3431 with the membership offer after that: nobody is a member here), submit keeps the engine's
 * result under the user's "practice" key (evals), and the history calls answer from those kept results.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;

final class PracticeEval {
    /** Checks a user who is not a member may submit a day. */
    static final int FREE_PER_DAY = 5;
    /** The app's code for "free checks used up". */
    static final int QUOTA_USED = 3431;

    private PracticeEval() {
    }

    static void register(StandInServer s) {
        String base = "/api/ai-talk/pron-eval/";
        s.route("GET", base + "init", call -> PlanActions.withUser(call, (c, u) -> StandInServer.object("appKey", appKey(u))));
        s.route("POST", base + "prepare", call -> PlanActions.withUser(call, (c, u) -> {
            if (today(u) >= FREE_PER_DAY) return quotaUsed(c);
            String time = String.valueOf(System.currentTimeMillis() / 1000), userId = u.get("uid").getAsString();
            return StandInServer.object("appKey", appKey(u), "userId", userId, "timestamp", time,
                    "connectSig", sha1(appKey(u) + time), "startSig", sha1(appKey(u) + time + userId));
        }));
        s.route("POST", base + "submit", call -> PlanActions.withUser(call, (c, u) -> {
            if (today(u) >= FREE_PER_DAY) return quotaUsed(c);
            JsonObject body = c.json();
            JsonElement result = JsonParser.parseString(PlanFiles.str(body, "result"));
            if (!result.isJsonObject()) return Reply.code(400, "no result");
            evals(u).add(StandInServer.object("bizType", body.get("bizType"), "evalType", body.get("evalType"),
                    "bizId", PlanFiles.str(body, "bizId"), "content", PlanFiles.str(result.getAsJsonObject(), "refText"),
                    "result", PlanFiles.str(body, "result"), "day", LocalDate.now(ZoneId.systemDefault()).toString()));
            int left = FREE_PER_DAY - today(u);
            return StandInServer.object("upload", null, "title", "", "content", "今日还可免费评测" + left + "次",
                    "button", "", "footnote", "", "url", "");
        }));
        s.route("GET", base + "history/list", call -> PlanActions.withUser(call, (c, u) -> {
            JsonArray items = new JsonArray();
            for (JsonObject e : history(c, u)) {
                JsonObject result = JsonParser.parseString(e.get("result").getAsString()).getAsJsonObject();
                JsonObject scores = result.has("result") ? result.getAsJsonObject("result") : new JsonObject();
                long millis = scores.has("duration") ? Math.round(scores.get("duration").getAsDouble() * 1000) : 0;
                items.add(StandInServer.object("evalType", e.get("evalType"), "audio", StandInServer.object("url", "", "duration", millis),
                        "result", e.get("result")));
            }
            return StandInServer.object("items", items);
        }));
        s.route("GET", base + "history/state", call -> PlanActions.withUser(call, (c, u) ->
                StandInServer.object("hasData", !history(c, u).isEmpty())));
    }

    static JsonArray evals(JsonObject user) {
        return PlanRoutes.list(Store.child(user, "practice"), "evals");
    }

    static int today(JsonObject user) {
        String day = LocalDate.now(ZoneId.systemDefault()).toString();
        int n = 0;
        for (JsonElement e : evals(user)) if (day.equals(PlanFiles.str(e.getAsJsonObject(), "day"))) n++;
        return n;
    }

    static java.util.List<JsonObject> history(Call call, JsonObject user) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : evals(user)) {
            JsonObject o = e.getAsJsonObject();
            if (PlanFiles.str(o, "bizType").equals(call.param("bizType", "")) && PlanFiles.str(o, "content").equals(call.param("content", ""))) out.add(o);
        }
        return out;
    }

    static Reply quotaUsed(Call call) {
        return Reply.json(Reply.envelope(QUOTA_USED, "今日免费评测次数已用完", StandInServer.object("appKey", "", "userId", "", "timestamp", "",
                "connectSig", "", "startSig", "", "title", "免费次数已用完", "content", "今日" + FREE_PER_DAY + "次免费评测已用完，开通会员不限次数",
                "button", "开通会员", "footnote", "明天可继续免费评测", "url", PlanRoutes.base(call) + "h5/app/sale-vip-center/index.html")));
    }

    /** The scoring engine's key of the user (the engine stand-in takes any that is given). */
    static String appKey(JsonObject user) {
        return "pron-" + user.get("uid").getAsString();
    }

    static String sha1(String text) throws Exception {
        return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))));
    }
}
