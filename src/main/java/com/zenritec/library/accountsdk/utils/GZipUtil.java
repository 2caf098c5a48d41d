/*
 * Encodes a string as UTF-8, gzips it in memory and returns the result as one-line Base64 text.
 */
package com.zenritec.library.accountsdk.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * Gzips log text for upload; the result is Base64 text (empty on failure).
 */
public class GZipUtil {

    public static String compress(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
            // close finishes the gzip stream and writes its trailer. Reading the buffer before
            // this would give an incomplete archive.
            gzip.close();
            // NO_WRAP keeps the Base64 output on one line with no newline characters.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
