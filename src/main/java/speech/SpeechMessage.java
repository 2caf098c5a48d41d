package speech;

import java.io.Serializable;

/**
 * A message received from the live chat room: its type id (which {@code MessageCodec} decodes
 * the payload), the room it was sent to, its sender and the undecoded payload.
 */
public class SpeechMessage implements Serializable {

    private int type;
    private String roomId;
    private RecognitionItem sender;
    private Object payload;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public RecognitionItem getSender() {
        return sender;
    }

    public void setSender(RecognitionItem sender) {
        this.sender = sender;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
