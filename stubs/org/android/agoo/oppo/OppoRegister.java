// Stand-in for the Umeng push vendor channel OppoRegister (not served by the registry): only what this app calls.
package org.android.agoo.oppo;

import android.content.Context;

/** The vendor push channel is not rebuilt here: registering does nothing, pushes come through the Umeng channel only. */
public final class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
