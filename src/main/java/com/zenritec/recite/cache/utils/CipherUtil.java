/*
 * Decrypts an AES stream into a file chunk by chunk, builds a request signature from sorted
 * parameters and a native salt, and reads signing-certificate details. cipher fills one buffer
 * through readFully and passes each chunk to decryptText, writing the plaintext out and deleting
 * the file on any failure. getSignParam, getSingInfo and parseSignature each stand alone and share
 * no state.
 */
package com.zenritec.recite.cache.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.nativesearch.NativeSearch;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Triple;

public class CipherUtil {
    /**
     * Decrypts inputStream into targetPath. inputStream is not closed here.
     */
    public static void cipher(InputStream inputStream, String targetPath) {
        int AES_BLOCK_SIZE = 8192;
        String KEY = "AES_KEY_16_BYTES";
        // String.getBytes uses the platform charset, and AES accepts only a byte count of 16, 24
        // or 32 here.
        byte[] privateKeyBytes = KEY.getBytes();

        // 生成AES密钥
        SecretKey secretKey = new SecretKeySpec(privateKeyBytes, "AES");
        // 每块密文比明文多出一个16字节的填充块
        int bufferSize = (AES_BLOCK_SIZE / 16 + 1) * 16;

        FileOutputStream fileOutputStream = null;
        try {
            File localTempFile = new File(targetPath);
            FileUtils.ensureDirectory(localTempFile.getParentFile());
            fileOutputStream = new FileOutputStream(localTempFile.getAbsolutePath());

            // Each chunk must be one whole padded ciphertext. 8192 plaintext bytes with PKCS5
            // padding give (8192 / 16 + 1) * 16 = 8208 bytes, so full chunks decrypt back to 8192
            // bytes and only the last chunk may be shorter.
            byte[] buffer = new byte[bufferSize];

            int len;
            // readFully keeps reading until the buffer is full. A short read from the stream
            // therefore cannot split a padded chunk and make doFinal fail.
            while ((len = readFully(inputStream, buffer)) > 0) {
                byte[] cipherTexts = decryptText(Arrays.copyOfRange(buffer, 0, len), secretKey);
                fileOutputStream.write(cipherTexts);
            }
        } catch (Exception e) {
            // On any error, including bad padding, the partly written file is deleted so no
            // truncated output stays at targetPath.
            e.printStackTrace();
            new File(targetPath).delete();
        } finally {
            try {
                // Errors from close are ignored.
                fileOutputStream.close();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Returns how many bytes were placed in buf. It stops when buf is full or when read returns 0
     * or -1, so 0 means nothing was left to read.
     */
    private static int readFully(InputStream in, byte[] buf) throws Exception {
        int total = 0;
        int n;
        while (total < buf.length && (n = in.read(buf, total, buf.length - total)) > 0) {
            total += n;
        }
        return total;
    }

    /**
     * Builds a new AES/ECB cipher on every call and lets doFinal strip the PKCS5 padding. Input
     * whose length is not a multiple of 16, or whose padding is wrong, throws.
     */
    public static byte[] decryptText(byte[] cipherTexts, SecretKey key) throws Exception {
        Cipher cc = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cc.init(Cipher.DECRYPT_MODE, key);
        byte[] plainText = cc.doFinal(cipherTexts);
        return plainText;
    }

    /**
     * Returns headers, data and sortedData. data is the caller's map, or a new empty map for null,
     * with no added keys. Example: data {b=2, a=1}, ts 1000 and rqid R give
     * "a=1&b=2&rqid=R&ts=1000" plus the salt; its md5String is followed by ":" and appVersion.
     */
    public static Triple<Map<String, Object>, Map<String, Object>, Map<String, Object>> getSignParam(Map<String, Object> data, int appVersion) {
        if (data == null) {
            data = new HashMap<>();
        }
        long ts = TimeUtils.getNowMillis();
        // TreeMap sorts keys in String order, which fixes the order of the signed string. A null
        // key in data throws here, and caller entries named ts or rqid are overwritten just below.
        Map<String, Object> sortedData = new TreeMap<>(data);
        sortedData.put("ts", ts);
        // The UUID loses its dashes and is uppercased, leaving 32 hex characters.
        sortedData.put("rqid", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        Iterator<Map.Entry<String, Object>> iterator = sortedData.entrySet().iterator();
        StringBuilder builder = new StringBuilder();
        String tempStr;
        StringBuilder sign;
        while (true) {
            if (!iterator.hasNext()) {
                tempStr = builder.append(NativeSearch.getSalt()).toString();
                sign = new StringBuilder(FileUtils.md5String(tempStr)).append(":").append(appVersion);
                break;
            }

            Map.Entry<String, Object> entry = iterator.next();
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(entry.getValue());
            // The & goes only between entries, so there is none at the end. A null value is
            // appended as the text null.
            if (iterator.hasNext()) {
                builder.append("&");
            }
        }

        Map<String, Object> headers = new HashMap<>();
        // The stored header value is the StringBuilder itself, not a String.
        headers.put("signature", sign);
        return new Triple<>(headers, data, sortedData);
    }

    /**
     * Returns the first signature of the named package as a char string. It returns an empty
     * string if the lookup throws.
     */
    public static String getSingInfo() {
        String singInfo = "";
        try {
            PackageManager packageManager = LearnApp.getInstance().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo("com.zenritec.recite", PackageManager.GET_SIGNATURES);
            singInfo = packageInfo.signatures[0].toCharsString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return singInfo;
    }

    /**
     * Parses signature as an X.509 certificate and logs its algorithm, public key, serial number
     * and subject. Returns the serial number in decimal, or an empty string on any parse error.
     */
    public static String parseSignature(byte[] signature) {
        String singNumber = "";
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signature));
            String pubKey = cert.getPublicKey().toString();
            String signNumber = cert.getSerialNumber().toString();
            String signSNAlgName = cert.getSigAlgName();

            LogUtil.error("signName:" + signSNAlgName);
            LogUtil.error("pubKey:" + pubKey);
            LogUtil.error("signNumber:" + signNumber);
            LogUtil.error("subjectDN:" + cert.getSubjectDN().toString());
            singNumber = signNumber;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return singNumber;
    }
}
