/*
 * Stand-in server (see StandInServer): one HTTP answer. Routes return plain data (wrapped as the app's envelope
 * {code: 0, msg, data}) or one of these for another code, a bare JSON object (the account service), a page, a file
 * or a stream.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {

    /** Writes a body that is sent as it is made (a streamed answer). */
    public interface Streamer {
        void write(OutputStream out) throws IOException;
    }

    final int status;
    final String contentType;
    final byte[] body;
    final Streamer stream;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, String contentType, byte[] body, Streamer stream) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.stream = stream;
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", StandInServer.tree(data));
        return o;
    }

    /** {code: 0, msg: "ok", data}. */
    public static Reply ok(Object data) {
        return json(envelope(0, "ok", data));
    }

    /** The envelope with another code (the app's failure branches), HTTP 200. */
    public static Reply code(int code, String msg) {
        return json(envelope(code, msg, null));
    }

    /** A JSON body as it is, outside the envelope. */
    public static Reply json(Object body) {
        return new Reply(200, "application/json; charset=utf-8", StandInServer.utf8(StandInServer.GSON.toJson(StandInServer.tree(body))), null);
    }

    public static Reply status(int status, Object jsonBody) {
        return new Reply(status, "application/json; charset=utf-8", StandInServer.utf8(StandInServer.GSON.toJson(StandInServer.tree(jsonBody))), null);
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body, null);
    }

    /** The file of that name in a folder (a name's slashes dropped: no other folder reached), or 404. */
    public static Reply file(String contentType, File dir, String name) throws IOException {
        File file = new File(dir, name.replaceAll("[/\\\\]", ""));
        return file.isFile() ? bytes(contentType, Files.readAllBytes(file.toPath())) : status(404, envelope(404, "no such file", null));
    }

    public static Reply html(String page) {
        return bytes("text/html; charset=utf-8", StandInServer.utf8(page));
    }

    public static Reply stream(String contentType, Streamer streamer) {
        return new Reply(200, contentType, new byte[0], streamer);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
