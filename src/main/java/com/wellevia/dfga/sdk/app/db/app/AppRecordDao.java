/*
 * Accesses the AppRecord table through ORMLite for inserts, counts, bulk deletes and paged reads,
 * optionally filtered by ref0.
 */
package com.wellevia.dfga.sdk.app.db.app;

import com.wellevia.dfga.sdk.app.bean.AppRecord;
import com.wellevia.dfga.sdk.app.utils.FileUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppRecordDao {
    /**
     * A static, writable page size of 100 shared by all callers; the query method here takes its
     * page size as an argument instead.
     */
    public static int queryLimit = 100;

    private RuntimeExceptionDao<AppRecord, Long> dao;

    public AppRecordDao(AppDBHelper dbHelper) {
        if (dao == null) {
            dao = dbHelper.getRuntimeExceptionDao(AppRecord.class);
        }
    }

    public int deleteRecords(List<AppRecord> records) {
        return dao.delete(records);
    }

    public long countAll() throws Exception {
        return dao.countOf();
    }

    public AppRecord saveRecord(final AppRecord record) throws Exception {
        return dao.callBatchTasks(new Callable<AppRecord>() {
            @Override
            public AppRecord call() throws Exception {
                // createIfNotExists inserts only when no row has the record's id, otherwise
                // returning the stored row.
                return dao.createIfNotExists(record);
            }
        });
    }

    public List<AppRecord> queryRecordsByRef0(String ref0, Long pageSize) throws
            SQLException {
        QueryBuilder<AppRecord, Long> queryBuilder = dao.queryBuilder();
        // An empty ref0, as FileUtils.isEmpty judges it, drops the filter, so records with any
        // ref0 are returned, oldest id first, up to pageSize.
        if (!FileUtils.isEmpty(ref0)) {
            queryBuilder.where().eq("ref0", ref0);
        }
        queryBuilder.orderBy("id", true);
        queryBuilder.limit(pageSize);
        return queryBuilder.query();
    }
}
