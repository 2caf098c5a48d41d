/*
 * Wraps an ORMLite RuntimeExceptionDao for the Event table, with counts, inserts, paged queries
 * and two ways to delete. Deletion by count works on id order: it reads the lowest id and removes
 * every row whose id falls below that id plus the count. That removes exactly count rows only when
 * ids are contiguous.
 */
package com.wellevia.dfga.sdk.app.db;

import com.wellevia.dfga.sdk.app.bean.Event;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.TimeUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class EventDao {

    private RuntimeExceptionDao<Event, Long> dao;

    public EventDao(OrmLiteSqliteOpenHelper dbHelper) {
        dao = dbHelper.getRuntimeExceptionDao(Event.class);
    }

    /**
     * With the oldest id at 500 and a count of 200, the statement deletes ids 500 to 699; gaps in
     * the ids mean fewer rows go. A failed lookup is logged, and a new Event's id is used instead.
     */
    public void deleteOldestEvents(long count) {
        Event topEvent = null;
        try {
            List<Event> topEvents = queryFirstEvents(1L);
            if (null != topEvents && topEvents.size() > 0)
                topEvent = topEvents.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
            Logger2.error(e.toString());
        }
        if (null == topEvent)
            topEvent = new Event();
        Logger2.debug("dbmax, topEvent = " + topEvent.getId());
        String sql = "delete from event where id < " + (topEvent.getId() + count);
        Logger2.error("dbmax, count = " + count + ", sql = " + sql);
        dao.executeRaw(sql);
    }

    public int deleteEvents(List<Event> events) {
        return dao.delete(events);
    }

    public long countEvents() throws Exception {
        return dao.countOf();
    }

    public long countEventsByType(String type) throws Exception {
        PreparedQuery<Event> preparedQuery = dao.queryBuilder().setCountOf(true).where().eq
                ("type", type).prepare();
        long countOfBy = dao.countOf(preparedQuery);
        return countOfBy;
    }

    public Event saveEvent(final Event event) throws Exception {
        // createIfNotExists looks up the event's id and inserts only when no row has it, otherwise
        // returning the stored row; callBatchTasks runs this as one batch.
        return dao.callBatchTasks(new Callable<Event>() {
            @Override
            public Event call() throws Exception {
                return dao.createIfNotExists(event);
            }
        });
    }

    public List<Event> queryFirstEvents(Long pageSize) throws SQLException {
        QueryBuilder<Event, Long> queryBuilder = dao.queryBuilder();
        // Ascending id order returns the oldest rows first, up to pageSize.
        queryBuilder.orderBy("id", true);
        queryBuilder.limit(pageSize);
        return queryBuilder.query();
    }

    public List<Event> queryEventsByType(Long pageSize, String type) throws SQLException {
        QueryBuilder<Event, Long> queryBuilder = dao.queryBuilder();
        // Only rows of the given type with a timestamp greater than TimeUtils.daysAgo(7) are
        // returned, ordered by ref0 ascending.
        queryBuilder.where().eq("type", type).and().gt("timestamp", TimeUtils
                .daysAgo(7));
        queryBuilder.orderBy("ref0", true);
        queryBuilder.limit(pageSize);
        return queryBuilder.query();
    }

}
