/*
 * Decodes an inbound payload into a MuteMessage and reports it to the listener as a mute-user
 * message, tagged with the outer message's room id. build always returns null, so no outbound
 * envelope is made for this type.
 */
package app.message2;

import com.torlalin.enviornment.utils.GsonUtils;

import java.util.Map;

import livemessage.MuteMessage;
import chatroom.ChatRoomListener;
import util3.ModelLoader;
import speech.RecognitionItem;
import speech.SpeechEnvelope;
import speech.SpeechMessage;

public class FileMessageCodec implements MessageCodec {

    @Override
    public void handle(SpeechMessage speechMessage, RecognitionItem item, Object payload, ChatRoomListener listener) {
        MuteMessage muteMessage = ModelLoader.loadModel(GsonUtils.toJsonSafe(payload),MuteMessage.class);
        listener.onReceiveMuteUserMsg(speechMessage.getRoomId(),item,muteMessage);
    }

    @Override
    public SpeechEnvelope build(Map<String, Object> map){
        return null ;
    }
}
