/*
 * Stand-in server (see StandInServer, CourseRoutes): AI articles (context articles) and the AI model behind them,
 * which can't be had here. The stand-in "model" writes a short article from the words the user chose: a title of the
 * words and, per word, its example sentence and meaning from data/words.json (a word it doesn't know gets a plain
 * sentence). A user who is not a member (none is, here) has a free number of articles a day; past it the config
 * says why and offers the membership page. A task is done when the app first asks for its state; the article is a
 * page on the page host (h5/app/ai-article), the user's articles are listed on h5/app/ai-article-history.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class ReadAiArticles {
    static final int FREE_A_DAY = 3, WORD_MIN = 3, WORD_MAX = 10;

    private ReadAiArticles() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/ai-talk/context-article/get-config", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            int left = FREE_A_DAY - today(user);
            return StandInServer.object("allowed", left > 0, "disallowedReason", "今天的" + FREE_A_DAY + "篇免费文章已经用完了",
                    "tipText", left > 0 ? "今天还可以免费生成" + left + "篇" : "开通会员继续生成", "vipSaleShow", true,
                    "vipSaleUrl", CourseRoutes.base(call) + "h5/app/sale-vip-center/index.html", "wordMin", WORD_MIN, "wordMax", WORD_MAX,
                    "historyUrl", CourseRoutes.base(call) + "h5/app/ai-article-history/index.html?uid=" + user.get("uuid").getAsString(),
                    "description", "选" + WORD_MIN + "到" + WORD_MAX + "个词，AI 用它们写一篇短文。");
        });
        s.route("POST", "/api/ai-talk/context-article/submit-generate", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonObject req = call.json();
            JsonArray words = new JsonArray();
            for (JsonElement w : req.has("words") ? req.getAsJsonArray("words") : new JsonArray()) {
                String word = w.getAsJsonObject().get("word").getAsString().trim();
                if (!word.isEmpty()) words.add(word);
            }
            if (words.size() < WORD_MIN || words.size() > WORD_MAX) return Reply.code(400, "请选择" + WORD_MIN + "到" + WORD_MAX + "个单词");
            if (today(user) >= FREE_A_DAY) return Reply.code(3431, "今天的免费文章已经用完了");
            Store.child(Store.child(user, "aiArticles"), "days").addProperty(LocalDate.now().toString(), today(user) + 1);
            String id = String.valueOf(s.store.next("aiArticle"));
            JsonObject task = Store.child(Store.child(s.store.global(), "aiArticles"), id);
            task.addProperty("owner", user.get("uuid").getAsString());
            task.add("words", words);
            task.addProperty("belongId", req.has("belongId") ? req.get("belongId").getAsString() : "");
            task.addProperty("state", 1);
            s.store.save();
            return answer(call, id, task);
        });
        s.route("GET", "/api/ai-talk/context-article/task-state", call -> {
            JsonObject task = task(s, call);
            if (task == null) return Reply.code(404, "没有这个任务");
            write(s, task);
            return answer(call, call.param("id"), task);
        });
        s.route("POST", "/api/ai-talk/context-article/task-retry", call -> {
            JsonObject task = task(s, call);
            if (task == null) return Reply.code(404, "没有这个任务");
            write(s, task);
            return answer(call, call.param("id"), task);
        });
        s.route("GET", "/h5/app/ai-article/index.html", call -> {
            JsonElement task = Store.child(s.store.global(), "aiArticles").get(call.param("id", ""));
            if (task == null || task.getAsJsonObject().get("state").getAsInt() != 2) return CourseRoutes.page("文章还没有生成", "");
            StringBuilder body = new StringBuilder();
            for (JsonElement p : task.getAsJsonObject().getAsJsonArray("text")) body.append("<p>").append(p.getAsString()).append("</p>");
            return CourseRoutes.page(task.getAsJsonObject().get("title").getAsString(), body.toString());
        });
        s.route("GET", "/h5/app/ai-article-history/index.html", call -> {
            StringBuilder body = new StringBuilder("<ul>");
            for (java.util.Map.Entry<String, JsonElement> e : Store.child(s.store.global(), "aiArticles").entrySet()) {
                JsonObject task = e.getValue().getAsJsonObject();
                if (!task.get("owner").getAsString().equals(call.param("uid", "")) || !task.has("title")) continue;
                body.append("<li><a href=\"").append(CourseRoutes.base(call)).append("h5/app/ai-article/index.html?id=").append(e.getKey())
                        .append("\">").append(task.get("title").getAsString()).append("</a></li>");
            }
            return CourseRoutes.page("我的AI文章", body + "</ul>");
        });
    }

    static int today(JsonObject user) {
        JsonElement n = Store.child(Store.child(user, "aiArticles"), "days").get(LocalDate.now().toString());
        return n == null ? 0 : n.getAsInt();
    }

    /** The caller's own task named by the id parameter. */
    static JsonObject task(StandInServer s, Call call) {
        JsonObject user = call.user();
        JsonElement task = Store.child(s.store.global(), "aiArticles").get(call.param("id", ""));
        if (user == null || task == null || !task.getAsJsonObject().get("owner").equals(user.get("uuid"))) return null;
        return task.getAsJsonObject();
    }

    /** The stand-in model: an article from the task's words, their examples and meanings. */
    static void write(StandInServer s, JsonObject task) {
        if (task.get("state").getAsInt() != 1) return;
        JsonArray words = task.getAsJsonArray("words"), text = new JsonArray();
        StringBuilder story = new StringBuilder(), meanings = new StringBuilder();
        for (JsonElement w : words) {
            JsonObject known = null;
            for (JsonElement d : s.data.get("words").getAsJsonArray()) {
                if (d.getAsJsonObject().get("word").getAsString().equalsIgnoreCase(w.getAsString())) known = d.getAsJsonObject();
            }
            story.append(known == null ? "Today I learned the word " + w.getAsString() + "." : known.get("example").getAsString()).append(' ');
            meanings.append(w.getAsString()).append(known == null ? "" : " " + known.get("pos").getAsString() + known.get("cn").getAsString()).append("；");
        }
        text.add(story.toString().trim());
        text.add(meanings.toString());
        StringBuilder title = new StringBuilder("A Short Story of ");
        for (int i = 0; i < words.size(); i++) {
            title.append(i == 0 ? "" : i == words.size() - 1 ? " and " : ", ").append(words.get(i).getAsString());
        }
        task.addProperty("title", title.toString());
        task.add("text", text);
        task.addProperty("state", 2);
        s.store.save();
    }

    static JsonObject answer(Call call, String id, JsonObject task) {
        int state = task.get("state").getAsInt();
        return StandInServer.object("id", id, "state", state,
                "articleUrl", state == 2 ? CourseRoutes.base(call) + "h5/app/ai-article/index.html?id=" + id : "",
                "message", state == 2 ? "文章已生成" : "文章生成中", "retryable", false);
    }
}
