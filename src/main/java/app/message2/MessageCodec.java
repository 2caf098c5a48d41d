/*
 * Contract for one message type: handle decodes an inbound payload and notifies a
 * ChatRoomListener, and build turns a parameter map into an outbound envelope.
 */
package app.message2;

import java.util.Map;

import chatroom.ChatRoomListener;
import speech.RecognitionItem;
import speech.SpeechEnvelope;
import speech.SpeechMessage;

/**
 * @ Description： 消息解码的规范
 */
public interface MessageCodec {
    void handle(SpeechMessage speechMessage, RecognitionItem item, Object payload, ChatRoomListener listener);

    SpeechEnvelope build(Map<String, Object> map);
}
