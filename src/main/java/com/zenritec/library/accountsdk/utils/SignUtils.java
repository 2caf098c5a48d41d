/*
 * Produces request signatures and digests as hex text: getSign flattens a parameter map into a
 * sorted key-value string and signs it with HMAC-SHA256 under a shared secret, returning uppercase
 * hex, while md5 returns a lowercase hex digest.
 */
package com.zenritec.library.accountsdk.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtils {
    /**
     * Each byte is masked to 0-255 and written as exactly two uppercase hex digits, e.g. 10 gives
     * 0A and -1 gives FF; the buffer's initial capacity is only a hint and grows as needed.
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer(bytes.length);
        for (byte b : bytes) {
            String hexString = Integer.toHexString(b & 255);
            if (hexString.length() < 2) {
                stringBuffer.append(0);
            }
            stringBuffer.append(hexString.toUpperCase());
        }
        return stringBuffer.toString();
    }

    /**
     * Returns null if signing fails, for example when secret is null and getBytes throws inside
     * the caught block.
     */
    public static String getSign(Map<String, String> params, String secret) {
        return hmacSHA256Encrypt(requestMap2Str(params), secret);
    }

    private static String hmacSHA256Encrypt(String data, String secret) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256");
            Mac instance = Mac.getInstance("HmacSHA256");
            instance.init(secretKeySpec);
            return bytesToHexString(instance.doFinal(data.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null or empty input returns an empty string; the text is encoded with the platform default
     * charset, and the result is 32 lowercase hex characters.
     */
    public static String md5(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] digest = instance.digest(text.getBytes());
            String result = "";
            for (byte b : digest) {
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
                result = result + hexString;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Keys are sorted in natural String order and any key named sign is skipped, with keys and
     * values concatenated without separators; e.g. {b=2, sign=x, a=1} gives a1b2, and a null value
     * appears as the text null.
     */
    private static String requestMap2Str(Map<String, String> map) {
        String[] keys = map.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (!key.equals("sign")) {
                sb.append(key);
                sb.append(map.get(key));
            }
        }
        return sb.toString();
    }
}
