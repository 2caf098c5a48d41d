/*
 * Encrypts and decrypts with AES in ECB mode with PKCS5 padding, using the password bytes directly
 * as the key. The String methods turn UTF-8 text into bytes, run cipher, and carry ciphertext as
 * Base64 text. The byte methods call cipher with no encoding step. Base64 comes from
 * java.util.Base64 on API level 26 and later, where that class exists, and from
 * android.util.Base64 below that.
 */
package com.torlalin.enviornment.utils;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    public static final String CHARSET_NAME = "UTF-8";

    /**
     * AES解密
     */
    public static String decrypt(String source, String password) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        byte[] sourceBytes = null;
        // The basic java.util decoder rejects characters outside the Base64 alphabet, line breaks
        // included, so input must be one unbroken Base64 string.
        if (Build.VERSION.SDK_INT >= 26) {
            Base64.Decoder decoder = Base64.getDecoder();
            sourceBytes = decoder.decode(source);
        } else {
            sourceBytes = android.util.Base64.decode(source, android.util.Base64.DEFAULT);
        }
        // The key is the UTF-8 bytes of the password. AES accepts only 16, 24 or 32 key bytes, so
        // any other length fails at cipher init with InvalidKeyException.
        byte[] decrypted = cipher(sourceBytes, password.getBytes(CHARSET_NAME), Cipher.DECRYPT_MODE);
        return new String(decrypted, CHARSET_NAME);
    }

    /**
     * AES加密
     */
    public static String encrypt(String source, String password) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        byte[] sourceBytes = source.getBytes(CHARSET_NAME);
        byte[] encrypted = cipher(sourceBytes, password.getBytes(CHARSET_NAME), Cipher.ENCRYPT_MODE);
        String base64 = null;
        if (Build.VERSION.SDK_INT >= 26) {
            Base64.Encoder encoder = Base64.getEncoder();
            base64 = encoder.encodeToString(encrypted);
        } else {
            base64 = android.util.Base64.encodeToString(encrypted, android.util.Base64.DEFAULT);
        }
        // android.util.Base64 with DEFAULT breaks long output into lines, and stripping line
        // separators makes both branches return a single line. Example: 20 plaintext bytes pad to
        // 32 cipher bytes, which encode to 44 Base64 characters.
        return base64 != null ? base64.replaceAll(System.lineSeparator(), "") : base64;
    }

    /**
     * AES加密/解密
     *
     * @param opmode Cipher.ENCRYPT_MODE/Cipher.DECRYPT_MODE
     */
    public static byte[] cipher(byte[] data, byte[] raw, int opmode) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // A new Cipher is built and initialised on every call, so no state carries between calls.
        // doFinal processes the whole input at once.
        cipher.init(opmode, keySpec);
        return cipher.doFinal(data);
    }

    /**
     * AES解密
     */
    public static byte[] decryptBytes(byte[] data, byte[] raw) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        return cipher(data, raw, Cipher.DECRYPT_MODE);
    }

    /**
     * AES加密
     */
    public static byte[] encryptBytes(byte[] data, byte[] raw) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        return cipher(data, raw, Cipher.ENCRYPT_MODE);
    }
}
