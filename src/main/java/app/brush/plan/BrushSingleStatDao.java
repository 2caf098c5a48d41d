/*
 * Room DAO for per-source statistics in brush_word_single_stat: a lookup by source id and type,
 * inserts that either replace or keep an existing row with the same key, update, delete and a full
 * clear. Room generates the implementation from these annotations.
 */
package app.brush.plan;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Rows of brush_word_single_stat are keyed by (source_id, type).
 */
@Dao
public interface BrushSingleStatDao {

    @Query("select * from brush_word_single_stat where source_id = :sourceId and type = :type")
    BrushSingleStat getStat(String sourceId, int type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertStat(BrushSingleStat brushWordSingleStat);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertOrReplaceList(List<BrushSingleStat> brushWordSingleStats);

    /**
     * IGNORE leaves an existing row untouched, and the returned list holds -1 for each row that
     * was skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertIgnoreList(List<BrushSingleStat> brushWordSingleStats);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(BrushSingleStat brushWordSingleStat);

    @Delete
    int delete(BrushSingleStat brushWordSingleStat);

    @Delete
    int deleteList(List<BrushSingleStat> brushWordSingleStats);

    @Query("delete from brush_word_single_stat")
    void clear();
}
