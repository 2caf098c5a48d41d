/*
 * Room queries on day_status: fetch one day, list every day newest first, wipe the table, count
 * rows.
 */
package app.daystatus;

import androidx.room.Dao;
import androidx.room.Query;

import app.base.BaseDao;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface DayStatusDao extends BaseDao<DayStatus> {

    @Query("SELECT * FROM day_status WHERE day = :day")
    DayStatus findByDay(String day);

    @Query("SELECT * FROM day_status ORDER BY day DESC")
    Single<List<DayStatus>> observeAll();

    @Query("DELETE FROM day_status")
    void clear();

    /**
     * COUNT yields one row, so MAX is the row count, and 0 when the table is empty.
     */
    @Query("SELECT MAX(cnt) FROM (SELECT COUNT(day) as cnt FROM day_status )")
    Single<Integer> observeDayCount();
}
