/*
 * Stand-in server (see StandInServer, CourseRoutes): reading. The articles of data/articles.json (each in a few
 * levels of its text), the read tab's lists (/api/recite/expand/*: today's article is the first one the user has not
 * opened; the oral-video row is the first scene of each video topic (MediaRoutes); the hot resources and the topics
 * are the articles and their labels), the article list, labels, topics, banner and history of the reading pages
 * (read/*, advertisement/get-list), and the article pages on the page host (h5/app/article: one level of an article's
 * text, each paragraph with its note button, see NoteRoutes; h5/app/article-list: every article). Opening an article
 * (read/get-main, whose id comes under an empty query name) keeps it in the user's history ("read" in the user's state).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ReadArticles {
    private ReadArticles() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/recite/expand/daily-recommend", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonArray seen = history(user);
            for (JsonElement a : articles(s)) {
                JsonObject article = a.getAsJsonObject();
                if (seen.contains(article.get("id"))) continue;
                return StandInServer.object("tagline", "今日推荐", "video", null, "article", StandInServer.object(
                        "id", article.get("id"), "image", null, "page", null, "title", article.get("title"),
                        "subtitle", article.get("subtitle"), "caption", article.get("label"), "tag", article.get("label"),
                        "reason", "你还没读过"));
            }
            return StandInServer.object("tagline", "今日推荐", "video", null, "article", null);
        });
        s.route("GET", "/api/recite/expand/video-topics", call -> StandInServer.object("title", "口语视频", "more", null, "blocked", 0,
                "items", MediaRoutes.scenes(call, -1)));
        s.route("GET", "/api/recite/expand/read-topics", call -> StandInServer.object("title", "精选话题", "more", null,
                "items", topics(s, CourseRoutes.base(call))));
        s.route("GET", "/api/recite/expand/material", call -> {
            JsonArray items = new JsonArray();
            for (JsonElement a : articles(s)) {
                JsonObject article = a.getAsJsonObject();
                items.add(StandInServer.object("id", article.get("id").getAsString(), "title", article.get("title"),
                        "image", null, "page", CourseRoutes.base(call) + "h5/app/article/index.html?id=" + article.get("id").getAsString()));
            }
            return StandInServer.object("morePage", CourseRoutes.base(call) + "h5/app/article-list/index.html", "items", items);
        });
        s.route("GET", "/api/recite/expand/daily-recommend/material/check", call -> {
            for (JsonElement a : articles(s)) {
                if (call.param("page", "").endsWith("id=" + a.getAsJsonObject().get("id").getAsString())) return null;
            }
            return Reply.code(404, "没有这篇文章");
        });
        s.route("GET", "/read/get-labels", call -> {
            JsonArray labels = new JsonArray();
            for (JsonElement l : labels(s)) {
                labels.add(StandInServer.object("id", labels.size() + 1, "classifyLabel", l, "hot", 0, "selected", false));
            }
            return StandInServer.object("hot", new JsonArray(), "normal", labels);
        });
        s.route("GET", "/read/query-main-by-autopub", call -> {
            JsonObject user = call.user();
            List<String> labels = new ArrayList<>();
            for (String id : call.param("labels", "").split(",")) {
                if (id.matches("\\d+") && Integer.parseInt(id) <= labels(s).size()) labels.add(labels(s).get(Integer.parseInt(id) - 1).getAsString());
            }
            String[] range = call.param("level", "0,99").split(",");
            int low = Integer.parseInt(range[0].trim()), high = Integer.parseInt(range[range.length - 1].trim());
            JsonArray found = new JsonArray();
            for (JsonElement a : articles(s)) {
                JsonObject article = a.getAsJsonObject();
                boolean inRange = false;
                for (JsonElement l : article.getAsJsonArray("levels")) {
                    int level = l.getAsJsonObject().get("level").getAsInt();
                    inRange |= level >= low && level <= high;
                }
                if (inRange && (labels.isEmpty() || labels.contains(article.get("label").getAsString()))) found.add(article(call, article, user));
            }
            return StandInServer.object("main_articles", page(found, call.intParam("page_no", 1), call.intParam("page_size", 10)));
        });
        s.route("GET", "/advertisement/get-list", call -> {
            JsonArray banner = new JsonArray();
            JsonArray first = articles(s);
            banner.add(StandInServer.object("id", first.get(0).getAsJsonObject().get("id"), "pic", null, "link_type", 1,
                    "link", "wanmeiwcw://opennative/read?mid=" + first.get(0).getAsJsonObject().get("id").getAsString()));
            return StandInServer.object("homePageBanner", banner, "hotTopics", topics(s, CourseRoutes.base(call)));
        });
        s.route("GET", "/read/v1/get-zt", call -> {
            String label = call.param("", "");
            JsonArray found = new JsonArray();
            for (JsonElement a : articles(s)) {
                if (a.getAsJsonObject().get("label").getAsString().equals(label)) found.add(article(call, a.getAsJsonObject(), call.user()));
            }
            if (found.size() == 0) return Reply.code(404, "没有这个话题");
            return StandInServer.object("zt_id", label, "title", label, "desc", label + "话题的文章", "thumbnail", null,
                    "total_count", found.size(), "update_time", System.currentTimeMillis(), "main_articles", found);
        });
        s.route("GET", "/read/get-main", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonObject article = find(s, call.param("", ""));
            if (article == null) return Reply.code(404, "没有这篇文章");
            JsonArray seen = history(user);
            seen.remove(article.get("id"));
            seen.add(article.get("id"));
            s.store.save();
            return article(call, article, user);
        });
        s.route("GET", "/read/get-history", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonArray seen = history(user), found = new JsonArray();
            for (int i = seen.size() - 1; i >= 0; i--) found.add(article(call, find(s, seen.get(i).getAsString()), user));
            return StandInServer.object("main_articles", found);
        });
        s.route("GET", "/h5/app/article/index.html", call -> {
            JsonObject article = find(s, call.param("id", ""));
            if (article == null) return CourseRoutes.page("没有这篇文章", "");
            JsonObject level = level(article, call.intParam("level", 1));
            StringBuilder body = new StringBuilder("<p>" + article.get("subtitle").getAsString() + " · " + level.get("name").getAsString() + "</p>");
            // each paragraph's note button calls the app's bridge (onNoteClick with its order); the script shows the counts
            // the app hands it (getHasOpenNoteRemarks)
            JsonArray text = level.getAsJsonArray("text");
            for (int i = 1; i <= text.size(); i++) {
                body.append("<p>").append(text.get(i - 1).getAsString()).append(" <a href=\"javascript:WebViewJavascriptBridge.callHandler('onNoteClick','{&quot;order&quot;:")
                        .append(i).append("}')\">笔记").append(i).append("</a><span id=\"note").append(i).append("\"></span></p>");
            }
            body.append("<script>document.addEventListener('WebViewJavascriptBridgeReady',function(){WebViewJavascriptBridge.callHandler("
                    + "'getHasOpenNoteRemarks',null,function(r){JSON.parse(r).result.forEach(function(m){if(m.remark_count)"
                    + "document.getElementById('note'+m.order).textContent=' '+m.remark_count})})})</script>");
            return CourseRoutes.page(article.get("title").getAsString(), body.toString());
        });
        s.route("GET", "/h5/app/article-list/index.html", call -> {
            StringBuilder body = new StringBuilder("<ul>");
            for (JsonElement a : articles(s)) {
                JsonObject article = a.getAsJsonObject();
                body.append("<li><a href=\"wanmeiwcw://opennative/read?mid=").append(article.get("id").getAsString()).append("\">")
                        .append(article.get("title").getAsString()).append("</a> ").append(article.get("label").getAsString()).append("</li>");
            }
            return CourseRoutes.page("全部文章", body + "</ul>");
        });
    }

    static JsonArray articles(StandInServer s) {
        return s.data.get("articles").getAsJsonObject().getAsJsonArray("articles");
    }

    static JsonArray labels(StandInServer s) {
        return s.data.get("articles").getAsJsonObject().getAsJsonArray("labels");
    }

    static JsonObject find(StandInServer s, String id) {
        for (JsonElement a : articles(s)) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) return a.getAsJsonObject();
        }
        return null;
    }

    static JsonArray history(JsonObject user) {
        JsonObject read = Store.child(user, "read");
        if (!read.has("history")) read.add("history", new JsonArray());
        return read.getAsJsonArray("history");
    }

    /** The article's level of that number, else its first. */
    static JsonObject level(JsonObject article, int number) {
        for (JsonElement l : article.getAsJsonArray("levels")) {
            if (l.getAsJsonObject().get("level").getAsInt() == number) return l.getAsJsonObject();
        }
        return article.getAsJsonArray("levels").get(0).getAsJsonObject();
    }

    static JsonArray topics(StandInServer s, String base) {
        JsonArray items = new JsonArray();
        for (JsonElement l : labels(s)) {
            items.add(StandInServer.object("id", l, "pic", null, "link", "wanmeiwcw://opennative/read_subject?id=" + l.getAsString()));
        }
        return items;
    }

    static JsonArray one(JsonElement e) {
        JsonArray out = new JsonArray();
        out.add(e);
        return out;
    }

    static JsonArray page(JsonArray all, int pageNo, int size) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(pageNo, 1) - 1) * size; i < all.size() && out.size() < size; i++) out.add(all.get(i));
        return out;
    }

    /** The article as the app's Article reads it, with its levels (Lesson) and the user's history. */
    static JsonObject article(Call call, JsonObject article, JsonObject user) {
        String id = article.get("id").getAsString();
        JsonArray levels = new JsonArray();
        for (JsonElement l : article.getAsJsonArray("levels")) {
            JsonObject level = l.getAsJsonObject();
            int words = 0;
            for (JsonElement p : level.getAsJsonArray("text")) words += p.getAsString().trim().split("\\s+").length;
            levels.add(StandInServer.object("main_id", article.get("id"), "level", level.get("level"),
                    "level_id", article.get("id").getAsLong() * 10 + level.get("level").getAsInt(), "level_name", level.get("name"),
                    "title", article.get("title"), "desc", article.get("subtitle"), "word_count", words, "exist_cn", 0,
                    "html_url", CourseRoutes.base(call) + "h5/app/article/index.html?id=" + id + "&level=" + level.get("level").getAsInt(),
                    "mp3_info", new JsonArray(), "publish_time", 0,
                    "remarks", NoteRoutes.remarks(call.server, article.get("id").getAsLong() * 10 + level.get("level").getAsInt(), level.getAsJsonArray("text").size())));
        }
        JsonArray seen = user == null ? new JsonArray() : history(user);
        int notes = 0;
        for (JsonElement l : levels) {
            for (JsonElement r : l.getAsJsonObject().getAsJsonArray("remarks")) notes += r.getAsJsonObject().get("remark_count").getAsInt();
        }
        return StandInServer.object("main_id", id, "title", article.get("title"), "label", article.get("label"), "author", article.get("author"),
                "auto_pub_date", article.get("publishDate"), "publish_time", article.get("publishDate"), "source", article.get("author"),
                "tags", one(article.get("label")),
                "thumb_img", null, "type", "article", "html", CourseRoutes.base(call) + "h5/app/article/index.html?id=" + id,
                "default_article", levels.get(0), "default_idx", "0", "default_level_name", levels.get(0).getAsJsonObject().get("level_name"),
                "level_articles", levels, "history_id", seen.contains(article.get("id")) ? id : null,
                "read_finished", 0, "read_time", 0, "remark_count", notes, "order", 0);
    }
}
