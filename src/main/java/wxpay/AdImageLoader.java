package wxpay;

/**
 * An ad view that shows the ad image stored at a local path and reports when it can't.
 */
public interface AdImageLoader {
    void loadImage(String localPath);

    void notifyLoadFailed(String localPath);
}
