/*
 * Room data access for the reviewed_word table, keyed by word. Progress is held in the integer
 * learn_state, which the queries test and change both as bit flags and as thresholds. The ordered
 * list queries share one ordering: rows with a non-null select_state first, then higher
 * learn_state, then id and word ascending.
 */
package app.review;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.base.BaseDao;

@Dao
public interface ReviewedWordDao extends BaseDao<ReviewedWord> {

    @Query("SELECT * FROM reviewed_word")
    List<ReviewedWord> selectAll();

    /**
     * Only rows whose learn_state is below 65536 qualify; limit caps the count after ordering.
     */
    @Query("SELECT * FROM reviewed_word where learn_state < 65536 order by case when select_state is null then 0 else 1 end  desc,learn_state desc, id asc, word asc limit :limit")
    List<ReviewedWord> selectWordsToLearn(int limit);


    /**
     * Counts rows that have the 4096 bit set and whose learn_state is also at least 1048576.
     */
    @Query("SELECT COUNT(word) FROM reviewed_word where (learn_state &4096) = 4096 and  learn_state >= 1048576")
    int countMastered();

    @Query("SELECT * FROM reviewed_word   order by case when select_state is null then 0 else 1 end  desc,learn_state desc, id asc, word asc ")
    List<ReviewedWord> selectAllOrdered();

    @Query("SELECT * FROM reviewed_word where word =:word")
    ReviewedWord selectByWord(String word);

    @Query("select * from reviewed_word where word in (:list) ")
    List<ReviewedWord> selectWordsIn(List<String> list);

    @Query("select word from reviewed_word where word in (:list) ")
    List<String> selectExistingWords(List<String> list);

    @Query("SELECT * FROM reviewed_word where (learn_state &4096) = 4096 and  learn_state >= 1048576")
    List<ReviewedWord> selectMastered();

    @Query("SELECT * FROM reviewed_word where (learn_state &65536 )= 0")
    List<ReviewedWord> selectUnlearned();

    @Query("SELECT * FROM reviewed_word WHERE question_done_state > 0 AND learn_state < 65536")
    List<ReviewedWord> selectDueForReview();

    @Query("SELECT MAX(update_time) FROM reviewed_word  LIMIT 1")
    long getLastUpdateTime();

    @Query("SELECT COUNT(*) FROM reviewed_word where learn_state < 65536")
    int countNotLearned();

    /**
     * Sets the given bits with OR and leaves the other bits as they are; removeLearnState below
     * clears them with AND NOT.
     */
    @Query("UPDATE reviewed_word SET learn_state = (learn_state | :learnState) WHERE word in (:childWords)")
    void addLearnState(List<String> childWords, int learnState);

    @Query("UPDATE reviewed_word SET learn_state = (learn_state & ~:learnState) WHERE word in (:childWords)")
    void removeLearnState(List<String> childWords, int learnState);

    /**
     * -4097 is the bitwise complement of 4096, so this clears only that bit, in every row.
     */
    @Query("UPDATE reviewed_word SET learn_state = (learn_state &-4097)")
    void clearMasteredFlag();

    @Query("DELETE FROM reviewed_word where learn_state & 65536 = 65536")
    void deleteLearned();

    @Query("UPDATE reviewed_word SET update_time = :updateTime WHERE word = :word")
    void updateTime(String word, long updateTime);

    /**
     * Zeroes the progress columns only in rows where the 65536 bit is clear; rows with it set keep
     * their state.
     */
    @Query("UPDATE reviewed_word SET question_done_state = 0, learn_state = 0, select_state = 0 , spiral_review_state = 0, spiral_learn_state = 0,wrong_count = 0 where (learn_state &65536 )= 0")
    void resetLearnState();

    @Query("DELETE FROM reviewed_word")
    void deleteAll();

    @Query("DELETE FROM reviewed_word where word in (:wordList)")
    void deleteWordsIn(List<String> wordList);
}
