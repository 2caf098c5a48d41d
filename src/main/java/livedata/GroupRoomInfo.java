/*
 * Plain serializable holder that pairs a room id and a group id with a list of muted users. Each
 * muted user is a nested MuteUser with a uid, a message and a mute time. The fields have no
 * SerializedName annotations, so any Gson mapping uses the Java field names as keys.
 */
package livedata;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间
 */
public class GroupRoomInfo implements Serializable {

    /** 直播间id */
    private String roomId;
    /** 群聊id */
    private String groupId;
    /** 禁言用户列表 */
    private List<MuteUser> userList;

    public String getGroupId() {
        return groupId;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by callers show up here.
     */
    public List<MuteUser> getUserList() {
        return userList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserList(List<MuteUser> userList) {
        this.userList = userList;
    }

    /**
     * Static nested class, so instances need no enclosing GroupRoomInfo. It is Serializable so
     * userList can be serialized together with its parent.
     */
    public static class MuteUser implements Serializable{
        private String uid;
        private String message;
        private long muteTime;

        /**
         * The only constructor, so every MuteUser created in code is given all three values at
         * once.
         */
        public MuteUser(String uid, String message, long muteTime) {
            this.uid = uid;
            this.message = message;
            this.muteTime = muteTime;
        }

        public String getMessage() {
            return message;
        }

        public long getMuteTime() {
            return muteTime;
        }

        public String getUid() {
            return uid;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMuteTime(long muteTime) {
            this.muteTime = muteTime;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
