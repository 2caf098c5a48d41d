/*
 * Decodes an inbound payload into a BareMessage and reports it as a user-quit message for the
 * outer message's room id. build creates an outbound envelope of type 4 carrying a new
 * BareMessage.
 */
package app.message2;

import com.torlalin.enviornment.utils.GsonUtils;

import java.util.Map;

import livemessage.BareMessage;
import chatroom.ChatRoomListener;
import util3.ModelLoader;
import speech.RecognitionItem;
import speech.SpeechEnvelope;
import speech.SpeechMessage;

/**
 * id:4
 */
public class VideoMessageCodec implements MessageCodec {

    @Override
    public void handle(SpeechMessage speechMessage, RecognitionItem item, Object payload, ChatRoomListener listener) {
        BareMessage bareMessage = ModelLoader.loadModel(GsonUtils.toJsonSafe(payload),BareMessage.class);
        listener.onReceiveUserQuitMsg(speechMessage.getRoomId(),item,bareMessage);
    }

    @Override
    public SpeechEnvelope build(Map<String, Object> map){
        SpeechEnvelope request = new SpeechEnvelope() ;
        // 4 matches the id noted on this class.
        request.setType(4);
        BareMessage bareMessage = new BareMessage() ;
        request.setPayload(bareMessage);
        return request ;
    }
}
