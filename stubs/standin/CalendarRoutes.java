/*
 * Stand-in server (see StandInServer): the learn calendar's jobs beyond the month (LearnRoutes' calendar): the
 * calendar's own check-in (the old-version report, kept as LearnRoutes' newer one keeps it), a studied day's figures,
 * words and share poster, the make-up check-ins (补卡) and the share posters' backgrounds. All is counted from what the
 * learn routes keep per user (days studied and checked in, the words learnt and reviewed each day, the study seconds),
 * the painting pieces of a day (PaintingRoutes) and the user's star-diamond points (MineRoutes' "mine"). data/calendar.json
 * holds the make-up rule (days a deal may take, the price of a day and its price before the deduction, the points that
 * pay for a day, the make-up cards a user gets each month) and the posters: plain placeholder pictures under
 * data/posters/, served at /posters/<file>. A make-up takes the month's cards left first (the cards used are kept per
 * month under the user's "calendar"), then points, a day's worth at a time; what neither covers is to be paid: the
 * checkout then makes an unpaid order (under "mine", as the store's orders) and links the store's pay page for it,
 * which no call here pays, so no day changes.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.LocalDate;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class CalendarRoutes {
    private CalendarRoutes() {
    }

    static void register(StandInServer s) {
        JsonObject data = s.data.get("calendar").getAsJsonObject();
        s.route("POST", "/api/attendance/old-version/report-daily-attendance", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject req = c.json();
            long time = req.has("report_timestamp") ? req.get("report_timestamp").getAsLong() : LearnRoutes.now(c);
            Reply refused = LearnRoutes.attend(u, LearnRoutes.day(time));
            return refused != null ? refused : Reply.json(Reply.envelope(0, "打卡成功", null));
        }));
        // a day's figures (StudyStatistics): words learnt or reviewed, painting pieces, minutes studied
        s.route("GET", "/study-statistic/daily-study-cumulative", call -> PlanActions.withUser(call, (c, u) -> {
            String day = c.param("day", "");
            JsonObject pieces = Store.child(Store.child(u, "jigsaw"), "days"), seconds = Store.child(Store.child(u, "stats"), "days");
            return StandInServer.object("learnt_word_cnt", words(u, day).size(),
                    "famous_fragment_cnt", pieces.has(day) ? pieces.get(day).getAsInt() : 0,
                    "cumulative_duration", seconds.has(day) ? (seconds.get(day).getAsLong() + 59) / 60 : 0);
        }));
        // the day's words (DayWordListActivity, cmd 1800 sub 5: req {uid, day}): learnt or reviewed that day, with their meaning
        s.route("POST", "/user-stat/get-word-detail", call -> PlanActions.withUser(call, (c, u) -> {
            Map<String, JsonObject> known = PlanRoutes.words(s);
            JsonArray list = new JsonArray();
            for (String word : words(u, PlanFiles.str(c.json(), "day"))) {
                JsonObject w = known.get(word);
                list.add(StandInServer.object("word", word, "meaning_cn", w == null ? "" : w.get("cn"),
                        "belong", w == null ? "" : w.get("pos"), "belong_type", 0));
            }
            return StandInServer.object("word_list", list);
        }));
        // the day's poster (UserLearnInfo): the user, the streak, the day's words and the backgrounds
        s.route("GET", "/study-statistic/daily-study-share", call -> PlanActions.withUser(call, (c, u) ->
                StandInServer.object("avatar", PlanFiles.str(u, "avatar"),
                        "continuous_days", LearnRoutes.streak(LearnRoutes.attended(u), LocalDate.parse(LearnRoutes.day(LearnRoutes.now(c)))),
                        "learnt_word_cnt", words(u, c.param("day", "")).size(), "pics", posters(c, data))));
        s.route("GET", "/funconfig/daily-attendance-res", call -> StandInServer.object("res", posters(call, data)));
        s.route("GET", "/posters/*", call -> Reply.file("image/png", new File(s.data.dir, "posters"), call.path.substring("/posters/".length())));
        // make-up check-ins: the preview of the picked days (none: the user's cards and the rule), then the checkout
        s.route("GET", "/api/attendance/supplement/pre-check", call -> PlanActions.withUser(call, (c, u) -> {
            Deal deal = new Deal(c, u, data);
            if (deal.refused != null) return Reply.code(1, deal.refused);
            return StandInServer.object("maxDaysPerDeal", data.get("maxDaysPerDeal"), "addContinuousDay", deal.streakAfter - deal.streak,
                    "totalContinuousDay", deal.streakAfter, "remainingCardCount", deal.cards,
                    "priceActual", money(deal.toPay * data.get("pricePerDay").getAsDouble()),
                    "priceUnderline", deal.days.isEmpty() ? "" : money(deal.days.size() * data.get("originalPricePerDay").getAsDouble()),
                    "promotionInfo", deal.promotion());
        }));
        s.route("POST", "/api/attendance/supplement/checkout", call -> PlanActions.withUser(call, (c, u) -> {
            Deal deal = new Deal(c, u, data);
            if (deal.refused != null) return Reply.code(1, deal.refused);
            if (deal.days.isEmpty()) return Reply.code(1, "选择补卡日期");
            JsonObject mine = Store.child(u, "mine");
            if (deal.toPay > 0) {
                String orderNo = "SO" + (100000 + s.store.next("order"));
                Store.child(mine, "orders").add(orderNo, StandInServer.object("orderId", orderNo, "productId", "supplement", "paid", false,
                        "createTime", System.currentTimeMillis(), "dates", String.join(",", deal.days),
                        "payAmount", money(deal.toPay * data.get("pricePerDay").getAsDouble())));
                return StandInServer.object("needPay", true, "payUrl", MineRoutes.pageHost(c) + "h5/app/h5-pay-rights/index.html?orderNo=" + orderNo,
                        "addContinuousDay", deal.streakAfter - deal.streak, "totalContinuousDay", deal.streakAfter);
            }
            Store.child(Store.child(u, "calendar"), "cardsUsed").addProperty(deal.month, deal.used + deal.byCards);
            if (deal.points > 0) MineRoutes.record(mine, "补卡", -deal.points);
            for (String day : deal.days) PlanRoutes.list(LearnRoutes.learn(u), "attended").add(day);
            return StandInServer.object("needPay", false, "addContinuousDay", deal.streakAfter - deal.streak,
                    "totalContinuousDay", deal.streakAfter);
        }));
        // the store's pay page for a make-up order: what is due and the pay button (WeChat's pay, which nothing here completes)
        s.route("GET", "/h5/app/h5-pay-rights/index.html", call -> {
            JsonObject order = null;
            for (Map.Entry<String, JsonElement> e : s.store.users().entrySet()) {
                JsonObject orders = Store.child(Store.child(e.getValue().getAsJsonObject(), "mine"), "orders");
                if (orders.has(call.param("orderNo", ""))) order = orders.getAsJsonObject(call.param("orderNo"));
            }
            if (order == null) return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>支付</title></head><body>订单不存在</body></html>");
            JsonObject pay = StandInServer.object("orderNo", order.get("orderId"), "payType", 1, "showCheckUserRightLoading", true, "partnerid", "",
                    "prepayid", "", "noncestr", "", "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "", "sign", "");
            return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>补卡支付</title></head><body><h1>补卡</h1><p>"
                    + order.get("dates").getAsString() + "</p><p>待支付 ¥" + order.get("payAmount").getAsString()
                    + (order.get("paid").getAsBoolean() ? " 已支付" : " 未支付") + "</p><button onclick=\"call('wechatNativeCheck')\">微信支付</button>"
                    + "<button onclick=\"call('refreshUserRightWithCheckId')\">我已完成支付</button><script>var order=" + pay
                    + ";function call(n){WebViewJavascriptBridge.callHandler(n,JSON.stringify(order),function(){})}</script></body></html>");
        });
    }

    /** The words the user learnt or reviewed on a day, in the order they came. */
    static Set<String> words(JsonObject user, String day) {
        Set<String> words = new LinkedHashSet<>();
        for (String key : new String[] {"learnt", "reviewed"}) {
            for (JsonElement e : PlanRoutes.list(user, key)) {
                if (PlanSync.day(e.getAsJsonObject()).equals(day)) words.add(PlanFiles.str(e.getAsJsonObject(), "word"));
            }
        }
        return words;
    }

    /** The posters' addresses on this server. */
    static JsonArray posters(Call call, JsonObject data) {
        JsonArray out = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("posters")) out.add(call.server.url() + "posters/" + p.getAsJsonObject().get("file").getAsString());
        return out;
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /** A make-up of the picked days (dateList): what covers it and the streak after it, or why it can't be made. */
    static final class Deal {
        final Set<String> days = new TreeSet<>();
        final int used, cards, byCards, byPoints, toPay, points, streak, streakAfter;
        final String month;
        String refused;

        Deal(Call call, JsonObject user, JsonObject data) {
            LocalDate today = LocalDate.parse(LearnRoutes.day(LearnRoutes.now(call)));
            Set<String> attended = LearnRoutes.attended(user);
            List<String> picked = call.params("dateList");
            for (String day : picked) {
                for (String d : day.split(",")) if (!d.trim().isEmpty()) days.add(d.trim());
            }
            for (String day : days) {
                if (!LocalDate.parse(day).isBefore(today) || attended.contains(day)) refused = day + " 不能补卡";
            }
            if (days.size() > data.get("maxDaysPerDeal").getAsInt()) refused = "单次最多补卡" + data.get("maxDaysPerDeal").getAsInt() + "天";
            JsonObject usedCards = Store.child(Store.child(user, "calendar"), "cardsUsed");
            month = today.toString().substring(0, 7);
            used = usedCards.has(month) ? usedCards.get(month).getAsInt() : 0;
            cards = Math.max(0, data.get("cardsPerMonth").getAsInt() - used);
            long balance = 0;
            for (Map.Entry<String, JsonElement> e : Store.child(Store.child(user, "mine"), "points").entrySet()) {
                balance += e.getValue().getAsJsonObject().get("point").getAsLong();
            }
            int perDay = data.get("pointsPerDay").getAsInt();
            byCards = Math.min(cards, days.size());
            byPoints = (int) Math.min(days.size() - byCards, Math.max(0, balance) / perDay);
            toPay = days.size() - byCards - byPoints;
            points = byPoints * perDay;
            streak = LearnRoutes.streak(attended, today);
            Set<String> after = new TreeSet<>(attended);
            after.addAll(days);
            streakAfter = LearnRoutes.streak(after, today);
        }

        /** The deduction as the page shows it: the cards and points that pay for days. */
        String promotion() {
            StringBuilder out = new StringBuilder();
            if (byCards > 0) out.append("补签卡抵扣").append(byCards).append("天");
            if (byPoints > 0) out.append(out.length() > 0 ? "，" : "").append("星钻抵扣").append(points).append("（").append(byPoints).append("天）");
            return out.toString();
        }
    }
}
