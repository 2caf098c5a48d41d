/*
 * Room queries over record_word, scoped to one learn flow and one belong_id. For belong_type 1 and
 * 3, rows are split by learn_state at 16384. Rows below it are returned as unfinished word lists,
 * and rows at or above it are counted as completed. Together the two halves cover every row of
 * that belong_id, type and flow.
 */
package app.db.word;

import androidx.room.Dao;
import androidx.room.Query;

import app.base.BaseDao;

import java.util.List;

@Dao
public interface RecordWordDao extends BaseDao<RecordWord> {


    @Query("SELECT * FROM record_word where learn_flow = :learnFlow and learn_state < 16384 and belong_id =:bookBelongId  and  belong_type = 1")
    List<RecordWord> getUnfinishedBookWords(String bookBelongId, int learnFlow);

    @Query("SELECT count(*) FROM record_word where learn_flow = :learnFlow and learn_state >= 16384 and belong_id =:bookBelongId  and  belong_type = 1")
    int countCompletedBookWords(String bookBelongId, int learnFlow);

    @Query("SELECT * FROM record_word where learn_flow = :learnFlow and learn_state < 16384 and belong_id =:collectBelongId  and  belong_type = 3")
    List<RecordWord> getUnfinishedCollectWords(String collectBelongId, int learnFlow);

    @Query("SELECT count(*) FROM record_word where learn_flow = :learnFlow and learn_state >= 16384 and belong_id =:collectBelongId  and  belong_type = 3")
    int countCompletedCollectWords(String collectBelongId,  int learnFlow);

    /**
     * Returns rows of every belong_type and learn_state within the flow.
     */
    @Query("SELECT * FROM record_word where learn_flow = :learnFlow")
    List<RecordWord> getRecordWordsByFlow( int learnFlow);

    @Query("DELETE FROM  record_word")
    void clear();

    @Query("SELECT count(*) FROM record_word")
    int count();
}
