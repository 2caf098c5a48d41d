/*
 * Stand-in for the app's backend, its account service, its page (H5) host and its audio host, which can't be had
 * here: one small HTTP server on this machine (JDK's built-in server), written from the app's calls. It answers in
 * the app's envelope {code, msg, data}, keeps what the app sends (per user, in Store) and computes its answers from
 * that and from the small data set in stubs/standin/data (Data).
 *
 * Start: java -cp <the build's class path> standin.StandInServer [--port N] [--state DIR] [--data DIR]
 * It prints "standin: listening on http://127.0.0.1:<port>/" once it serves. Routes: each area's *Routes class
 * registers its own with route(method, path, handler); a path ending in "*" matches every path under it.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** One route's work: returns the envelope's data (null is allowed), or a Reply for anything else. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final Store store;
    public final Data data;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer http;

    public StandInServer(int port, File stateDir, File dataDir) throws IOException {
        store = new Store(stateDir);
        data = new Data(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        AccountRoutes.register(this);
        PlanRoutes.register(this);
        LearnRoutes.register(this);
        WordRoutes.register(this);
        PracticeRoutes.register(this);
        CourseRoutes.register(this);
        MediaRoutes.register(this);
        MineRoutes.register(this);
        AppRoutes.register(this);
        PaperRoutes.register(this);
        PaintingRoutes.register(this);
        FileRoutes.register(this);
        SnapRoutes.register(this);
        ExportRoutes.register(this);
        MessageRoutes.register(this);
        OwnWordsRoutes.register(this);
        RecommendRoutes.register(this);
        CalendarRoutes.register(this);
        WordListRoutes.register(this);
        UgcRoutes.register(this);
        FeedbackRoutes.register(this);
        PrimaryRoutes.register(this);
        NoteRoutes.register(this);
        ChallengeRoutes.register(this);
        HintHistoryRoutes.register(this);
    }

    public static void main(String[] args) throws Exception {
        int port = 8080;
        File state = new File("target/standin-state");
        File dataDir = new File("stubs/standin/data");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--state")) state = new File(args[i + 1]);
            if (args[i].equals("--data")) dataDir = new File(args[i + 1]);
        }
        StandInServer server = new StandInServer(port, state, dataDir);
        server.start();
        System.out.println("standin: listening on " + server.url());
        System.out.flush();
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address every host setting of a run points at. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Registers a route; method is GET, POST, ... or "*" for any; a path ending in "*" is a prefix. Returns the one it replaces. */
    public Handler route(String method, String path, Handler handler) {
        return routes.put(method + " " + path, handler);
    }

    private Handler find(String method, String path) {
        for (String m : new String[] {method, "*"}) {
            Handler h = routes.get(m + " " + path);
            if (h != null) return h;
        }
        Handler best = null;
        int bestLength = -1;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String key = e.getKey();
            int space = key.indexOf(' ');
            String m = key.substring(0, space), p = key.substring(space + 1);
            if (p.endsWith("*") && (m.equals(method) || m.equals("*")) && path.startsWith(p.substring(0, p.length() - 1))
                    && p.length() > bestLength) {
                best = e.getValue();
                bestLength = p.length();
            }
        }
        return best;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            Call call = new Call(this, exchange, path);
            Handler handler = find(exchange.getRequestMethod(), path);
            Reply reply;
            if (handler == null) {
                System.out.println("standin: no route " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
                reply = Reply.status(404, Reply.envelope(404, "no such route", null));
            } else {
                Object result = handler.handle(call);
                reply = result instanceof Reply ? (Reply) result : Reply.ok(result);
            }
            System.out.println("standin: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
            send(exchange, reply);
        } catch (Throwable e) {
            System.out.println("standin: " + exchange.getRequestURI() + " failed: " + e);
            e.printStackTrace(System.out);
            send(exchange, Reply.status(500, Reply.envelope(500, String.valueOf(e), null)));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        if (reply.stream != null) {
            exchange.sendResponseHeaders(reply.status, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                reply.stream.write(out);
            }
            return;
        }
        byte[] body = reply.body;
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static JsonElement tree(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }

    static JsonObject object(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            o.add(String.valueOf(keysAndValues[i]), tree(keysAndValues[i + 1]));
        }
        return o;
    }
}
