package com.wellevia.dfga.sdk.app.utils;

/**
 * Hashes of the SDK: names of its cache files and ids of its events.
 */
public class HashUtils {

    /** Lower-case hex MD5 of the text (UTF-8). */
    public static String hash(String text) {
        return com.torlalin.enviornment.utils.FileUtils.md5String(text);
    }
}
