/*
 * Stand-in server (see StandInServer): the photo check of a handwritten word list (the learn tab's 拍照批改).
 * The trial right (equity/biz/trial/search, bizType 5): nobody is a member here, so a user has the free trial
 * (status 1) while free checks are left (FREE_CHECKS, counted over the user's checks that found words: "snap" under
 * the user), then none (status 0, the sale page). demo/pics: the demo pictures of data/pictures.json, each with the
 * words answered right and wrong on it. correct-stream (fileId, qr): the user's uploaded picture (FileRoutes) is
 * looked up among the known pictures (Pictures: text recognition can't be had) and each answer written on it is
 * checked against its word; the answer streams as lines "data: {code, data, msg}", as the app's reader takes them:
 * the picture's size (1), each answer's box on the picture and whether it is right (2), then the right and the wrong
 * words with their meanings (3); a picture with no words on it (an unknown one) ends with 4 and the message. The
 * known pictures are served at standin/pictures/<file>; with ?marked, the check's boxes drawn on it (the demo's
 * checked picture).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

final class SnapRoutes {
    static final int FREE_CHECKS = 3;
    static final String NO_WORDS = "没有识别到单词，请拍摄完整、清晰的单词表";

    private SnapRoutes() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/equity/biz/trial/search", call -> {
            if (call.user() == null) return Reply.code(10, "not signed in");
            if (call.intParam("bizType", 0) != 5) return Reply.code(404, "no such trial");
            long left = Math.max(0, FREE_CHECKS - checks(call.user()));
            return StandInServer.object("status", left > 0 ? 1 : 0, "trialRemainNum", left, "trialLimitNum", FREE_CHECKS,
                    "bizType", 5, "salePage", MineRoutes.pageHost(call) + "h5/app/sale-vip/index.html");
        });
        s.route("GET", "/api/file/vocab-list-pic/demo/pics", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : Pictures.all(call.server.data)) {
                if (!p.has("demo") || !p.get("demo").getAsBoolean()) continue;
                String url = call.server.url() + "standin/pictures/" + p.get("file").getAsString();
                JsonObject check = check(call.server, p);
                out.add(StandInServer.object("templateName", p.get("name"), "picUrl", url, "ocrPicUrl", url + "?marked",
                        "correctWords", check.get("correct"), "wrongWords", check.get("wrong")));
            }
            return out;
        });
        s.route("GET", "/standin/pictures/*", call -> {
            JsonObject p = Pictures.named(call.server.data, call.path.substring("/standin/pictures/".length()));
            if (p == null) return Reply.status(404, "no such picture");
            byte[] bytes = Pictures.bytes(call.server.data, p);
            return Reply.bytes("image/png", call.query.containsKey("marked") ? marked(bytes, Pictures.words(p)) : bytes);
        });
        s.route("POST", "/api/file/vocab-list-pic/correct-stream", SnapRoutes::correctStream);
    }

    static long checks(JsonObject user) {
        JsonObject snap = Store.child(user, "snap");
        return snap.has("checks") ? snap.get("checks").getAsLong() : 0;
    }

    static boolean right(JsonObject w) {
        return w.has("written") && w.get("written").getAsString().trim().equalsIgnoreCase(w.get("word").getAsString());
    }

    /** The words answered right and wrong on a picture, each with its meanings. */
    static JsonObject check(StandInServer s, JsonObject picture) {
        JsonArray correct = new JsonArray(), wrong = new JsonArray();
        for (JsonObject w : Pictures.words(picture)) {
            if (!w.has("written")) continue;
            JsonObject entry = WordRoutes.find(s, w.get("word").getAsString());
            JsonArray meanings = new JsonArray();
            if (entry != null) meanings.add(WordRoutes.str(entry, "pos") + " " + WordRoutes.str(entry, "cn"));
            (right(w) ? correct : wrong).add(StandInServer.object("word", w.get("word"), "meanings", meanings));
        }
        return StandInServer.object("correct", correct, "wrong", wrong);
    }

    /**
     * An answer's box as its four corners on an image of width x height made from the picture: the camera's picture,
     * cropped about its centre and scaled to cover that size, as the app's crop does.
     */
    static JsonArray corners(JsonObject w, JsonObject picture, int width, int height) {
        JsonArray box = w.getAsJsonArray("box");
        double pw = picture.get("width").getAsDouble(), ph = picture.get("height").getAsDouble();
        double scale = Math.max(width / pw, height / ph), dx = (pw * scale - width) / 2, dy = (ph * scale - height) / 2;
        double x = box.get(0).getAsInt() * scale - dx, y = box.get(1).getAsInt() * scale - dy;
        double bw = box.get(2).getAsInt() * scale, bh = box.get(3).getAsInt() * scale;
        JsonArray out = new JsonArray();
        for (double[] c : new double[][] {{x, y}, {x + bw, y}, {x + bw, y + bh}, {x, y + bh}}) {
            out.add(StandInServer.object("x", Math.round(c[0]), "y", Math.round(c[1])));
        }
        return out;
    }

    /** The check of the user's uploaded picture, streamed as the app reads it. */
    static Object correctStream(Call call) throws IOException {
        if (call.user() == null) return Reply.code(10, "not signed in");
        byte[] bytes = FileRoutes.file(call, call.param("fileId"));
        BufferedImage image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        JsonObject picture = image == null ? null : Pictures.find(call.server.data, bytes, call.param("qr"));
        List<JsonObject> words = Pictures.words(picture);
        words.removeIf(w -> !w.has("written"));
        boolean free = checks(call.user()) < FREE_CHECKS;
        if (free && !words.isEmpty()) {
            synchronized (call.server.store) {
                Store.child(call.user(), "snap").addProperty("checks", checks(call.user()) + 1);
                call.server.store.save();
            }
        }
        JsonObject check = picture == null ? null : check(call.server, picture);
        return Reply.stream("text/event-stream; charset=utf-8", out -> {
            if (image == null) {
                event(out, 4, null, "图片上传失败，请重新拍摄");
                return;
            }
            event(out, 1, StandInServer.object("width", image.getWidth(), "height", image.getHeight()), null);
            if (!free) {
                event(out, 4, null, "免费试用次数已用尽");
                return;
            }
            if (words.isEmpty()) {
                event(out, 4, null, NO_WORDS);
                return;
            }
            for (JsonObject w : words) {
                event(out, 2, StandInServer.object("bounding", corners(w, picture, image.getWidth(), image.getHeight()),
                        "result", right(w) ? 1 : 0), null);
            }
            event(out, 3, check, null);
        });
    }

    static void event(OutputStream out, int code, JsonObject data, String msg) throws IOException {
        JsonObject e = StandInServer.object("code", code, "data", data, "msg", msg);
        out.write(("data: " + StandInServer.GSON.toJson(e) + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        try {
            Thread.sleep(100);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    /** The picture with each answer's box drawn: green when right, red when wrong. */
    static byte[] marked(byte[] png, List<JsonObject> words) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
        Graphics2D g = image.createGraphics();
        g.setStroke(new BasicStroke(3));
        for (JsonObject w : words) {
            if (!w.has("written")) continue;
            JsonArray b = w.getAsJsonArray("box");
            g.setColor(right(w) ? new Color(0x2E9E4F) : new Color(0xD93025));
            g.drawRect(b.get(0).getAsInt(), b.get(1).getAsInt(), b.get(2).getAsInt(), b.get(3).getAsInt());
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
