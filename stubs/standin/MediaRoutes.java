/*
 * Stand-in server (see StandInServer): video topics, dubbing, live rooms and the AI assistant. Video channels and
 * topics come from data/video.json; what a user watched and the dubs they uploaded are kept under their "media" key.
 * The dub upload of the vendor's VOD client stand-in (stubs/upload/PositionManager) lands here too. Live rooms:
 * LiveRoutes; the AI assistant: AiRoutes; placeholder media files: MediaFiles.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class MediaRoutes {
    private MediaRoutes() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/video-category/list", MediaRoutes::categories);
        s.route("GET", "/video-topic/v2/show", MediaRoutes::categoryPage);
        s.route("GET", "/video-topic/v1/get-detail", call -> topic(call, findTopic(call, call.intParam("topic_id", -1))));
        s.route("GET", "/video-topic/history/learning", call -> {
            JsonObject last = topicOfVideo(call, history(call).has("last") ? history(call).get("last").getAsLong() : -1);
            return last == null ? null : topic(call, last);
        });
        s.route("GET", "/video-topic/v1/get-next", MediaRoutes::nextTopic);
        s.route("POST", "/video-topic/history/start", call -> watched(call, false));
        s.route("POST", "/video-topic/history/end", call -> watched(call, true));
        s.route("POST", "/api/recite/video-topic/scene/trial/report", call -> {
            long videoId = call.intParam("video_id", -1);
            JsonObject topic = topicOfVideo(call, videoId);
            return StandInServer.object("video_id", videoId, "can_trial",
                    topic != null && topic.getAsJsonArray("videos").get(0).getAsJsonObject().get("video_id").getAsLong() == videoId);
        });
        s.route("GET", "/video/new/list/learn", MediaRoutes::bookVideos);
        s.route("GET", "/video/learn/now", call -> {
            JsonObject seen = history(call);
            long last = seen.has("last") ? seen.get("last").getAsLong() : -1;
            for (JsonElement v : bookVideos(call, call.intParam("book_id", -1), false)) {
                if (v.getAsJsonObject().get("id").getAsLong() == last) return v;
            }
            return null;
        });
        s.route("GET", "/dubbing/get-file-list", call -> {
            JsonArray dubs = dubs(call), page = new JsonArray();
            int offset = call.intParam("offset", 0), size = call.intParam("size", 10);
            for (int i = dubs.size() - 1 - offset; i >= 0 && page.size() < size; i--) page.add(dubs.get(i));
            return page;
        });
        s.route("GET", "/dubbing/get-signature", MediaRoutes::signature);
        s.route("POST", "/vod/upload", MediaRoutes::vodUpload);
        s.route("POST", "/dubbing/upload", MediaRoutes::dubUploaded);
        s.route("POST", "/dubbing/delete-file", call -> {
            JsonArray dubs = dubs(call);
            String id = call.param("id", String.valueOf(call.json().has("id") ? call.json().get("id").getAsLong() : -1));
            for (int i = 0; i < dubs.size(); i++) {
                if (dubs.get(i).getAsJsonObject().get("id").getAsString().equals(id)) dubs.remove(i--);
            }
            call.server.store.save();
            return null;
        });
        s.route("GET", "/media/*", MediaFiles::serve);
        LiveRoutes.register(s);
        AiRoutes.register(s);
    }

    /** The user's "media" state under key (made on first use); a throwaway object for a caller signed in as nobody. */
    static JsonObject state(Call call, String key) {
        JsonObject user = call.user();
        return Store.child(user == null ? new JsonObject() : Store.child(user, "media"), key);
    }

    private static JsonObject history(Call call) {
        return state(call, "videos");
    }

    private static JsonArray dubs(Call call) {
        JsonObject dubs = state(call, "dubs");
        if (!dubs.has("list")) dubs.add("list", new JsonArray());
        return dubs.getAsJsonArray("list");
    }

    private static JsonObject data(Call call) {
        return call.server.data.get("video").getAsJsonObject();
    }

    static List<JsonObject> topics(Call call, int categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement t : data(call).getAsJsonArray("topics")) {
            if (categoryId < 0 || t.getAsJsonObject().get("category_id").getAsInt() == categoryId) out.add(t.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject findTopic(Call call, int topicId) {
        for (JsonObject t : topics(call, -1)) if (t.get("topic_id").getAsInt() == topicId) return t;
        return null;
    }

    static JsonObject topicOfVideo(Call call, long videoId) {
        for (JsonObject t : topics(call, -1)) {
            for (JsonElement v : t.getAsJsonArray("videos")) if (v.getAsJsonObject().get("video_id").getAsLong() == videoId) return t;
        }
        return null;
    }

    /** The channels; the one holding the topic the user watched last is selected (the first for a new user). */
    private static Object categories(Call call) {
        JsonObject last = topicOfVideo(call, history(call).has("last") ? history(call).get("last").getAsLong() : -1);
        JsonArray out = new JsonArray();
        for (JsonElement c : data(call).getAsJsonArray("categories")) {
            JsonObject channel = c.getAsJsonObject().deepCopy();
            int id = channel.get("category_id").getAsInt();
            channel.addProperty("selected", last == null ? out.size() == 0 : last.get("category_id").getAsInt() == id);
            out.add(channel);
        }
        return out;
    }

    /** One page of a channel's topics (offset, size); the first page also lists the channel's videos as scenes. */
    private static Object categoryPage(Call call) {
        int categoryId = call.intParam("category_id", -1), offset = call.intParam("offset", 0), size = call.intParam("size", 20);
        List<JsonObject> topics = topics(call, categoryId);
        JsonArray page = new JsonArray();
        for (int i = offset; i < topics.size() && page.size() < size; i++) page.add(topic(call, topics.get(i)));
        return StandInServer.object("category_id", categoryId, "banner_list", new JsonArray(), "video_list",
                offset == 0 ? scenes(call, categoryId) : new JsonArray(), "topic_list", page);
    }

    /** The first scene of each topic of a channel (every channel for -1), as the scene rows show them (course.VideoItem). */
    static JsonArray scenes(Call call, int categoryId) {
        JsonArray scenes = new JsonArray();
        for (JsonObject t : topics(call, categoryId)) scenes.add(topic(call, t).getAsJsonArray("video_list").get(0));
        return scenes;
    }

    /** A topic as the app reads it, with the user's progress: finish_status 0 new, 1 begun, 2 every video watched. */
    static JsonObject topic(Call call, JsonObject t) {
        if (t == null) return null;
        JsonObject seen = history(call);
        JsonArray videos = new JsonArray();
        int finished = 0, learning = 0;
        for (JsonElement e : t.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            long id = v.get("video_id").getAsLong();
            int status = seen.has(String.valueOf(id)) ? seen.get(String.valueOf(id)).getAsInt() : 0;
            if (status == 2) finished++;
            if (seen.has("last") && seen.get("last").getAsLong() == id) learning = videos.size();
            String base = call.server.url() + "media/video/" + id;
            JsonObject info = StandInServer.object("id", id, "word", v.get("word"), "video_word", v.get("word"), "url", base + ".mp4",
                    "cover_horizontal", base + ".png", "cover_vertical", base + ".png", "duration", v.get("seconds").getAsLong() * 1000,
                    "video_type", 1, "is_finish", status == 2, "part_timeline", new JsonArray(), "actions", new JsonArray());
            videos.add(StandInServer.object("video_id", id, "topic_id", t.get("topic_id"), "title", v.get("title"),
                    "topic_order", videos.size(), "can_trail", videos.size() == 0, "finish_status", status, "finished", status == 2,
                    "tags", t.get("tags"), "video_info", info));
        }
        int status = finished == videos.size() ? 2 : seen.has("t" + t.get("topic_id").getAsInt()) ? 1 : 0;
        return StandInServer.object("topic_id", t.get("topic_id"), "name", t.get("name"), "cover_url", call.server.url() + "media/video/"
                + videos.get(0).getAsJsonObject().get("video_id").getAsLong() + ".png", "tags", t.get("tags"), "key_point", t.get("key_point"),
                "process", finished + "/" + videos.size(), "finish_status", status, "topic_finish", status == 2, "total_video", videos.size(),
                "learning_order", learning, "learning_video_id", videos.get(learning).getAsJsonObject().get("video_id"), "video_list", videos);
    }

    /** A word book's scenes (those whose word the book holds), numbered in order; the unfinished ones for learned_filter. */
    private static Object bookVideos(Call call) {
        int order = call.intParam("order", -1), length = call.intParam("length", 20);
        JsonArray all = bookVideos(call, call.intParam("book_id", -1), call.param("learned_filter", "false").equals("true")), page = new JsonArray();
        for (JsonElement v : all) {
            if (v.getAsJsonObject().get("order").getAsInt() > order && page.size() < length) page.add(v);
        }
        return StandInServer.object("video_list", page, "total_num", all.size());
    }

    private static JsonArray bookVideos(Call call, int bookId, boolean unfinishedOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement b : call.server.data.get("books").getAsJsonArray()) {
            JsonObject book = b.getAsJsonObject();
            if (book.get("id").getAsInt() != bookId) continue;
            int order = 0;
            for (JsonObject t : topics(call, -1)) {
                for (JsonElement e : topic(call, t).getAsJsonArray("video_list")) {
                    JsonObject info = e.getAsJsonObject().getAsJsonObject("video_info");
                    if (!book.getAsJsonArray("words").contains(info.get("word"))) continue;
                    order++;
                    if (unfinishedOnly && info.get("is_finish").getAsBoolean()) continue;
                    JsonObject v = info.deepCopy();
                    v.addProperty("order", order);
                    v.addProperty("order_frequency", 1);
                    v.addProperty("book_id", bookId);
                    v.add("book_name", book.get("name"));
                    out.add(v);
                }
            }
        }
        return out;
    }

    /** The next topic after topic_id in its channel (category_id when given), round to the channel's first. */
    private static Object nextTopic(Call call) {
        JsonObject current = findTopic(call, call.intParam("topic_id", -1));
        int categoryId = call.intParam("category_id", current == null ? -1 : current.get("category_id").getAsInt());
        List<JsonObject> topics = topics(call, categoryId);
        if (topics.isEmpty()) return null;
        return topic(call, topics.get((topics.indexOf(current) + 1) % topics.size()));
    }

    /** history/start and history/end: the video is begun (1) or watched (2), and is the user's last. */
    private static Object watched(Call call, boolean end) {
        long videoId = call.intParam("video_id", -1);
        JsonObject topic = topicOfVideo(call, videoId);
        if (topic == null) return Reply.code(404, "no such video");
        synchronized (call.server.store) {
            JsonObject seen = history(call);
            String key = String.valueOf(videoId);
            seen.addProperty(key, Math.max(end ? 2 : 1, seen.has(key) ? seen.get(key).getAsInt() : 0));
            seen.addProperty("t" + topic.get("topic_id").getAsInt(), LearnRoutes.now(call)); // when: the history's order and day
            seen.addProperty("last", videoId);
            call.server.store.save();
        }
        return null;
    }

    /** An upload signature for the signed-in user, valid for one upload (the VOD stand-in sends it back). */
    private static Object signature(Call call) {
        if (call.user() == null) return Reply.code(10, "not signed in");
        String sig = UUID.randomUUID().toString().replace("-", "");
        synchronized (call.server.store) {
            Store.child(state(call, "dubs"), "signatures").addProperty(sig, System.currentTimeMillis());
            Store.child(call.server.store.global(), "vodSignatures").addProperty(sig, call.user().get("uuid").getAsString());
            call.server.store.save();
        }
        return sig;
    }

    /** The VOD stand-in's upload: the file as the body, the signature as a query field; answers {fileId, url}. */
    private static Object vodUpload(Call call) throws Exception {
        String sig = call.param("signature", "");
        JsonObject signatures = Store.child(call.server.store.global(), "vodSignatures");
        synchronized (call.server.store) {
            if (!signatures.has(sig)) return Reply.code(403, "bad signature");
            signatures.remove(sig);
            call.server.store.save();
        }
        String fileId = "vod" + call.server.store.next("vod");
        File dir = new File(call.server.store.dir, "uploads");
        dir.mkdirs();
        Files.write(new File(dir, fileId + ".mp4").toPath(), call.body);
        return Reply.json(StandInServer.object("fileId", fileId, "url", call.server.url() + "media/upload/" + fileId + ".mp4"));
    }

    /** The dub's record after its upload: the video it was made over gives its word and covers. */
    private static Object dubUploaded(Call call) {
        JsonObject body = call.json();
        long videoId = body.has("video_id") ? body.get("video_id").getAsLong() : -1;
        String fileId = body.has("file_id") ? body.get("file_id").getAsString() : "";
        if (call.user() == null) return Reply.code(10, "not signed in");
        if (!new File(new File(call.server.store.dir, "uploads"), fileId + ".mp4").isFile()) return Reply.code(404, "no such file");
        JsonObject topic = topicOfVideo(call, videoId);
        String word = "";
        if (topic != null) {
            for (JsonElement v : topic.getAsJsonArray("videos")) {
                if (v.getAsJsonObject().get("video_id").getAsLong() == videoId) word = v.getAsJsonObject().get("word").getAsString();
            }
        }
        String cover = call.server.url() + "media/video/" + videoId + ".png";
        JsonObject dub = StandInServer.object("id", call.server.store.next("dub"), "dubbing_id", fileId, "dubbing_url",
                body.get("file_url"), "cover_vertical", cover, "cover_horizontal", cover, "word", word, "video_id", videoId,
                "upload_time", body.has("update_time") ? body.get("update_time").getAsLong() : System.currentTimeMillis());
        synchronized (call.server.store) {
            dubs(call).add(dub);
            call.server.store.save();
        }
        return dub;
    }
}
