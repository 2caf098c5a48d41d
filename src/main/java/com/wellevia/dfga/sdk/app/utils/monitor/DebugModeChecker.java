package com.wellevia.dfga.sdk.app.utils.monitor;

import android.os.Debug;

/**
 * Whether a debugger is attached to the app (reported as the device's "jb" flag).
 */
public class DebugModeChecker {

    public static boolean check() {
        return Debug.isDebuggerConnected();
    }
}
