package com.zenritec.recite.utils.cache;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Local files of downloaded or recorded note audio, by their URL, for this process.
 */
public class AudioCache {

    private static final Map<String, String> PATHS = new ConcurrentHashMap<>();

    /**
     * The local path stored for the URL, or "" when none is stored or its file is gone.
     */
    public static String get(String url) {
        String path = url == null ? null : PATHS.get(url);
        if (path == null || !new File(path).exists()) {
            return "";
        }
        return path;
    }

    public static void put(String url, String path) {
        if (url != null && path != null) {
            PATHS.put(url, path);
        }
    }
}
