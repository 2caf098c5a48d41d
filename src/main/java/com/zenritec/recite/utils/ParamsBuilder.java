package com.zenritec.recite.utils;

import android.os.Bundle;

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
}
