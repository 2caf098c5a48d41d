/*
 * Stand-in server (see StandInServer): the mine tab's backend: star-diamond points (daily check-in, tasks and their
 * awards), the learning totals, the membership entrance, orders and rights (always unpaid: no call of the app pays an
 * order or grants a right; a test may set them in the store itself), teen mode, feedback, the avatar upload and
 * sign-out; and the pages the app loads from the page host for them (the sale page, the support site's feedback page).
 * Each user's part is kept under "mine" in the user's state; mine.json holds the tasks, the teen-mode items, the
 * products and the membership entrance.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        JsonObject data = s.data.get("mine").getAsJsonObject();
        // points
        s.route("GET", "/api/recite/user-points/v1/portal", signedIn(store, (call, mine) -> portal(data, mine, call.intParam("belongType", 0), pageHost(call))));
        s.route("POST", "/api/recite/user-stat/v1/report-daily-registration", signedIn(store, (call, mine) -> {
            JsonObject days = Store.child(mine, "checkIns");
            String today = today();
            if (days.has(today)) return Reply.code(1, "already checked in today");
            JsonObject checkIn = portal(data, mine, 0, "").getAsJsonObject("userRegistration");
            int points = checkIn.get("awardValue").getAsInt() + checkIn.get("addlValue").getAsInt();
            days.addProperty(today, points);
            record(mine, "每日签到", points);
            return "ok";
        }));
        s.route("POST", "/api/recite/user-task/v1/finish", signedIn(store, (call, mine) -> finish(data, mine, call.intParam("sourceId", 0))));
        s.route("POST", "/api/recite/user-task/v1/batch/finish", signedIn(store, (call, mine) -> {
            for (JsonElement t : com.google.gson.JsonParser.parseString(call.param("taskList", "[]")).getAsJsonArray()) {
                finish(data, mine, t.getAsJsonObject().get("sourceId").getAsInt());
            }
            return null;
        }));
        s.route("GET", "/api/recite/user-task/v1/issue", signedIn(store, (call, mine) -> {
            JsonObject task = null;
            for (JsonElement t : data.getAsJsonArray("tasks")) {
                if (t.getAsJsonObject().get("taskId").getAsString().equals(call.param("taskId"))) task = t.getAsJsonObject();
            }
            if (task == null) return Reply.code(1, "no such task");
            String token = md5(task.get("signKey").getAsString() + "_" + data.get("taskSalt").getAsString() + "_" + call.param("t"));
            if (!token.equals(call.param("token"))) return Reply.code(2, "task token does not match");
            JsonObject done = Store.child(mine, "tasks").getAsJsonObject(task.get("sourceId").getAsString());
            if (status(task, done) != 2) return Reply.code(3, "task not finished or already awarded");
            done.addProperty("awarded", today());
            record(mine, task.get("name").getAsString(), task.get("point").getAsInt());
            return null;
        }));
        // learning totals (cmd 1800, subcmd 6; the mine tab sends the subcmd under an empty name) between start_time and
        // end_time, from the user's "stats": days {date: seconds of study}, learnt and mastered word counts
        s.route("GET", "/user-stat/v1/get-cumulative", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            if (!"1800".equals(call.param("cmd")) || !"6".equals(call.param("subcmd", call.param("", "")))) return Reply.code(1, "unknown cmd");
            JsonObject req = call.json(), stats = Store.child(user, "stats");
            String from = req.has("start_time") ? req.get("start_time").getAsString().substring(0, 10) : "";
            String to = req.has("end_time") ? req.get("end_time").getAsString().substring(0, 10) : today();
            long days = 0, seconds = 0;
            for (java.util.Map.Entry<String, JsonElement> e : Store.child(stats, "days").entrySet()) {
                if (e.getKey().compareTo(from) >= 0 && e.getKey().compareTo(to) <= 0) {
                    days++;
                    seconds += e.getValue().getAsLong();
                }
            }
            return StandInServer.object("days_cnt", String.valueOf(days), "cumulative_duration", String.valueOf(seconds),
                    "learnt_word_cnt", String.valueOf(count(stats, "learnt")), "mastered_word_cnt", String.valueOf(count(stats, "mastered")));
        });
        // membership
        s.route("GET", "/api/ads/membership/v1/get-entrance-info", signedIn(store, (call, mine) -> {
            JsonObject entrance = data.getAsJsonObject("entrance");
            boolean member = Store.child(mine, "rights").has("roles");
            return StandInServer.object("entranceInfo", StandInServer.object("id", entrance.get("id"), "cover", entrance.get("cover"),
                    "description", entrance.get(member ? "renew" : "open"), "linkType", 1,
                    "link", pageHost(call) + entrance.get(member ? "renewLink" : "openLink").getAsString()));
        }));
        s.route("GET", "/api/equity/userequity/v1/get-user-equity", signedIn(store, (call, mine) -> {
            JsonObject rights = Store.child(mine, "rights");
            return StandInServer.object("roles", rights.has("roles") ? rights.get("roles") : new JsonArray(),
                    "equitys", rights.has("equitys") ? rights.get("equitys") : new JsonArray(), "vipIdentify", rights.has("roles") ? 1 : 0);
        }));
        s.route("POST", "/api/store/sale/common/order/create", call -> {
            JsonObject user = MinePages.pageUser(store, call.param("user"));
            JsonObject product = product(data, call.param("productId"));
            if (user == null || product == null) return Reply.code(1, user == null ? "no such user" : "no such product");
            String orderNo = "SO" + (100000 + store.next("order"));
            JsonObject order = StandInServer.object("orderId", orderNo, "productId", product.get("productId"), "paid", false,
                    "createTime", System.currentTimeMillis());
            Store.child(Store.child(user, "mine"), "orders").add(orderNo, order);
            store.save();
            // the app's pay request for this order (WeChat's prepay fields stay empty: no WeChat pay service stands in)
            return StandInServer.object("orderNo", orderNo, "payType", 1, "showCheckUserRightLoading", true, "partnerid", "",
                    "prepayid", "", "noncestr", "", "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "", "sign", "");
        });
        s.route("GET", "/api/equity/user/equity/history/order/single", signedIn(store, (call, mine) -> {
            JsonObject order = Store.child(mine, "orders").getAsJsonObject(call.param("orderNo", ""));
            return order == null ? Reply.code(404, "no such order") : order.get("paid").getAsBoolean();
        }));
        s.route("GET", "/api/store/sale/common/order/query", signedIn(store, (call, mine) -> {
            JsonObject order = Store.child(mine, "orders").getAsJsonObject(call.param("businessOrderId", ""));
            if (order == null) return Reply.code(404, "no such order");
            // the app counts status 0 as paid
            return StandInServer.object("orderId", order.get("orderId"), "createTime", order.get("createTime").getAsString(),
                    "orderStatus", order.get("paid").getAsBoolean() ? 0 : 1);
        }));
        s.route("GET", "/api/store/sale/user/order/list/query", signedIn(store, (call, mine) -> {
            JsonArray paid = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> e : Store.child(mine, "orders").entrySet()) {
                JsonObject order = e.getValue().getAsJsonObject();
                if (order.get("paid").getAsBoolean()) paid.add(orderItem(data, order));
            }
            int size = Math.max(1, call.intParam("pageSize", 10)), page = Math.max(1, call.intParam("pageNum", 1));
            JsonArray result = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(paid.size(), page * size); i++) result.add(paid.get(i));
            return StandInServer.object("pageResult", result, "pageSize", size, "recordTotal", paid.size(),
                    "pageTotal", (paid.size() + size - 1) / size);
        }));
        s.route("GET", "/h5/app/sale-vip/index.html", call -> Reply.html(MinePages.salePage(data)));
        // teen mode
        s.route("GET", "/api/user/juvenile-mode/get", signedIn(store, (call, mine) -> teen(data, Store.child(mine, "teen"))));
        s.route("POST", "/api/user/juvenile-mode/enable", signedIn(store, (call, mine) -> {
            JsonObject teen = Store.child(mine, "teen"), req = call.json();
            String password = req.has("password") ? req.get("password").getAsString() : "";
            if (password.isEmpty()) return Reply.code(1, "password missing");
            if (teen.has("enabled") && teen.get("enabled").getAsBoolean() && !password.equals(teen.get("password").getAsString())) {
                return Reply.code(2, "password does not match");
            }
            JsonObject settings = Store.child(teen, "settings");
            for (JsonElement e : req.has("settings") ? req.getAsJsonArray("settings") : new JsonArray()) {
                settings.add(e.getAsJsonObject().get("key").getAsString(), e.getAsJsonObject().get("enabled"));
            }
            teen.addProperty("enabled", true);
            teen.addProperty("password", password);
            return null;
        }));
        s.route("POST", "/api/user/juvenile-mode/check-password", signedIn(store, (call, mine) -> password(Store.child(mine, "teen"), call, false)));
        s.route("POST", "/api/user/juvenile-mode/disable", signedIn(store, (call, mine) -> password(Store.child(mine, "teen"), call, true)));
        // feedback: the app's own form, and the support site's page the feedback screen posts the user to
        s.route("POST", "/user-additional/save-feedback", signedIn(store, (call, mine) -> {
            JsonObject req = call.json();
            if (!req.has("advice_contents") || req.get("advice_contents").getAsString().trim().isEmpty()) {
                return Reply.code(1, "问题描述为必填项");
            }
            req.addProperty("received", System.currentTimeMillis());
            FeedbackRoutes.keep(mine, req);
            return null;
        }));
        s.route("POST", "/product/*", call -> Reply.html(MinePages.supportPage(store, call)));
        // avatar: the file is kept in the state folder and served from there
        s.route("POST", "/user/upload-avatar", signedIn(store, (call, mine) -> {
            byte[] image = MinePages.part(call, "file");
            if (image == null || image.length == 0) return Reply.code(1, "no image sent");
            JsonObject user = call.user();
            String name = user.get("uuid").getAsString() + "-" + store.next("avatar") + ".png";
            File dir = new File(store.dir, "avatars");
            dir.mkdirs();
            Files.write(new File(dir, name).toPath(), image);
            String url = pageHost(call) + "avatars/" + name;
            user.addProperty("avatar", url);
            finish(data, mine, 4);
            return StandInServer.object("url", url, "width", 0, "height", 0);
        }));
        s.route("GET", "/avatars/*", call -> Reply.file("image/png", new File(store.dir, "avatars"), call.path.substring("/avatars/".length())));
        // sign-out: the token the app held no longer names the user
        s.route("POST", "/api/recite/user/logout", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            user.remove("sig");
            store.save();
            return null;
        });
    }

    /** A route's work on the signed-in user's "mine" state. */
    interface MineHandler {
        Object handle(Call call, JsonObject mine) throws Exception;
    }

    /** A route for the signed-in user only: the handler gets the user's "mine" state, which is saved after it. */
    static StandInServer.Handler signedIn(Store store, MineHandler handler) {
        return call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            Object result = handler.handle(call, Store.child(user, "mine"));
            store.save();
            return result;
        };
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** The page host as the app reached this server. */
    static String pageHost(Call call) {
        return "http://" + call.headers.getOrDefault("host", "127.0.0.1") + "/";
    }

    static long count(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0;
    }

    static void record(JsonObject mine, String title, int points) {
        Store.child(mine, "points").add(String.valueOf(System.nanoTime()),
                StandInServer.object("title", title, "date", System.currentTimeMillis(), "point", points, "type", 1));
    }

    /** The points page: balance and records, today's check-in and the tasks (those of the plan type asked for, or all). */
    static JsonObject portal(JsonObject data, JsonObject mine, int belongType, String host) {
        JsonObject checkIns = Store.child(mine, "checkIns");
        LocalDate day = LocalDate.now();
        boolean registered = checkIns.has(day.toString());
        if (!registered) day = day.minusDays(1);
        int streak = 0;
        while (checkIns.has(day.minusDays(streak).toString())) streak++;
        JsonObject streakAwards = data.getAsJsonObject("checkIn").getAsJsonObject("streakAwards");
        String next = String.valueOf(registered ? streak : streak + 1);
        JsonObject registration = StandInServer.object("registered", registered, "conRegCount", streak,
                "awardValue", data.getAsJsonObject("checkIn").get("award"),
                "addlValue", streakAwards.has(next) ? streakAwards.get(next).getAsInt() : 0);
        long amount = 0;
        JsonArray records = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> e : Store.child(mine, "points").entrySet()) {
            amount += e.getValue().getAsJsonObject().get("point").getAsLong();
            records.add(e.getValue());
        }
        JsonArray tasks = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("tasks")) {
            JsonObject task = t.getAsJsonObject().deepCopy();
            if (belongType != 0 && task.has("belongType") && task.get("belongType").getAsInt() != belongType) continue;
            int status = status(task, Store.child(mine, "tasks").getAsJsonObject(task.get("sourceId").getAsString()));
            task.addProperty("status", status);
            task.addProperty("completed", status != 0);
            task.addProperty("bonusPoint", 0);
            if (task.has("url")) task.addProperty("url", host + task.get("url").getAsString());
            tasks.add(task);
        }
        return StandInServer.object("time", System.currentTimeMillis(), "userRegistration", registration,
                "userPoint", StandInServer.object("amount", amount, "availableAmount", amount, "exchange", 0),
                "pointRecordList", records, "taskAndStatusList", tasks);
    }

    /** 0 to do, 2 done with its award waiting, 1 awarded; a daily task starts again each day. */
    static int status(JsonObject task, JsonObject done) {
        if (done == null) return 0;
        boolean once = task.get("once").getAsBoolean();
        if (!once && !today().equals(done.get("finished").getAsString())) return 0;
        if (done.has("awarded") && (once || today().equals(done.get("awarded").getAsString()))) return 1;
        return 2;
    }

    static Object finish(JsonObject data, JsonObject mine, int sourceId) {
        for (JsonElement t : data.getAsJsonArray("tasks")) {
            JsonObject task = t.getAsJsonObject();
            if (task.get("sourceId").getAsInt() != sourceId) continue;
            JsonObject tasks = Store.child(mine, "tasks");
            if (status(task, tasks.getAsJsonObject(String.valueOf(sourceId))) == 0) {
                tasks.add(String.valueOf(sourceId), StandInServer.object("finished", today()));
            }
            return null;
        }
        return Reply.code(1, "no such task");
    }

    static JsonObject product(JsonObject data, String productId) {
        for (JsonElement p : data.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("productId").getAsString().equals(productId)) return p.getAsJsonObject();
        }
        return null;
    }

    /** A paid order as the order list shows it: the product, the price, when it was paid and how long it lasts. */
    static JsonObject orderItem(JsonObject data, JsonObject order) {
        JsonObject product = product(data, order.get("productId").getAsString());
        long paidAt = order.has("paySuccessTime") ? order.get("paySuccessTime").getAsLong() : order.get("createTime").getAsLong();
        int days = product.get("days").getAsInt();
        return StandInServer.object("orderId", order.get("orderId"), "productName", product.get("productName"), "productImg", "",
                "payAmount", product.get("payAmount"), "paySuccessTime", paidAt, "quantity", 1, "category", product.get("category"),
                "free", 0, "lifetime", days == 0 ? 1 : 0, "effectDuration", days + "天", "effectTime", paidAt,
                "expireTime", days == 0 ? 0 : paidAt + days * 86400000L);
    }

    static JsonObject teen(JsonObject data, JsonObject teen) {
        JsonObject settings = Store.child(teen, "settings");
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("juvenile")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            String key = item.get("key").getAsString();
            item.addProperty("enabled", settings.has(key) && settings.get(key).getAsBoolean());
            items.add(item);
        }
        return StandInServer.object("enabled", teen.has("enabled") && teen.get("enabled").getAsBoolean(), "settings", items);
    }

    /** Checks the teen-mode password the app sent (its MD5); turns teen mode off when asked to. */
    static Object password(JsonObject teen, Call call, boolean disable) {
        JsonObject req = call.json();
        if (!teen.has("enabled") || !teen.get("enabled").getAsBoolean()) return Reply.code(1, "teen mode is off");
        if (!req.has("password") || !req.get("password").getAsString().equals(teen.get("password").getAsString())) {
            return Reply.code(2, "password does not match");
        }
        if (disable) teen.addProperty("enabled", false);
        return null;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
