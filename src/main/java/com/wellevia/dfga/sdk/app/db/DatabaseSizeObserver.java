/*
 * Watches the SQLite event database file for writes and keeps its size near
 * EventDatabaseConfig.maxDbSize. Each MODIFY event that FileObserver delivers compares the file
 * length with the limit; when it is over, the method only raises REACHED_DB_FILE_LIMITATION
 * through StatusManager. Deletion happens when trimToLimit is called, which removes a proportional
 * share of events through DatabaseManager and reports the outcome as error 1011. The
 * deleteFinished flag is shared between the observer thread and callers of trimToLimit, so a trim
 * is skipped while another one runs.
 */
package com.wellevia.dfga.sdk.app.db;

import android.content.Context;
import android.os.FileObserver;
import android.util.Log;

import com.wellevia.dfga.sdk.app.manager.StatusManager;
import com.wellevia.dfga.sdk.app.service.ErrorType;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.io.File;
import java.util.HashMap;

final class DatabaseSizeObserver extends FileObserver {

    private String dbPath;
    private Context context;
    /**
     * Volatile because FileObserver delivers events on its own thread while trimToLimit may run on
     * another; true means no trim is in progress.
     */
    private volatile boolean deleteFinished = true;

    public DatabaseSizeObserver(Context context) {
        super(context.getDatabasePath("dfga_sdk_db1.db").getAbsolutePath(),
                FileObserver.MODIFY);
        this.context = context;
        dbPath = context.getDatabasePath("dfga_sdk_db1.db").getAbsolutePath();
        // Watching starts inside the constructor, so MODIFY events can arrive as soon as the
        // object exists.
        startWatching();
    }

    /**
     * Checks the size of the local log database file after a write and requests
     * trimming once it exceeds the limit.
     */
    private void checkSizeLimit() {
        File dbFile = new File(dbPath);
        long length = dbFile.length();
        // The comparison is strict, so a file exactly at the limit does not trigger a request.
        if (length > EventDatabaseConfig.maxDbSize) {
            // db file size reached max limitation, request trimming.
            Log.e("DBObserver", "dbmax, monitorWriteData() reached max limitation");
            StatusManager.sendAction(ErrorType.REACHED_DB_FILE_LIMITATION, 0L);
        }
    }

    /**
     * Deletes the share of events that lies above the size limit.
     */
    public void trimToLimit() {
        File dbFile = new File(dbPath);
        long totalEventSize = DatabaseManager.getInstance().getEventCount(context);
        long lengthBeforeDelete = dbFile.length();
        // Scales the event count by the ratio of the limit to the file length, multiplying before
        // dividing to keep integer precision: with 1000 events, a 25 MB file and a 20 MB limit,
        // 1000 - 20*1000/25 = 1000 - 800 = 200 events are deleted.
        long deleteEventSize = totalEventSize - EventDatabaseConfig.maxDbSize * totalEventSize / lengthBeforeDelete;
        // db file has changed. delete old records.
        Logger2.debug("dbmax, deleteEventSize = " + deleteEventSize + ", mDeleteFinish = " +
                deleteFinished);
        // Values below one occur when the file is at or under the limit; for example, a 10 MB file
        // gives 1000 - 2000 = -1000, so nothing is deleted.
        if (deleteFinished && deleteEventSize >= 1) {
            // skip while a previous deletion is still running
            deleteFinished = false;
            DatabaseManager.getInstance().deleteEvents(context, deleteEventSize);
            long curEventSize = DatabaseManager.getInstance().getEventCount(context);
            // The count is read again after deletion, and success means at least deleteEventSize
            // rows are gone; with 1000 before and 200 requested, 800 or fewer must remain.
            boolean result = curEventSize <= totalEventSize - deleteEventSize;
            Logger2.error("dbmax, result = " + result + ", eventSize = " + curEventSize);
            reportDeleteResult(lengthBeforeDelete, dbFile, totalEventSize, deleteEventSize, result);
            deleteFinished = true;
        }
    }

    /**
     * Records the file length after deletion, together with volume space and modification time, so
     * the report can compare sizes before and after the trim.
     */
    private void reportDeleteResult(long lengthBeforeDelete, File dbFile, long totalEventSize, long
            deleteEventSize, boolean result) {
        HashMap<String, String> errorData = new HashMap<>();
        errorData.put("class", this.getClass().getName());
        errorData.put("method", "monitorWriteData");
        errorData.put("lengthBeforeDelete", String.valueOf(lengthBeforeDelete));
        errorData.put("lengthAfterDelete", String.valueOf(dbFile.length()));
        errorData.put("totalEventSize", String.valueOf(totalEventSize));
        errorData.put("deleteEventSize", String.valueOf(deleteEventSize));
        errorData.put("deleteResult", result ? "success" : "fail");
        errorData.put("totalSpace", String.valueOf(dbFile.getTotalSpace()));
        errorData.put("usableSpace", String.valueOf(dbFile.getUsableSpace()));
        errorData.put("lastModified", String.valueOf(dbFile.lastModified()));
        DatabaseUtil.reportError(context, 1011,
                "\u672c\u5730\u65e5\u5fd7\u5230\u8fbe\u6700\u5927\u5b58\u50a8\u9650\u5236", errorData);
    }

    @Override
    public void onEvent(int event, String path) {
        // Only MODIFY is handled, matching the single event mask passed to the constructor.
        switch (event) {
            case FileObserver.MODIFY:
                checkSizeLimit();
                break;

        }
    }
}
