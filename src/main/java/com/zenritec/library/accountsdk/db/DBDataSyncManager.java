/*
 * Wraps one SQLCipher database behind a lazily created singleton. It opens with
 * DBDataSyncHelper.DB_PWD and reopens whenever the cached handle is null or closed. Row reads and
 * clears filter by the current role id from IHDataManager, with a null role treated as the empty
 * string, so switching roles switches which rows are seen. A send cycle calls fetchAllData or
 * fetchDataForName, which read rows and flag them with status 1, then deleteOperatorForIds or
 * reSetOperatorForIds with the comma-separated ids the server answered for. Open and query
 * failures are logged and returned as false, 0, "0" or an empty array rather than thrown.
 */
package com.zenritec.library.accountsdk.db;

import android.content.ContentValues;
import android.content.Context;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.bean.datasync.DataSyncDBbean;
import com.zenritec.library.accountsdk.db.DBDataSyncHelper.DATAINFOTABLE;
import com.zenritec.library.accountsdk.db.DBDataSyncHelper.DATATABLE;
import com.zenritec.library.accountsdk.modular.syncdata.IHDataManager;
import com.zenritec.library.accountsdk.utils.L;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * The local data-sync store (DBDataSyncHelper): the pending changes (data table: name, operator,
 * value; status 0 new, 1 handed out for sending) and the synced data version (data_info), both
 * per role id. Changes are sent in batches of at most MAXLIMIT rows; the server's answer deletes
 * them or hands them back for a resend.
 */
public class DBDataSyncManager {
    private static final String TAG = "data_sync";

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile DBDataSyncManager mInstance;

    private final DBDataSyncHelper dbHelper;
    /**
     * Cached handle shared by all methods and guarded by this object's monitor through the
     * synchronized methods.
     */
    private SQLiteDatabase mSQLiteDatabase;

