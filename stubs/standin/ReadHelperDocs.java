/*
 * Stand-in server (see StandInServer, CourseRoutes): the reading assistant's documents (FileHelperListActivity, and
 * the learn tab's count of them, HelperFileChecker) and its web tab's recommended pages (UrlHelperActivity). An upload
 * (/api/hread/doclist/upload: multipart "type" 2 text or 3 PDF, "file", "filename" for an imported file or a photo's
 * text; typed text comes without a name and is named by its first words, as the app's own preview cuts them) is read
 * at once: a PDF's text as ReadBooks reads it, a text file as it is, split into sentences and those into pages of
 * PAGE_SENTENCES; a text without an English word gets code 220 and its message (the app shows it). The document service
 * that parses files and its reader's voice can't be had: a document is parsed when it arrives (file_status 4), its
 * pages are the server's plain pages (h5/app/hread/<file_id>/<page>.html) and a page's or a sentence's audio is silent
 * MP3 as long as a reader takes over its text (media/hread/<file_id>-<page>[-<sentence>].mp3, as the other audio).
 * A free user keeps up to FREE_DOCS documents (get-limit: allowed while fewer, the tip with what is left, the toast
 * once none is; no sale is offered). Kept under the user's "readHelper": docs [{file_id, file_code, type, md5,
 * create_time, read_time, pages [[sentences]]}], the last read or added first. The recommended pages are the data
 * set's articles (ReadArticles' pages), those the user has not opened first.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ReadHelperDocs {
    static final int FREE_DOCS = 3, PAGE_SENTENCES = 6;
    static final int NO_ENGLISH = 220, NO_QUOTA = 3001;
    private static final Pattern SENTENCE = Pattern.compile("[^.!?。！？\\n]+[.!?。！？]*");
    private static final Pattern MEDIA = Pattern.compile("(\\d+)-(\\d+)(?:-(\\d+))?\\.mp3");

    private ReadHelperDocs() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/hread/doclist/get-doc-list", call -> PlanActions.withUser(call, (c, u) -> {
            int type = c.intParam("type", 0), offset = c.intParam("offset", 0), size = c.intParam("size", 10);
            JsonArray out = new JsonArray();
            int seen = 0;
            for (JsonObject doc : ordered(u)) {
                if (type != 0 && doc.get("type").getAsInt() != type) continue;
                if (seen++ >= offset && out.size() < size) out.add(info(c, doc));
            }
            return out;
        }));
        s.route("GET", "/api/hread/doclist/get-by-list", call -> PlanActions.withUser(call, (c, u) -> {
            JsonArray out = new JsonArray();
            for (String id : c.param("ids", "").split(",")) {
                JsonObject doc = doc(u, id.trim());
                if (doc != null) out.add(info(c, doc));
            }
            return out;
        }));
        s.route("POST", "/api/hread/doclist/upload", call -> PlanActions.withUser(call, (c, u) -> {
            byte[] file = MinePages.part(c, "file"), type = MinePages.part(c, "type"), name = MinePages.part(c, "filename");
            if (file == null) return Reply.code(400, "no file");
            if (docs(u).size() >= FREE_DOCS) return Reply.code(NO_QUOTA, quotaToast());
            boolean pdf = file.length > 4 && new String(file, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-");
            String text = pdf ? ReadBooks.pdfText(file) : new String(file, StandardCharsets.UTF_8).trim();
            if (!OwnWordsRoutes.WORD.matcher(text).find()) return Reply.code(NO_ENGLISH, "未识别到英文内容，请检查后重新上传");
            String fileName = name == null ? preview(text) + ".txt" : new String(name, StandardCharsets.UTF_8);
            long now = System.currentTimeMillis();
            JsonObject doc = StandInServer.object("file_id", String.valueOf(s.store.next("helperDoc")), "file_code", fileName,
                    "type", type != null && new String(type, StandardCharsets.UTF_8).trim().equals("3") ? 3 : 2, "md5", PlanFiles.md5(file),
                    "create_time", now, "read_time", now, "pages", pages(text));
            docs(u).add(doc);
            return StandInServer.object("fileMd5", doc.get("md5"), "file_name", fileName);
        }));
        s.route("POST", "/api/hread/doclist/report-read", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject doc = doc(u, c.param("file_id", ""));
            if (doc == null) return Reply.code(404, "文档不存在");
            doc.addProperty("read_time", System.currentTimeMillis());
            return null;
        }));
        s.route("GET", "/api/hread/doclist/get-limit", call -> PlanActions.withUser(call, (c, u) -> {
            int left = Math.max(0, FREE_DOCS - docs(u).size());
            return StandInServer.object("allowed", left > 0, "toast", left > 0 ? null : quotaToast(),
                    "tipText", "免费用户可保存" + FREE_DOCS + "篇文档，还可添加" + left + "篇", "vipSale", null);
        }));
        s.route("POST", "/api/hread/doclist/rename-doc", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject doc = doc(u, c.param("file_id", ""));
            if (doc == null) return Reply.code(404, "文档不存在");
            String name = c.param("new_name", "").trim(), old = doc.get("file_code").getAsString();
            if (name.isEmpty()) return Reply.code(400, "文件名不能为空");
            doc.addProperty("file_code", name + old.substring(Math.max(0, old.lastIndexOf('.'))));
            return info(c, doc);
        }));
        s.route("POST", "/api/hread/doclist/delete-doc", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject doc = doc(u, c.param("file_id", ""));
            if (doc == null) return Reply.code(404, "文档不存在");
            docs(u).remove(doc);
            return null;
        }));
        s.route("POST", "/api/hread/doclist/generate-tts", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject doc = doc(u, c.param("file_id", ""));
            int page = c.intParam("page", 1);
            JsonArray sentences = doc == null ? null : page(doc, page);
            if (sentences == null) return Reply.code(404, "没有这一页");
            return StandInServer.object("page", page, "duration", PracticeRoutes.readMillis(join(sentences)),
                    "url", CourseRoutes.base(c) + "media/hread/" + doc.get("file_id").getAsString() + "-" + page + ".mp3");
        }));
        s.route("GET", "/api/hread/doclist/get-sentences", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject doc = doc(u, c.param("file_id", ""));
            int page = c.intParam("page", 1);
            JsonArray sentences = doc == null ? null : page(doc, page);
            if (sentences == null) return Reply.code(404, "没有这一页");
            String id = doc.get("file_id").getAsString();
            JsonArray out = new JsonArray();
            for (int i = 0; i < sentences.size(); i++) {
                out.add(StandInServer.object("bizId", id + "-" + page + "-" + (i + 1), "english", sentences.get(i), "chinese", "",
                        "audio", CourseRoutes.base(c) + "media/hread/" + id + "-" + page + "-" + (i + 1) + ".mp3"));
            }
            return StandInServer.object("currentBizId", id + "-" + page + "-1", "sentences", out, "fromType", "read_machine");
        }));
        s.route("GET", "/api/hread/url-read/get-recommend-list", call -> PlanActions.withUser(call, (c, u) -> {
            JsonArray unread = new JsonArray(), read = new JsonArray(), seen = ReadArticles.history(u);
            for (JsonElement a : ReadArticles.articles(s)) {
                JsonObject article = a.getAsJsonObject();
                (seen.contains(article.get("id")) ? read : unread).add(StandInServer.object("title", article.get("title"),
                        "url", CourseRoutes.base(c) + "h5/app/article/index.html?id=" + article.get("id").getAsString()));
            }
            unread.addAll(read);
            return unread;
        }));
        s.route("GET", "/h5/app/hread/*", call -> {
            String[] parts = call.path.substring("/h5/app/hread/".length()).split("/");
            JsonObject doc = parts.length == 2 ? anyDoc(s, parts[0]) : null;
            JsonArray sentences = doc == null ? null : page(doc, number(parts[1].replace(".html", "")));
            if (sentences == null) return CourseRoutes.page("没有这一页", "");
            StringBuilder body = new StringBuilder();
            for (JsonElement t : sentences) body.append("<p>").append(t.getAsString()).append("</p>");
            return CourseRoutes.page(doc.get("file_code").getAsString(), body.toString());
        });
        s.route("GET", "/media/hread/*", call -> {
            Matcher m = MEDIA.matcher(call.path.substring("/media/hread/".length()));
            JsonObject doc = m.matches() ? anyDoc(s, m.group(1)) : null;
            JsonArray sentences = doc == null ? null : page(doc, Integer.parseInt(m.group(2)));
            int sentence = m.matches() && m.group(3) != null ? Integer.parseInt(m.group(3)) : 0;
            if (sentences == null || sentence > sentences.size()) return Reply.status(404, Reply.envelope(404, "no such audio", null));
            String text = sentence == 0 ? join(sentences) : sentences.get(sentence - 1).getAsString();
            return Reply.bytes("audio/mpeg", MediaFiles.mp3(PracticeRoutes.readMillis(text)));
        });
    }

    static JsonArray docs(JsonObject user) {
        return PlanRoutes.list(Store.child(user, "readHelper"), "docs");
    }

    /** The user's documents, the last read (or added) first. */
    static List<JsonObject> ordered(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement d : docs(user)) out.add(d.getAsJsonObject());
        out.sort((a, b) -> a.get("read_time").getAsLong() != b.get("read_time").getAsLong()
                ? Long.compare(b.get("read_time").getAsLong(), a.get("read_time").getAsLong())
                : Long.compare(b.get("file_id").getAsLong(), a.get("file_id").getAsLong()));
        return out;
    }

    static JsonObject doc(JsonObject user, String fileId) {
        for (JsonElement d : docs(user)) {
            if (d.getAsJsonObject().get("file_id").getAsString().equals(fileId)) return d.getAsJsonObject();
        }
        return null;
    }

    /** A document of any user (its page and audio are fetched without the user's token). */
    static JsonObject anyDoc(StandInServer s, String fileId) {
        synchronized (s.store) {
            for (java.util.Map.Entry<String, JsonElement> e : s.store.users().entrySet()) {
                JsonObject doc = e.getValue().getAsJsonObject().has("readHelper") ? doc(e.getValue().getAsJsonObject(), fileId) : null;
                if (doc != null) return doc;
            }
        }
        return null;
    }

    /** The document as the app's FileInfo reads it: parsed at once, its pages under its url. */
    static JsonObject info(Call call, JsonObject doc) {
        int pages = doc.getAsJsonArray("pages").size();
        return StandInServer.object("file_id", doc.get("file_id"), "file_code", doc.get("file_code"), "file_status", 4, "last_page", 0,
                "message", "", "annotation", false, "translate", false, "parsed_page", pages, "total_page", pages,
                "create_time", doc.get("create_time"), "url", CourseRoutes.base(call) + "h5/app/hread/" + doc.get("file_id").getAsString() + "/");
    }

    /** The sentences of a page (from 1), or null. */
    static JsonArray page(JsonObject doc, int page) {
        JsonArray pages = doc.getAsJsonArray("pages");
        return page >= 1 && page <= pages.size() ? pages.get(page - 1).getAsJsonArray() : null;
    }

    static JsonArray pages(String text) {
        JsonArray pages = new JsonArray();
        Matcher m = SENTENCE.matcher(text);
        while (m.find()) {
            String sentence = m.group().trim();
            if (sentence.isEmpty()) continue;
            if (pages.size() == 0 || pages.get(pages.size() - 1).getAsJsonArray().size() == PAGE_SENTENCES) pages.add(new JsonArray());
            pages.get(pages.size() - 1).getAsJsonArray().add(sentence);
        }
        return pages;
    }

    static String join(JsonArray sentences) {
        StringBuilder out = new StringBuilder();
        for (JsonElement t : sentences) out.append(out.length() == 0 ? "" : " ").append(t.getAsString());
        return out.toString();
    }

    /** A typed text's name: its first 44 characters, each run of white space one space (EditTextFragment.getPreviewText). */
    static String preview(String text) {
        return text.substring(0, Math.min(44, text.length())).replaceAll("\\s+", " ").trim();
    }

    static String quotaToast() {
        return "免费用户最多保存" + FREE_DOCS + "篇文档，删除后可继续添加";
    }

    private static int number(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }
}
