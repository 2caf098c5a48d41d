// Stand-in for the video player library's shared caching proxy (a vendor video cache, not served by the registry):
// only what this app calls. No proxy runs here, so getServer() answers null and callers play URLs directly.
package com.zenritec.video;

import proxy.ServerErrorListener;

/** Holds the caching proxy that players route their URLs through, when one runs. */
public class JzvdPlayer {

    /** A local caching proxy: maps a URL to its proxied address and reports download errors. */
    public interface CacheServer {
        String getProxyUrl(String url);

        boolean isCached(String url);

        void registerErrorListener(ServerErrorListener listener);
    }

    private static CacheServer server;

    public static CacheServer getServer() {
        return server;
    }
}
