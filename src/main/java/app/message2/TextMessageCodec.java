/*
 * Decodes an inbound payload into a TextMessage and reports it as a text message for the outer
 * message's room id. build creates a type 1 envelope whose TextMessage carries the map's text
 * value.
 */
package app.message2;

import com.torlalin.enviornment.utils.GsonUtils;

import java.util.Map;

import livemessage.TextMessage;
import chatroom.ChatRoomListener;
import util3.ModelLoader;
import speech.RecognitionItem;
import speech.SpeechEnvelope;
import speech.SpeechMessage;

/**
 * @ Description：文本消息类型标识
 * id:1
 */
public class TextMessageCodec implements MessageCodec {

    @Override
    public void handle(SpeechMessage speechMessage, RecognitionItem item, Object payload, ChatRoomListener listener) {
        TextMessage textMessage = ModelLoader.loadModel(GsonUtils.toJsonSafe(payload),TextMessage.class);
        listener.onReceiveTextMsg(speechMessage.getRoomId(),item,textMessage);
    }

    @Override
    public SpeechEnvelope build(Map<String, Object> map){
        SpeechEnvelope request = new SpeechEnvelope() ;
        // 1 matches the id noted on this class.
        request.setType(1);
        TextMessage textMessage = new TextMessage() ;
        // The map must contain "text", or this throws NullPointerException. Non-string values are
        // stored through toString, so the number 7 becomes "7".
        textMessage.setText(map.get("text").toString());
        request.setPayload(textMessage);
        return request ;
    }
}
