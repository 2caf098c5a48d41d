/*
 * Encodes a bitmap as lossless PNG, hashes those bytes with MD5 and returns the digest as 32
 * lowercase hex characters. Any exception gives an empty string.
 */
package com.zenritec.library.accountsdk.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

/**
 * MD5 of a bitmap's PNG bytes; empty for no bitmap.
 */
public class FileEncrypt {

    public static String getBitmapMD5(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The hash covers the PNG encoding rather than the raw pixels. PNG ignores the quality
            // value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            byte[] bytes = MessageDigest.getInstance("MD5").digest(out.toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
