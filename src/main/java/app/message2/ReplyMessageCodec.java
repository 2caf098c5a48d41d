/*
 * Decodes an inbound payload into a LiveRoom, trims its room id, and reports it as a live-change
 * message for the outer message's room id. build always returns null.
 */
package app.message2;

import com.torlalin.enviornment.utils.GsonUtils;

import java.util.Map;

import livemessage.LiveRoom;
import chatroom.ChatRoomListener;
import util3.ModelLoader;
import speech.RecognitionItem;
import speech.SpeechEnvelope;
import speech.SpeechMessage;

public class ReplyMessageCodec implements MessageCodec {

    @Override
    public void handle(SpeechMessage speechMessage, RecognitionItem recognitionItem, Object payload, ChatRoomListener chatRoomListener) {
        LiveRoom room = ModelLoader.loadModel(GsonUtils.toJsonSafe(payload), LiveRoom.class);
        String roomId = room.getRoomId();
        // Keeps only the text before the first dot, so "123.abc" becomes "123". An id with no dot
        // is unchanged, and a null id throws NullPointerException here.
        room.setRoomId(roomId.split("\\.")[0]);
        chatRoomListener.onReceiveChangeLiveMsg(speechMessage.getRoomId(), recognitionItem, room);
    }

    @Override
    public SpeechEnvelope build(Map<String, Object> map) {
        return null;
    }

}
