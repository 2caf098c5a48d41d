// Stand-in for the vendor's signature-based video (VOD) upload client (not served by any registry): only what the
// dubbing upload calls. No upload service is reachable from here, so every upload reports an error.
package upload;

/** Uploads a file with a server-issued upload signature and reports progress and the result. */
public class PositionManager {

    public interface UploadListener {
        void onUploadComplete(String result, String url, String id);

        void onError(String error);

        void onProgress(long uploaded, long total);
    }

    private static final PositionManager INSTANCE = new PositionManager();

    public static PositionManager getInstance() {
        return INSTANCE;
    }

    public void uploadFile(UploadListener listener, String signature, String filePath) {
        listener.onError("video upload service not available");
    }
}
