/*
 * Stand-in server (see StandInServer): the account service (SMS code, login ticket) and the app's login and user profile.
 * /smsrequest makes a random code per phone and delivers it where the user reads it: the server's log, the outbox file
 * sms-outbox.txt in the state folder, and GET /outbox/sms?mobile=N (the last code sent to N and its number; the start
 * command types it). /reglogin turns a matching code into a ticket (the account service's bare JSON {code, message,
 * result}); the app's login turns the ticket into the user (uuid, sig, register_time, new_user 1 on the phone's first
 * login); user/info and user/edit give and keep the profile.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.util.UUID;

final class AccountRoutes {
    /** The profile fields the app's user/edit may change; they come back in login and user/info. */
    static final String[] PROFILE = {"nick_name", "avatar", "gender", "age", "identity_code", "user_motto", "career",
            "birthday", "education_background", "english_level", "expected_progresses", "interests_hobbies"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("GET", "/smsrequest", call -> {
            String mobile = call.param("mobile", "");
            if (!mobile.matches("\\d{6,15}")) return account(202, "mobile is not a phone number", null);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            Store.child(store.global(), "sms").add(mobile, StandInServer.object("code", code, "sent", store.next("sms")));
            store.save();
            String line = "SMS to " + mobile + ": your identity code is " + code;
            System.out.println("standin: " + line);
            Files.write(new File(store.dir, "sms-outbox.txt").toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            return account(0, "ok", null);
        });
        // one-tap SIM login: its SDK is not here (stubs/com/chuanglan), so the service offers it to no device
        s.route("GET", "/flashenable", call -> account(0, "ok", StandInServer.object("enable", 0)));
        // the service's clock, which the SDK's signed timestamps follow
        s.route("GET", "/currenttime",
                call -> account(0, "ok", StandInServer.object("currenttime", System.currentTimeMillis() / 1000)));
        // the region service: this machine is at home
        s.route("GET", "/v1/get_region", call -> account(0, "domestic", null));
        s.route("GET", "/outbox/sms", call -> {
            JsonElement sms = Store.child(store.global(), "sms").get(call.param("mobile", ""));
            return sms == null ? Reply.code(404, "no code sent to this phone") : sms;
        });
        s.route("GET", "/reglogin", call -> {
            String mobile = call.param("mobile", "");
            JsonObject sms = Store.child(store.global(), "sms");
            JsonElement sent = sms.get(mobile);
            if (sent == null || sent.getAsJsonObject().has("used")
                    || !sent.getAsJsonObject().get("code").getAsString().equals(call.param("sms"))) {
                return account(201, "wrong identity code", null);
            }
            sent.getAsJsonObject().addProperty("used", true);
            JsonObject accounts = Store.child(store.global(), "accounts");
            boolean known = accounts.has(mobile);
            if (!known) accounts.addProperty(mobile, String.valueOf(100000 + store.next("userid")));
            String ticket = UUID.randomUUID().toString().replace("-", "");
            Store.child(store.global(), "tickets").addProperty(ticket, mobile);
            store.save();
            return account(0, "ok", StandInServer.object("ticket", ticket, "userid", accounts.get(mobile),
                    "expire", 7 * 24 * 3600, "newuser", known ? 0 : 1));
        });
        s.route("POST", "/login", call -> {
            JsonElement ticket = Store.child(store.global(), "tickets").get(call.param("ticket", ""));
            if (ticket == null) return Reply.code(401, "ticket not valid");
            String mobile = ticket.getAsString();
            JsonObject phones = Store.child(store.global(), "phones");
            JsonObject user = phones.has(mobile) ? store.user(phones.get(mobile).getAsString()) : null;
            boolean first = user == null;
            if (first) {
                String uuid = UUID.randomUUID().toString();
                user = Store.child(store.users(), uuid);
                user.addProperty("uuid", uuid);
                user.addProperty("phone_number", mobile);
                user.add("uid", Store.child(store.global(), "accounts").get(mobile));
                user.addProperty("register_time", String.valueOf(System.currentTimeMillis()));
                user.addProperty("nick_name", "User" + mobile.substring(mobile.length() - 4));
                phones.addProperty(mobile, uuid);
            }
            user.addProperty("sig", UUID.randomUUID().toString().replace("-", ""));
            store.save();
            JsonObject info = profile(user);
            info.add("sig", user.get("sig"));
            info.addProperty("new_user", first ? 1 : 0);
            return info;
        });
        s.route("GET", "/api/recite/user/info", call -> {
            JsonObject user = call.user();
            return user == null ? Reply.code(401, "not signed in") : profile(user);
        });
        s.route("POST", "/user/edit", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonObject req = call.json();
            for (String key : PROFILE) {
                if (req.has(key)) user.add(key, req.get(key));
            }
            store.save();
            return null;
        });
    }

    /** The user as the app's UserInfo reads it. */
    static JsonObject profile(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[] {"uuid", "uid", "phone_number", "register_time"}) info.add(key, user.get(key));
        for (String key : PROFILE) {
            if (user.has(key)) info.add(key, user.get(key));
        }
        return info;
    }

    /** The account service's own answer: {code, message, result}, outside the app's envelope. */
    static Reply account(int code, String message, JsonObject result) {
        return Reply.json(StandInServer.object("code", code, "message", message, "result", result));
    }
}
