/*
 * Hashes strings with SHA-256 and converts between strings, bytes and Base64. sha256Base64 hands
 * its digest to base64Encode, sha256Hex formats the digest as lowercase hex, and several methods
 * catch failures and return "" or null instead of throwing.
 */
package com.zenritec.recite.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class CryptoUtils {

    /**
     * 使用sha256加密，结果为Base64字符串
     */
    public static String sha256Base64(String strSrc) {
        // getBytes() uses the platform default charset, which is UTF-8 on Android; a null input
        // throws here, outside the try.
        byte[] bt = strSrc.getBytes();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(bt);
            return base64Encode(md.digest());
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 使用sha256加密，结果为十六进制字符串
     */
    public static String sha256Hex(String strText) {

        // Null or empty input yields null rather than the digest of an empty string.
        if (strText == null || strText.length() <= 0) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(strText.getBytes());
            byte byteBuffer[] = messageDigest.digest();
            StringBuffer strHexString = new StringBuffer();
            // 字节数组转换为 十六进制 数
            for (int i = 0; i < byteBuffer.length; i++) {
                // The 0xff mask stops sign extension: byte -1 would print as ffffffff, masked it
                // prints as ff. A one-digit result such as a for 0x0a is padded to 0a, so the
                // output is always 64 characters.
                String hex = Integer.toHexString(0xff & byteBuffer[i]);
                if (hex.length() == 1) {
                    strHexString.append('0');
                }
                strHexString.append(hex);
            }
            return strHexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public static String bytesToHex(byte[] bts) {
        String des = "";
        String tmp = null;
        for (int i = 0; i < bts.length; i++) {
            // Masking turns a negative byte such as -16 into 240, so it prints as f0 rather than
            // fffffff0.
            tmp = (Integer.toHexString(bts[i] & 0xFF));
            if (tmp.length() == 1) {
                des += "";
            }
            des += tmp;
        }
        return des;
    }

    public static String base64Decode(String strBase64) {
        if (!TextUtils.isEmpty(strBase64)) {
            // Null or empty input returns ""; otherwise Base64.decode throws
            // IllegalArgumentException on malformed input, and this method does not catch it.
            return new String(Base64.decode(strBase64.getBytes(), Base64.DEFAULT));
        }
        return "";
    }

    /**
     * String类型的Base64加密
     * @param str 待加密的字符串
     * @return 加密后的字符串
     */
    public static String base64EncodeString(String str) {
        String result = "";
        if (str != null) {
            try {
                result = base64Encode(str.getBytes("utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String base64Encode(byte[] byteData) {
        String strSrc = "";
        if (byteData != null && byteData.length > 0) {
            try {
                // NO_WRAP keeps the output on one line, whereas DEFAULT would insert a line break
                // every 76 characters; null or empty input returns "".
                strSrc = new String(Base64.encode(byteData, Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return strSrc;
    }

    /**
     * 摘要算法，结果转为十六进制字符串
     * @param plaintext 加密之前的字符串
     * @return 加密后的字符串
     */
    public static final String hexDigest(String plaintext) {
        final String dig= "";
        char DIGITS[] =
                {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] btInput = plaintext.getBytes();
            // 获得摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance(dig);
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] digest = mdInst.digest();

            // 把密文转换成十六进制的字符串形式
            int j = digest.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : digest) {
                // Each byte yields its high nibble and then its low nibble, e.g. 0x3c gives '3'
                // then 'c'; & 0xf keeps only four bits after the byte is widened with its sign.
                str[k++] = DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = DIGITS[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
        }
        return "";
    }
}
