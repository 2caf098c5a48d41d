/*
 * Stand-in server (see StandInServer): the painting collection (pic_gallery/*) that the learn and review sessions run
 * beside them. The paintings are data/paintings.json: each with its id, English and Chinese names, painter, colour and
 * picture (a plain placeholder of that colour under data/paintings/, served at /paintings/<file>); "pieces" is how many
 * pieces make a painting (the app draws them as a 16 x 16 grid and takes 256 as finished) and "dayPieces" how many a day
 * (of the app's request time) may bring. Each word learnt or reviewed right reports a piece (report_pic_fragment): it
 * goes to the painting the user is collecting, in an order of its cells made from the user and the painting; once the
 * day's pieces are in the answer is the app's code 93. The piece that finishes a painting is answered with that painting
 * (the finish dialog's); the next piece starts the next painting the user has not collected. Kept under the user's
 * "jigsaw": paintings [{pic_id, pieces [cells, in the order they came], finished (time), shown, viewed}] and days
 * {date: pieces}. The finish dialog reports itself shown (report_pic_show) and its painting viewed (update_viewed):
 * the app names the picture's id there under an empty key.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

final class PaintingRoutes {
    /** The app's code for "the day's pieces are in" (CollectSummary.CODE_FINISH_COLLECT_DAY). */
    static final int FINISH_COLLECT_DAY = 93;

    private PaintingRoutes() {
    }

    static void register(StandInServer s) {
        s.route("POST", "/pic_gallery/report_pic_fragment", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject data = s.data.get("paintings").getAsJsonObject(), jigsaw = Store.child(u, "jigsaw");
            JsonObject days = Store.child(jigsaw, "days");
            String today = LearnRoutes.day(LearnRoutes.now(c));
            int collected = days.has(today) ? days.get(today).getAsInt() : 0;
            int pieces = Math.min(c.intParam("fragment_cnt", 1), data.get("dayPieces").getAsInt() - collected);
            JsonObject entry = pieces > 0 ? current(s, u) : null;
            if (entry == null) return Reply.code(FINISH_COLLECT_DAY, "今天的拼图碎片已收集完");
            List<Integer> order = order(u, entry.get("pic_id").getAsInt(), data.get("pieces").getAsInt());
            JsonArray got = entry.getAsJsonArray("pieces");
            for (int i = 0; i < pieces && got.size() < order.size(); i++) got.add(order.get(got.size()));
            days.addProperty(today, collected + pieces);
            boolean finished = got.size() == order.size();
            if (finished) entry.addProperty("finished", LearnRoutes.now(c));
            Set<String> studied = LearnRoutes.studied(u);
            studied.add(today);
            return StandInServer.object("collected_pic_cnt", done(u).size(), "famous_pics", finished ? pic(c, entry) : null,
                    "learn_days", studied.size());
        }));
        s.route("GET", "/pic_gallery/get_current_schedule", call -> PlanActions.withUser(call, (c, u) -> {
            JsonArray mine = PlanRoutes.list(Store.child(u, "jigsaw"), "paintings");
            return mine.size() == 0 ? null : task(c, mine.get(mine.size() - 1).getAsJsonObject());
        }));
        s.route("GET", "/pic_gallery/get_pic_gallery", call -> PlanActions.withUser(call, (c, u) -> {
            JsonArray finished = new JsonArray();
            List<JsonObject> done = done(u);
            for (int i = done.size() - 1; i >= 0; i--) finished.add(task(c, done.get(i)));
            JsonArray mine = PlanRoutes.list(Store.child(u, "jigsaw"), "paintings");
            JsonObject last = mine.size() == 0 ? null : mine.get(mine.size() - 1).getAsJsonObject();
            return StandInServer.object("famous_pic_total", s.data.get("paintings").getAsJsonObject().getAsJsonArray("paintings").size(),
                    "collected_pic_cnt", done.size(), "current_collect", last == null || last.has("finished") ? null : task(c, last),
                    "finished_collect", finished);
        }));
        s.route("POST", "/pic_gallery/report_pic_show", call -> PlanActions.withUser(call, (c, u) -> mark(c, u, "shown")));
        s.route("POST", "/pic_gallery/update_viewed", call -> PlanActions.withUser(call, (c, u) -> mark(c, u, "viewed")));
        s.route("GET", "/paintings/*", call -> Reply.file("image/png", new File(s.data.dir, "paintings"), call.path.substring("/paintings/".length())));
    }

    /** The painting the user's next piece goes to: the one being collected, else the next not collected (started); null when none is left. */
    static JsonObject current(StandInServer s, JsonObject user) {
        JsonArray mine = PlanRoutes.list(Store.child(user, "jigsaw"), "paintings");
        if (mine.size() > 0 && !mine.get(mine.size() - 1).getAsJsonObject().has("finished")) return mine.get(mine.size() - 1).getAsJsonObject();
        for (JsonElement p : s.data.get("paintings").getAsJsonObject().getAsJsonArray("paintings")) {
            if (entry(user, p.getAsJsonObject().get("id").getAsInt()) != null) continue;
            JsonObject started = StandInServer.object("pic_id", p.getAsJsonObject().get("id"), "pieces", new JsonArray());
            mine.add(started);
            return started;
        }
        return null;
    }

    /** The user's entry of a painting, or null. */
    static JsonObject entry(JsonObject user, int picId) {
        for (JsonElement e : PlanRoutes.list(Store.child(user, "jigsaw"), "paintings")) {
            if (e.getAsJsonObject().get("pic_id").getAsInt() == picId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's finished paintings, oldest first. */
    static List<JsonObject> done(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : PlanRoutes.list(Store.child(user, "jigsaw"), "paintings")) {
            if (e.getAsJsonObject().has("finished")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The order in which a painting's cells come to this user. */
    static List<Integer> order(JsonObject user, int picId, int pieces) {
        List<Integer> cells = new ArrayList<>();
        for (int i = 0; i < pieces; i++) cells.add(i);
        Collections.shuffle(cells, new Random(PlanFiles.str(user, "uuid").hashCode() * 31L + picId));
        return cells;
    }

    /** Marks the user's finished painting named in the request (its id under an empty key) shown or viewed. */
    static Object mark(Call call, JsonObject user, String what) {
        JsonObject req = call.json();
        JsonObject entry = req.has("") ? entry(user, req.get("").getAsInt()) : null;
        if (entry == null || !entry.has("finished")) return Reply.code(1, "没有收集完这幅作品");
        entry.addProperty(what, 1);
        return new JsonObject();
    }

    /** A collection task as the app reads it (CollectTask): the painting, its pieces and the users collecting it now. */
    static JsonObject task(Call call, JsonObject entry) throws Exception {
        JsonArray users = new JsonArray();
        int total = 0;
        for (Map.Entry<String, JsonElement> u : call.server.store.users().entrySet()) {
            JsonArray theirs = PlanRoutes.list(Store.child(u.getValue().getAsJsonObject(), "jigsaw"), "paintings");
            JsonObject last = theirs.size() == 0 ? null : theirs.get(theirs.size() - 1).getAsJsonObject();
            if (last == null || last.has("finished") || last.get("pic_id").getAsInt() != entry.get("pic_id").getAsInt()) continue;
            total++;
            if (users.size() < 3) users.add(StandInServer.object("avatar", PlanFiles.str(u.getValue().getAsJsonObject(), "avatar")));
        }
        return StandInServer.object("famous_pic_info", pic(call, entry), "fragment_collect_schedule", entry.get("pieces"),
                "collecting_total", total, "collecting_users", users);
    }

    /** The painting of the user's entry as the app reads it (FamousPic); its size is its picture's. */
    static JsonObject pic(Call call, JsonObject entry) throws Exception {
        for (JsonElement e : call.server.data.get("paintings").getAsJsonObject().getAsJsonArray("paintings")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsInt() != entry.get("pic_id").getAsInt()) continue;
            BufferedImage image = ImageIO.read(new File(new File(call.server.data.dir, "paintings"), p.get("file").getAsString()));
            return StandInServer.object("pic_id", p.get("id"), "pic_name_en", p.get("en"), "pic_name_cn", p.get("cn"),
                    "author_name", p.get("author"), "color_value", p.get("color"), "pic_url", call.server.url() + "paintings/" + p.get("file").getAsString(),
                    "width", image.getWidth(), "height", image.getHeight(), "viewed", entry.has("viewed") ? entry.get("viewed") : 0);
        }
        return null;
    }
}
