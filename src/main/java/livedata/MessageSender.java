package livedata;

import java.io.Serializable;

/**
 * Sender of a chat message in a live room or its playback: user id and nickname.
 */
public class MessageSender implements Serializable {
    private String uid;
    private String nick;

    public String getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
