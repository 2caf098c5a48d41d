/*
 * Callbacks that report an upload's progress as a completed count against a target, then either
 * success with the file and URLs, or failure with a code and message.
 */
package app.cloud;

public interface UploadListener {
    void onProgress(long complete, long target);

    void onSuccess(String filePath, String cosUrl, String playUrl);

    void onFailed(final int errorCode, final String errorMsg);
}
