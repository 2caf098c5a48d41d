/*
 * Stand-in server (see StandInServer): the practice jobs' calls: the audio host's word audio, speed-brush, video-brush
 * and pronunciation scoring (PracticeEval).
 *
 * Word audio (GET /mp3/<learner_dic|spelling>/<lang>/<m|f>/<letter>/<md5(word_content)>.mp3, the app's TtsManager
 * host): the content is found among the data set's texts of the words of that letter (the word, its meanings, its
 * example); the file is silent MP3 frames as long as a reader takes over that text. Kept under the user's "practice"
 * key: brush {current, lists: {"<listType>-<listId>": progress}} (a list is a word book or one of the user's word
 * lists), pages {day, used} (free speed-brush pages), favourites [word media ids] (video-brush likes), evals
 * (PracticeEval). Video-brush answers each word's video (placeholder MP4 and cover made here).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PracticeRoutes {
    /** Speed-brush pages a day for a user who is not a member. */
    static final int FREE_PAGES = 3;

    private PracticeRoutes() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/mp3/*", PracticeRoutes::wordAudio);
        String brush = "/api/recite/m/fastRemember/progress/";
        s.route("GET", brush + "get", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject b = brush(u);
            return b.has("current") ? item(c, u, b.get("current").getAsString()) : new JsonObject();
        }));
        s.route("GET", brush + "list", call -> PlanActions.withUser(call, (c, u) -> {
            JsonArray items = new JsonArray();
            for (String key : Store.child(brush(u), "lists").keySet()) items.add(item(c, u, key));
            return StandInServer.object("items", items);
        }));
        s.route("POST", brush + "switch", call -> PlanActions.withUser(call, (c, u) -> select(c, u, false)));
        s.route("POST", brush + "reset", call -> PlanActions.withUser(call, (c, u) -> select(c, u, true)));
        s.route("POST", brush + "report", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject body = c.json(), list = list(u, key(body));
            list.add("lastLearnedWord", body.get("lastLearnedWord"));
            list.addProperty("learnedTime", PlanFiles.str(body, "learnedTime").isEmpty() ? 0 : body.get("learnedTime").getAsInt());
            if (body.has("orderType")) list.add("orderType", body.get("orderType"));
            brush(u).addProperty("current", key(body));
            return item(c, u, key(body));
        }));
        s.route("POST", brush + "record-wrong-word-list", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject body = c.json();
            list(u, key(body)).add("wrongWordListId", body.get("wrongWordListId"));
            return item(c, u, key(body));
        }));
        s.route("GET", "/api/recite/m/fastRemember/v1/y/freePages", call -> PlanActions.withUser(call, (c, u) -> pages(u, false)));
        s.route("POST", "/api/recite/m/fastRemember/v1/y/recordPage", call -> PlanActions.withUser(call, (c, u) -> pages(u, true)));
        s.route("GET", "/word-list/batch-word-collected", call -> PlanActions.withUser(call, (c, u) -> {
            List<String> collected = collected(u);
            JsonArray out = new JsonArray();
            for (String w : c.params("words")) out.add(StandInServer.object("word", w, "collected", collected.contains(w) ? 1 : 0));
            return StandInServer.object("wordCollectedList", out);
        }));
        s.route("POST", "/api/dictionary/word-media/scrolling/batch-list-with-favourite", call -> PlanActions.withUser(call, PracticeRoutes::videos));
        s.route("POST", "/api/user-collect/word-media-favourite/commit", call -> PlanActions.withUser(call, (c, u) -> favourite(c, u, true)));
        s.route("POST", "/api/user-collect/word-media-favourite/cancel", call -> PlanActions.withUser(call, (c, u) -> favourite(c, u, false)));
        s.route("GET", "/practice/media/*", call -> {
            String name = call.path.substring(call.path.lastIndexOf('/') + 1);
            JsonObject w = PlanRoutes.words(call.server).get(Call.decode(name.replaceFirst("\\.(mp4|png)$", "")));
            if (w == null) return Reply.status(404, Reply.envelope(404, "no such file", null));
            return name.endsWith(".png") ? Reply.bytes("image/png", MediaFiles.png(w.get("id").getAsInt()))
                    : Reply.bytes("video/mp4", MediaFiles.mp4(videoMillis(w.get("word").getAsString())));
        });
        PracticeEval.register(s);
    }

    // ---- word audio

    static Object wordAudio(Call call) throws Exception {
        String[] parts = call.path.split("/");
        if (parts.length != 7 || !parts[6].endsWith(".mp3")) return Reply.status(404, Reply.envelope(404, "no such audio", null));
        String md5 = parts[6].substring(0, parts[6].length() - 4);
        for (JsonObject w : PlanRoutes.words(call.server).values()) {
            String word = w.get("word").getAsString();
            if (!word.toLowerCase().startsWith(parts[5])) continue;
            for (String field : new String[] {"word", "cn", "en", "example", "exampleCn", "pos"}) {
                String text = PlanFiles.str(w, field);
                if (!text.isEmpty() && md5(word + "_" + text).equals(md5)) return Reply.bytes("audio/mpeg", MediaFiles.mp3(readMillis(text)));
            }
        }
        return Reply.status(404, Reply.envelope(404, "no such audio", null));
    }

    /** How long a reader takes over a text: 350 ms a word, 250 ms a Chinese character, 400 ms at least. */
    static long readMillis(String text) {
        long chinese = text.codePoints().filter(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN).count();
        long words = text.replaceAll("\\p{IsHan}", " ").trim().isEmpty() ? 0 : text.replaceAll("\\p{IsHan}", " ").trim().split("\\s+").length;
        return Math.max(400, words * 350 + chinese * 250);
    }

    static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    /** The URL of a word's own audio (US voice, female) on this server. */
    static String wordAudioUrl(Call call, String word) throws Exception {
        return PlanRoutes.base(call) + "mp3/learner_dic/en_us/f/" + Character.toLowerCase(word.charAt(0)) + "/" + md5(word + "_" + word) + ".mp3";
    }

    // ---- speed brush

    static JsonObject brush(JsonObject user) {
        return Store.child(Store.child(user, "practice"), "brush");
    }

    static String key(JsonObject body) {
        return (body.has("listType") ? body.get("listType").getAsInt() : 0) + "-" + (body.has("listId") ? body.get("listId").getAsLong() : 0);
    }

    static JsonObject list(JsonObject user, String key) {
        return Store.child(Store.child(brush(user), "lists"), key);
    }

    /** The free pages of the day (a user who is not a member, as nobody is here): FREE_PAGES, less those brushed today. */
    static JsonObject pages(JsonObject user, boolean brushed) {
        JsonObject pages = Store.child(Store.child(user, "practice"), "pages");
        String today = java.time.LocalDate.now().toString();
        if (!today.equals(PlanFiles.str(pages, "day"))) {
            pages.addProperty("day", today);
            pages.addProperty("used", 0);
        }
        int used = pages.get("used").getAsInt() + (brushed ? 1 : 0);
        pages.addProperty("used", used);
        return StandInServer.object("totalPages", FREE_PAGES, "remainPages", Math.max(0, FREE_PAGES - used));
    }

    /** switch: the list becomes the current one, its progress kept; reset: it starts again (in the order asked, if any). */
    static Object select(Call call, JsonObject user, boolean reset) {
        JsonObject body = call.json();
        String key = key(body);
        if (words(call, user, key) == null) return Reply.code(404, "no such word list");
        JsonObject list = list(user, key);
        if (reset) {
            list.remove("lastLearnedWord");
            list.addProperty("learnedTime", 0);
            list.addProperty("version", list.has("version") ? list.get("version").getAsInt() + 1 : 1);
            if (body.has("orderType") && !body.get("orderType").isJsonNull()) list.add("orderType", body.get("orderType"));
        }
        brush(user).addProperty("current", key);
        return item(call, user, key);
    }

    /** The words of a list: a word book's (type 0) or one of the user's word lists (type 1); null when there is none. */
    static List<String> words(Call call, JsonObject user, String key) {
        String[] k = key.split("-", 2);
        if (k[0].equals("0")) {
            JsonObject book = PlanRoutes.book(call.server, k[1]);
            return book == null ? null : PlanRoutes.bookWords(book);
        }
        JsonElement lists = Store.child(user, "words").get("lists");
        for (JsonElement l : lists != null && lists.isJsonArray() ? lists.getAsJsonArray() : new JsonArray()) {
            if (!PlanFiles.str(l.getAsJsonObject(), "word_list_book_id").equals(k[1])) continue;
            List<String> out = new ArrayList<>();
            for (JsonElement w : l.getAsJsonObject().getAsJsonArray("words")) out.add(w.getAsJsonObject().get("word").getAsString());
            return out;
        }
        return null;
    }

    /** A list's progress as the app's SyncBrushItem: the words brushed are those up to the last one reported. */
    static JsonObject item(Call call, JsonObject user, String key) {
        JsonObject list = list(user, key);
        List<String> words = words(call, user, key);
        String last = PlanFiles.str(list, "lastLearnedWord");
        int learned = words == null ? 0 : words.indexOf(last) + 1;
        String[] k = key.split("-", 2);
        return StandInServer.object("listType", Integer.parseInt(k[0]), "listId", Long.parseLong(k[1]),
                "orderType", list.has("orderType") ? list.get("orderType") : 0, "lastLearnedWord", last.isEmpty() ? null : last,
                "learnedTime", list.has("learnedTime") ? list.get("learnedTime") : 0, "learnedWordCount", learned,
                "wrongWordListId", list.get("wrongWordListId"), "status", words != null && learned >= words.size() ? 1 : 0,
                "version", list.has("version") ? list.get("version") : 1);
    }

    // ---- video brush

    /** The words in the user's word lists (kept by the lookup routes under the user's "words" key). */
    static List<String> collected(JsonObject user) {
        List<String> out = new ArrayList<>();
        JsonElement lists = Store.child(user, "words").get("lists");
        for (JsonElement l : lists != null && lists.isJsonArray() ? lists.getAsJsonArray() : new JsonArray()) {
            for (JsonElement w : l.getAsJsonObject().getAsJsonArray("words")) out.add(w.getAsJsonObject().get("word").getAsString());
        }
        return out;
    }

    static long videoMillis(String word) {
        return 2000 + 150L * word.length();
    }

    /** Each asked word of the data set with its video, cover, audio, meanings and its favourites (all users'). */
    static Object videos(Call call, JsonObject user) throws Exception {
        Map<String, JsonObject> dictionary = PlanRoutes.words(call.server);
        JsonArray videos = new JsonArray();
        JsonElement asked = call.json().get("words");
        for (JsonElement e : asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray()) {
            String word = PlanFiles.str(e.getAsJsonObject(), "word");
            JsonObject w = dictionary.get(word);
            if (w == null) continue;
            int id = w.get("id").getAsInt();
            String media = PlanRoutes.base(call) + "practice/media/" + java.net.URLEncoder.encode(word, "UTF-8");
            videos.add(StandInServer.object("word", word, "tagId", e.getAsJsonObject().get("tagId"), "wordMediaId", id,
                    "wordVideoUrl", media + ".mp4", "wordVideoCover", media + ".png", "wordAudioUrl", wordAudioUrl(call, word),
                    "cnData", PlanFiles.str(w, "pos") + " " + PlanFiles.str(w, "cn"),
                    "exampleEnLabeled", PlanFiles.str(w, "example"), "exampleCn", PlanFiles.str(w, "exampleCn"),
                    "mediaFavouriteCount", favourites(call.server, id), "mediaFavouriteStatus", favourites(user).contains(new JsonPrimitive(id))));
        }
        return StandInServer.object("videos", videos);
    }

    static JsonArray favourites(JsonObject user) {
        return PlanRoutes.list(Store.child(user, "practice"), "favourites");
    }

    static int favourites(StandInServer s, int mediaId) {
        int n = 0;
        for (Map.Entry<String, JsonElement> u : s.store.users().entrySet()) {
            if (favourites(u.getValue().getAsJsonObject()).contains(new JsonPrimitive(mediaId))) n++;
        }
        return n;
    }

    static Object favourite(Call call, JsonObject user, boolean add) {
        int id = call.intParam("wordMediaId", -1);
        boolean known = PlanRoutes.words(call.server).values().stream().anyMatch(w -> w.get("id").getAsInt() == id);
        if (!known) return Reply.code(404, "no such word video");
        JsonArray mine = favourites(user);
        mine.remove(new JsonPrimitive(id));
        if (add) mine.add(id);
        return true;
    }
}
