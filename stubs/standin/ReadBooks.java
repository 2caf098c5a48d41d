/*
 * Stand-in server (see StandInServer, CourseRoutes): the local reader's book files and the file service that turns
 * an uploaded book into text, which can't be had here. /book-file/upload takes the file the user picked (a
 * multipart "file" part): a PDF's text is read from its text-showing operators (streams inflated where they are
 * deflated), a text file is taken as it is. The text is kept in the state folder (books/<fid>.txt) and the answer
 * names it with its MD5 and word count; /book-file/<fid>.txt gives it back for the reader to download.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

final class ReadBooks {
    private static final Pattern STREAM = Pattern.compile("(?s)<<(.*?)>>\\s*stream\\r?\\n(.*?)\\r?\\nendstream");
    private static final Pattern SHOWN = Pattern.compile("\\((.*?)(?<!\\\\)\\)\\s*Tj|(T\\*|'|\\bTd\\b|\\bTD\\b|\\bET\\b)");

    private ReadBooks() {
    }

    static void register(StandInServer s) {
        s.route("POST", "/book-file/upload", call -> {
            if (call.user() == null) return Reply.json(StandInServer.object("code", 401, "msg", "not signed in", "data", null));
            String type = call.headers.getOrDefault("content-type", "");
            String boundary = type.contains("boundary=") ? type.substring(type.indexOf("boundary=") + 9) : "";
            String body = new String(call.body, StandardCharsets.ISO_8859_1);
            int start = body.indexOf("name=\"file\""), from = body.indexOf("\r\n\r\n", start) + 4, end = body.indexOf("\r\n--" + boundary, from);
            if (boundary.isEmpty() || start < 0 || end < from) return Reply.json(StandInServer.object("code", 400, "msg", "no file", "data", null));
            byte[] file = body.substring(from, end).getBytes(StandardCharsets.ISO_8859_1);
            String text = file.length > 4 && new String(file, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-") ? pdfText(file)
                    : new String(file, StandardCharsets.UTF_8);
            String fid = String.valueOf(s.store.next("bookFile"));
            File out = new File(s.store.dir, "books/" + fid + ".txt");
            out.getParentFile().mkdirs();
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            Files.write(out.toPath(), bytes);
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) md5.append(String.format("%02x", b & 0xff));
            String words = String.valueOf(text.isBlank() ? 0 : text.trim().split("\\s+").length);
            return Reply.json(StandInServer.object("code", 0, "msg", "ok", "data", StandInServer.object("fid", fid,
                    "file_url", CourseRoutes.base(call) + "book-file/" + fid + ".txt", "url", CourseRoutes.base(call) + "book-file/" + fid + ".txt",
                    "md5", md5.toString(), "uid", call.user().get("uuid"), "isTXT", !text.isBlank(), "wordCnt", words)));
        });
        s.route("GET", "/book-file/*", call -> {
            File f = new File(s.store.dir, "books/" + call.path.substring("/book-file/".length()).replaceAll("[^0-9a-z.]", ""));
            return f.isFile() ? Reply.bytes("text/plain; charset=utf-8", Files.readAllBytes(f.toPath())) : Reply.status(404, StandInServer.object("code", 404));
        });
    }

    /** The text a PDF shows: the strings of its Tj operators, a line break at each new line or text block. */
    static String pdfText(byte[] pdf) throws Exception {
        StringBuilder text = new StringBuilder();
        Matcher streams = STREAM.matcher(new String(pdf, StandardCharsets.ISO_8859_1));
        while (streams.find()) {
            byte[] data = streams.group(2).getBytes(StandardCharsets.ISO_8859_1);
            if (streams.group(1).contains("/FlateDecode")) {
                Inflater inflater = new Inflater();
                inflater.setInput(data);
                ByteArrayOutputStream inflated = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                while (!inflater.finished() && !inflater.needsInput()) inflated.write(buffer, 0, inflater.inflate(buffer));
                data = inflated.toByteArray();
            }
            Matcher shown = SHOWN.matcher(new String(data, StandardCharsets.ISO_8859_1));
            while (shown.find()) {
                if (shown.group(1) != null) text.append(shown.group(1).replaceAll("\\\\([()\\\\])", "$1"));
                else if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') text.append('\n');
            }
        }
        return text.toString().trim();
    }
}
