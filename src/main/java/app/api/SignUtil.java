package app.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes values that go into request headers, query strings and multipart file names
 * (URL encoding in UTF-8; null becomes "").
 */
public final class SignUtil {

    private SignUtil() {
    }

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
