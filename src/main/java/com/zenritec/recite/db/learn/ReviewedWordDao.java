/*
 * Room queries on the reviewed_word table, which keeps per-word progress in the learn_state bit
 * field plus question, select, spiral and wrong-count columns; most reads keep only rows with
 * learn_state below 65536.
 */
package com.zenritec.recite.db.learn;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;
import com.zenritec.recite.db.learn.word.BaseWord;

import java.util.List;

@Dao
public interface ReviewedWordDao extends BaseDao<ReviewedWord> {
    @Query("SELECT COUNT(*) FROM reviewed_word where learn_state < 65536")
    int countReviewed();


    @Query("SELECT COUNT(word) FROM reviewed_word where (learn_state &4096) = 4096 and  learn_state >= 1048576")
    int countCurrentPeriodWord();

    @Query("SELECT MAX(update_time) FROM reviewed_word  LIMIT 1")
    long latestCreateTimeMillis();


    @Query("SELECT * FROM reviewed_word WHERE question_done_state > 0 AND learn_state < 65536")
    List<BaseWord> selectAllDoingWord();

    /**
     * Resets only rows whose 65536 bit is clear; those rows can still carry higher bits, and those
     * bits are zeroed too.
     */
    @Query("UPDATE reviewed_word SET question_done_state = 0, learn_state = 0, select_state = 0 , spiral_review_state = 0, spiral_learn_state = 0,wrong_count = 0 where (learn_state &65536 )= 0")
    void clearAnswerState();

    @Query("SELECT * FROM reviewed_word where word =:word")
    ReviewedWord select(String word);

    @Query("DELETE FROM reviewed_word")
    void clearTable();

    /**
     * ORs the given bits in, so it can set flags but never clear them.
     */
    @Query("UPDATE reviewed_word SET learn_state = (learn_state | :learnState) WHERE word in (:childWords)")
    void updateLearnState(List<String> childWords, int learnState);

    @Query("UPDATE reviewed_word SET update_time = :updateTime WHERE word = :word")
    void updateNewest(String word, long updateTime);

    @Query("DELETE FROM reviewed_word where word in (:wordList)")
    void deleteMasterWord(List<String> wordList);

    @Query("SELECT * FROM reviewed_word where (learn_state &65536 )= 0")
    List<ReviewedWord> selectAll();

    @Query("SELECT * FROM reviewed_word")
    List<ReviewedWord> getAllWords();

    /**
     * Rows with any select_state come first, then higher learn_state; limit caps the row count.
     */
    @Query("SELECT * FROM reviewed_word where learn_state < 65536 order by case when select_state is null then 0 else 1 end  desc,learn_state desc limit :limit")
    List<ReviewedWord> selectWords(int limit);

    /**
     * ANDing with -4097 clears only the 4096 bit and keeps every other bit.
     */
    @Query("UPDATE reviewed_word SET learn_state = (learn_state &-4097)")
    void clearReviewingState();
}
