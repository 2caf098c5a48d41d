/*
 * Stores log events in an encrypted SQLCipher database and hands them out in batches for upload,
 * over one shared connection that getDataBase opens lazily. insertLog sends each event to one of
 * two tables: event id 1003000 goes to net_log_data and every other id goes to log_data, each row
 * starting at status 0. The batch queries read up to 100 rows, set every returned row to status 1
 * in the same transaction, and return them. The delete methods remove only status 1 rows, so a row
 * must be fetched before it can be deleted, and fetched rows that were never deleted are served
 * first on the next batch.
 */
package com.zenritec.library.accountsdk.db.log;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.log.LogInsertDBCallback;
import com.zenritec.library.accountsdk.bean.log.BatchLogbean;
import com.zenritec.library.accountsdk.utils.ZenritecLogUtils;
import com.zenritec.library.accountsdk.utils.L;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * 数据库操作类
 */
public class DBLogDataManager {

    private static final String TAG = "zenritec_log";

    //基于当前应用的单例
    private static volatile DBLogDataManager mInstance;

    /**
     * Created once in the constructor; it is the only source of the connection that getDataBase
     * caches.
     */
    private DBLogDataHelper dbHelper;
    /**
     * Shared connection, null until the first getDataBase and again after closeDataBase, so the
     * next getDataBase call reopens it.
     */
    private SQLiteDatabase mSQLiteDatabase;

