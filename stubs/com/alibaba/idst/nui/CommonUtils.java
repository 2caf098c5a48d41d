// Stand-in for the Aliyun NUI speech SDK (not served by the registry): only what this app calls.
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** The engine's model files are not part of this build (the stand-in engine needs none): nothing to copy. */
    public static boolean copyAssetsData(Context context) {
        return true;
    }

    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "asr_my").getAbsolutePath();
    }
}
