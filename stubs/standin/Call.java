/*
 * Stand-in server (see StandInServer): one request as a route reads it: query and form fields (several values per
 * name, the empty name included), the JSON of a body or of the app's "req" field, and the signed-in user named by
 * the X-Eng-Auth header (u = uuid, token = sig, URL-encoded twice by the app).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Call {

    public final StandInServer server;
    public final String method;
    public final String path;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, List<String>> query = new LinkedHashMap<>();
    public final Map<String, List<String>> form = new LinkedHashMap<>();
    public final byte[] body;
    private final String contentType;

    Call(StandInServer server, HttpExchange exchange, String path) throws IOException {
        this.server = server;
        this.method = exchange.getRequestMethod();
        this.path = path;
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        parse(exchange.getRequestURI().getRawQuery(), query);
        body = exchange.getRequestBody().readAllBytes();
        contentType = headers.getOrDefault("content-type", "");
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), form);
        }
    }

    static void parse(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A query or form field (the first value), or null. */
    public String param(String name) {
        List<String> v = query.get(name);
        if (v == null || v.isEmpty()) v = form.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public String param(String name, String otherwise) {
        String v = param(name);
        return v == null || v.isEmpty() ? otherwise : v;
    }

    public int intParam(String name, int otherwise) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Every value of a query or form field. */
    public List<String> params(String name) {
        List<String> out = new ArrayList<>(query.getOrDefault(name, List.of()));
        out.addAll(form.getOrDefault(name, List.of()));
        return out;
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON body (a JSON request), or the JSON of the "req" field (the app's form requests); an empty object if neither. */
    public JsonObject json() {
        String req = param("req");
        String raw = req != null ? req : (contentType.contains("json") || text().trim().startsWith("{") ? text() : "");
        if (raw == null || raw.trim().isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(raw);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The X-Eng-Auth fields (u, token, ...): URL-encoded twice by the app. */
    public Map<String, String> auth() {
        Map<String, String> out = new LinkedHashMap<>();
        String h = headers.get("x-eng-auth");
        if (h == null) return out;
        Map<String, List<String>> fields = new LinkedHashMap<>();
        parse(decode(h), fields);
        for (Map.Entry<String, List<String>> e : fields.entrySet()) out.put(e.getKey(), e.getValue().get(0));
        return out;
    }

    /** The signed-in user's state, found by the token (sig) the app sends; null when none matches. */
    public JsonObject user() {
        Map<String, String> auth = auth();
        String token = auth.get("token");
        if (token == null || token.isEmpty()) token = param("sig");
        return server.store.userByToken(token);
    }
}
