/*
 * Sends live-room analytics events through TrackingHelper. Each event carries a room_status
 * parameter derived from the room status and stream type. A fresh map is built per event, so extra
 * keys added for one event never leak into another. Follow clicks are sent under two event names
 * depending on the current follow state, and the room-show event adds the room title.
 */
package room;

import app.analytics.TrackingHelper;

import java.util.HashMap;
import java.util.Map;

public class RoomStatsTracker {
    public static final String ROOM_STATUS_KEY = "room_status";

    /**
     * Room status 1 wins and gives 1 whatever the stream type is. Otherwise stream types 1, 2 and
     * 3 give 2, 3 and 4. For example (0, 2) gives 3, while (0, 0) or (0, 5) match nothing and
     * return an empty map, so the event is sent without room_status.
     */
    public static Map<String, Object> buildStatusParams(int currentRoomStatus, int currentSteamType) {
        Map<String, Object> hashMap = new HashMap<>();
        if (currentRoomStatus == 1) {
            hashMap.put(ROOM_STATUS_KEY, 1);
        } else if (currentSteamType == 1) {
            hashMap.put(ROOM_STATUS_KEY, 2);
        } else if (currentSteamType == 2) {
            hashMap.put(ROOM_STATUS_KEY, 3);
        } else if (currentSteamType == 3) {
            hashMap.put(ROOM_STATUS_KEY, 4);
        }
        return hashMap;
    }

    /**
     * follow is the state before the click: 1 sends the unfollow event and 0 the follow event. Any
     * other value sends nothing.
     */
    public static void trackFollowClick(int follow, int currentRoomStatus, int currentSteamType) {
        if (follow == 1) {
            // 取消关注
            TrackingHelper.uploadEventWithParams("live_room_not_follow_click", buildStatusParams(currentRoomStatus, currentSteamType));
        } else if (follow == 0) {
            // 关注
            TrackingHelper.uploadEventWithParams("live_room_follow_click", buildStatusParams(currentRoomStatus, currentSteamType));
        }

    }

    public static void trackRoomShow(int currentRoomStatus, int currentSteamType, String roomTitle) {
        Map<String, Object> params = buildStatusParams(currentRoomStatus, currentSteamType);
        // Safe to add to because buildStatusParams returns a new map each call; a null title is
        // stored as a null value.
        params.put("room_title", roomTitle);
        TrackingHelper.uploadEventWithParams("live_room_show", params);
    }

    /**
     * The remaining track methods differ only in event name, and each sends the status map
     * unchanged.
     */
    public static void trackFollowWindowConfirm(int currentRoomStatus, int currentSteamType) {
        TrackingHelper.uploadEventWithParams("live_room_not_follow_window_confirm_click", buildStatusParams(currentRoomStatus, currentSteamType));
    }

    public static void trackCloseClick(int currentRoomStatus, int currentSteamType) {
        TrackingHelper.uploadEventWithParams("live_room_close_click", buildStatusParams(currentRoomStatus, currentSteamType));
    }

    public static void trackPhotoClick(int currentRoomStatus, int currentSteamType) {
        TrackingHelper.uploadEventWithParams("live_room_photo_click", buildStatusParams(currentRoomStatus, currentSteamType));
    }

    public static void trackHistoryClick(int currentRoomStatus, int currentSteamType) {
        TrackingHelper.uploadEventWithParams("live_room_history_click", buildStatusParams(currentRoomStatus, currentSteamType));
    }

    public static void trackSayClick(int currentRoomStatus, int currentSteamType) {
        TrackingHelper.uploadEventWithParams("live_room_say_click", buildStatusParams(currentRoomStatus, currentSteamType));
    }

    public static void trackGoodClick(int currentRoomStatus, int currentSteamType) {
        TrackingHelper.uploadEventWithParams("live_room_good_click", buildStatusParams(currentRoomStatus, currentSteamType));
    }

    public static void trackShareClick(int currentRoomStatus, int currentSteamType) {
        TrackingHelper.uploadEventWithParams("live_room_share_click", buildStatusParams(currentRoomStatus, currentSteamType));
    }

}
