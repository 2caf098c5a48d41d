package adloader;

/**
 * An ad view that plays the ad stored at a local path and reports when it can't.
 */
public interface AdImageLoader {
    void play(String path);

    void notifyError(String path);
}
