/*
 * Stand-in server (see StandInServer): the user's study plans (create, switch, update, pause, restart, reset,
 * delete, list, plan words), kept in the user's "plans" list: each plan holds its book, daily count, order, state
 * and the words it was made with; its answers count the words the user learnt (PlanRoutes' "learnt" list).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PlanActions {
    private PlanActions() {
    }

    static void register(StandInServer s) {
        s.route("POST", "/api/recite/plan/v1/create", call -> withUser(call, PlanActions::create));
        s.route("POST", "/api/recite/plan/v1/switch", call -> withUser(call, (c, u) -> change(c, u, "switch")));
        s.route("POST", "/api/recite/plan/v1/restart", call -> withUser(call, (c, u) -> change(c, u, "switch")));
        s.route("POST", "/api/recite/plan/pause", call -> withUser(call, (c, u) -> change(c, u, "pause")));
        s.route("POST", "/api/recite/plan/update", call -> withUser(call, (c, u) -> change(c, u, "update")));
        s.route("GET", "/api/recite/plan/delete", call -> withUser(call, (c, u) -> change(c, u, "delete")));
        s.route("POST", "/api/recite/plan/v1/reset-plan", call -> withUser(call, PlanActions::reset));
        s.route("GET", "/api/recite/plan/v1/get-reset-process", call -> withUser(call, (c, u) ->
                StandInServer.object("resetProcess", u.get("reset"))));
        s.route("GET", "/api/recite/plan/v3/get-list", call -> withUser(call, (c, u) -> {
            JsonArray plans = new JsonArray();
            for (JsonElement p : PlanRoutes.list(u, "plans")) plans.add(out(c.server, u, p.getAsJsonObject(), false));
            return StandInServer.object("plans", plans);
        }));
        s.route("POST", "/api/recite/plan/get-plan-words", call -> withUser(call, PlanActions::planWords));
    }

    interface UserHandler {
        Object handle(Call call, JsonObject user) throws Exception;
    }

    /** Runs a handler for the signed-in user (found by the token the app sends); the change is saved. */
    static Object withUser(Call call, UserHandler handler) throws Exception {
        JsonObject user = call.user();
        if (user == null) return Reply.code(401, "not signed in");
        synchronized (call.server.store) {
            Object result = handler.handle(call, user);
            call.server.store.save();
            return result;
        }
    }

    static JsonObject plan(JsonObject user, String planId) {
        for (JsonElement p : PlanRoutes.list(user, "plans")) {
            if (p.getAsJsonObject().get("plan_id").getAsString().equals(planId)) return p.getAsJsonObject();
        }
        return null;
    }

    /** The plan is the one learnt now (status 3); the one learnt before waits (status 2). */
    static void makeCurrent(JsonObject user, JsonObject plan) {
        for (JsonElement p : PlanRoutes.list(user, "plans")) {
            JsonObject other = p.getAsJsonObject();
            if (other.get("is_current").getAsInt() == 1) other.addProperty("status", 2);
            other.addProperty("is_current", 0);
        }
        plan.addProperty("is_current", 1);
        plan.addProperty("status", 3);
    }

    /** A new plan of a book: its words leave out the user's mastered words (remove_master) and learnt ones (remove_review). */
    static Object create(Call call, JsonObject user) {
        String bookId = call.param("belong_id", "");
        JsonObject book = PlanRoutes.book(call.server, bookId);
        if (book == null) return Reply.code(404, "no such word book");
        for (JsonElement p : PlanRoutes.list(user, "plans")) {
            if (p.getAsJsonObject().get("belong_id").getAsString().equals(bookId)) return Reply.code(PlanRoutes.PLAN_EXISTS, "plan exists");
        }
        Set<String> skip = new java.util.HashSet<>();
        if (call.intParam("remove_master", 0) > 0) {
            for (JsonElement m : PlanRoutes.list(user, "master")) {
                if (m.getAsJsonObject().has("learnStatus") && m.getAsJsonObject().get("learnStatus").getAsInt() == 1) {
                    skip.add(m.getAsJsonObject().get("word").getAsString());
                }
            }
        }
        if (call.intParam("remove_review", 0) == 1) skip.addAll(PlanRoutes.learntWords(user, null));
        Map<String, JsonObject> dictionary = PlanRoutes.words(call.server);
        JsonArray words = new JsonArray();
        for (String w : PlanRoutes.bookWords(book)) if (dictionary.containsKey(w) && !skip.contains(w)) words.add(w);
        long now = System.currentTimeMillis();
        JsonObject plan = StandInServer.object("plan_id", String.valueOf(call.server.store.next("plan")),
                "name", book.get("name").getAsString(), "belong_id", bookId, "belong_type", call.intParam("belong_type", 1),
                "daily_count", call.intParam("daily_count", 10), "order_type", call.intParam("order_type", 0),
                "currentUnitId", call.intParam("unitId", 0), "origin_word_count", PlanRoutes.bookWords(book).size(),
                "ab_model", call.intParam("ab_model", 1), "tagId", book.has("tagId") ? book.get("tagId").getAsInt() : 4, "create_time", now, "update_time", now,
                "version", call.server.store.next("planVersion"), "words", words);
        makeCurrent(user, plan);
        PlanRoutes.list(user, "plans").add(plan);
        return out(call.server, user, plan, true);
    }

    /** switch/restart (made current), pause, update (daily count, order), delete; an unknown plan answers 210. */
    static Object change(Call call, JsonObject user, String what) {
        JsonObject plan = plan(user, call.param("plan_id", ""));
        if (plan == null) return Reply.code(PlanRoutes.PLAN_EXISTS, "no such plan");
        plan.addProperty("update_time", System.currentTimeMillis());
        switch (what) {
            case "switch":
                makeCurrent(user, plan);
                return out(call.server, user, plan, true);
            case "pause":
                plan.addProperty("is_current", 0);
                plan.addProperty("status", 2);
                return out(call.server, user, plan, false);
            case "update":
                plan.addProperty("daily_count", call.intParam("daily_count", plan.get("daily_count").getAsInt()));
                plan.addProperty("order_type", call.intParam("order_type", plan.get("order_type").getAsInt()));
                return new JsonObject();
            default:
                PlanRoutes.list(user, "plans").remove(plan);
                return new JsonObject();
        }
    }

    /** Forgets what the user learnt in the plan; the progress query then reports it done. */
    static Object reset(Call call, JsonObject user) {
        JsonObject plan = plan(user, call.param("planId", ""));
        if (plan == null) return Reply.code(PlanRoutes.PLAN_EXISTS, "no such plan");
        JsonArray learnt = PlanRoutes.list(user, "learnt");
        for (int i = learnt.size() - 1; i >= 0; i--) {
            if (plan.get("plan_id").getAsString().equals(PlanFiles.str(learnt.get(i).getAsJsonObject(), "planId"))) learnt.remove(i);
        }
        plan.addProperty("version", call.server.store.next("planVersion"));
        user.add("reset", StandInServer.object("planId", plan.get("plan_id").getAsLong(), "status", 1, "code", 0, "process", "100"));
        return true;
    }

    /** {versions: [{id, version}]}: each plan with its words when the app's version is older than the plan's. */
    static Object planWords(Call call, JsonObject user) {
        JsonArray plans = new JsonArray();
        JsonElement versions = call.json().get("versions");
        for (JsonElement v : versions != null && versions.isJsonArray() ? versions.getAsJsonArray() : new JsonArray()) {
            JsonObject plan = plan(user, v.getAsJsonObject().get("id").getAsString());
            if (plan == null) continue;
            long has = v.getAsJsonObject().has("version") ? v.getAsJsonObject().get("version").getAsLong() : 0;
            plans.add(out(call.server, user, plan, has < plan.get("version").getAsLong()));
        }
        return StandInServer.object("plans", plans);
    }

    /** A plan as the app's WordPlan reads it: its counts, and its words (learn_status 1 for words learnt in it or marked known) if asked. */
    static JsonObject out(StandInServer s, JsonObject user, JsonObject plan, boolean withWords) {
        JsonObject o = plan.deepCopy();
        JsonArray words = o.remove("words").getAsJsonArray();
        Set<String> learnt = PlanRoutes.learntWords(user, plan.get("plan_id").getAsString());
        learnt.addAll(LearnRoutes.mastered(user)); // marked known: done in it, as the app marks them
        Map<String, JsonObject> dictionary = PlanRoutes.words(s);
        List<JsonObject> items = new ArrayList<>();
        int count = 0;
        for (JsonElement w : words) {
            String word = w.getAsString();
            if (learnt.contains(word)) count++;
            items.add(StandInServer.object("word", word, "origin_id", PlanFiles.str(dictionary.get(word), "id"),
                    "learn_status", learnt.contains(word) ? 1 : 0, "priority", 0, "random_order", 0, "version", plan.get("version"),
                    "create_time", plan.get("create_time"), "update_time", plan.get("update_time"), "collect_time", 0,
                    "origin_type", 1, "order_id", items.size() + 1));
        }
        if (o.get("belong_type").getAsInt() == 4) o.add("units", CourseTextbook.units(s, user, plan)); // a primary book's units
        o.addProperty("word_count", words.size());
        o.addProperty("learnt_count", count);
        JsonArray list = new JsonArray();
        if (withWords) items.forEach(list::add);
        o.add("words", list);
        return o;
    }
}