    public static DBDataSyncManager getInstance() {
        if (mInstance == null) {
            synchronized (DBDataSyncManager.class) {
                if (mInstance == null) {
                    // Needs AccountHelp to hold a context before the first call. Using the
                    // application context keeps the singleton from holding on to an activity.
                    mInstance = new DBDataSyncManager(AccountHelp.getInstance().mContext.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    private DBDataSyncManager(Context context) {
        dbHelper = new DBDataSyncHelper(context);
    }

    private static String roleId() {
        String roleId = IHDataManager.getRoleId();
        // Rows of a missing role are stored and looked up under "", so they stay apart from any
        // real role id.
        return roleId == null ? "" : roleId;
    }

    /** Opened on first use; null when it can't be opened. */
    private synchronized SQLiteDatabase getDataBase() {
        try {
            // Also reopens after closeDataBase or an outside close, so callers never need to open
            // the database first.
            if (mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
                mSQLiteDatabase = dbHelper.getWritableDatabase(DBDataSyncHelper.DB_PWD);
            }
            return mSQLiteDatabase;
        } catch (Exception e) {
            L.v(TAG, "open data sync db error:" + e.toString());
            return null;
        }
    }

    public synchronized void closeDataBase() {
        if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
            try {
                mSQLiteDatabase.close();
            } catch (Exception ignored) {
            }
        }
        // Cleared even when close threw, so the next call opens a fresh handle.
        mSQLiteDatabase = null;
    }

    private synchronized boolean insert(String name, String operator, String value) {
        SQLiteDatabase db = getDataBase();
        if (db == null) {
            return false;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(DATATABLE.FIELD_NAME, name);
            values.put(DATATABLE.FIELD_OPERATOR, operator);
            values.put(DATATABLE.FIELD_VALUE, value);
            // Every new row starts at 0, meaning not yet handed out for sending.
            values.put(DATATABLE.FIELD_STATUS, "0");
            values.put(DATATABLE.ROLEID, roleId());
            // SQLite's insert returns -1 on failure, which becomes false here.
            return db.insert(DATATABLE.TABLE_NAME, null, values) != -1;
        } catch (Exception e) {
            L.v(TAG, "insert data error:" + e.toString());
            return false;
        }
    }

    public boolean setStringValue(String name, String operator, String value) {
        return insert(name, operator, value);
    }

    /** The number is stored as plain text without exponent or trailing zeros, e.g. "12345678". */
    public boolean setNumberValue(String name, String operator, double value) {
        // Example: 100.0 strips to 1E+2, which toPlainString writes as "100", and 2.50 becomes
        // "2.5". NaN or infinity make BigDecimal.valueOf throw before insert's try is reached, so
        // that exception reaches the caller.
        return insert(name, operator, BigDecimal.valueOf(value).stripTrailingZeros().toPlainString());
    }

    /** Pending changes of the current role. */
    public synchronized int queryDataCount() {
        SQLiteDatabase db = getDataBase();
        if (db == null) {
            return 0;
        }
        Cursor cursor = null;
        try {
            // Counts rows of every status, so changes handed out but not yet answered still count
            // as pending.
            cursor = db.rawQuery("select count(*) from " + DATATABLE.TABLE_NAME + " where " + DATATABLE.ROLEID + " = ?",
                    new String[]{roleId()});
            // An empty result, an unopened database and a query error all give 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            L.v(TAG, "count data error:" + e.toString());
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Not synchronized itself; its callers are, which keeps the read inside the same lock as the
     * status change that follows.
     */
    private DataSyncDBbean[] query(String selection, String[] args) {
        List<DataSyncDBbean> list = new ArrayList<>();
        SQLiteDatabase db = getDataBase();
        if (db == null) {
            return new DataSyncDBbean[0];
        }
        Cursor cursor = null;
        try {
            // selection is pasted into the SQL, so callers pass only fixed column text and put
            // values in args. No status filter is applied, and ordering by id returns the oldest
            // rows first, at most MAXLIMIT of them.
            cursor = db.rawQuery("select * from " + DATATABLE.TABLE_NAME + " where " + selection
                    + " order by " + DATATABLE.FIELD_ID + " limit " + DBDataSyncHelper.MAXLIMIT, args);
            while (cursor.moveToNext()) {
                list.add(new DataSyncDBbean(
                        cursor.getString(cursor.getColumnIndex(DATATABLE.FIELD_ID)),
                        cursor.getString(cursor.getColumnIndex(DATATABLE.FIELD_NAME)),
                        cursor.getString(cursor.getColumnIndex(DATATABLE.FIELD_OPERATOR)),
                        cursor.getString(cursor.getColumnIndex(DATATABLE.FIELD_VALUE))));
            }
        } catch (Exception e) {
            // On a read error the rows collected so far are still returned.
            L.v(TAG, "query data error:" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Never null; an unopened database gives an empty array.
        return list.toArray(new DataSyncDBbean[0]);
    }

    /** The oldest MAXLIMIT pending changes of the role; they are marked as handed out. */
    public synchronized DataSyncDBbean[] fetchAllData() {
        // Rows already marked 1 and not yet answered are read again, so they can appear in this
        // batch a second time.
        DataSyncDBbean[] beans = query(DATATABLE.ROLEID + " = ?", new String[]{roleId()});
        // Runs inside the same synchronized call, so no other fetch on this manager runs between
        // the read and the mark.
        setStatus(beans, "1");
        return beans;
    }

    /** The pending changes of one key name; marked as handed out. */
    public synchronized DataSyncDBbean[] fetchDataForName(String name) {
        // Also capped at MAXLIMIT and ordered oldest first, with the name bound as a parameter.
        DataSyncDBbean[] beans = query(DATATABLE.ROLEID + " = ? and " + DATATABLE.FIELD_NAME + " = ?", new String[]{roleId(), name});
        setStatus(beans, "1");
        return beans;
    }

    private void setStatus(DataSyncDBbean[] beans, String status) {
        // Example: beans with ids 3 and 7 build ",3,7"; substring(1) drops the leading comma to
        // give "3,7".
        StringBuilder ids = new StringBuilder();
        for (DataSyncDBbean bean : beans) {
            ids.append(',').append(bean.getId());
        }
        // An empty batch leaves the builder empty and skips the update entirely.
        if (ids.length() > 0) {
            updateStatusForIds(ids.substring(1), status);
        }
    }

    /** ids as "3,7"; each one is passed as a parameter. */
    private static String[] splitIds(String ids) {
        List<String> list = new ArrayList<>();
        if (ids != null) {
            // Example: " 3, ,7" splits into " 3", " ", "7" and yields "3" and "7". Blank pieces
            // and surrounding spaces are dropped, and null gives an empty array.
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    list.add(id.trim());
                }
            }
        }
        return list.toArray(new String[0]);
    }

    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Example: count 3 gives "?,?,?", and count 0 gives "", which callers avoid by
            // returning early.
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    private synchronized void updateStatusForIds(String ids, String status) {
        String[] idArgs = splitIds(ids);
        SQLiteDatabase db = getDataBase();
        // Returning when there are no ids avoids building the clause "in ()".
        if (db == null || idArgs.length == 0) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(DATATABLE.FIELD_STATUS, status);
            // Each id is bound as its own parameter, so id text never becomes part of the SQL.
            db.update(DATATABLE.TABLE_NAME, values, DATATABLE.FIELD_ID + " in (" + placeholders(idArgs.length) + ")", idArgs);
        } catch (Exception e) {
            L.v(TAG, "update data status error:" + e.toString());
        }
    }

    /** The server took these changes: they are removed. */
    public synchronized void deleteOperatorForIds(String ids) {
        String[] idArgs = splitIds(ids);
        SQLiteDatabase db = getDataBase();
        // Same early return as the status update, for no database or no ids.
        if (db == null || idArgs.length == 0) {
            return;
        }
        try {
            // Matches by id alone with no role condition, so the given ids are removed whichever
            // role they belong to.
            db.delete(DATATABLE.TABLE_NAME, DATATABLE.FIELD_ID + " in (" + placeholders(idArgs.length) + ")", idArgs);
        } catch (Exception e) {
            L.v(TAG, "delete data error:" + e.toString());
        }
    }

    /** These changes go out again with a later push. */
    public void reSetOperatorForIds(String ids) {
        // Puts the rows back to status 0, the same state as a fresh insert. Locking happens in
        // updateStatusForIds.
        updateStatusForIds(ids, "0");
    }

    /** Removes every pending change of the role. */
    public synchronized void cleanDataDB() {
        SQLiteDatabase db = getDataBase();
        if (db == null) {
            return;
        }
        try {
            // Removes only the current role's rows and leaves other roles untouched.
            db.delete(DATATABLE.TABLE_NAME, DATATABLE.ROLEID + " = ?", new String[]{roleId()});
        } catch (Exception e) {
            L.v(TAG, "clean data error:" + e.toString());
        }
    }

    /** Forgets the role's data version, so the next sync starts from "0". */
    public synchronized void cleanDataInfoDB() {
        SQLiteDatabase db = getDataBase();
        if (db == null) {
            return;
        }
        try {
            db.delete(DATAINFOTABLE.TABLE_NAME, DATAINFOTABLE.ROLEID + " = ?", new String[]{roleId()});
        } catch (Exception e) {
            L.v(TAG, "clean data info error:" + e.toString());
        }
    }

    /** The role's synced data version; "0" when none is stored. */
    public synchronized String getDataVersion() {
        SQLiteDatabase db = getDataBase();
        if (db == null) {
            return "0";
        }
        Cursor cursor = null;
        try {
            // Takes the newest row by id, in case several exist for the role.
            cursor = db.rawQuery("select " + DATAINFOTABLE.FIELD_DATAVERSION + " from " + DATAINFOTABLE.TABLE_NAME
                    + " where " + DATAINFOTABLE.ROLEID + " = ? order by " + DATAINFOTABLE.FIELD_ID + " desc limit 1", new String[]{roleId()});
            String version = cursor.moveToFirst() ? cursor.getString(0) : null;
            // A null or empty stored value reads as "0", the same as no row at all.
            return version == null || version.isEmpty() ? "0" : version;
        } catch (Exception e) {
            L.v(TAG, "get data version error:" + e.toString());
            return "0";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public synchronized void updateDataVersion(int version) {
        SQLiteDatabase db = getDataBase();
        if (db == null) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(DATAINFOTABLE.FIELD_DATAVERSION, String.valueOf(version));
            // Stored as text, for example version 5 as "5", and written to every row of the
            // current role.
            int rows = db.update(DATAINFOTABLE.TABLE_NAME, values, DATAINFOTABLE.ROLEID + " = ?", new String[]{roleId()});
            // Zero updated rows means the role has no row yet, so the role id is added to the same
            // values and a new row is inserted.
            if (rows <= 0) {
                values.put(DATAINFOTABLE.ROLEID, roleId());
                db.insert(DATAINFOTABLE.TABLE_NAME, null, values);
            }
        } catch (Exception e) {
            L.v(TAG, "update data version error:" + e.toString());
        }
    }
}
