/*
 * Encodes strings for the key-value store by XOR-ing each UTF-8 byte with the fixed value 0x77 and
 * Base64-encoding the result without line breaks; decode runs the same steps in reverse order.
 */
package com.mi.drariro.sdk.dispatch;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.mi.drariro.kv.DrariRoKVStore;

import java.nio.charset.StandardCharsets;

/**
 * 对数据进行base64编码和异或操作
 */
public class Base64XorEncoder implements DrariRoKVStore.Encoder {

    public Base64XorEncoder(final byte aByte) {
    }

    @Nullable
    @Override
    public String decode(final String data) {
        // Null passes through as null in both directions.
        if (data == null) {
            return null;
        }
        // Base64 comes off first, then the XOR, which undoes itself when applied with the same
        // byte.
        final byte[] bytes = Base64.decode(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (0x77 ^ bytes[i]);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Nullable
    @Override
    public String encode(final String data) {
        if (data == null) {
            return null;
        }
        final byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (0x77 ^ bytes[i]);
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
