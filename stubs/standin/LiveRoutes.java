/*
 * Stand-in server (see StandInServer): live rooms from data/rooms.json. Audience counts come from the live chat's
 * open connections (LiveChat), likes and chat messages from what the rooms' members sent, follows and watched
 * replays from the user's "media" state. The stream itself is a placeholder file (MediaFiles): the live stream
 * service can't be had here.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LiveRoutes {
    private LiveRoutes() {
    }

    static void register(StandInServer s) {
        LiveChat.start(s);
        s.route("GET", "/live/roomList", call -> {
            JsonArray rooms = rooms(call), page = new JsonArray();
            int length = call.intParam("pageLength", 10), from = (call.intParam("pageNum", 1) - 1) * length;
            for (int i = Math.max(0, from); i < rooms.size() && page.size() < length; i++) page.add(room(call, rooms.get(i).getAsJsonObject()));
            return page;
        });
        s.route("GET", "/live/roomInfo", call -> {
            JsonObject room = find(call, call.param("roomId", ""));
            return room == null ? Reply.code(404, "直播间不存在") : room(call, room);
        });
        s.route("GET", "/live/roomTotalInfo", call -> {
            JsonObject room = find(call, call.param("roomId", ""));
            if (room == null) return Reply.code(404, "直播间不存在");
            int follows = 0;
            for (java.util.Map.Entry<String, JsonElement> u : call.server.store.users().entrySet()) {
                JsonObject media = u.getValue().getAsJsonObject().getAsJsonObject("media");
                JsonObject f = media == null ? null : media.getAsJsonObject("follows");
                if (f != null && f.has(room.get("room_id").getAsString()) && f.get(room.get("room_id").getAsString()).getAsInt() == 1) follows++;
            }
            return StandInServer.object("total_like_count", likes(call, room), "total_follow_count", follows);
        });
        s.route("POST", "/live/followStatus", call -> {
            JsonObject room = find(call, call.param("roomId", ""));
            if (room == null) return Reply.code(404, "直播间不存在");
            if (call.user() == null) return Reply.code(10, "not signed in");
            synchronized (call.server.store) {
                MediaRoutes.state(call, "follows").addProperty(room.get("room_id").getAsString(), call.intParam("follow", 0) == 1 ? 1 : 0);
                call.server.store.save();
            }
            return new JsonObject();
        });
        s.route("GET", "/live/user/role", call -> {
            JsonObject user = call.user();
            if (user == null || find(call, call.param("roomId", "")) == null) return Reply.code(10, "not signed in");
            return StandInServer.object("nick", LiveChat.nick(user), "avatar", user.has("avatar") ? user.get("avatar") : "", "mute", 0, "role", 4);
        });
        s.route("GET", "/live/video/list", call -> {
            JsonObject room = find(call, call.param("roomId", ""));
            JsonArray list = new JsonArray();
            if (room != null) {
                JsonArray videos = room.getAsJsonArray("videos");
                int length = call.intParam("pageLength", 10), from = (call.intParam("pageNum", 1) - 1) * length;
                for (int i = Math.max(0, from); i < videos.size() && list.size() < length; i++) list.add(video(call, room, videos.get(i).getAsJsonObject()));
            }
            return StandInServer.object("video_info_list", list);
        });
        s.route("GET", "/live/video/share/detail", call -> {
            String videoId = call.param("videoId", "");
            for (JsonElement r : rooms(call)) {
                for (JsonElement v : r.getAsJsonObject().getAsJsonArray("videos")) {
                    if (v.getAsJsonObject().get("id").getAsString().equals(videoId)) {
                        JsonObject room = room(call, r.getAsJsonObject());
                        room.addProperty("source_type", 3);
                        return StandInServer.object("room", room, "video", video(call, r.getAsJsonObject(), v.getAsJsonObject()));
                    }
                }
            }
            return Reply.code(404, "回放不存在");
        });
        s.route("GET", "/live/video/message/list", call -> {
            JsonArray out = new JsonArray();
            int from = call.intParam("playTime", 0), length = call.intParam("pageLength", 20), last = from;
            for (JsonObject m : LiveChat.messages(call.server, groupOfVideo(call, call.param("videoId", "")))) {
                if (m.get("message_time").getAsLong() >= from && out.size() < length) {
                    out.add(m);
                    last = m.get("message_time").getAsInt() + 1;
                }
            }
            return StandInServer.object("message_info_list", out, "play_time", last);
        });
        s.route("POST", "/live/video/add/like", call -> {
            JsonObject room = find(call, call.param("roomId", ""));
            if (room == null) return Reply.code(404, "直播间不存在");
            LiveChat.like(call.server, room.get("group_id").getAsString(), 1);
            return true;
        });
        s.route("POST", "/live/video/learn", call -> {
            if (call.user() == null) return Reply.code(10, "not signed in");
            synchronized (call.server.store) {
                JsonObject learned = MediaRoutes.state(call, "replays");
                boolean first = !learned.has(call.param("videoId", ""));
                learned.addProperty(call.param("videoId", ""), System.currentTimeMillis());
                call.server.store.save();
                return first;
            }
        });
    }

    private static JsonArray rooms(Call call) {
        return call.server.data.get("rooms").getAsJsonArray();
    }

    private static JsonObject find(Call call, String roomId) {
        for (JsonElement r : rooms(call)) if (r.getAsJsonObject().get("room_id").getAsString().equals(roomId)) return r.getAsJsonObject();
        return null;
    }

    private static String groupOfVideo(Call call, String videoId) {
        for (JsonElement r : rooms(call)) {
            for (JsonElement v : r.getAsJsonObject().getAsJsonArray("videos")) {
                if (v.getAsJsonObject().get("id").getAsString().equals(videoId)) return r.getAsJsonObject().get("group_id").getAsString();
            }
        }
        return "";
    }

    private static long likes(Call call, JsonObject room) {
        return LiveChat.like(call.server, room.get("group_id").getAsString(), 0);
    }

    /** A room as the list and the room page read it; status 2 is live, 1 ended. */
    private static JsonObject room(Call call, JsonObject r) {
        String id = r.get("room_id").getAsString(), group = r.get("group_id").getAsString();
        JsonObject follows = MediaRoutes.state(call, "follows");
        JsonObject first = r.getAsJsonArray("videos").get(0).getAsJsonObject();
        return StandInServer.object("room_id", id, "group_id", group, "heading", r.get("heading"), "sub_heading", r.get("sub_heading"),
                "description", r.get("description"), "avatar", call.server.url() + "media/video/111.png", "status", r.get("status"),
                "source_type", 1, "audience_count", LiveChat.audience(call.server, group), "like_count", likes(call, r),
                "follow", follows.has(id) ? follows.get(id).getAsInt() : 0, "pull_url", call.server.url() + "media/live/" + id + ".flv",
                "live_class", StandInServer.object("class_id", first.get("class_id"), "class_title", first.get("title"), "class_start_time", 0));
    }

    private static JsonObject video(Call call, JsonObject room, JsonObject v) {
        JsonObject learned = MediaRoutes.state(call, "replays");
        String id = v.get("id").getAsString();
        return StandInServer.object("id", id, "class_id", v.get("class_id"), "class_title", v.get("title"), "room_id", room.get("room_id"),
                "video_url", call.server.url() + "media/live/" + id + ".flv", "video_time", v.get("seconds").getAsLong() * 1000,
                "like", likes(call, room), "total_people", LiveChat.audience(call.server, room.get("group_id").getAsString()),
                "learned", learned.has(id));
    }
}
