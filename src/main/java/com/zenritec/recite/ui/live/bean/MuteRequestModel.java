/*
 * Request body naming a group, a room and the users to mute. Each user is a MuteModel with a uid,
 * a message and a mute time. No field has a SerializedName annotation, so with default Gson
 * settings the JSON keys are the field names, such as groupId and userList.
 */
package com.zenritec.recite.ui.live.bean;

import java.util.List;

public class MuteRequestModel {

    public String groupId;
    public String roomId;
    public List<MuteModel> userList;

    public String getGroupId() {
        return groupId;
    }

    public String getRoomId() {
        return roomId;
    }

    public List<MuteModel> getUserList() {
        return userList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserList(List<MuteModel> userList) {
        this.userList = userList;
    }

    /**
     * Being a static nested class, it can be built without a MuteRequestModel instance; the
     * constructor sets all three fields.
     */
    public static class MuteModel {
        public MuteModel(String uid, String message, long muteTime) {
            this.uid = uid;
            this.message = message;
            this.muteTime = muteTime;
        }

        public String uid;
        public String message;
        public long muteTime;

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
