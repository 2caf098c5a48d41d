/*
 * Builds request pieces for the account calls: RSA-encrypted Base64 payloads, signature strings,
 * key=value query strings from maps, and a 32-character key from the app id. Each method catches
 * its own exceptions, logs them and returns "", so callers must treat an empty string as failure.
 */
package com.zenritec.library.accountsdk.utils;

import android.text.TextUtils;

import java.util.Map;

public class HttpUtil {

    /**
     * Encrypts the default-charset bytes with the public key from MetaDataUtil and Base64-encodes
     * the result; empty input or any failure gives "".
     */
    public static String buildBase64WithRsa(String params) {
        if (TextUtils.isEmpty(params)) {
            L.i("zenritec_account", "source base64(RSA(null))");
            return "";
        }
        String result = "";
        try {
            byte[] srcdata = params.getBytes();
            L.i("zenritec_account", "source base64(RSA (length " + srcdata.length + "))");
            result = StringEncrypt.getBase64(RSAUtils.encryptData(srcdata, RSAUtils.loadPublicKey(MetaDataUtil.getPublicKey())));
            L.i("zenritec_account", "base64 rsa encode result:" + result);
        } catch (Exception e) {
            L.i("zenritec_account", "build data error:" + e.toString());
        }
        return result;
    }

    /**
     * The token takes characters 2–5, 8–14, 10–12 and 25–26 of publickey (4+7+3+2 = 16 characters)
     * and is prefixed to params before encrypting; a key shorter than 27 characters throws inside
     * the try and gives "".
     */
    public static String buildParamSign(String params, String publickey) {
        String sign = "";
        try {
            String token = publickey.substring(2, 6) + publickey.substring(8, 15) + publickey.substring(10, 13) + publickey.substring(25, 27);

            sign = StringEncrypt.Encrypt(token + params);
            L.i("zenritec_account", "sign:" + sign);
        } catch (Exception e) {
            L.i("zenritec_account", "sign error:" + e.toString());
        }

        return sign;
    }

    /**
     * Two stages: params first pass through simpleEncrypt, and that output is what EncryptApp
     * signs; any failure gives "".
     */
    public static String buildAppParamSign(String params) {
        String sign = "";
        try {
            String srcToSign = StringEncrypt.simpleEncrypt(params);
            sign = StringEncrypt.EncryptApp(srcToSign);
            L.i("zenritec_account", "sign:" + sign);
        } catch (Exception e) {
            L.i("zenritec_account", "sign error:" + e.toString());
        }
        return sign;
    }

    /**
     * Email and password are concatenated with no separator before encryption.
     */
    public static String buildData(String email, String password) {
        String result = email + password;
        result = buildBase64WithRsa(result);
        return result;
    }

    /**
     * Pairs come out in the map's own iteration order; nothing here sorts them, so pass an ordered
     * map when order matters. With isencode only values are URL-encoded, never keys. An empty map
     * gives ""; a null map throws inside the try and also gives "".
     */
    public static String sortParam(boolean isencode, Map<String, String> params) {
        String result = "";
        try {
            StringBuffer paramstb = new StringBuffer();
            for (String key : params.keySet()) {

                if (isencode) {
                    paramstb.append(key)
                            .append("=")
                            .append(Utils.URLEncode(params.get(key)));
                } else {
                    paramstb.append(key)
                            .append("=")
                            .append(params.get(key));
                }

                paramstb.append("&");
            }
            if (paramstb.length() > 0) {
                paramstb.deleteCharAt(paramstb.lastIndexOf("&"));
            }
            L.i("zenritec_account", "sort paramer:" + paramstb.toString());
            result = paramstb.toString();

        } catch (Exception e) {
            L.i("zenritec_account", "sort error:" + e.toString());
        }
        return result;
    }

    /**
     * Same joining as sortParam with values always encoded; null or empty maps return "" before
     * any work.
     */
    public static String extParamToUri(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        String uri = "";
        try {
            StringBuffer paramstb = new StringBuffer();
            for (String key : params.keySet()) {
                paramstb.append(key)
                        .append("=")
                        .append(Utils.URLEncode(params.get(key)));
                paramstb.append("&");
            }
            if (paramstb.length() > 0) {
                paramstb.deleteCharAt(paramstb.lastIndexOf("&"));
            }
            L.i("zenritec_account", "ext paramer:" + paramstb.toString());
            uri = paramstb.toString();
        } catch (Exception e) {
            L.i("zenritec_account", "extParam error:" + e.toString());
        }
        return uri;

    }

    /**
     * Unset ids (empty, "0" or "-1") give ""; ids of 32 or more characters are truncated to 32.
     */
    public static String generParameterKey() {
        String appId = MetaDataUtil.getAppId();
        if (TextUtils.isEmpty(appId) || "0".equals(appId) || "-1".equals(appId)) {
            return "";
        }
        try {
            int appIdLength = appId.length();
            if (appIdLength >= 32) {
                return appId.substring(0, 32);
            } else {
                // pad the app id by repeating it up to 32 characters
                int interval = 32 - appIdLength;
                int quotient = interval / appIdLength;
                int remainder = interval % appIdLength;
                StringBuilder target = new StringBuilder();
                // Example: appId "12345" gives interval 27, quotient 5, remainder 2; the loop adds
                // 25 characters, the remainder adds "12", and the insert below prepends the id,
                // 5+25+2 = 32.
                for (int i = 0; i < quotient; i++) {
                    target.append(appId);
                }

                if (remainder > 0) {
                    target.append(appId, 0, remainder);
                }
                target.insert(0, appId);
                return target.toString();

            }
        } catch (Exception e) {

        }
        return "";


    }

}
