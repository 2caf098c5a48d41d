/*
 * Stand-in server (see StandInServer): the AI assistant. The portal's functions come from data/ai.json; a
 * conversation (duo-talk) keeps its messages under the user's "media" key. The language model behind the answers
 * can't be had here, so an answer is made from the user's message and the word list (data/words.json): how many
 * words it has, and the meaning and example of each listed word in it. The answer streams as "data: {id, text}"
 * lines, a word at a time; its sound is silent MP3 of the answer's length. Speech input: the token for the Aliyun
 * NUI stand-in.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Answers the app's AI-talk calls from data/ai.json, the word list and each user's stored "ai"
 * state, with no model behind them. Open and user-speak each take two ids from the store's
 * "aiMessage" counter while holding the store's lock: one for the AI message and one held back for
 * the user's next turn, which nextUserTurn reports as the AI message's id plus one. Messages are
 * looked up by id across all of a user's talks. The answer text is built when the user submits and
 * is only replayed by the streaming route.
 */
final class AiRoutes {
    private AiRoutes() {
    }

    private static final String BASE = "/api/ai-talk/";

    static void register(StandInServer s) {
        s.route("GET", BASE + "portal/config", call -> {
            JsonObject data = data(call);
            JsonArray functions = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("functions")) {
                JsonObject f = e.getAsJsonObject();
                functions.add(StandInServer.object("code", f.get("code"), "enabled", f.get("enabled"), "tips", f.get("tips"),
                        "toast", f.get("toast"), "entrance", false, "uri", null));
            }
            JsonObject user = call.user();
            String greeting = (user == null ? "" : LiveChat.nick(user) + ", ") + data.get("greeting").getAsString();
            return StandInServer.object("greetingText", greeting, "greetingAudio", audioUrl(call, "g" + greeting.length()), "functions", functions);
        });
        s.route("GET", BASE + "portal/function/entrance", call -> {
            JsonObject f = function(call, call.intParam("code", -1));
            if (f == null) return Reply.code(404, "no such function");
            boolean enabled = f.get("enabled").getAsBoolean();
            return StandInServer.object("allowed", enabled, "toast", enabled ? null : f.get("toast"), "tipText", f.get("tips"), "vipSale", null);
        });
        s.route("POST", BASE + "duo-talk/open", AiRoutes::open);
        s.route("POST", BASE + "duo-talk/user-speak/submit", AiRoutes::userSpeak);
        s.route("GET", BASE + "duo-talk/ai-speak/message", call -> {
            JsonObject m = message(call, call.intParam("messageId", -1));
            if (m == null || !m.get("ai").getAsBoolean()) return Reply.code(404, "no such message");
            return StandInServer.object("message", m, "nextAction", nextUserTurn(call, m), "autoPlayAudio",
                    call.param("autoPlay", "false").equals("true"), "streaming", true);
        });
        s.route("POST", BASE + "duo-talk/ai-speak/stop", call -> {
            JsonObject m = message(call, call.intParam("messageId", -1));
            return m == null ? Reply.code(404, "no such message") : StandInServer.object("message", m, "nextAction", nextUserTurn(call, m), "streaming", false);
        });
        s.route("GET", BASE + "duo-talk/ai-speak/message/streaming/text", AiRoutes::streamText);
        s.route("GET", BASE + "duo-talk/ai-speak/message/streaming/audio/*", call -> {
            String token = call.path.substring(call.path.lastIndexOf('/') + 1).replace(".mp3", "");
            JsonObject m = null; // the player fetching the sound sends no sign-in: the message is looked up among all users'
            for (Map.Entry<String, JsonElement> u : call.server.store.users().entrySet()) {
                JsonObject media = u.getValue().getAsJsonObject().getAsJsonObject("media");
                JsonObject ai = media == null ? null : media.getAsJsonObject("ai");
                if (m == null && ai != null) m = message(Store.child(ai, "talks"), token.matches("m\\d+") ? Integer.parseInt(token.substring(1)) : -1);
            }
            if (m == null && !token.matches("g\\d+")) return Reply.status(404, Reply.envelope(404, "no such audio", null));
            // With no stored message, a "g" token carries the length itself: "g12" gives 12 × 60 =
            // 720, the same per-character figure aiMessage reports as a message's duration.
            int chars = m != null ? m.get("text").getAsString().length() : Integer.parseInt(token.substring(1));
            return Reply.bytes("audio/mpeg", MediaFiles.mp3(chars * 60L));
        });
        s.route("GET", BASE + "duo-talk/sync-message", call -> {
            JsonArray after = new JsonArray();
            long from = call.intParam("messageId", 0);
            JsonObject last = null;
            for (JsonElement m : talk(call, null).getAsJsonArray("messages")) {
                if (m.getAsJsonObject().get("messageId").getAsLong() > from) after.add(m);
                last = m.getAsJsonObject();
            }
            return StandInServer.object("messages", after, "nextAction", last == null ? null : nextUserTurn(call, last));
        });
        s.route("GET", BASE + "duo-talk/get-translate", call -> {
            JsonObject m = message(call, call.intParam("messageId", -1));
            return m == null ? Reply.code(404, "no such message") : StandInServer.object("text", meanings(call, m.get("text").getAsString()));
        });
        s.route("POST", BASE + "duo-talk/exit", call -> null);
        s.route("POST", BASE + "stt/apply-token", call -> {
            if (call.user() == null) return Reply.code(10, "not signed in");
            return StandInServer.object("service", 1, "appKey", "standin-" + call.intParam("function", 1), "token",
                    UUID.randomUUID().toString().replace("-", ""), "timeoutSec", 3600, "extra", new JsonObject());
        });
    }

    private static JsonObject data(Call call) {
        return call.server.data.get("ai").getAsJsonObject();
    }

    private static JsonObject function(Call call, int code) {
        for (JsonElement f : data(call).getAsJsonArray("functions")) if (f.getAsJsonObject().get("code").getAsInt() == code) return f.getAsJsonObject();
        return null;
    }

    /** The user's conversation of a function (the last opened one for null), made on first use. */
    private static JsonObject talk(Call call, Integer function) {
        JsonObject ai = MediaRoutes.state(call, "ai");
        String key = function != null ? String.valueOf(function) : ai.has("current") ? ai.get("current").getAsString() : "1";
        JsonObject talk = Store.child(Store.child(ai, "talks"), key);
        if (!talk.has("messages")) talk.add("messages", new JsonArray());
        return talk;
    }

    static JsonObject message(Call call, long id) {
        return message(Store.child(MediaRoutes.state(call, "ai"), "talks"), id);
    }

    private static JsonObject message(JsonObject talks, long id) {
        for (Map.Entry<String, JsonElement> t : talks.entrySet()) {
            for (JsonElement m : t.getValue().getAsJsonObject().getAsJsonArray("messages")) {
                if (m.getAsJsonObject().get("messageId").getAsLong() == id) return m.getAsJsonObject();
            }
        }
        return null;
    }

    static String audioUrl(Call call, String token) {
        return call.server.url() + "api/ai-talk/duo-talk/ai-speak/message/streaming/audio/" + token + ".mp3";
    }

    private static JsonObject aiMessage(Call call, long id, String text) {
        return StandInServer.object("messageId", id, "ai", true, "text", text, "audio",
                StandInServer.object("url", audioUrl(call, "m" + id), "duration", text.length() * 60));
    }

    /** After an AI message the user speaks: the id the user's next message will take. */
    private static JsonObject nextUserTurn(Call call, JsonObject aiMessage) {
        return StandInServer.object("type", 2, "messageId", aiMessage.get("messageId").getAsLong() + 1, "timeout", 0);
    }

    /** Opens (or goes on with) the user's conversation of a function: the AI speaks first, then waits for the user. */
    private static Object open(Call call) {
        JsonObject f = function(call, call.intParam("function", 1));
        if (f == null || !f.get("enabled").getAsBoolean()) return Reply.code(404, "no such function");
        if (call.user() == null) return Reply.code(10, "not signed in");
        JsonObject opening;
        JsonArray history;
        synchronized (call.server.store) {
            MediaRoutes.state(call, "ai").addProperty("current", f.get("code").getAsString());
            JsonObject talk = talk(call, f.get("code").getAsInt());
            history = talk.getAsJsonArray("messages").deepCopy();
            opening = aiMessage(call, call.server.store.next("aiMessage"), f.get("opening").getAsString());
            talk.getAsJsonArray("messages").add(opening);
            call.server.store.next("aiMessage"); // the user's turn
            call.server.store.save();
        }
        JsonObject user = call.user();
        return StandInServer.object("title", f.get("title"), "footnote", "内容由词汇助手生成", "minRecordTimeMs", 1000,
                "maxRecordTimeMs", 60000, "userInfo", StandInServer.object("name", LiveChat.nick(user), "avatarUrl", user.get("avatar")),
                "aiInfo", StandInServer.object("name", "词汇助手", "avatarUrl", null), "historyMessages", history,
                "currentMessages", new JsonArray(), "nextAction", StandInServer.object("type", 1, "messageId", opening.get("messageId"), "timeout", 0),
                "textModeEnabled", true, "minTextLength", 1, "maxTextLength", 500);
    }

    /** The user's message: kept under the id the AI gave the turn; the answer is made now and streamed when asked for. */
    private static Object userSpeak(Call call) {
        JsonObject body = call.json();
        String text = body.has("text") ? body.get("text").getAsString().trim() : "";
        long id = body.has("messageId") ? body.get("messageId").getAsLong() : -1;
        if (call.user() == null) return Reply.code(10, "not signed in");
        if (text.isEmpty()) return Reply.code(400, "发送内容为空");
        JsonObject said = StandInServer.object("messageId", id, "ai", false, "text", text);
        JsonObject answer;
        synchronized (call.server.store) {
            JsonArray messages = talk(call, null).getAsJsonArray("messages");
            messages.add(said);
            answer = aiMessage(call, call.server.store.next("aiMessage"), answer(call, text));
            messages.add(answer);
            call.server.store.next("aiMessage");
            call.server.store.save();
        }
        return StandInServer.object("message", said, "nextAction", StandInServer.object("type", 1, "messageId", answer.get("messageId"), "timeout", 0));
    }

    /** The answer's text, a word at a time, as "data: {id, text}" lines. */
    private static Object streamText(Call call) {
        JsonObject m = message(call, call.intParam("messageId", -1));
        if (m == null) return Reply.status(404, Reply.envelope(404, "no such message", null));
        String text = m.get("text").getAsString();
        return Reply.stream("text/event-stream; charset=utf-8", out -> {
            // Splitting after each space keeps the space on its word, so "a b" streams as "a " and
            // "b", and the client's joined parts equal the stored text.
            for (String part : text.split("(?<= )")) {
                out.write(("data: " + StandInServer.object("id", m.get("messageId"), "text", part) + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
    }

    static List<JsonObject> known(Call call, String text) {
        Set<String> tokens = new LinkedHashSet<>();
        // Lower-cases the text and splits on anything but a-z, so "Don't" gives "don" and "t"; the
        // set drops repeats and keeps first-seen order.
        for (String t : text.toLowerCase(Locale.ROOT).split("[^a-z]+")) if (!t.isEmpty()) tokens.add(t);
        List<JsonObject> out = new ArrayList<>();
        for (String t : tokens) {
            for (JsonElement w : call.server.data.get("words").getAsJsonArray()) {
                if (w.getAsJsonObject().get("word").getAsString().equals(t)) out.add(w.getAsJsonObject());
            }
        }
        return out;
    }

    private static String meanings(Call call, String text) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject w : known(call, text)) sb.append(sb.length() == 0 ? "" : "; ").append(w.get("word").getAsString()).append(' ').append(w.get("cn").getAsString());
        return sb.toString();
    }

    /** The stand-in's answer to what the user wrote. */
    static String answer(Call call, String text) {
        int count = text.trim().split("\\s+").length;
        List<JsonObject> known = known(call, text);
        StringBuilder sb = new StringBuilder("You wrote " + count + (count == 1 ? " word" : " words") + ".");
        if (known.isEmpty()) {
            JsonArray words = call.server.data.get("words").getAsJsonArray();
            // The suggested word comes from the text's hash, and floorMod keeps the index within 0
            // to size-1 even when hashCode is negative.
            JsonObject w = words.get(Math.floorMod(text.hashCode(), words.size())).getAsJsonObject();
            return sb.append(" None of them is on my word list yet. Try \"").append(w.get("word").getAsString()).append("\": ")
                    .append(w.get("example").getAsString()).toString();
        }
        for (JsonObject w : known) {
            sb.append(" \"").append(w.get("word").getAsString()).append("\" (").append(w.get("pos").getAsString()).append(' ')
                    .append(w.get("cn").getAsString()).append(") means ").append(w.get("en").getAsString()).append('.');
        }
        return sb.append(" For example: ").append(known.get(0).get("example").getAsString()).toString();
    }
}
