/*
 * Holds the ORMLite entity list for the app database and its size limit.
 */
package com.wellevia.dfga.sdk.app.db.app;

import com.wellevia.dfga.sdk.app.bean.AppEvent;
import com.wellevia.dfga.sdk.app.bean.AppRecord;
import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

public final class DatabaseConfig extends OrmLiteConfigUtil {
    public static final Class<?>[] entityClasses = new Class[]{AppEvent.class, AppRecord.class};
    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes; the field is static and not final, so it can be changed
     * at run time.
     */
    public static long maxDbSize = 1024 * 1024 * 20L;
}
