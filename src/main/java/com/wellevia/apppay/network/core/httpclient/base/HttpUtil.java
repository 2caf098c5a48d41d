/*
 * Static helpers for the HTTP client: UTF-8 URL form encoding and decoding that log failures and
 * return "" instead of throwing, locale-fixed formatting, read-only list copies, a thread factory
 * and quiet closing.
 */
package com.wellevia.apppay.network.core.httpclient.base;

import com.wellevia.apppay.utils.PayLog;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadFactory;

public class HttpUtil {

    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Null or empty input returns "" without decoding; an illegal escape such as "%zz" makes
     * URLDecoder throw, which is logged and also returns "".
     */
    public static String decode(String input) {
        try {
            if (input == null || input.length() == 0) return "";
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            PayLog.error("decode error: " + input + "\n" + e.getMessage());
            return "";
        } catch (Exception e) {
            PayLog.error("decode error: " + input + "\n" + e.getMessage());
            return "";
        }
    }

    public static String encode(String input) {
        try {
            if (input == null || input.length() == 0) return "";
            // Form encoding, so "a b&c" becomes "a+b%26c"; any failure is logged and gives "".
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            PayLog.error("encode error: " + input + "\n" + e.getMessage());
            return "";
        } catch (Exception e) {
            PayLog.error("encode error: " + input + "\n" + e.getMessage());
            return "";
        }
    }

    public static String format(String format, Object... args) {
        // Locale.US keeps digits and decimal points fixed, e.g. %.2f of 1.5 gives "1.50" whatever
        // the device locale.
        return String.format(Locale.US, format, args);
    }


    public static <T> List<T> unmodifiableCopy(List<T> source) {
        // Copying first means later changes to source don't show through; the returned list throws
        // on modification.
        return Collections.unmodifiableList(new ArrayList<T>(source));
    }

    public static ThreadFactory daemonThreadFactory(final String name, final boolean daemon) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                // Every thread from this factory gets the same name.
                Thread result = new Thread(runnable, name);
                result.setDaemon(daemon);
                return result;
            }
        };
    }



    /**
     * Null is a no-op and an IOException from close is ignored, so this can sit in a finally
     * block.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }
}
