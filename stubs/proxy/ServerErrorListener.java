// Stand-in for the video cache proxy's error callback (a vendor video cache, not served by the registry).
package proxy;

/** Told when the proxy fails to fetch the URL stored under key. */
public interface ServerErrorListener {
    void onServerError(String key, Throwable throwable);
}
