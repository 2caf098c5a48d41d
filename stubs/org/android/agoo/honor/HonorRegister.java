// Stand-in for the Umeng push vendor channel HonorRegister (not served by the registry): only what this app calls.
package org.android.agoo.honor;

import android.content.Context;

/** The vendor push channel is not rebuilt here: registering does nothing, pushes come through the Umeng channel only. */
public final class HonorRegister {
    private HonorRegister() {
    }

    public static void register(Context context) {
    }
}
