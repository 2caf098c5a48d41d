package com.zenritec.recite.utils;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Small helpers of the reader screens.
 */
public class ActivityUtils {

    /**
     * True when the activity is gone or going: null, finishing or destroyed.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The sentence of text around position: from after the previous sentence end (. ! ? or a
     * line break) to the next one, included, trimmed. Empty text gives "".
     */
    public static String getSentence(String text, int position) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        position = Math.max(0, Math.min(position, text.length() - 1));
        int start = position;
        while (start > 0 && !isSentenceEnd(text.charAt(start - 1))) {
            start--;
        }
        int end = position;
        while (end < text.length() && !isSentenceEnd(text.charAt(end))) {
            end++;
        }
        if (end < text.length() && text.charAt(end) != '\n') {
            end++;
        }
        return text.substring(start, end).trim();
    }

    private static boolean isSentenceEnd(char c) {
        return c == '.' || c == '!' || c == '?' || c == '\n';
    }
}
