/*
 * Stand-in server (see StandInServer): the AI conversation's hints and its explanation, and the video history. The
 * language model behind the hints can't be had here, so they follow the plain rules of the stand-in's AI answers
 * (AiRoutes): the reply hint on an AI message is the example of a listed word the user has not written in the
 * conversation so far (the words that message names first, then the word list's); the advice on the user's message is
 * that message tidied (spaces, capital letter, "I", end mark) and, when none of its words is listed, followed by the
 * example of the word the AI answer suggests for it. Their sound is silent MP3 of the text's length. The common config
 * (config/config/get, the AI explanation's "AI") comes from data/configs.json by name or group; its checksum is the
 * MD5 of its JSON; a name the file lacks is answered 404, as before the call was served. The video history lists the topics the user watched (MediaRoutes keeps them under "videos"), the
 * latest first, split into those of the request's day and earlier ones.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HintHistoryRoutes {
    private HintHistoryRoutes() {
    }

    /** The app's common config states (AiExplanationRepository): content sent, unchanged since the checksum. */
    private static final int SENT = 2, UNCHANGED = 3;

    static void register(StandInServer s) {
        s.route("GET", "/api/ai-talk/duo-talk/get-reply-hint", call -> {
            JsonArray before = conversation(call, call.intParam("messageId", -1));
            JsonObject m = before == null ? null : before.get(before.size() - 1).getAsJsonObject();
            if (m == null || !m.get("ai").getAsBoolean()) return Reply.code(404, "no such message");
            return hint(call, replyHint(call, before, m.get("text").getAsString()));
        });
        s.route("GET", "/api/ai-talk/duo-talk/get-improve-hint", call -> {
            JsonObject m = AiRoutes.message(call, call.intParam("messageId", -1));
            if (m == null || m.get("ai").getAsBoolean()) return Reply.code(404, "no such message");
            return hint(call, improved(call, m.get("text").getAsString()));
        });
        s.route("GET", "/api/config/config/get", HintHistoryRoutes::config);
        s.route("GET", "/video-topic/history", HintHistoryRoutes::videoHistory);
    }

    private static JsonObject hint(Call call, String text) {
        return StandInServer.object("text", text, "audio", StandInServer.object("url", AiRoutes.audioUrl(call, "g" + text.length()),
                "duration", text.length() * 60));
    }

    /** The messages of the user's conversation up to and with the message of that id; null for none. */
    private static JsonArray conversation(Call call, long id) {
        for (Map.Entry<String, JsonElement> t : Store.child(MediaRoutes.state(call, "ai"), "talks").entrySet()) {
            JsonArray before = new JsonArray();
            for (JsonElement m : t.getValue().getAsJsonObject().getAsJsonArray("messages")) {
                before.add(m);
                if (m.getAsJsonObject().get("messageId").getAsLong() == id) return before;
            }
        }
        return null;
    }

    /** The example of the first listed word the user has not written yet: those the AI message names, then the list's. */
    private static String replyHint(Call call, JsonArray before, String aiText) {
        StringBuilder said = new StringBuilder();
        for (JsonElement m : before) if (!m.getAsJsonObject().get("ai").getAsBoolean()) said.append(m.getAsJsonObject().get("text").getAsString()).append(' ');
        List<JsonObject> used = AiRoutes.known(call, said.toString());
        List<JsonObject> candidates = new ArrayList<>(AiRoutes.known(call, aiText));
        for (JsonElement w : call.server.data.get("words").getAsJsonArray()) candidates.add(w.getAsJsonObject());
        for (JsonObject w : candidates) if (!used.contains(w)) return w.get("example").getAsString();
        return candidates.get(0).get("example").getAsString();
    }

    /** The user's message tidied; with none of its words listed, the example of the word the AI answer suggests follows. */
    private static String improved(Call call, String text) {
        String t = text.trim().replaceAll("\\s+", " ").replaceAll("\\bi\\b", "I").replaceAll("\\s+([,.!?])", "$1");
        t = Character.toUpperCase(t.charAt(0)) + t.substring(1);
        if (!t.matches(".*[.!?]$")) {
            boolean question = t.toLowerCase(Locale.ROOT).matches("(what|where|when|who|why|how|which|do|does|did|is|are|can|could|will|would)\\b.*");
            t += question ? "?" : ".";
        }
        if (!AiRoutes.known(call, text).isEmpty()) return t;
        JsonArray words = call.server.data.get("words").getAsJsonArray();
        return t + " " + words.get(Math.floorMod(text.hashCode(), words.size())).getAsJsonObject().get("example").getAsString();
    }

    /** A common config by name (or group): its content, or "unchanged" for the checksum the app holds. */
    private static Object config(Call call) throws Exception {
        String name = call.param("name", call.param("groupName", ""));
        JsonElement config = call.server.data.get("configs").getAsJsonObject().get(name);
        if (config == null) return Reply.status(404, Reply.envelope(404, "no such config", null)); // as before it was served
        String checksum = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(
                config.toString().getBytes(StandardCharsets.UTF_8))));
        boolean unchanged = checksum.equals(call.param("checksum", ""));
        return StandInServer.object("name", name, "status", unchanged ? UNCHANGED : SENT, "version", checksum.substring(0, 8),
                "checksum", checksum, "config", unchanged ? null : config);
    }

    /** One page (offset, size) of the topics the user watched, the latest first: history_today, then history_before. */
    private static Object videoHistory(Call call) {
        if (call.user() == null) return Reply.code(10, "not signed in");
        JsonObject seen = MediaRoutes.state(call, "videos");
        List<JsonObject> watched = new ArrayList<>();
        for (JsonObject t : MediaRoutes.topics(call, -1)) if (seen.has("t" + t.get("topic_id").getAsInt())) watched.add(t);
        watched.sort((a, b) -> Long.compare(seen.get("t" + b.get("topic_id").getAsInt()).getAsLong(), seen.get("t" + a.get("topic_id").getAsInt()).getAsLong()));
        String today = LearnRoutes.day(LearnRoutes.now(call));
        JsonArray todays = new JsonArray(), earlier = new JsonArray();
        int offset = call.intParam("offset", 0), size = call.intParam("size", 20);
        for (int i = Math.max(0, offset); i < watched.size() && i < offset + size; i++) {
            JsonObject t = watched.get(i);
            boolean isToday = LearnRoutes.day(seen.get("t" + t.get("topic_id").getAsInt()).getAsLong()).equals(today);
            (isToday ? todays : earlier).add(MediaRoutes.topic(call, t));
        }
        return StandInServer.object("history_today", todays, "history_before", earlier);
    }
}
