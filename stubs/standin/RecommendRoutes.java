/*
 * Stand-in server (see StandInServer): the learn tab's recommendations and the mine tab's head notice.
 * content-recommend/v1/get-by-uid: for the plan's word book (bookId), the reading, courses and video topics of the data
 * set that use the book's words (PlanRoutes.bookWords): an article (ReadArticles) at the level whose text holds the
 * most of them, a course (CourseRoutes) whose lessons' key words hold one, a video topic (MediaRoutes) with a video of
 * one; each with its cover and the link the app opens (none fits: an empty list). Articles and courses have no
 * picture in the data: their covers are placeholders of one colour each (MediaFiles), served under /media/recommend/.
 * user-stat/notify-user-view: while a notice of data/notices.json shown to the user (MessageRoutes.shown: its template
 * and book as the app asks, published by the request's day) is unread, the newest shown notice's id is the code the head's
 * red point keeps; none unread: an empty answer.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class RecommendRoutes {
    private RecommendRoutes() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/content-recommend/v1/get-by-uid", call -> PlanActions.withUser(call, (c, u) -> recommends(c)));
        s.route("GET", "/media/recommend/*", call -> {
            String id = call.path.substring("/media/recommend/".length()).replace(".png", "");
            if (!id.matches("\\d+") || (ReadArticles.find(s, id) == null && CourseRoutes.course(s, id) == null)) {
                return Reply.status(404, Reply.envelope(404, "no such file", null));
            }
            return Reply.bytes("image/png", MediaFiles.png(Integer.parseInt(id)));
        });
        s.route("GET", "/user-stat/notify-user-view", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject req = c.json();
            JsonArray read = MessageRoutes.read(u);
            LocalDate today = LocalDate.parse(LearnRoutes.day(LearnRoutes.now(c)));
            JsonObject newest = null;
            boolean unread = false;
            for (JsonObject n : MessageRoutes.shown(s, u, LearnRoutes.array(req, "support_template"), PlanFiles.str(req, "book_id"), today)) {
                unread |= !read.contains(n.get("id"));
                if (newest == null || PlanFiles.str(n, "publish").compareTo(PlanFiles.str(newest, "publish")) > 0) newest = n;
            }
            return unread ? StandInServer.object("verification_code", newest.get("id").getAsString()) : new JsonObject();
        }));
    }

    private static Object recommends(Call call) {
        JsonObject book = PlanRoutes.book(call.server, call.param("bookId", ""));
        Set<String> words = new HashSet<>(book == null ? List.of() : PlanRoutes.bookWords(book));
        String covers = call.server.url() + "media/recommend/";
        JsonArray items = new JsonArray();
        for (JsonElement a : ReadArticles.articles(call.server)) {
            JsonObject article = a.getAsJsonObject(), best = null;
            int most = 0;
            for (JsonElement l : article.getAsJsonArray("levels")) {
                int used = used(words, String.join(" ", toStrings(l.getAsJsonObject().getAsJsonArray("text"))));
                if (used > most) {
                    most = used;
                    best = l.getAsJsonObject();
                }
            }
            if (best == null) continue;
            long id = article.get("id").getAsLong();
            items.add(item(id, covers + id + ".png",
                    "wanmeiwcw://opennative/read?mid=" + id + "&id=" + (id * 10 + best.get("level").getAsInt())));
        }
        for (JsonElement c : CourseRoutes.courses(call.server)) {
            JsonObject course = c.getAsJsonObject();
            StringBuilder keywords = new StringBuilder();
            for (JsonElement l : CourseRoutes.lessons(course)) keywords.append(String.join(" ", toStrings(l.getAsJsonObject().getAsJsonArray("keywords")))).append(' ');
            if (used(words, keywords.toString()) == 0) continue;
            long id = course.get("courseId").getAsLong();
            items.add(item(id, covers + id + ".png", "wanmeiwcw://opennative/videoCourse?courseId=" + id));
        }
        for (JsonObject t : MediaRoutes.topics(call, -1)) {
            StringBuilder videoWords = new StringBuilder();
            for (JsonElement v : t.getAsJsonArray("videos")) videoWords.append(v.getAsJsonObject().get("word").getAsString()).append(' ');
            if (used(words, videoWords.toString()) == 0) continue;
            items.add(item(t.get("topic_id").getAsLong(), MediaRoutes.topic(call, t).get("cover_url").getAsString(),
                    "wanmeiwcw://opennative/SpokenTrainingVideoPage"));
        }
        return StandInServer.object("recommendList", items);
    }

    /** One recommendation as the app's BannerItem reads it. */
    private static JsonObject item(long id, String cover, String link) {
        return StandInServer.object("id", id, "cover", cover, "link", link);
    }

    /** How many of the words the text uses. */
    private static int used(Set<String> words, String text) {
        Set<String> found = new HashSet<>(Arrays.asList(text.toLowerCase().split("[^a-z]+")));
        found.retainAll(words);
        return found.size();
    }

    private static String[] toStrings(JsonArray array) {
        String[] out = new String[array.size()];
        for (int i = 0; i < out.length; i++) out[i] = array.get(i).getAsString();
        return out;
    }
}
