/*
 * Creates the encrypted SQLite database log_data.db at schema version 1 and, when it is first
 * created, builds both log tables through createLogTable. The SQLCipher native libraries are
 * loaded in the constructor, before any inherited getter can open the database.
 */
package com.zenritec.library.accountsdk.db.log;

import android.content.Context;

import com.zenritec.library.accountsdk.utils.L;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * SQLCipher-backed log store with two tables of the same shape: log_data (normal logs) and
 * net_log_data (network/error logs). status is 0 for a new row and 1 once handed out for upload.
 */
public class DBLogDataHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "log_data.db";
    private static final int DB_VERSION = 1;
    private static final String TAG = "DBLogDataHelper";

    public DBLogDataHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        try {
            // SQLCipher's native code has to be loaded before the helper opens the database; an
            // exception here is dropped and construction still completes.
            SQLiteDatabase.loadLibs(context);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createLogTable(db, "log_data");
        createLogTable(db, "net_log_data");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The autoincrement id keeps rows in insertion order. An SQLException is logged through L,
     * which is visible only while L.isShowLog is on, and the caller goes on to create the other
     * table.
     */
    private void createLogTable(SQLiteDatabase db, String tableName) {
        String table = "CREATE TABLE " + tableName + "(id integer primary key autoincrement , "
                + "event_id varchar(255) , "
                + "content text , "
                + "status integer DEFAULT 0 "
                + ");";
        try {
            db.execSQL(table);
        } catch (SQLException e) {
            L.e(TAG, "onCreate " + tableName + " error" + e.toString());
        }
    }
}
