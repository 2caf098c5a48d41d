package com.zenritec.recite.utils;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Builds argument bundles for fragments in one call.
 */
public final class ParamsBuilder {

    private ParamsBuilder() {
    }

    /**
     * A new bundle holding only key -> value.
     */
    public static Bundle ofInt(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /**
     * A new map holding only key -> value; more pairs go in with put.
     */
    public static HashMap<String, Object> of(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
