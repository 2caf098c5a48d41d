package com.torlalin.enviornment.utils;

import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * String checks and conversions shared by the app and the in-house SDK modules.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The items' string forms separated by separator; null for a null or empty collection, and
     * null or empty items are skipped.
     */
    public static String join(Iterable<?> items, CharSequence separator) {
        if (items == null) return null;
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            if (item == null || item.toString().isEmpty()) continue;
            if (builder.length() > 0) builder.append(separator);
            builder.append(item);
        }
        return builder.length() == 0 ? null : builder.toString();
    }

    /**
     * True when the text holds at least one CJK ideograph.
     */
    public static boolean isChinese(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) return true;
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * Null becomes "", surrounding whitespace is dropped.
     */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * The words of a sentence (runs of letters, digits, apostrophes and hyphens); null when the
     * text has none.
     */
    public static String[] splitWords(String text) {
        if (isEmpty(text)) return null;
        List<String> words = new ArrayList<>();
        for (String part : text.split("[^\\p{L}\\p{N}'\\-]+")) {
            if (!part.isEmpty()) words.add(part);
        }
        return words.isEmpty() ? null : words.toArray(new String[0]);
    }

    /**
     * Decodes the Base64 text that serialized objects are stored as.
     */
    public static byte[] toBytes(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /**
     * " at Class.method(File:line)" of the code that called the method calling this one.
     */
    public static String callerInfo() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        if (trace.length < 4) return "";
        return " at " + trace[3].toString();
    }

    /**
     * "_" plus the sub-process name (the part after ':') in a secondary process, "" in the main
     * process; keeps per-process files apart.
     */
    public static String getSuffix() {
        String name = ProcessNameUtils.getProcessNameFromActivityThread();
        if (name == null) return "";
        int colon = name.indexOf(':');
        return colon < 0 ? "" : "_" + name.substring(colon + 1);
    }
}
