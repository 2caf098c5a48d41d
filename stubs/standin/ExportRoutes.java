/*
 * Stand-in server (see StandInServer): the word list's PDF export (export/ExportApi, the file service). A submitted
 * export (the words chosen, the book or word list they belong to, the template type 1 to 6 of the app's PdfModule)
 * becomes a task kept under the user's "exports"; the app polls the task's result, and the first result call makes
 * the PDF (PdfPages) from the words' meanings in data/words.json, laid out as the template asks, keeps it in the state
 * folder (exports/) and names it; the file is served from there.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

final class ExportRoutes {
    /** Each template's title, by type (PdfModule's order). */
    static final String[] TEMPLATES = {"自测词表", "速记词表", "艾宾浩斯记忆词表", "手抄词表", "默写词表", "默写词表（Pro）"};
    static final int TOP = 800, BOTTOM = 50, ROW = 24;

    private ExportRoutes() {
    }

    static void register(StandInServer s) {
        s.route("POST", "/api/file/pdf/submit", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonObject req = call.json();
            int type = req.has("type") ? req.get("type").getAsInt() : 0;
            JsonArray words = req.has("words") && req.get("words").isJsonArray() ? req.getAsJsonArray("words") : new JsonArray();
            if (type < 1 || type > TEMPLATES.length) return Reply.code(1, "no such template");
            if (words.size() == 0) return Reply.code(2, "没有要导出的单词");
            long taskId = s.store.next("pdfTask");
            JsonObject task = StandInServer.object("taskId", taskId, "type", type, "belongId", WordRoutes.str(req, "belongId"),
                    "belongType", req.has("belongType") ? req.get("belongType").getAsInt() : 0, "words", words, "fileName", "");
            synchronized (s.store) {
                Store.child(user, "exports").add(String.valueOf(taskId), task);
                s.store.save();
            }
            return StandInServer.object("taskId", taskId, "status", 0, "fileName", "", "ossPath", "");
        });
        s.route("GET", "/api/file/pdf/result", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonObject task;
            synchronized (s.store) {
                task = Store.child(user, "exports").getAsJsonObject(call.param("taskId", ""));
            }
            if (task == null) return Reply.code(404, "no such task");
            String name = WordRoutes.str(task, "fileName");
            if (name.isEmpty()) {
                name = "words-" + WordRoutes.str(user, "uuid") + "-" + task.get("taskId").getAsLong();
                File dir = new File(s.store.dir, "exports");
                dir.mkdirs();
                Files.write(new File(dir, name + ".pdf").toPath(), pdf(s, user, task));
                synchronized (s.store) {
                    task.addProperty("fileName", name);
                    s.store.save();
                }
            }
            return StandInServer.object("taskId", task.get("taskId"), "status", 1, "fileName", name,
                    "ossPath", MineRoutes.pageHost(call) + "exports/" + name + ".pdf");
        });
        s.route("GET", "/exports/*", call -> Reply.file("application/pdf", new File(s.store.dir, "exports"), call.path.substring("/exports/".length())));
    }

    /** The title the words come under: their word book's name, or the user's word list's. */
    static String source(StandInServer s, JsonObject user, JsonObject task) {
        String id = WordRoutes.str(task, "belongId");
        JsonObject book = PlanRoutes.book(s, id);
        if (book != null) return WordRoutes.str(book, "name");
        synchronized (s.store) {
            JsonObject list = task.get("belongType").getAsInt() == 3 ? WordLists.list(s, user, id) : null;
            return list != null ? WordRoutes.str(list, "word_list_name") : "单词表";
        }
    }

    /** The PDF of the task's words in its template. */
    static byte[] pdf(StandInServer s, JsonObject user, JsonObject task) {
        int type = task.get("type").getAsInt();
        List<String[]> rows = new ArrayList<>(); // word, part of speech with the meaning
        for (JsonElement e : task.getAsJsonArray("words")) {
            String word = WordRoutes.str(e.getAsJsonObject(), "word");
            JsonObject w = WordRoutes.find(s, word);
            rows.add(new String[] {word, w == null ? "" : WordRoutes.str(w, "pos") + " " + WordRoutes.str(w, "cn")});
        }
        PdfPages pdf = new PdfPages();
        String title = source(s, user, task) + "  " + TEMPLATES[type - 1];
        int perColumn = (TOP - 60 - BOTTOM) / ROW, perPage = type == 2 ? 2 * perColumn : perColumn;
        for (int first = 0; first < rows.size(); first += perPage) {
            pdf.newPage();
            pdf.text(40, TOP, 16, title);
            pdf.text(40, TOP - 22, 10, "共" + rows.size() + "词  第" + (first / perPage + 1) + "页");
            if (type == 3) {
                String[] days = {"1", "2", "4", "7", "15"};
                for (int d = 0; d < days.length; d++) pdf.text(392 + 34 * d, TOP - 44, 9, "第" + days[d] + "天");
            }
            for (int i = first; i < Math.min(rows.size(), first + perPage); i++) {
                int at = i - first, column = type == 2 ? at / perColumn : 0;
                double y = TOP - 60 - ROW * (at % perColumn);
                row(pdf, type, i + 1, rows.get(i), 40 + 275 * column, y);
            }
            if (type == 1) pdf.line(300, TOP - 50, 300, BOTTOM, true); // fold here
        }
        if (type >= 5) { // the dictation's answers
            for (int first = 0; first < rows.size(); first += perColumn) {
                pdf.newPage();
                pdf.text(40, TOP, 16, title + " 答案");
                for (int i = first; i < Math.min(rows.size(), first + perColumn); i++) {
                    pdf.text(40, TOP - 60 - ROW * (i - first), 11, (i + 1) + ".  " + rows.get(i)[0]);
                }
            }
        }
        return pdf.bytes();
    }

    /** One word's row, as the template lays it out. */
    static void row(PdfPages pdf, int type, int n, String[] word, double x, double y) {
        switch (type) {
            case 1: // the word left, its meaning right of the fold
                pdf.text(x, y, 11, n + ".");
                pdf.text(x + 30, y, 12, word[0]);
                pdf.text(x + 275, y, 11, word[1]);
                break;
            case 2: // compact, two columns
                pdf.text(x, y, 10, word[0]);
                pdf.text(x + 95, y, 9, word[1]);
                break;
            case 3: // five review boxes: the days after learning
                pdf.text(x, y, 12, word[0]);
                pdf.text(x + 120, y, 10, word[1]);
                for (int d = 0; d < 5; d++) pdf.box(x + 360 + 34 * d, y - 3, 14, 14);
                break;
            case 4: // the word, then room to copy it twice
                pdf.text(x, y, 12, word[0]);
                pdf.text(x + 110, y, 10, word[1]);
                pdf.line(x + 270, y - 2, x + 385, y - 2, false);
                pdf.line(x + 400, y - 2, x + 515, y - 2, false);
                break;
            default: // dictation: the meaning, the first letter (type 5) and a line to write the word on
                pdf.text(x, y, 11, n + ".");
                pdf.text(x + 30, y, 11, word[1]);
                if (type == 5 && !word[0].isEmpty()) pdf.text(x + 300, y, 12, word[0].substring(0, 1));
                pdf.line(x + 312, y - 2, x + 515, y - 2, false);
        }
    }
}
