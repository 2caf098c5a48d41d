/*
 * Room DAO for the day_status table, whose rows are keyed by a day string; it adds lookup by day,
 * a full wipe, a row count and a newest-first listing.
 */
package com.zenritec.recite.db.learn.status;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;

import io.reactivex.Single;

import java.util.List;

/**
 * 天数学习情况
 */
@Dao
public interface DayStatusDao extends BaseDao<DayStatus> {

    @Query("SELECT * FROM day_status WHERE day = :day")
    public DayStatus getDayStatusBy(String day);

    @Query("DELETE FROM day_status")
    public void clear();

    /**
     * The inner query yields one row holding the count of rows with a non-null day, so MAX just
     * returns that count.
     */
    @Query("SELECT MAX(cnt) FROM (SELECT COUNT(day) as cnt FROM day_status )")
    public Single<Integer> getTotalLearntDayCount();

    @Query("SELECT * FROM day_status ORDER BY day DESC")
    public Single<List<DayStatus>> selectAll();
}
