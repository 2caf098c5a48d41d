package speech;

import java.io.Serializable;

/**
 * The user who sent a live chat room message: uid and nickname always, role and avatar once the
 * user's role in the room is known.
 */
public class RecognitionItem implements Serializable {

    private String uid;
    private String nick;
    private int role;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
