/*
 * Wraps the JCA RSA APIs for an Android app: it builds keys from decimal modulus/exponent pairs,
 * DER bytes, Base64 text or PEM-style streams, generates key pairs, and encrypts or decrypts
 * single blocks with RSA/ECB/PKCS1Padding. The stream loaders strip blank and dash-prefixed lines
 * via readKey, then pass the joined Base64 text to the string loaders, which decode it and build
 * PKCS#8 private or X.509 public keys. Failures are reported differently per method: some return
 * null, others rethrow as a plain Exception with a message.
 */
package com.zenritec.library.accountsdk.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    private static String RSA = "RSA";

    public static final String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";

    /**
     * Decrypts one PKCS#1-padded block; mode 2 is Cipher.DECRYPT_MODE. Any failure, such as a
     * wrong key or corrupt ciphertext, yields null without logging, so callers must null-check the
     * result.
     */
    public static byte[] decryptData(byte[] data, PrivateKey privateKey) {
        try {
            Cipher instance = Cipher.getInstance(ECB_PKCS1_PADDING);
            instance.init(2, privateKey);
            return instance.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE. With PKCS#1 v1.5 padding the input can be at most the key
     * size in bytes minus 11, e.g. 117 bytes for a 1024-bit key; larger input or any other failure
     * returns null after printing the stack trace.
     */
    public static byte[] encryptData(byte[] data, PublicKey publicKey) {
        try {
            Cipher instance = Cipher.getInstance(ECB_PKCS1_PADDING);
            instance.init(1, publicKey);
            return instance.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static KeyPair generateRSAKeyPair() {
        return generateRSAKeyPair(1024);
    }

    /**
     * Returns null if no RSA provider exists; an unsupported keyLength makes initialize throw
     * InvalidParameterException, which is a runtime exception and is not caught here.
     */
    public static KeyPair generateRSAKeyPair(int keyLength) {
        try {
            KeyPairGenerator instance = KeyPairGenerator.getInstance(RSA);
            instance.initialize(keyLength);
            return instance.genKeyPair();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Both strings are parsed as base-10 BigIntegers, so hex or Base64 text throws
     * NumberFormatException, as in getPublicKey(String, String).
     */
    public static PrivateKey getPrivateKey(String modulus, String exponent) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return KeyFactory.getInstance(RSA).generatePrivate(new RSAPrivateKeySpec(new BigInteger(modulus), new BigInteger(exponent)));
    }

    public static PrivateKey getPrivateKey(byte[] keyBytes) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return KeyFactory.getInstance(RSA).generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
    }

    public static PublicKey getPublicKey(String modulus, String exponent) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return KeyFactory.getInstance(RSA).generatePublic(new RSAPublicKeySpec(new BigInteger(modulus), new BigInteger(exponent)));
    }

    public static PublicKey getPublicKey(byte[] keyBytes) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return KeyFactory.getInstance(RSA).generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * A null stream surfaces as NullPointerException from the reader and is rethrown with a
     * message; exceptions from the string overload, such as an invalid key spec, propagate
     * unchanged.
     */
    public static PrivateKey loadPrivateKey(InputStream inputStream) throws Exception {
        try {
            return loadPrivateKey(readKey(inputStream));
        } catch (IOException e) {
            throw new Exception("私钥数据读取错误");
        } catch (NullPointerException e) {
            throw new Exception("私钥输入流为空");
        }
    }

    /**
     * A null key throws NullPointerException at getBytes and is reported as empty data; malformed
     * Base64 makes Android's decoder throw IllegalArgumentException, which is not caught here.
     */
    public static PrivateKey loadPrivateKey(String key) throws Exception {
        try {
            return (RSAPrivateKey) KeyFactory.getInstance(RSA).generatePrivate(new PKCS8EncodedKeySpec(android.util.Base64.decode(key.getBytes("utf-8"), android.util.Base64.NO_WRAP)));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
    }

    public static PublicKey loadPublicKey(InputStream inputStream) throws Exception {
        try {
            return loadPublicKey(readKey(inputStream));
        } catch (IOException e) {
            throw new Exception("公钥数据流读取错误");
        } catch (NullPointerException e) {
            throw new Exception("公钥输入流为空");
        }
    }

    /**
     * Unlike the private-key loader, any failure here, including null or malformed input, returns
     * null instead of throwing, so loadPublicKey(InputStream) can also return null for bad key
     * data.
     */
    public static PublicKey loadPublicKey(String key) {
        try {
            return KeyFactory.getInstance(RSA).generatePublic(new X509EncodedKeySpec(android.util.Base64.decode(key.getBytes("utf-8"), android.util.Base64.NO_WRAP)));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the whole stream and joins every non-blank line that does not start with '-',
     * following each with a carriage return; a PEM block of header, two Base64 lines and footer
     * yields the two lines each ending in a carriage return. The reader is not closed, so the
     * caller keeps ownership of the stream.
     */
    private static String readKey(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                return sb.toString();
            }
            // Skip PEM header and footer lines
            if (!readLine.isEmpty() && readLine.charAt(0) != '-') {
                sb.append(readLine);
                sb.append('\r');
            }
        }
    }
}
