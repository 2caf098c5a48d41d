// Stand-in for Walle (Meituan; not served by the registry): only what this app calls.
package com.meituan.android.walle;

import android.content.Context;

/** Builds made here carry no channel block in their signature, so the channel is always the default. */
public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
