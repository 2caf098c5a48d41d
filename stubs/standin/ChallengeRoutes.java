/*
 * Stand-in server (see StandInServer): the review challenge the review summary offers after a finished review
 * (ReviewChallengeViewModel, UploadReviewChallengeData). data/challenge.json names its task (sourceId 20, the app's
 * ChallengeReportRequest), its award and button text. Each user's challenges are kept per day under "challenges"
 * {date: {begun, finished}} ("today" is the day of the app's request time): get-reward-info answers the day's status as
 * the app's ReviewChallengeStatus reads it (0 not begun, 1 begun, 2 finished and its award not yet taken); begin starts
 * the day's challenge, v2/finish (a form, or the JSON the app's request cache sends again) ends the one begun.
 */
package standin;

import com.google.gson.JsonObject;

final class ChallengeRoutes {
    private ChallengeRoutes() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/recite/user-points/v1/get-reward-info", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject task = s.data.get("challenge").getAsJsonObject();
            if (c.intParam("taskSourceId", 0) != task.get("sourceId").getAsInt()) return Reply.code(1, "no such task");
            JsonObject day = today(c, u);
            return StandInServer.object("id", task.get("sourceId"), "status", day.has("finished") ? 2 : day.has("begun") ? 1 : 0,
                    "awardValue", task.get("awardValue"), "buttonTitle", task.get("buttonTitle"));
        }));
        s.route("POST", "/api/recite/user-task/v1/begin", call -> PlanActions.withUser(call, (c, u) -> {
            if (sourceId(c) != s.data.get("challenge").getAsJsonObject().get("sourceId").getAsInt()) return Reply.code(1, "no such task");
            JsonObject day = today(c, u);
            if (day.has("begun")) return Reply.code(1, "今天的挑战已开始");
            day.addProperty("begun", LearnRoutes.now(c));
            return true;
        }));
        s.route("POST", "/api/recite/user-task/v2/finish", call -> PlanActions.withUser(call, (c, u) -> {
            if (sourceId(c) != s.data.get("challenge").getAsJsonObject().get("sourceId").getAsInt()) return Reply.code(1, "no such task");
            JsonObject day = today(c, u);
            if (!day.has("begun")) return Reply.code(1, "今天的挑战还没开始");
            if (!day.has("finished")) day.addProperty("finished", LearnRoutes.now(c));
            return true;
        }));
    }

    static JsonObject today(Call call, JsonObject user) {
        return Store.child(Store.child(user, "challenges"), LearnRoutes.day(LearnRoutes.now(call)));
    }

    /** The task's source id, as a form field or in the JSON body. */
    static int sourceId(Call call) {
        JsonObject req = call.json();
        return call.param("sourceId") != null ? call.intParam("sourceId", 0) : req.has("sourceId") ? req.get("sourceId").getAsInt() : 0;
    }
}
