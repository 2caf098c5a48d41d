package com.torlalin.enviornment.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colour string checks for values that come from the server.
 */
public final class ColorUtils2 {

    private ColorUtils2() {
    }

    /**
     * True when Color.parseColor accepts the string (e.g. "#FFB30F"); null, empty or unparsable
     * strings give false.
     */
    public static boolean isValidColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
