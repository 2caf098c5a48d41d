package standin;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in server of a test run: started once per JVM on a free port, with a fresh state folder. Tests run by
 * StandInTestRunner load this package outside Robolectric's sandbox, so the test and the runner share this one.
 */
public final class SharedServer {
    private static StandInServer server;

    private SharedServer() {
    }

    public static synchronized StandInServer get() {
        if (server == null) {
            try {
                File state = Files.createTempDirectory("standin-state").toFile();
                server = new StandInServer(0, state, new File("stubs/standin/data"));
                server.start();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        return server;
    }

    /** The host settings that point the app at the server (read when LearnApp loads). */
    public static Map<String, String> settings() {
        String url = get().url();
        Map<String, String> p = new LinkedHashMap<>();
        p.put("recite.baseUrl", url);
        p.put("recite.accountHost", url);
        p.put("recite.dataUrl", url);
        p.put("recite.socketUrl", LiveChat.url(get()));
        p.put("recite.configUrl", url + "recite/config.json");
        return p;
    }
}
