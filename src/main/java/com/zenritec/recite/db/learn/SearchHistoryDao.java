/*
 * Room DAO for the search_history table. On top of BaseDao's generic writes, it adds a full clear,
 * a row count, and a newest-first read of at most limit rows.
 */
package com.zenritec.recite.db.learn;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;

import java.util.List;

@Dao
interface SearchHistoryDao extends BaseDao<SearchHistory> {

    @Query("DELETE FROM search_history")
    void clear();

    @Query("select count(*) from search_history")
    int count();

    /**
     * SQLite treats a negative limit as no limit.
     */
    @Query("SELECT * FROM search_history ORDER BY create_time DESC  LIMIT :limit")
    List<SearchHistory> selectBy(int limit);

}