    /**
     * 获取当前数据库操作类单例
     */
    public static DBLogDataManager getInstance() {
        // Double-checked locking: the volatile field lets other threads see a fully built
        // instance, and the second check stops two threads from each creating one. AccountHelp's
        // context must be set before the first call.
        if (mInstance == null) {
            synchronized (DBLogDataManager.class) {
                if (mInstance == null) {
                    mInstance = new DBLogDataManager(AccountHelp.getInstance().mContext.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    private DBLogDataManager(Context context) {
        dbHelper = new DBLogDataHelper(context.getApplicationContext());
    }

    /**
     * 关闭数据库
     */
    public synchronized void closeDataBase() {
        if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
            try {
                // Locks the same object that inserts and deletes lock, so closing waits for any
                // insert or delete that is already running on this connection.
                synchronized (mSQLiteDatabase) {
                    mSQLiteDatabase.close();
                    mSQLiteDatabase = null;
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * The callback runs only after an insert attempt; if the database cannot be opened or an
     * exception is thrown, it is never called.
     */
    @SuppressLint("CheckResult")
    private void insertNetLog(String eventId, String content, LogInsertDBCallback callback) {
        try {
            SQLiteDatabase db = getDataBase();
            if (db == null || !db.isOpen()) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("event_id", eventId);
            values.put("content", content);
            values.put("status", 0);

            long row = -1;
            // Checks again inside the lock because closeDataBase, which holds this same monitor,
            // may have closed the connection after the first check.
            synchronized (db) {
                if (db == null || !db.isOpen())
                    return;
                row = db.insert("net_log_data", null, values);
            }
            L.v(TAG, String.format("insert net log :%s : %s", eventId, content));
            // insert returns -1 on failure, giving (false, -1); otherwise row is the new row id.
            if (callback != null) callback.onResult(row != -1, row);
        } catch (Exception e) {
            L.v(TAG, "insert net Log error:" + e.toString());
        }
    }

    /**
     * Same as insertNetLog but writes to log_data.
     */
    @SuppressLint("CheckResult")
    private void insertNormalLog(String eventId, String content, LogInsertDBCallback callback) {
        try {
            SQLiteDatabase db = getDataBase();
            if (db == null || !db.isOpen()) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("event_id", eventId);
            values.put("content", content);
            values.put("status", 0);
            long row = -1;
            synchronized (db) {
                if (db == null || !db.isOpen())
                    return;
                row = db.insert("log_data", null, values);
            }
            L.v(TAG, String.format("insert log :%s : %s", eventId, content));
            if (callback != null)
                callback.onResult(row != -1, row);
        } catch (Exception e) {
            L.v(TAG, "insertLog error:" + e.toString());
        }
    }

    /**
     * Builds one batch of at most 100 net_log_data rows and marks them all as fetched before
     * returning.
     */
    private List<BatchLogbean> queryNetLog() {
        List<BatchLogbean> list = new ArrayList<>();
        SQLiteDatabase db = getDataBase();
        if (db == null || !db.isOpen()) {
            return list;
        }
        Cursor cursor = null;
        Cursor cursorNet = null;
        try {
            StringBuffer ids = new StringBuffer();
            db.beginTransaction();
            // Rows at status 1 were handed out before but not yet deleted, so they are resent
            // ahead of new rows.
            cursor = db.rawQuery(String.format("select * from %s where %s = 1 limit %s", "net_log_data", "status", "100"), null);
            int cursorCount = cursor.getCount();
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String event_id = cursor.getString(cursor.getColumnIndex("event_id"));
                String content = cursor.getString(cursor.getColumnIndex("content"));
                list.add(new BatchLogbean(id, event_id, content));
                ids.append(",").append(id);
            }
            // Fills the rest of the batch with new rows; for example, 30 rows at status 1 leave
            // room for 70 at status 0.
            if (cursorCount < 100) {
                //查询status 为0的添加到结尾
                cursorNet = db.rawQuery(String.format("select * from %s where %s = 0 limit %s", "net_log_data", "status", String.valueOf(100 - cursorCount)), null);
                while (cursorNet.moveToNext()) {
                    String id = cursorNet.getString(cursor.getColumnIndex("id"));
                    String event_id = cursorNet.getString(cursor.getColumnIndex("event_id"));
                    String content = cursorNet.getString(cursor.getColumnIndex("content"));
                    list.add(new BatchLogbean(id, event_id, content));
                    ids.append(",").append(id);
                }
                if (cursorNet != null) {
                    cursorNet.close();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            // ids holds a leading comma, such as ",4,9", and substring(1) turns it into "4,9"; a
            // length above 1 means at least one id was read.
            if (ids.length() > 1) {
                db.execSQL(String.format("update net_log_data set status = 1 where id in (%s) ", ids.substring(1)));
            }
            // If any step throws, the list is cleared and endTransaction rolls back the status
            // update, so the rows stay available for the next batch.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            L.v(TAG, "fetch error:");
            list.clear();
        } finally {
            if (cursorNet != null && !cursorNet.isClosed()) {
                cursorNet.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            db.endTransaction();

        }
        return list;
    }

    /**
     * Works like queryNetLog on log_data, with the extra event-id filter applied to both the
     * status 1 and the status 0 query.
     */
    private List<BatchLogbean> queryNormalLog(boolean In) {
        List<BatchLogbean> list = new ArrayList<>();
        SQLiteDatabase db = getDataBase();
        if (db == null || !db.isOpen()) {
            return list;
        }
        try {
            StringBuffer ids = new StringBuffer();
            // true keeps only the event ids from ZenritecLogUtils.zenritecLogarrs(), false leaves them
            // out. That string goes straight into the SQL, so it must be a valid comma list of
            // values.
            String isIn = In ? "in" : " not in";
            db.beginTransaction();
            // Status 1 rows come first here too, capped at 100.
            Cursor cursor = db.rawQuery(String.format("select * from %s where %s = 1 and %s %s (%s) limit %s", "log_data", "status", "event_id", isIn, ZenritecLogUtils.zenritecLogarrs(), "100"), null);
            int cursorCount = cursor.getCount();
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String event_id = cursor.getString(cursor.getColumnIndex("event_id"));
                String content = cursor.getString(cursor.getColumnIndex("content"));
                list.add(new BatchLogbean(id, event_id, content));
                ids.append(",").append(id);
            }
            if (cursorCount < 100) {
                // Same event-id filter, with the limit reduced by the number of status 1 rows
                // already read.
                Cursor cursorLog = db.rawQuery(String.format("select * from %s where %s = 0 and %s %s (%s) limit %s", "log_data", "status", "event_id", isIn, ZenritecLogUtils.zenritecLogarrs(), String.valueOf(100 - cursorCount)), null);
                while (cursorLog.moveToNext()) {
                    String id = cursorLog.getString(cursor.getColumnIndex("id"));
                    String event_id = cursorLog.getString(cursor.getColumnIndex("event_id"));
                    String content = cursorLog.getString(cursor.getColumnIndex("content"));
                    list.add(new BatchLogbean(id, event_id, content));
                    ids.append(",").append(id);
                }
                if (cursorLog != null) {
                    cursorLog.close();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            if (ids.length() > 1) {
                // Marks every returned row as fetched so the delete methods can remove it later.
                db.execSQL(String.format("update log_data set status = 1 where id in (%s) ", ids.substring(1)));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            L.v(TAG, "fetch error:");
            list.clear();
        } finally {
            // Without setTransactionSuccessful this rolls the update back; the cursors are not
            // closed in this block.
            db.endTransaction();

        }
        return list;
    }

    /**
     * Deletes a single row only if it is at status 1, so a row never fetched by a query is kept.
     * The id goes into the SQL unquoted, so it is expected to be a number.
     */
    public void deleteLogForId(boolean isNetLog, BatchLogbean logbean) {
        try {
            SQLiteDatabase db = getDataBase();
            if (db == null || !db.isOpen()) {
                return;
            }
            String sql = String.format("delete from %s where %s = 1 and %s = %s", isNetLog ? "net_log_data" : "log_data", "status", "id", logbean.getId());
            synchronized (db) {
                db.execSQL(sql);
            }
        } catch (Exception e) {
            L.v(TAG, "deleteLogForId error:" + e.toString());
        }
    }

    public void deleteLogForIds(boolean isNetLog, List<BatchLogbean> list) {
        try {
            SQLiteDatabase db = getDataBase();
            if (db == null || !db.isOpen()) {
                return;
            }
            StringBuffer ids = new StringBuffer();
            for (BatchLogbean log : list) {
                // Null entries and empty ids are skipped; for example, ids "3", "" and "7" produce
                // "3,7". If none remain, the method returns without running SQL.
                if (log != null && !TextUtils.isEmpty(log.getId())) {
                    ids.append(",").append(log.getId());
                }
            }
            if (ids.length() <= 1) {
                return;
            }
            String sql = String.format("delete from %s where %s = 1 and %s in (%s)", isNetLog ? "net_log_data" : "log_data", "status", "id", ids.substring(1));
            synchronized (db) {
                db.execSQL(sql);
            }
        } catch (Exception e) {
            L.v(TAG, "deleteLogForIds error:" + e.toString());
        }
    }

    /**
     * Synchronized so two threads cannot both open a connection. It opens the database through the
     * helper with a passphrase, reuses that connection afterwards, and returns null if opening
     * fails, which every caller checks.
     */
    public synchronized SQLiteDatabase getDataBase() {
        try {
            if (mSQLiteDatabase == null) {
                mSQLiteDatabase = dbHelper.getReadableDatabase("DB_PASSWORD_PLACEHOLDER");
            }
            return mSQLiteDatabase;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Synchronized on the manager, so inserts run one at a time. eventId must not be null because
     * equals is called on it.
     */
    public synchronized void insertLog(String eventId, String content, LogInsertDBCallback callback) {
        if (eventId.equals("1003000")) {
            insertNetLog(eventId, content, callback);
        } else {
            insertNormalLog(eventId, content, callback);
        }
    }

    /**
     * 查询本地数据库中的日志
     */
    public List<BatchLogbean> queryLog(boolean isNetLog, boolean inList) {
        // inList is used only for log_data queries; net log batches ignore it.
        if (isNetLog)
            return queryNetLog();
        return queryNormalLog(inList);
    }

    /**
     * 查询本地数据库中的日志
     */
    public BatchLogbean queryLogForId(boolean isNetLog, long id) {
        // Reads a single row by id and marks it status 1 in the same transaction. If no row
        // matches, moveToFirst fails, getString throws, and the method returns null with the
        // transaction rolled back.
        BatchLogbean logbean = null;
        String isTable = isNetLog ? "net_log_data" : "log_data";
        SQLiteDatabase db = getDataBase();
        if (db != null) {
            Cursor cursor = null;
            try {
                if (db.isOpen()) {
                    db.beginTransaction();
                    // The id is a long, so it is written into the SQL as a plain number.
                    cursor = db.rawQuery(String.format("select * from %s where %s = %s", isTable, "id", String.valueOf(id)), null);
                    cursor.moveToFirst();
                    String ids = cursor.getString(cursor.getColumnIndex("id"));
                    String event_id = cursor.getString(cursor.getColumnIndex("event_id"));
                    String content = cursor.getString(cursor.getColumnIndex("content"));
                    logbean = new BatchLogbean(ids, event_id, content);
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Marks the row as fetched so deleteLogForId can remove it afterwards.
                    db.execSQL("update " + isTable + " set status = 1 where id = " + id);
                    db.setTransactionSuccessful();
                }
            } catch (Exception e) {
                L.v(TAG, "fetch error:");
                logbean = null;
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                db.endTransaction();
            }
        }
        return logbean;
    }

    /**
     * 查询本地数据库中的日志
     */
    public List<BatchLogbean> queryLogForIds(boolean isNetLog) {
        // Unlike queryLog, this takes the first 100 rows of any status and marks them all status
        // 1.
        List<BatchLogbean> list = new ArrayList<>();
        String isTable = isNetLog ? "net_log_data" : "log_data";
        SQLiteDatabase db = getDataBase();
        if (db != null && db.isOpen()) {
            try {
                // Holds the connection's monitor for the whole transaction, so inserts and deletes
                // on this connection wait until it finishes.
                synchronized (db) {
                    StringBuffer ids = new StringBuffer();
                    db.beginTransaction();
                    Cursor cursor = db.rawQuery(String.format("select * from %s limit %s", isTable, "100"), null);
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        String event_id = cursor.getString(cursor.getColumnIndex("event_id"));
                        String content = cursor.getString(cursor.getColumnIndex("content"));
                        list.add(new BatchLogbean(id, event_id, content));
                        ids.append(",").append(id);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (ids.length() > 1) {
                        db.execSQL("update " + isTable + " set status = 1 where id in (" + ids.substring(1) + ") ");
                    }
                    db.setTransactionSuccessful();
                    // On success the transaction ends here; if an exception is thrown before this,
                    // the catch ends it instead, which rolls back the status update.
                    db.endTransaction();
                }
            } catch (Exception e) {
                L.v(TAG, "fetch error:");
                if (db != null && db.isOpen()) {
                    db.endTransaction();
                }
            }
        }
        return list;
    }
}
