/*
 * Pairs a room id String with an int followStatus. Both are public, start as null and 0, and also
 * have getters and setters.
 */
package app.event;

public class RoomFollowHolder {
    public String roomId;
    public int followStatus;

    public int getFollowStatus() {
        return followStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
