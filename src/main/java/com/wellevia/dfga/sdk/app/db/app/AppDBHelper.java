/*
 * Opens the SDK's SQLite database through ORMLite and, when the file is first created, makes one
 * table for each class in DatabaseConfig.entityClasses, in that list's order.
 */
package com.wellevia.dfga.sdk.app.db.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.wellevia.dfga.sdk.app.db.DatabaseUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

/**
 * The database of the app's events and trace records (DatabaseConfig.entityClasses).
 */
public class AppDBHelper extends OrmLiteSqliteOpenHelper {
    public static final String DB_NAME = "dfga_sdk_app.db";
    /**
     * Android compares this with the version stored in the file; raising it makes existing
     * installs run onUpgrade instead of onCreate.
     */
    private static final int DB_VERSION = 1;

    /**
     * Kept for the table-creation calls, which need a context for their reports.
     */
    private final Context context;

    public AppDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * A table that can't be made is reported and left out (DatabaseUtil.createTableSafely).
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        for (Class<?> clazz : DatabaseConfig.entityClasses) {
            // The helper's class name and "onCreate" go along so a report shows where the table
            // was being made.
            DatabaseUtil.createTableSafely(context, getClass().getName(), connectionSource, clazz, "onCreate");
        }
    }

    /**
     * Has no body, so a version bump neither alters nor drops the tables already there.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
