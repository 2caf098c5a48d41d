package speech;

import java.io.Serializable;

/**
 * A message to send to the live chat room: its type id and the payload a {@code MessageCodec}
 * built for it.
 */
public class SpeechEnvelope implements Serializable {

    private int type;
    private Object payload;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
