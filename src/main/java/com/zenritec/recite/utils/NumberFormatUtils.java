package com.zenritec.recite.utils;

import java.util.Locale;

/**
 * Number texts for counters and scores.
 */
public class NumberFormatUtils {

    /**
     * Counts up to 9999 as they are; larger ones in units of ten thousand with one decimal, e.g.
     * 12345 gives "1.2w".
     */
    public static String formatCount(int count) {
        if (count <= 9999) return String.valueOf(count);
        return String.format(Locale.getDefault(), "%.1f", count / 10000.0) + "w";
    }

    /**
     * One decimal place, e.g. 0.856 gives "0.9".
     */
    public static String formatDouble(double value) {
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    /**
     * True for a non-empty run of digits only (a numeric id).
     */
    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) return false;
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) return false;
        }
        return true;
    }
}
