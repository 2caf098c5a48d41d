/*
 * Room queries over brush_word_plan_detail. Rows with brush_done=0 form the unbrushed set, which
 * can be read whole, read up to a limit, or counted. markBrushedUpTo flips brush_done by SQLite
 * rowid, using a value obtained from getRowId.
 */
package app.brush.plan;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BrushPlanDetailDao {

    /**
     * 分页查询
     */
    @Query("SELECT * FROM brush_word_plan_detail limit :start, :limit")
    List<BrushPlanDetail> getPage(int start, int limit);


    @Query("SELECT * FROM brush_word_plan_detail where brush_done=0")
    List<BrushPlanDetail> getAllUnbrushed();


    /**
     * There is no ORDER BY, so SQLite decides which rows the limit picks.
     */
    @Query("SELECT * FROM brush_word_plan_detail where brush_done=0 limit :limit")
    List<BrushPlanDetail> getUnbrushed(int limit);

    @Update
    void updateDetails(List<BrushPlanDetail> brushWordDetails);

    @Query("SELECT count(*) FROM brush_word_plan_detail where brush_done=0")
    int countUnbrushed();

    /**
     * Matches on word alone, although the key is word plus source_id, so for a word stored under
     * several sources one of their rowids is returned.
     */
    @Query("SELECT rowid FROM brush_word_plan_detail where word=:word")
    int getRowId(String word);

    /**
     * Also matches on word alone; existsWord treats a null result as absent.
     */
    @Query("SELECT * FROM brush_word_plan_detail where word=:word")
    BrushPlanDetail getByWord(String word);

    /**
     * 删除数据
     */
    @Query("DELETE FROM brush_word_plan_detail")
    void deleteAll();

    /**
     * 数量
     */
    @Query("SELECT COUNT(*) FROM brush_word_plan_detail")
    int count();

    /**
     * 插入数据
     *
     * @param wordList 单词集合
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertDetails(List<BrushPlanDetail> wordList);

    @Query("SELECT COUNT(*) FROM brush_word_plan_detail where source_id = :sourceId")
    int countBySourceId(String sourceId);

    @Query("SELECT * FROM brush_word_plan_detail where source_id=:sourceId")
    List<BrushPlanDetail> getBySourceId(String sourceId);

    /**
     * Marks every row whose rowid is at most rowId, whatever its source_id (rowId 40 marks all
     * rows with rowid up to 40), and returns how many rows changed.
     */
    @Query("update brush_word_plan_detail set brush_done = 1  where rowid<=:rowId")
    int markBrushedUpTo(int rowId);


    /**
     * Updates every row holding this word, across all source ids.
     */
    @Query("UPDATE brush_word_plan_detail set status = :status where word = :word")
    void updateStatusByWord(String word, int status);



    @Query("SELECT COUNT(*) FROM brush_word_plan_detail where status = :status")
    int countByStatus(int status);

    @Query("SELECT count(*) FROM brush_word_plan_detail where brush_done=1")
    int countBrushed();


    @Query("update brush_word_plan_detail set brush_done = 0 ")
    int resetBrushed();
}
