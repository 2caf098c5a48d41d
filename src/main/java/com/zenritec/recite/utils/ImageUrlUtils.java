package com.zenritec.recite.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

/**
 * Image URL helpers: a resized copy of an image on the image server (the x-oss-process query the app's other
 * image helpers use) and a check of a typed web address.
 */
public class ImageUrlUtils {

    /**
     * The image scaled to fit width x height at the given quality (1-100). An empty url, or a size that is not
     * known yet (0), gives the url unchanged.
     */
    public static String buildResizedUrl(String url, int width, int height, int quality) {
        if (TextUtils.isEmpty(url) || width <= 0 || height <= 0) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("x-oss-process",
                        "image/resize,w_" + width + ",h_" + height + "/quality,q_" + quality)
                .build().toString();
    }

    /**
     * Whether the text is a web address, with or without its http(s):// prefix.
     */
    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }
}
