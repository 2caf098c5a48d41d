/*
 * Opens the encrypted SQLCipher database data_sync.db at schema version 2, holding a data table of
 * named values with operator, status and role id, and a data_info table of data version and role
 * id. onCreate builds both tables and seeds data_info with one row whose version is "0". onUpgrade
 * adds the roleid column to both tables, but only for an upgrade from 1 to 2 exactly. Every SQL
 * failure is logged and swallowed, so a failed statement leaves the schema unchanged without
 * raising an error to the caller.
 */
package com.zenritec.library.accountsdk.db;

import android.content.ContentValues;
import android.content.Context;

import com.zenritec.library.accountsdk.utils.L;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteDatabase;

public class DBDataSyncHelper extends SQLiteOpenHelper {

    public static final String DB_PWD = "DB_PASSWORD_PLACEHOLDER";
    private static final String DB_NAME = "data_sync.db";
    private static final int DB_VERSION = 2;
    private static final String TAG = "DatabaseHelper";

    public static final int MAXLIMIT = 1000;


    /**
     * Table and column names shared by the create and alter statements, so the SQL and its callers
     * use the same strings.
     */
    public interface DATATABLE {
        String TABLE_NAME = "data";//表名
        String FIELD_ID = "id";//主键

        String FIELD_NAME = "name";
        String FIELD_OPERATOR = "operator";
        String FIELD_VALUE = "value";
        String FIELD_STATUS = "status";
        String ROLEID = "roleid";
    }

    public interface DATAINFOTABLE {
        String TABLE_NAME = "data_info";//表名

        String FIELD_ID = "id";//主键
        String FIELD_DATAVERSION = "data_version";
        String ROLEID = "roleid";
    }


    public DBDataSyncHelper(Context context) {
        this(context, DB_NAME, null, DB_VERSION);
    }

    public DBDataSyncHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        // Native library loading errors are swallowed, so a failure shows up only later when the
        // database is opened.
        try {
            SQLiteDatabase.loadLibs(context);
        } catch (Exception | UnsatisfiedLinkError e) {
        }
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        createDataTable(db);
        createDataInfoTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        L.v("onUpgrade db");
        // Any other version pair, for example 1 to 3, runs no migration.
        if (oldVersion == 1 && newVersion == 2) {
            updateDataTable(db);
            updateDataInfoTable(db);
        }
    }

    private void createDataTable(SQLiteDatabase db) {
        // New rows get status 0 and an empty role id unless values are given; the id is assigned
        // automatically.
        String table = "CREATE TABLE " + DATATABLE.TABLE_NAME + "(" + DATATABLE.FIELD_ID + " integer primary key autoincrement" + " , " +
                DATATABLE.FIELD_NAME + " varchar(255) not null" + " ,"
                + DATATABLE.FIELD_OPERATOR + " varchar(255)" + " , "
                + DATATABLE.FIELD_VALUE + " text" + " , "
                + DATATABLE.FIELD_STATUS + " varchar(20) DEFAULT 0 ,"
                + DATATABLE.ROLEID + " varchar(20) DEFAULT '' "
                + ");";
        try {
            db.execSQL(table);
        } catch (SQLException e) {
            L.e(TAG, "onCreate dataError" + e.toString());
        }
    }

    private void createDataInfoTable(SQLiteDatabase db) {
        String table = "CREATE TABLE " + DATAINFOTABLE.TABLE_NAME + "(" + DATAINFOTABLE.FIELD_ID + " integer primary key autoincrement" + " , " +
                DATAINFOTABLE.FIELD_DATAVERSION + " varchar(10)" + " ,"
                + DATAINFOTABLE.ROLEID + " varchar(20) DEFAULT '' "
                + ");";
        try {
            db.execSQL(table);
            // Seeding one row means data_info already holds a data version of "0" right after
            // creation.
            ContentValues cr = new ContentValues();
            cr.put(DATAINFOTABLE.FIELD_DATAVERSION, "0");
            db.insert(DATAINFOTABLE.TABLE_NAME, null, cr);
        } catch (SQLException e) {
            L.e(TAG, "onCreate dataError" + e.toString());
        }
    }

    private void updateDataTable(SQLiteDatabase db) {
        // The column default fills roleid with an empty string for rows that existed before the
        // upgrade.
        String table = "ALTER TABLE " + DATATABLE.TABLE_NAME + " ADD COLUMN " + DATATABLE.ROLEID + " varchar(20) DEFAULT '' ";
        try {
            db.execSQL(table);
        } catch (SQLException e) {
            L.e(TAG, "onUpdate dataError" + e.toString());

        }
    }

    private void updateDataInfoTable(SQLiteDatabase db) {
        String table = "ALTER TABLE " + DATAINFOTABLE.TABLE_NAME + " ADD COLUMN " + DATAINFOTABLE.ROLEID + " varchar(20) DEFAULT '' ";
        try {
            db.execSQL(table);
        } catch (SQLException e) {
            L.e(TAG, "onCreate data_infoError" + e.toString());
        }
    }

}
