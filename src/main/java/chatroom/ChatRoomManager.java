/*
 * Runs one live chat room connection over a single OkHttp websocket and tracks which room ids the
 * user has joined. joinRoom opens the socket. joinGroup sends a user-join message and records the
 * room, and text, like and leave messages are refused until both have happened. clearRoom forgets
 * a room and closes the socket once none are left. Incoming frames are parsed into SpeechMessage,
 * matched to a codec by type, and decoded on the main thread into ChatRoomListener calls.
 */
package chatroom;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.melmemex.chatroom.chat.EventCallbackCode;
import com.melmemex.chatroom.chat.message.CustomMessageType;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.message2.CardMessageCodec;
import app.message2.FileMessageCodec;
import app.message2.ImageMessageCodec;
import app.message2.LikeMessageCodec;
import app.message2.LocationMessageCodec;
import app.message2.MessageCodec;
import app.message2.ReplyMessageCodec;
import app.message2.TextMessageCodec;
import app.message2.VideoMessageCodec;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import speech.RecognitionItem;
import speech.SpeechEnvelope;
import speech.SpeechMessage;

/**
 * The live chat room connection: one websocket; every frame, sent or received, is a SpeechMessage
 * (type, room, sender, payload) whose payload the MessageCodec of its type builds or decodes.
 * Received messages reach the ChatRoomListener on the main thread.
 */
public class ChatRoomManager {

    /**
     * The JVM creates INSTANCE when Holder is first loaded, which gives lazy, thread-safe
     * creation; Companion returns the same instance.
     */
    public static final class Holder {
        private static final ChatRoomManager INSTANCE = new ChatRoomManager();

        public static ChatRoomManager getInstance() {
            return INSTANCE;
        }
    }

    public static final class Companion {
        public static ChatRoomManager getInstance() {
            return Holder.INSTANCE;
        }
    }

    /**
     * Maps message type to codec for both directions: send builds outgoing payloads with it, and
     * onMessage decodes incoming ones. A received type with no entry is dropped.
     */
    private static final Map<Integer, MessageCodec> CODECS = new HashMap<>();

    static {
        CODECS.put(CustomMessageType.MESSAGE_TYPE_SEND_TEXT, new TextMessageCodec());
        CODECS.put(CustomMessageType.MESSAGE_TYPE_CLICK_LIKE, new LikeMessageCodec());
        CODECS.put(CustomMessageType.MESSAGE_TYPE_USER_JOIN, new ImageMessageCodec());
        CODECS.put(CustomMessageType.MESSAGE_TYPE_USER_QUIT, new VideoMessageCodec());
        CODECS.put(CustomMessageType.MESSAGE_TYPE_STATISTICS_DATA, new CardMessageCodec());
        CODECS.put(CustomMessageType.MESSAGE_TYPE_ROLE_CHANGE, new LocationMessageCodec());
        CODECS.put(CustomMessageType.MESSAGE_TYPE_LIVE_STATUS, new ReplyMessageCodec());
        CODECS.put(CustomMessageType.MESSAGE_TYPE_CHAT_MUTE, new FileMessageCodec());
    }

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Socket callbacks arrive on OkHttp threads, so listener calls are posted here to run on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Room ids whose user-join was queued on the socket; send checks it for every message except
     * the join itself.
     */
    private final Set<String> joinedRooms = new HashSet<>();
    /**
     * Replaced by each joinRoom and set to null when clearRoom closes it.
     */
    private WebSocket webSocket;
    /**
     * The most recent listener given to joinRoom; posted callbacks read it when they run, not when
     * the frame arrives.
     */
    private ChatRoomListener listener;

    /**
     * Connects to url with the user's uid and signature; the listener gets the connect result and
     * the room's messages.
     */
    public void joinRoom(String url, String uid, String sig, String groupId, ChatRoomListener listener) {
        this.listener = listener;
        if (webSocket != null) {
            // The old socket is cancelled, and onFailure's identity check keeps its later failure
            // from reaching the new listener.
            webSocket.cancel();
        }
        HttpUrl httpUrl = HttpUrl.parse(url.replaceFirst("^ws", "http"));
        if (httpUrl == null) {
            listener.onChatRoomConnectFailed(-1, "bad url " + url);
            return;
        }
        // The builder encodes uid, sig and roomId as query parameters.
        HttpUrl withUser = httpUrl.newBuilder().addQueryParameter("uid", uid).addQueryParameter("sig", sig)
                .addQueryParameter("roomId", groupId).build();
        // The connection opens asynchronously; its outcome arrives in SocketListener.
        webSocket = client.newWebSocket(new Request.Builder().url(withUser).build(), new SocketListener());
    }

    /** Announces the user in the room (user-join message). */
    public void joinGroup(String groupId, RecognitionItem sender, boolean needAck, ChatRoomCallback callback) {
        // needJoined is false because this message creates the membership; the room is recorded
        // only when the send succeeded.
        if (send(CustomMessageType.MESSAGE_TYPE_USER_JOIN, new HashMap<>(), groupId, sender, callback, false)) {
            joinedRooms.add(groupId);
        }
    }

