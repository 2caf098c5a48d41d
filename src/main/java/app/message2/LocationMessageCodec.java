/*
 * Decodes an inbound payload into a RoleMessage and reports it to the listener as a role-change
 * message, tagged with the outer message's room id. build always returns null, so no outbound
 * envelope is made for this type.
 */
package app.message2;

import com.torlalin.enviornment.utils.GsonUtils;

import java.util.Map;

import livemessage.RoleMessage;
import chatroom.ChatRoomListener;
import util3.ModelLoader;
import speech.RecognitionItem;
import speech.SpeechEnvelope;
import speech.SpeechMessage;

public class LocationMessageCodec implements MessageCodec {

    @Override
    public void handle(SpeechMessage speechMessage, RecognitionItem recognitionItem, Object payload, ChatRoomListener chatRoomListener) {
        RoleMessage roleMessage = ModelLoader.loadModel(GsonUtils.toJsonSafe(payload), RoleMessage.class);
        chatRoomListener.onReceiveChangeRoleMsg(speechMessage.getRoomId(),recognitionItem,roleMessage);
    }

    @Override
    public SpeechEnvelope build(Map<String, Object> map){
        return null ;
    }
}
