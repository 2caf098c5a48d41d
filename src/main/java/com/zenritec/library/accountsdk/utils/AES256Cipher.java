/*
 * Encrypts strings with AES in ECB mode with PKCS5 padding and decrypts them again, using a
 * password string's UTF-8 bytes directly as the key through createKey. AES_Encode returns Base64
 * text and AES_EncodeForHEX returns hex text, and both turn an empty key or any failure into "".
 * AES_Decode takes Base64 input and passes every failure on to its caller.
 */
package com.zenritec.library.accountsdk.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES256Cipher {
    public static String AES_Decode(String encryptedData, String pw) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] ivBytes = "c)5Gh@DCBXN6+8op".getBytes("UTF-8");
        //Base64 string to cipher byte array
        byte[] abc = android.util.Base64.decode(encryptedData.getBytes(), 0);
        //IV parameter standard setting
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        SecretKeySpec skeySpec = createKey(pw);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        // A wrong key usually shows up here as BadPaddingException, and data that is not a whole
        // number of 16-byte blocks shows up as IllegalBlockSizeException.
        byte[] cipherList = cipher.doFinal(abc);
        String pkiText = new String(cipherList, "UTF-8");
        return pkiText;
    }

    public static String AES_Encode(String str, String key) {
        // A null or empty key returns "" before any cipher work.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            SecretKeySpec keySpec = createKey(key);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            // A null str throws here and, like any other failure, ends in the "" return.
            byte[] encrypted = cipher.doFinal(str.getBytes("UTF-8"));
            return StringEncrypt.getBase64(encrypted);
        } catch (Exception e) {
            L.v(e.toString());
        }
        return "";
    }

    public static String AES_EncodeForHEX(String str, String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            SecretKeySpec keySpec = createKey(key);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] encrypted = cipher.doFinal(str.getBytes("UTF-8"));
            return Utils.byte2HexStr(encrypted);
        } catch (Exception e) {
            L.v(e.toString());
        }
        return "";
    }

    /**
     * The key is the raw UTF-8 bytes, so the password must encode to exactly 16, 24 or 32 bytes,
     * or cipher.init throws InvalidKeyException; for example, a 32-character ASCII password gives
     * a 256-bit key.
     */
    private static SecretKeySpec createKey(String password) {
        byte[] data = null;
        try {
            data = password.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new SecretKeySpec(data, "AES");
    }
}
