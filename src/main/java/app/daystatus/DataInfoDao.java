/*
 * Room DAO for the data_info table. It has one read of row 0, whole-row writes that either replace
 * or skip on a clashing id, and one-column setters for the sync counters and time.
 */
package app.daystatus;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * data_info holds one row, id 0; the per-field updates only touch that row.
 */
@Dao
public interface DataInfoDao {

    /**
     * Returns null until a row with id 0 has been inserted.
     */
    @Query("SELECT * FROM data_info WHERE id = 0")
    DataInfo2 getDataInfo();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(DataInfo2 dataInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertReplaceList(List<DataInfo2> dataInfos);

    /**
     * Rows whose id already exists are left alone and get -1 in the returned list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertIgnoreList(List<DataInfo2> dataInfos);

    /**
     * Matches by id and returns the number of rows changed, which is 0 when the row is missing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(DataInfo2 dataInfo);

    @Delete
    int delete(DataInfo2 dataInfo);

    @Delete
    int deleteList(List<DataInfo2> dataInfos);

    /**
     * These setters change nothing and report nothing while row 0 does not exist yet, so the row
     * must be inserted first.
     */
    @Query("update data_info set masterVersion =:version where id = 0")
    void updateMasterVersion(long version);

    @Query("update data_info set reviewVersion =:version where id = 0")
    void updateReviewVersion(long version);

    @Query("update data_info set ankiVersion =:version where id = 0")
    void updateAnkiVersion(long version);

    @Query("update data_info set todayLearnVersion =:version where id = 0")
    void updateTodayLearnVersion(long version);

    @Query("update data_info set todayReviewVersion =:version where id = 0")
    void updateTodayReviewVersion(long version);

    @Query("update data_info set lastSyncTime =:updateTime where id = 0")
    void updateLastSyncTime(long updateTime);
}
