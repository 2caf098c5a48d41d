/*
 * Checks an RSA signature made with SHA256WithRSA over the UTF-8 bytes of some content, using a
 * Base64-encoded X.509 public key. Empty key, content or signature gives false at once. The
 * checked crypto and encoding exceptions are logged with their type and also give false, so a
 * false result does not tell a bad signature from a failed check. The class also holds a built-in
 * public key, returned by getPublicKey and also stored in PUBLIC_KEY as the same text.
 */
package com.wellevia.apppay.core.hw;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class CipherUtil2 {
    public static final String TAG = "CipherUtil";
    public static final String SIGNATURE_ALGORITHM = "SHA256WithRSA";

    public static boolean verify(String content, String sign, String publicKey) {
        if (TextUtils.isEmpty(publicKey)) {
            Log.e(TAG, "publicKey is null");
            return false;
        }
        // The key is checked first, so an empty key is logged as such even when the data is empty
        // too.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(sign)) {
            Log.e(TAG, "data is error");
            return false;
        }
        String algorithm = "RSA";
        try {
            // The key factory uses RSA because the key is read as an RSA X.509 structure; a key of
            // another type fails in generatePublic.
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            // The key and the signature are both decoded with Android's Base64 DEFAULT flags.
            byte[] encodedKey = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initVerify(pubKey);
            signature.update(content.getBytes("utf-8"));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "doCheck NoSuchAlgorithmException" + e);
        } catch (InvalidKeySpecException e) {
            Log.e(TAG, "doCheck InvalidKeySpecException" + e);
        } catch (InvalidKeyException e) {
            Log.e(TAG, "doCheck InvalidKeyException" + e);
        } catch (SignatureException e) {
            Log.e(TAG, "doCheck SignatureException" + e);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "doCheck UnsupportedEncodingException" + e);
        }
        // Reached only after one of the caught exceptions has been logged.
        return false;
    }

    /**
     * Returns the same text as PUBLIC_KEY.
     */
    public static String getPublicKey() {
        return "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAngjiLJY/4XQufrt4Emd3xHgyvjfSP9+4sN5awowMnhXjunwp7U7/3d4DkI9j5QPCBJZjcRgKtwkanm9vPo441n050jJhjV+Nkq8Ro74WkUDbatZEWhUwVPpKOoxgfFf+fhxVTg87Rm1tKLQG3GQYnqJYW5yIDrlHdd4c75cvNtpQpM99erPvAKLAovR7NhBLLNgcbRDG3l5HflwTKyZtqZH+oZFf50zq26bUJQlOGZ7adE4iQ43I8tr8uPybAs3dNn6zWQQHcJEuDi3Swb5V4r99xuca+7zROqIQv1cPCB1OwkNSijl/ru9b0qa052x3QOQeK8KIcnUlZamcRexBqKH9STX+sO0AJ7rXiTw/DS3QVDBzTBpTKMqe6JBHMDbKOSWaIRauWzEjQLsxeHMCIoC9S7+MD78ZzNdynlEWmI2oMgZpBWEj9Knfy4rtSxAH/CDykiHGJRr1hCvXiu/G7RPRiA6KedlVDtWciAmUkx2fzPAYa6nynCL9wnXxtIAdAgMBAAE=";
    }


    public static final String PUBLIC_KEY = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAngjiLJY/4XQufrt4Emd3xHgyvjfSP9+4sN5awowMnhXjunwp7U7/3d4DkI9j5QPCBJZjcRgKtwkanm9vPo441n050jJhjV+Nkq8Ro74WkUDbatZEWhUwVPpKOoxgfFf+fhxVTg87Rm1tKLQG3GQYnqJYW5yIDrlHdd4c75cvNtpQpM99erPvAKLAovR7NhBLLNgcbRDG3l5HflwTKyZtqZH+oZFf50zq26bUJQlOGZ7adE4iQ43I8tr8uPybAs3dNn6zWQQHcJEuDi3Swb5V4r99xuca+7zROqIQv1cPCB1OwkNSijl/ru9b0qa052x3QOQeK8KIcnUlZamcRexBqKH9STX+sO0AJ7rXiTw/DS3QVDBzTBpTKMqe6JBHMDbKOSWaIRauWzEjQLsxeHMCIoC9S7+MD78ZzNdynlEWmI2oMgZpBWEj9Knfy4rtSxAH/CDykiHGJRr1hCvXiu/G7RPRiA6KedlVDtWciAmUkx2fzPAYa6nynCL9wnXxtIAdAgMBAAE=";
}
