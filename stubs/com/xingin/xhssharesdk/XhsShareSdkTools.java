// Stand-in for the Xiaohongshu share SDK (not served by the registry): only what this app calls.
package com.xingin.xhssharesdk;

import android.content.Context;

public final class XhsShareSdkTools {
    private XhsShareSdkTools() {
    }

    /** checkResultCode: 0 supported, -1 client not installed, -2 client too old. */
    public static final class SupportResult {
        public final int checkResultCode;

        SupportResult(int checkResultCode) {
            this.checkResultCode = checkResultCode;
        }
    }

    /** Sharing to the client is not rebuilt here, so the client counts as not installed. */
    public static SupportResult isSupportShareNote(Context context) {
        return new SupportResult(-1);
    }
}
