/*
 * Message body that describes a mute applied to one user in a room: its duration, the user's uid
 * and nick, and the room id. This class enforces no unit or range on the duration. All fields are
 * independent values with a getter and setter each.
 */
package livemessage;

/**
 * 禁言消息体
 */
public class MuteMessage extends BaseMessage {
    /**
     * 禁言时间
     */
    private long muteDuration;
    /**
     * 昵称
     */
    private String nick;
    /**
     * 房间ID
     */
    private String roomId;
    /**
     * uid
     */
    private String uid;

    public long getMuteDuration() {
        return muteDuration;
    }

    public String getNick() {
        return nick;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUid() {
        return uid;
    }

    public void setMuteDuration(long muteDuration) {
        this.muteDuration = muteDuration;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
