package com.zenritec.library.accountsdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Digests and Base64 for the account library: simpleEncrypt and Encrypt give MD5 hex (file names,
 * device ids, request signs), EncryptApp the SHA-1 hex of the app sign text.
 */
public class StringEncrypt {

    public static String simpleEncrypt(String src) {
        return digest("MD5", src);
    }

    public static String Encrypt(String src) {
        return digest("MD5", src);
    }

    public static String EncryptApp(String src) {
        return digest("SHA-1", src);
    }

    public static String getBase64(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String decodeBase64(String src) {
        if (src == null) {
            return "";
        }
        return new String(Base64.decode(src, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private static String digest(String algorithm, String src) {
        if (src == null) {
            return "";
        }
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(src.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
