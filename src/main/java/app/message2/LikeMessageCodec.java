/*
 * Decodes an inbound payload into a LikeMessage and reports it as a like message for the outer
 * message's room id. build creates a type 2 envelope whose LikeMessage holds the like count taken
 * from the map.
 */
package app.message2;

import com.torlalin.enviornment.utils.GsonUtils;

import java.util.Map;

import livemessage.LikeMessage;
import chatroom.ChatRoomListener;
import util3.ModelLoader;
import speech.RecognitionItem;
import speech.SpeechEnvelope;
import speech.SpeechMessage;

/**
 * id:2
 */
public class LikeMessageCodec implements MessageCodec {

    @Override
    public void handle(SpeechMessage speechMessage, RecognitionItem recognitionItem, Object payload, ChatRoomListener chatRoomListener) {
        LikeMessage likeMessage = ModelLoader.loadModel(GsonUtils.toJsonSafe(payload), LikeMessage.class) ;
        chatRoomListener.onReceiveLikeMsg(speechMessage.getRoomId(),recognitionItem,likeMessage);
    }

    @Override
    public SpeechEnvelope build(Map<String, Object> map){
        SpeechEnvelope request = new SpeechEnvelope() ;
        request.setType(2);
        LikeMessage likeMessage = new LikeMessage() ;
        // The map must hold likeCount, and its toString must parse as an int: 5 or "5" gives 5. A
        // missing key throws NullPointerException, and 5.0 becomes "5.0", which throws
        // NumberFormatException.
        likeMessage.setLikeCount(Integer.valueOf(map.get("likeCount").toString()));
        request.setPayload(likeMessage);
        return request ;
    }
}
