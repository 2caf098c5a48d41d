/*
 * Accesses the app_event table through ORMLite: counts by type, source type and ref0, inserts,
 * recent-event queries ordered by priority, and two cleanups run as raw SQL. deleteExpired removes
 * old rows except those with priority 1, and trimToMaxRows caps the table at 10000 rows. Both
 * cleanup methods catch their exceptions and only log them, so callers see no failure.
 */
package com.wellevia.dfga.sdk.app.db.app;

import com.wellevia.dfga.sdk.app.bean.AppEvent;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.TimeUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppEventDao {
    private RuntimeExceptionDao<AppEvent, Long> dao;

    public AppEventDao(AppDBHelper dbHelper) {
        if (dao == null) {
            dao = dbHelper.getRuntimeExceptionDao(AppEvent.class);
        }
    }

    public int deleteEvents(List<AppEvent> events) {
        return dao.delete(events);
    }

    public long countAll() throws Exception {
        return dao.countOf();
    }

    public long countBySourceType(int sourceType) throws Exception {
        // The type filter is fixed to the string "5", and sourceType is compared in its string
        // form.
        final PreparedQuery<AppEvent> preparedQuery = dao
                .queryBuilder()
                .setCountOf(true)
                .where()
                .eq("type", "5")
                .and()
                .eq("sourceType", String.valueOf(sourceType))
                .prepare();
        return dao.countOf(preparedQuery);
    }

    public long countByRef0(String ref0) throws Exception {
        // Any failure, including a query error, yields 0, so a caller cannot tell an error from no
        // matching rows.
        try {
            final PreparedQuery<AppEvent> preparedQuery = dao.queryBuilder()
                    .setCountOf(true)
                    .where()
                    .eq("ref0", ref0)
                    .prepare();
            return dao.countOf(preparedQuery);
        } catch (Exception e) {
            return 0;
        }
    }

    public AppEvent saveEvent(final AppEvent event) throws Exception {
        // createIfNotExists inserts only when no row has the event's id, otherwise returning the
        // stored row; callBatchTasks runs this as one batch.
        return dao.callBatchTasks(new Callable<AppEvent>() {
            @Override
            public AppEvent call() throws Exception {
                return dao.createIfNotExists(event);
            }
        });
    }

    public List<AppEvent> queryEventsByType(Long pageSize, String type) throws
            SQLException {
        QueryBuilder<AppEvent, Long> queryBuilder = dao.queryBuilder();
        // Restricted to the given type and to timestamps greater than TimeUtils.daysAgo(7);
        // returns the lowest priority values first, up to pageSize rows.
        queryBuilder.where().eq("type", type)
                .and().gt("timestamp", TimeUtils.daysAgo(7));
        queryBuilder.orderBy("priority", true);
        queryBuilder.limit(pageSize);
        return queryBuilder.query();
    }

    public void deleteExpired(long boundary) {
        try {
            // Rows at or before the boundary are removed unless their priority is exactly 1; the
            // boundary must use the same units as the timestamp column.
            String sql = String.format("delete from %s where timestamp <= %s and priority != 1", "app_event", boundary);
            dao.executeRaw(sql);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(e.toString());
        }
    }

    public long trimToMaxRows() throws SQLException {
        long removedCount = 0;
        try {
            // Get total row count
            long totalCount = countAll();
            // Calculate the count of rows will be removed.
            long deleteCount = totalCount - 10000L;
            // For 10250 rows deleteCount is 250; at or below 10000 rows nothing runs and 0 is
            // returned.
            if (deleteCount > 0) {
                // The subquery sorts by priority ascending with the newest timestamp first, skips
                // the first 10000 rows and deletes the rest. The rows removed are therefore those
                // with the highest priority values and, within one priority, the oldest.
                String sql = String.format("delete from %s where id in (select id from %s order by priority " +
                        "asc, timestamp desc limit %s offset %s)", "app_event", "app_event", deleteCount,
                        10000);
                // The number of rows changed, as returned by executeRaw, becomes the result.
                removedCount = dao.executeRaw(sql);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(e.toString());
        }
        return removedCount;
    }

    public long countByType(String type) throws Exception {
        final PreparedQuery<AppEvent> preparedQuery = dao
                .queryBuilder()
                .setCountOf(true)
                .where()
                .eq("type", type)
                .prepare();
        return dao.countOf(preparedQuery);
    }
}
