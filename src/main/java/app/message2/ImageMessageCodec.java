/*
 * Decodes an inbound payload into a PlainMessage and reports it as a user-enter message for the
 * outer message's room id. build creates an outbound envelope of type 3 carrying a new
 * PlainMessage.
 */
package app.message2;

import com.torlalin.enviornment.utils.GsonUtils;

import java.util.Map;

import livemessage.PlainMessage;
import chatroom.ChatRoomListener;
import util3.ModelLoader;
import speech.RecognitionItem;
import speech.SpeechEnvelope;
import speech.SpeechMessage;

/**
 * id:3
 */
public class ImageMessageCodec implements MessageCodec {

    @Override
    public void handle(SpeechMessage speechMessage, RecognitionItem item, Object payload, ChatRoomListener listener) {
        PlainMessage plainMessage = ModelLoader.loadModel(GsonUtils.toJsonSafe(payload),PlainMessage.class);
        listener.onReceiveUserEnterMsg(speechMessage.getRoomId(),item,plainMessage);
    }

    @Override
    public SpeechEnvelope build(Map<String, Object> map){
        SpeechEnvelope request = new SpeechEnvelope() ;
        // 3 matches the id noted on this class.
        request.setType(3);
        PlainMessage plainMessage = new PlainMessage() ;
        request.setPayload(plainMessage);
        return request ;
    }
}
