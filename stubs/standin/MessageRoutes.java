/*
 * Stand-in server (see StandInServer): the message centre's notices (the system messages of MessageFragment). The
 * notices are data/notices.json: each with its template (1 with a picture row, 2 plain text), title, text, link (a
 * wanmeiwcw:// link the app routes), publish day, an optional expiry day (after it the notice shows as expired) and an
 * optional word book (shown only to users learning it: the app sends its current plan's book), an optional feedback it
 * answers (feedbackId: shown only to the user who has that feedback, FeedbackRoutes). Each user's read
 * notices are kept under the user's "messages" as the app's view-status reports set them.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/user_msg/get_user_msg_list", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject req = c.json();
            int size = Math.max(1, req.has("page_length") ? req.get("page_length").getAsInt() : 20);
            int page = Math.max(1, req.has("page_num") ? req.get("page_num").getAsInt() : 1);
            LocalDate today = LocalDate.parse(LearnRoutes.day(LearnRoutes.now(c)));
            JsonArray read = read(u), shown = new JsonArray();
            for (JsonObject n : shown(s, u, LearnRoutes.array(req, "templateTypes"), c.param("curPlanBookId", ""), today)) {
                shown.add(message(n, read.contains(n.get("id")), today));
            }
            return StandInServer.object("user_msg_list", ReadArticles.page(shown, page, size));
        }));
        s.route("POST", "/user_msg/update_user_msg_view", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject req = c.json();
            JsonArray read = read(u), ids = LearnRoutes.array(req, "msg_id");
            if (req.has("all_viewed") && req.get("all_viewed").getAsInt() == 1) {
                ids = new JsonArray();
                for (JsonElement n : s.data.get("notices").getAsJsonArray()) ids.add(n.getAsJsonObject().get("id"));
            }
            boolean viewed = !req.has("view_status") || req.get("view_status").getAsInt() == 1;
            for (JsonElement id : ids) {
                JsonPrimitive msg = new JsonPrimitive(id.getAsLong());
                read.remove(msg);
                if (viewed) read.add(msg);
            }
            return new JsonObject();
        }));
    }

    /**
     * The notices shown to the user: of the asked templates (none asked: all), of no book or the plan's, published by
     * today; a reply to a feedback (feedbackId, see FeedbackRoutes) only to a user who has that feedback.
     */
    static List<JsonObject> shown(StandInServer s, JsonObject user, JsonArray templates, String book, LocalDate today) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.get("notices").getAsJsonArray()) {
            JsonObject n = e.getAsJsonObject();
            String nBook = PlanFiles.str(n, "bookId");
            if (templates.size() > 0 && !templates.contains(n.get("template"))) continue;
            if (!nBook.isEmpty() && !nBook.equals(book)) continue;
            if (n.has("feedbackId") && !FeedbackRoutes.feedbackIds(user).contains(n.get("feedbackId").getAsString())) continue;
            if (LocalDate.parse(PlanFiles.str(n, "publish")).isAfter(today)) continue;
            out.add(n);
        }
        return out;
    }

    /** The ids of the notices the user has read. */
    static JsonArray read(JsonObject user) {
        return PlanRoutes.list(Store.child(user, "messages"), "read");
    }

    /** A notice as the app's MessageBean reads it; its contents are the JSON of SystemMessageContent. */
    static JsonObject message(JsonObject n, boolean read, LocalDate today) {
        String link = PlanFiles.str(n, "link"), expire = PlanFiles.str(n, "expire");
        JsonObject contents = StandInServer.object("msg_content", PlanFiles.str(n, "content"), "msg_img", "",
                "action_type", link.isEmpty() ? 0 : 1, "link_url", link, "params", "", "show_top_bar", 1);
        long published = LocalDate.parse(PlanFiles.str(n, "publish")).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return StandInServer.object("msg_id", n.get("id"), "view_status", read ? 1 : 0, "msg_type", 5, "title", PlanFiles.str(n, "title"),
                "contents", contents.toString(), "template_type", n.get("template"),
                "expired", !expire.isEmpty() && LocalDate.parse(expire).isBefore(today) ? 2 : 0, "expired_time", expire,
                "publish_time", published);
    }
}
