// Stand-in for the vendor's signature-based video (VOD) upload client (not served by any registry): only what the
// dubbing upload calls. The vendor's upload service can't be had here, so the file goes to the app's backend (the
// stand-in server's "vod/upload", with the signature it issued); its answer {fileId, url} completes the upload.
package upload;

import android.os.Handler;
import android.os.Looper;

import com.zenritec.recite.LearnApp;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Uploads a file with a server-issued upload signature and reports progress and the result. */
public class PositionManager {

    public interface UploadListener {
        void onUploadComplete(String result, String url, String id);

        void onError(String error);

        void onProgress(long uploaded, long total);
    }

    private static final PositionManager INSTANCE = new PositionManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static PositionManager getInstance() {
        return INSTANCE;
    }

    /** Uploads on a background thread; the listener hears on the main thread. */
    public void uploadFile(UploadListener listener, String signature, String filePath) {
        new Thread(() -> {
            try {
                byte[] file = Files.readAllBytes(new File(filePath).toPath());
                HttpURLConnection c = (HttpURLConnection) new URL(LearnApp.AppUrls.BASE_URL + "vod/upload?signature="
                        + URLEncoder.encode(signature, "UTF-8")).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(file.length);
                c.setRequestProperty("Content-Type", "application/octet-stream");
                try (OutputStream out = c.getOutputStream()) {
                    for (int at = 0; at < file.length; at += 64 * 1024) {
                        int n = Math.min(64 * 1024, file.length - at);
                        out.write(file, at, n);
                        long uploaded = at + n;
                        main.post(() -> listener.onProgress(uploaded, file.length));
                    }
                }
                String answer;
                try (InputStream in = c.getInputStream()) {
                    answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                JSONObject json = new JSONObject(answer);
                if (!json.has("fileId")) throw new IOException(json.optString("msg", answer));
                main.post(() -> listener.onUploadComplete(answer, json.optString("url"), json.optString("fileId")));
            } catch (Exception e) {
                main.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        }, "vod-upload").start();
    }
}
