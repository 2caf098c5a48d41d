/*
 * Stand-in server (see StandInServer, MineRoutes, MessageRoutes): the content error report (FeedBackActivity: each
 * picked picture through content/upimg, then feedback/save with their addresses and the word), the screenshots of the
 * general feedback (Feedback2Activity uploads them through content/upimg too; its save-feedback is MineRoutes'), a
 * feedback's detail (feedback/detail, FeedBackDetailActivity) and the message centre's dynamics page
 * (activity-msg/list, DynamicFragment). Both kinds of feedback are kept in the user's "mine" feedback, numbered per
 * user (keep: the user's first is 1); the pictures under feedback-pictures/ in the state folder, served from there. A
 * feedback's reply is the data set's notice (data/notices.json) that names it (feedbackId, shown by MessageRoutes only
 * to a user who has that feedback). The dynamics are data/activity-messages.json: each reacts to a user's own passed
 * mnemonic of its word (WordInspirations), so a user sees one for each such mnemonic, newest first.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

final class FeedbackRoutes {
    /** The general feedback's types (Feedback2Activity.FeedbackType). */
    private static final String[] ADVICE_TYPES = {"", "建议", "功能错误", "内容错误", "其他"};

    private FeedbackRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("POST", "/content/upimg", MineRoutes.signedIn(store, (call, mine) -> {
            byte[] image = MinePages.part(call, "file");
            if (image == null || image.length == 0) return Reply.code(1, "no image sent");
            boolean png = image.length > 4 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
            String name = call.user().get("uuid").getAsString() + "-" + store.next("feedback-picture") + (png ? ".png" : ".jpg");
            File dir = new File(store.dir, "feedback-pictures");
            dir.mkdirs();
            Files.write(new File(dir, name).toPath(), image);
            return MineRoutes.pageHost(call) + "feedback-pictures/" + name;
        }));
        s.route("GET", "/feedback-pictures/*", call -> Reply.file(call.path.endsWith(".png") ? "image/png" : "image/jpeg",
                new File(store.dir, "feedback-pictures"), call.path.substring("/feedback-pictures/".length())));
        s.route("POST", "/feedback/save", MineRoutes.signedIn(store, (call, mine) -> {
            JsonObject req = call.json();
            if (PlanFiles.str(req, "content").trim().isEmpty() && pictures(req, "imageUrls").size() == 0) {
                return Reply.code(1, "请描述问题或上传图片");
            }
            req.addProperty("received", System.currentTimeMillis());
            keep(mine, req);
            return true;
        }));
        s.route("GET", "/feedback/detail", MineRoutes.signedIn(store, (call, mine) -> {
            String id = call.param("feedbackId", "");
            JsonElement feedback = Store.child(mine, "feedback").get(id);
            if (feedback == null) return Reply.code(1, "反馈不存在");
            return detail(s, call, Integer.parseInt(id), feedback.getAsJsonObject());
        }));
        s.route("GET", "/activity-msg/list", call -> PlanActions.withUser(call, (c, u) -> {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonElement m : PlanRoutes.list(WordRoutes.mine(u), "inspirations")) {
                JsonObject mnemonic = m.getAsJsonObject();
                if (mnemonic.get("audit_status").getAsInt() != WordInspirations.PASSED) continue;
                for (JsonElement e : s.data.get("activity-messages").getAsJsonArray()) {
                    JsonObject message = e.getAsJsonObject();
                    if (message.get("word").getAsString().equalsIgnoreCase(mnemonic.get("word").getAsString())) {
                        shown.add(activity(message, mnemonic));
                    }
                }
            }
            shown.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
            JsonArray all = new JsonArray();
            shown.forEach(all::add);
            return StandInServer.object("activity_list", ReadArticles.page(all, c.intParam("pageNum", 1), Math.max(1, c.intParam("pageSize", 20))));
        }));
    }

    /** Keeps a feedback in the user's "mine" under the next of the user's own numbers; returns that number. */
    static int keep(JsonObject mine, JsonObject feedback) {
        JsonObject kept = Store.child(mine, "feedback");
        int id = kept.size() + 1;
        kept.add(String.valueOf(id), feedback);
        return id;
    }

    /** The ids of the user's feedback. */
    static Set<String> feedbackIds(JsonObject user) {
        return Store.child(Store.child(user, "mine"), "feedback").keySet();
    }

    /** The picture addresses a feedback holds under key (empty ones left out: a report without a picture sends ""). */
    static JsonArray pictures(JsonObject feedback, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : feedback.has(key) && feedback.get(key).isJsonArray() ? feedback.getAsJsonArray(key) : new JsonArray()) {
            if (!e.isJsonNull() && !e.getAsString().isEmpty()) out.add(e);
        }
        return out;
    }

    /** A feedback as FeedbackDetail reads it: a report (feedback/save) or a general one (save-feedback), with its replies. */
    static JsonObject detail(StandInServer s, Call call, int id, JsonObject f) {
        JsonObject user = call.user();
        boolean report = f.has("contentTypeCode");
        int type = report ? f.get("contentTypeCode").getAsInt() : Integer.parseInt(PlanFiles.str(f, "advice_type").isEmpty() ? "0" : PlanFiles.str(f, "advice_type"));
        JsonArray replies = new JsonArray();
        LocalDate today = LocalDate.parse(LearnRoutes.day(LearnRoutes.now(call)));
        for (JsonElement e : s.data.get("notices").getAsJsonArray()) {
            JsonObject n = e.getAsJsonObject();
            if (!n.has("feedbackId") || n.get("feedbackId").getAsInt() != id || LocalDate.parse(PlanFiles.str(n, "publish")).isAfter(today)) continue;
            replies.add(StandInServer.object("id", n.get("id"), "nickname", PlanFiles.str(n, "from"), "avatar", "", "fromUid", "",
                    "content", PlanFiles.str(n, "content"), "replyTime", PlanFiles.str(n, "publish"), "imageUrls", new JsonArray(), "authorityLabel", ""));
        }
        return StandInServer.object("id", id, "uid", PlanFiles.str(user, "uuid"), "nickname", PlanFiles.str(user, "nick_name"),
                "avatar", PlanFiles.str(user, "avatar"),
                "feedbackTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(f.get("received").getAsLong())),
                "content", PlanFiles.str(f, report ? "content" : "advice_contents"), "imageUrls", pictures(f, report ? "imageUrls" : "img"),
                "contentTypeCode", type, "contentTypeName", report || type >= ADVICE_TYPES.length ? "" : ADVICE_TYPES[type],
                "questionTypeCode", report ? f.get("questionTypeCode").getAsInt() : 0, "sourceTypeCode", report ? f.get("sourceTypeCode").getAsInt() : 0,
                "word", PlanFiles.str(f, report ? "word" : "error_word"), "replyList", replies);
    }

    /** A data set's activity message on one of the user's mnemonics, as ActivityMessage reads it. */
    static JsonObject activity(JsonObject message, JsonObject mnemonic) {
        String word = mnemonic.get("word").getAsString();
        return StandInServer.object("id", message.get("id").getAsInt() * 1000 + mnemonic.get("id").getAsInt(), "type", message.get("type"),
                "action_type", message.get("action_type"), "title", PlanFiles.str(message, "title").replace("{word}", "<h>" + word + "</h>"),
                "content", mnemonic.get("contents"), "url", word, "create_time", mnemonic.get("create_time").getAsString(),
                "producer_id", message.get("producer_id"), "user_nickname", message.get("user_nickname"), "user_avatar", "",
                "delete_status", 0, "read_status", 0);
    }
}
