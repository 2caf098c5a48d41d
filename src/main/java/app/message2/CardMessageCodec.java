/*
 * Decodes an inbound payload into an AudienceCountMessage and reports it to the listener as a
 * statistics message, tagged with the outer message's room id. build always returns null, so no
 * outbound envelope is made for this type.
 */
package app.message2;

import com.torlalin.enviornment.utils.GsonUtils;

import java.util.Map;

import livemessage.AudienceCountMessage;
import chatroom.ChatRoomListener;
import util3.ModelLoader;
import speech.RecognitionItem;
import speech.SpeechEnvelope;
import speech.SpeechMessage;

public class CardMessageCodec implements MessageCodec {

    @Override
    public void handle(SpeechMessage speechMessage, RecognitionItem item, Object payload, ChatRoomListener listener) {
        // The payload object is first written back to JSON, then loaded as the target model.
        AudienceCountMessage audienceCountMessage = ModelLoader.loadModel(GsonUtils.toJsonSafe(payload),AudienceCountMessage.class);
        listener.onReceiveStatisticsMsg(speechMessage.getRoomId(),item,audienceCountMessage);
    }

    @Override
    public SpeechEnvelope build(Map<String, Object> map){
        return null ;
    }
}
