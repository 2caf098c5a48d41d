/*
 * Adds three operations on search_history to BaseDao's writes: a newest-first read capped at limit
 * rows, a row count and a full clear.
 */
package app.review;

import androidx.room.Dao;
import androidx.room.Query;

import app.base.BaseDao;

import java.util.List;

@Dao
public interface SearchHistoryDao extends BaseDao<SearchHistory> {

    @Query("SELECT * FROM search_history ORDER BY create_time DESC  LIMIT :limit")
    List<SearchHistory> getRecentHistory(int limit);

    @Query("select count(*) from search_history")
    int count();

    @Query("DELETE FROM search_history")
    void clear();
}
