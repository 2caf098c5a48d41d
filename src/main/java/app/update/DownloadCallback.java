package app.update;

/**
 * Progress of one download started through {@link DownloadManager#startDownload}; called on the
 * main thread for progress and finish, from the download thread otherwise.
 */
public interface DownloadCallback {

    void onDownloadStart();

    void onDownloadProgress(long downloadSize, long totalSize, int progress);

    void onDownloadFinish();

    void onDownloadError(int errorCode);

    void onDownloadPause();

    void onDownloadCancel();
}
