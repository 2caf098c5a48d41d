/*
 * Stand-in server (see StandInServer): live rooms from data/rooms.json. Audience counts come from the live chat's
 * open connections (LiveChat), likes and chat messages from what the rooms' members sent, follows and watched
 * replays from the user's "media" state. Roles: the phone a room's "admin" names is its admin (1), who gives admins
 * (3), mutes members and stops the broadcast (kept globally: liveAdmins, liveMutes, liveForbidden). The stream
 * itself is a placeholder file (MediaFiles): the live stream service can't be had here.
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
            JsonObject room = find(call, call.param("roomId", "")), user = call.user();
            if (user == null || room == null) return Reply.code(10, "not signed in");
            JsonObject member = call.server.store.user(call.param("uid", user.get("uuid").getAsString()));
            if (member == null) return Reply.code(404, "用户不存在");
            return StandInServer.object("nick", LiveChat.nick(member), "avatar", member.has("avatar") ? member.get("avatar") : "",
                    "mute", LiveChat.muted(call.server, room.get("group_id").getAsString(), member.get("uuid").getAsString()) ? 1 : 0,
                    "role", role(call, room, member));
        });
        s.route("POST", "/live/forbidSendMsg", LiveRoutes::mute);
        s.route("POST", "/live/change/administrator", call -> {
            JsonObject room = find(call, call.param("roomId", "")), admin = call.server.store.user(call.param("adminUid", ""));
            if (room == null || call.user() == null) return Reply.code(404, "直播间不存在");
            if (admin == null || role(call, room, call.user()) > 2 || role(call, room, admin) < 3) return Reply.code(403, "无权限操作");
            int role = call.intParam("add", 0) == 1 ? 3 : 4;
            synchronized (call.server.store) {
                JsonObject admins = Store.child(Store.child(call.server.store.global(), "liveAdmins"), room.get("room_id").getAsString());
                if (role == 3) admins.addProperty(admin.get("uuid").getAsString(), true);
                else admins.remove(admin.get("uuid").getAsString());
                call.server.store.save();
            }
            LiveChat.tell(call.server, room.get("group_id").getAsString(), LiveChat.ROLE_CHANGE, call.user(),
                    StandInServer.object("uid", admin.get("uuid"), "nick", LiveChat.nick(admin), "role", role));
            return new JsonObject();
        });
        s.route("POST", "/live/forbid/room", call -> forbid(call, true));
        s.route("POST", "/live/unforbid/room", call -> forbid(call, false));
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

    /** A member's role in a room: 1 the phone the data set names the room's admin, 3 an admin it gave, 4 the others. */
    private static int role(Call call, JsonObject room, JsonObject user) {
        if (room.has("admin") && room.get("admin").getAsString().equals(PlanFiles.str(user, "phone_number"))) return 1;
        JsonElement admins = Store.child(call.server.store.global(), "liveAdmins").get(room.get("room_id").getAsString());
        return admins != null && admins.getAsJsonObject().has(user.get("uuid").getAsString()) ? 3 : 4;
    }

    /** forbidSendMsg: each listed member is muted for muteTime ms (0 lifts it), where the caller's role is above theirs. */
    private static Object mute(Call call) {
        JsonObject body = call.json(), room = find(call, body.has("roomId") ? body.get("roomId").getAsString() : ""), user = call.user();
        if (room == null || user == null) return Reply.code(404, "直播间不存在");
        String group = room.get("group_id").getAsString();
        JsonArray done = new JsonArray(), failed = new JsonArray();
        for (JsonElement e : body.has("userList") ? body.getAsJsonArray("userList") : new JsonArray()) {
            JsonObject m = e.getAsJsonObject(), member = call.server.store.user(m.get("uid").getAsString());
            long time = m.has("muteTime") ? m.get("muteTime").getAsLong() : 0;
            int mine = role(call, room, user);
            if (member == null || mine > 3 || role(call, room, member) <= Math.max(mine, 2)) {
                failed.add(m.get("uid"));
                continue;
            }
            synchronized (call.server.store) {
                JsonObject mutes = Store.child(Store.child(call.server.store.global(), "liveMutes"), group);
                if (time > 0) mutes.addProperty(member.get("uuid").getAsString(), System.currentTimeMillis() + time);
                else mutes.remove(member.get("uuid").getAsString());
                call.server.store.save();
            }
            LiveChat.tell(call.server, group, LiveChat.CHAT_MUTE, user, StandInServer.object("uid", member.get("uuid"),
                    "nick", LiveChat.nick(member), "roomId", group, "muteDuration", time));
            done.add(m.get("uid"));
        }
        return StandInServer.object("mute_success", done, "mute_fail", failed);
    }

    /** forbid/room and unforbid/room: the room's admin (role 1) stops or lets its broadcast; a stopped room shows ended (3). */
    private static Object forbid(Call call, boolean forbid) {
        JsonObject room = find(call, call.param("roomId", ""));
        if (room == null || call.user() == null) return Reply.code(404, "直播间不存在");
        if (role(call, room, call.user()) != 1) return Reply.code(403, "无权限操作");
        synchronized (call.server.store) {
            JsonObject forbidden = Store.child(call.server.store.global(), "liveForbidden");
            if (forbid) forbidden.addProperty(room.get("room_id").getAsString(), true);
            else forbidden.remove(room.get("room_id").getAsString());
            call.server.store.save();
        }
        return new JsonObject();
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
                "description", r.get("description"), "avatar", call.server.url() + "media/video/111.png", "status",
                Store.child(call.server.store.global(), "liveForbidden").has(id) ? 3 : r.get("status").getAsInt(),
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
