package com.wellevia.framework.base.ad;

import android.content.Context;

/**
 * One way of getting the device's advertising id (vendor service, local store, Android id ...).
 */
public interface AdvertiseIdProvider {

    void load(Context context, AdvertiseIdCallback callback);

    String getSourceName();
}
