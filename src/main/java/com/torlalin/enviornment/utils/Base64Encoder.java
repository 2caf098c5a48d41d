package com.torlalin.enviornment.utils;

import android.util.Base64;

/**
 * Base64 text of bytes, as stored by PreferenceHelper.putObject.
 */
public class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
