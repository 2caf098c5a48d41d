// Stand-in for Huawei HMS IAP (not served by the registry): only what this app calls.
package com.huawei.hms.iap.util;

import android.content.Intent;

/** Reads the answer of an IAP screen; none runs here, so it is always a failure without carrier. */
public final class IapClientHelper {
    private IapClientHelper() {
    }

    public static int parseRespCodeFromIntent(Intent data) {
        return data == null ? -1 : data.getIntExtra("returnCode", -1);
    }

    public static String parseCarrierIdFromIntent(Intent data) {
        return data == null ? null : data.getStringExtra("carrierId");
    }
}