    /** Announces that the user leaves the room (user-quit message). */
    public void leaveRoom(String groupId, RecognitionItem sender, boolean needAck, ChatRoomCallback callback) {
        // Leaving a room that was not joined reports 303, yet the room is removed either way.
        send(CustomMessageType.MESSAGE_TYPE_USER_QUIT, new HashMap<>(), groupId, sender, callback, true);
        joinedRooms.remove(groupId);
    }

    /** Forgets the room; the socket closes when no room is left. */
    public void clearRoom(String groupId) {
        joinedRooms.remove(groupId);
        // The socket closes only when the last room is forgotten, with close code 1000.
        if (joinedRooms.isEmpty() && webSocket != null) {
            webSocket.close(1000, "clear room");
            webSocket = null;
        }
    }

    /** Asks for the room's statistics message (online count), delivered to onReceiveStatisticsMsg. */
    public void fetchMembers(String groupId) {
        // Nothing is sent when no socket exists, and the request carries no sender or payload.
        if (webSocket != null) {
            SpeechMessage message = new SpeechMessage();
            message.setType(CustomMessageType.MESSAGE_TYPE_STATISTICS_DATA);
            message.setRoomId(groupId);
            webSocket.send(GsonUtils.toJsonSafe(message));
        }
    }

    public void sendTextMessage(String text, String groupId, RecognitionItem sender, boolean needAck, ChatRoomCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("text", text);
        send(CustomMessageType.MESSAGE_TYPE_SEND_TEXT, map, groupId, sender, callback, true);
    }

    public void sendLikeMessage(int likeCount, String groupId, RecognitionItem sender, boolean needAck, ChatRoomCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("likeCount", likeCount);
        send(CustomMessageType.MESSAGE_TYPE_CLICK_LIKE, map, groupId, sender, callback, true);
    }

    /**
     * Sends one message; callback gets 303 when the room must be joined first and the socket is
     * not up or the room not joined.
     */
    private boolean send(int type, Map<String, Object> map, String groupId, RecognitionItem sender,
                         ChatRoomCallback callback, boolean needJoined) {
        // Example: after joinRoom but before joinGroup, sendTextMessage gets
        // USER_NOT_JOIN_CHATROOM. joinGroup itself passes once the socket exists.
        if (webSocket == null || (needJoined && !joinedRooms.contains(groupId))) {
            callback.onError(EventCallbackCode.USER_NOT_JOIN_CHATROOM, "not in chat room");
            return false;
        }
        // The frame takes its type from the codec's envelope, not from the type argument.
        SpeechEnvelope envelope = CODECS.get(type).build(map);
        SpeechMessage message = new SpeechMessage();
        message.setType(envelope.getType());
        message.setRoomId(groupId);
        message.setSender(sender);
        message.setPayload(envelope.getPayload());
        // OkHttp's send returns false when the socket is closing, closed or its outgoing queue is
        // full; true means only that the frame was queued.
        if (webSocket.send(GsonUtils.toJsonSafe(message))) {
            callback.onSuccess();
            return true;
        }
        callback.onError(-1, "send failed");
        return false;
    }

    private class SocketListener extends WebSocketListener {

        @Override
        public void onOpen(@NonNull WebSocket socket, @NonNull Response response) {
            // Posting keeps listener calls on the main thread, even when the socket opens on a
            // background thread.
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onChatRoomConnect();
                }
            });
        }

        @Override
        public void onMessage(@NonNull WebSocket socket, @NonNull String text) {
            SpeechMessage message = GsonUtils.fromJson(text, SpeechMessage.class);
            MessageCodec codec = message == null ? null : CODECS.get(message.getType());
            // A frame that parses to null or has an unmapped type is only logged, never delivered.
            if (codec == null) {
                LogUtil.debug("chat room message not handled: " + text);
                return;
            }
            mainHandler.post(() -> {
                if (listener != null) {
                    // The codec decodes the payload and calls the matching listener method, such
                    // as onReceiveTextMsg.
                    codec.handle(message, message.getSender(), message.getPayload(), listener);
                }
            });
        }

        @Override
        public void onClosed(@NonNull WebSocket socket, int code, @NonNull String reason) {
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onChatRoomDismissed(code, reason);
                }
            });
        }

        @Override
        public void onFailure(@NonNull WebSocket socket, @NonNull Throwable t, Response response) {
            mainHandler.post(() -> {
                // Failures of a socket that was since replaced or cleared are ignored; the code is
                // the HTTP response code when a handshake response exists, otherwise -1.
                if (listener != null && socket == webSocket) {
                    listener.onChatRoomConnectFailed(response != null ? response.code() : -1, t.getMessage());
                }
            });
        }
    }
}
