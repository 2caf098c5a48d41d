package com.zenritec.recite.utils.cache;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Empties what the app keeps in memory of the cache folders, before the folders themselves are
 * deleted (GeneralSettingFragment clearCache), so no image is served from memory afterwards.
 */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    public static void clear() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }
}
