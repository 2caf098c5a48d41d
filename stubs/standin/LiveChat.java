/*
 * Stand-in server (see StandInServer): the live rooms' chat websocket (the app's SOCKET_URL + "recite/chat_room"),
 * on its own port: the REST port + 1, or a free one when that is taken. JDK's HTTP server can't upgrade a connection, so the
 * served Java-WebSocket server takes it. A member connects with uid, sig (the signed-in user's) and roomId (the room's
 * group id); every frame is the app's SpeechMessage JSON {type, roomId, sender, payload}. Text (1), like (2), join (3)
 * and quit (4) go on to the room's other members, with the sender as the server knows it; a statistics request
 * (10001) is answered with the room's audience count, which every member also gets when someone joins or leaves.
 * Text messages and likes are kept (global "liveChat"/"liveLikes") for the replays and the room counts; a muted
 * member's text is dropped. An admin's role changes and mutes (LiveRoutes) go to the room's members as 10002/10004.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public final class LiveChat extends WebSocketServer {

    private static final int TEXT = 1, LIKE = 2, JOIN = 3, QUIT = 4, STATISTICS = 10001;
    static final int ROLE_CHANGE = 10002, CHAT_MUTE = 10004;
    private static final Map<StandInServer, LiveChat> CHATS = new ConcurrentHashMap<>();

    private final StandInServer server;
    private final CountDownLatch started = new CountDownLatch(1);
    private boolean listening;

    private LiveChat(StandInServer server, int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.server = server;
        setReuseAddr(true);
    }

    static void start(StandInServer server) {
        for (int port : new int[] {server.port() + 1, 0}) {
            LiveChat chat = new LiveChat(server, port);
            chat.start();
            try {
                chat.started.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (chat.listening) {
                CHATS.put(server, chat);
                System.out.println("standin: live chat on " + url(server));
                return;
            }
        }
    }

    /** The address the app's socket URL setting points at. */
    public static String url(StandInServer server) {
        return "ws://127.0.0.1:" + CHATS.get(server).getPort() + "/";
    }

    @Override
    public void onStart() {
        listening = true;
        started.countDown();
    }

    /** The signed-in user of a connection, checked against the store; others are turned away. */
    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Map<String, List<String>> query = new java.util.LinkedHashMap<>();
        Call.parse(URI.create(handshake.getResourceDescriptor()).getRawQuery(), query);
        String uid = first(query, "uid"), sig = first(query, "sig"), room = first(query, "roomId");
        JsonObject user = server.store.userByToken(sig);
        if (user == null || !user.get("uuid").getAsString().equals(uid) || room.isEmpty()) {
            conn.close(4001, "not signed in");
            return;
        }
        conn.setAttachment(new String[] {uid, room, nick(user)});
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        String[] member = conn.getAttachment();
        if (member == null) return;
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        int type = message.has("type") ? message.get("type").getAsInt() : 0;
        String room = member[1];
        if (type == STATISTICS) {
            conn.send(statistics(room).toString());
            return;
        }
        JsonObject sender = message.has("sender") && message.get("sender").isJsonObject() ? message.getAsJsonObject("sender") : new JsonObject();
        sender.addProperty("uid", member[0]);
        sender.addProperty("nick", member[2]);
        message.add("sender", sender);
        message.addProperty("roomId", room);
        JsonObject payload = message.has("payload") && message.get("payload").isJsonObject() ? message.getAsJsonObject("payload") : new JsonObject();
        if (type == TEXT) {
            String said = payload.has("text") ? payload.get("text").getAsString().trim() : "";
            if (said.isEmpty() || muted(server, room, member[0])) return; // a muted member's text goes to nobody
            synchronized (server.store) {
                JsonArray kept = messagesOf(room);
                kept.add(StandInServer.object("id", room + "-" + (kept.size() + 1), "message", said, "message_create_time",
                        System.currentTimeMillis(), "message_time", kept.size() * 1000, "sender", StandInServer.object("uid", member[0], "nick", member[2])));
                server.store.save();
            }
        } else if (type == LIKE) {
            like(server, room, payload.has("likeCount") ? Math.max(1, payload.get("likeCount").getAsInt()) : 1);
        } else if (type != JOIN && type != QUIT) {
            return;
        }
        for (WebSocket other : members(room)) {
            if (other != conn) other.send(message.toString());
        }
        if (type == JOIN || type == QUIT) {
            if (type == QUIT) conn.setAttachment(null);
            for (WebSocket other : members(room)) other.send(statistics(room).toString());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String[] member = conn.getAttachment();
        if (member == null) return;
        for (WebSocket other : members(member[1])) other.send(statistics(member[1]).toString());
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        System.out.println("standin: live chat " + e);
        if (conn == null) started.countDown(); // the port could not be had
    }

    private List<WebSocket> members(String room) {
        List<WebSocket> out = new ArrayList<>();
        for (WebSocket c : getConnections()) {
            String[] member = c.getAttachment();
            if (c.isOpen() && member != null && member[1].equals(room)) out.add(c);
        }
        return out;
    }

    private JsonObject statistics(String room) {
        return StandInServer.object("type", STATISTICS, "roomId", room, "payload", StandInServer.object("audienceCount", members(room).size()));
    }

    private JsonArray messagesOf(String room) {
        JsonObject chat = Store.child(server.store.global(), "liveChat");
        if (!chat.has(room)) chat.add(room, new JsonArray());
        return chat.getAsJsonArray(room);
    }

    private static String first(Map<String, List<String>> query, String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    /** A user's name in the rooms: the profile's nick name, else "学员" and the end of the uuid. */
    static String nick(JsonObject user) {
        if (user.has("nick_name") && !user.get("nick_name").getAsString().isEmpty()) return user.get("nick_name").getAsString();
        String uuid = user.get("uuid").getAsString();
        return "学员" + uuid.substring(Math.max(0, uuid.length() - 4));
    }

    /** Whether an admin muted the member in the room (LiveRoutes' forbidSendMsg) and the time has not run out. */
    static boolean muted(StandInServer server, String room, String uid) {
        JsonElement until = Store.child(Store.child(server.store.global(), "liveMutes"), room).get(uid);
        return until != null && until.getAsLong() > System.currentTimeMillis();
    }

    /** Sends an admin's message (a role change, a mute) to every member of the room. */
    static void tell(StandInServer server, String room, int type, JsonObject admin, JsonObject payload) {
        LiveChat chat = CHATS.get(server);
        if (chat == null) return;
        JsonObject message = StandInServer.object("type", type, "roomId", room, "sender",
                StandInServer.object("uid", admin.get("uuid"), "nick", nick(admin)), "payload", payload);
        for (WebSocket c : chat.members(room)) c.send(message.toString());
    }

    /** The room's open chat connections. */
    public static int audience(StandInServer server, String room) {
        LiveChat chat = CHATS.get(server);
        return chat == null ? 0 : chat.members(room).size();
    }

    /** Adds likes to the room's count and returns it. */
    static long like(StandInServer server, String room, int count) {
        synchronized (server.store) {
            JsonObject likes = Store.child(server.store.global(), "liveLikes");
            long total = (likes.has(room) ? likes.get(room).getAsLong() : 0) + count;
            likes.addProperty(room, total);
            if (count > 0) server.store.save();
            return total;
        }
    }

    /** The room's kept text messages, oldest first. */
    static List<JsonObject> messages(StandInServer server, String room) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement kept = Store.child(server.store.global(), "liveChat").get(room);
        if (kept != null) for (JsonElement m : kept.getAsJsonArray()) out.add(m.getAsJsonObject());
        return out;
    }
}
