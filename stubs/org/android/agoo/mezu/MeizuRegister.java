// Stand-in for the Umeng push vendor channel MeizuRegister (not served by the registry): only what this app calls.
package org.android.agoo.mezu;

import android.content.Context;

/** The vendor push channel is not rebuilt here: registering does nothing, pushes come through the Umeng channel only. */
public final class MeizuRegister {
    private MeizuRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
