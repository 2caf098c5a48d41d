/*
 * Room queries on the reviewing_word table, most of them joined with anki_data by word into
 * ReviewingWordDetail rows. A row is still due while learn_state is below 1048576; it is finished
 * when the 4096 bit is set and learn_state is at least 1048576. Plan variants keep rows whose
 * belong_id matches the book id with belong_type 1 or the collection id with belong_type 3. The
 * inner join drops any word without an anki_data row, so joined lists and counts can be smaller
 * than plain counts.
 */
package com.zenritec.recite.db.learn;

import androidx.room.Dao;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zenritec.recite.db.base.BaseDao;
import com.zenritec.recite.db.bean.ReviewingWordDetail;

import java.util.List;

@Dao
public interface ReviewingWordDao extends BaseDao<ReviewingWord> {
    @Query("DELETE FROM reviewing_word")
    void clearTable();

    @Query("DELETE FROM reviewing_word where belong_id=:belongId and belong_type=:belongType")
    void deleteByBelongIdAndType(String belongId, int belongType);

    /**
     * Every reviewing row that has anki data, with no state filter.
     */
    @Query("SELECT reviewing_word.*, anki_data.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word")
    List<ReviewingWordDetail> getAllReviewingWord();

    @Query("SELECT COUNT(word) FROM reviewing_word where (learn_state &4096) = 4096 and  learn_state >= 1048576")
    int countFinishedWord();

    @Query("SELECT COUNT(word) FROM reviewing_word  where ((belong_id =:bookBelongId  and belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3)) and (learn_state & 4096) = 4096 and  learn_state >= 1048576")
    int countFinishedCountInPlan(String bookBelongId, String collectBelongId);

    @Query("SELECT COUNT(word) FROM reviewing_word")
    int countWord();

    @Query("SELECT COUNT(word) FROM reviewing_word  where ((belong_id =:bookBelongId  and belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3))")
    int countInPlanWord(String bookBelongId, String collectBelongId);

    @Query("SELECT reviewing_word.*, anki_data.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3))  and learn_state < 1048576")
    List<ReviewingWordDetail> getNeedReviewWordInPlanNoLimit(String bookBelongId, String collectBelongId);

    /**
     * Counts through the inner join, so plan words without anki_data are left out, unlike in
     * countInPlanWord.
     */
    @Query("SELECT count(*) FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3)) ")
    int getReviewingWordCountInPlan(String bookBelongId, String collectBelongId);

    @Query("SELECT COUNT(word) FROM reviewing_word ")
    int getReviewingWordCountTotal();

    /**
     * Same filter as getNeedReviewWord but without ordering or a limit.
     */
    @Query("SELECT reviewing_word.*, anki_data.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE learn_state < 1048576")
    List<ReviewingWordDetail> getNeedReviewWordNoLimit();

    @Query("SELECT MAX(update_time) FROM reviewing_word  LIMIT 1")
    long latestCreateTimeMillis();

    /**
     * Returns one row, or null when the table is empty.
     */
    @Query("SELECT * FROM reviewing_word limit 1")
    ReviewingWord selectOneWord();

    /**
     * Rows still below 1048576 whose 4096 bit is clear.
     */
    @Query("SELECT COUNT(word) FROM reviewing_word where learn_state < 1048576 and (learn_state &4096) =0")
    int countReviewingWord();

    @Query("SELECT * FROM reviewing_word WHERE question_done_state > 0 AND learn_state < 1048576")
    List<ReviewingWord> selectAllDoingWord();

    /**
     * Overwrites learn_state entirely, while the list overload below ORs bits in.
     */
    @Query("UPDATE reviewing_word SET learn_state = :learnState WHERE word = :word")
    void updateLearnState(String word, int learnState);

    @Query("UPDATE reviewing_word SET question_done_state = :questionState WHERE word = :word")
    void updateQuestionState(String word, int questionState);

    @Query("update reviewing_word set wrong_count=:count where word = :word")
    void updateWrongCount(String word, int count);

    @Query("UPDATE reviewing_word SET update_time = :updateTime WHERE word = :word")
    void updateNewest(String word, long updateTime);

    /**
     * ORs the bits in for every listed word, so existing flags stay set.
     */
    @Query("UPDATE reviewing_word SET learn_state = (learn_state | :learnState) WHERE word in (:wordList)")
    void updateLearnState(List<String> wordList, int learnState);

    @Query("DELETE FROM reviewing_word where word in (:wordList)")
    void deleteMasterWord(List<String> wordList);

    @Query("DELETE FROM reviewing_word WHERE word = :word")
    void deleteByWord(String word);

    /**
     * -4097 has every bit but 4096 set, so the AND clears just that bit in every row.
     */
    @Query("UPDATE reviewing_word SET learn_state = (learn_state &-4097)")
    void clearReviewingState();

    /**
     * Rows with any select_state come first, then higher learn_state, then lower memory, then
     * lower id, capped at limit.
     */
    @Query("SELECT reviewing_word.*, anki_data.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE learn_state < 1048576 order by " +
            " case when select_state is null then 0 else 1 end  desc" + ",learn_state desc" +
            ", memory asc " +
            ",id asc " +
            "  LIMIT :limit")
    List<ReviewingWordDetail> getNeedReviewWord(int limit);

    /**
     * Same ordering and cap as getNeedReviewWord, restricted to the plan's book and collection
     * rows.
     */
    @Query("SELECT reviewing_word.*, anki_data.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3))  and learn_state < 1048576 order by" +
            " case when select_state is null then 0 else 1 end  desc" + ", learn_state desc" +
            ", memory asc " +
            ",id asc " +
            " LIMIT :limit")
    List<ReviewingWordDetail> getNeedReviewWordInPlan(String bookBelongId, String collectBelongId, int limit);

    @Query("SELECT COUNT(word) FROM reviewing_word where learn_state < 1048576")
    int getNeedReviewWordCount();

    @Query("SELECT COUNT(word) FROM reviewing_word  where ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  reviewing_word.belong_type = 3)) and learn_state < 1048576")
    int getNeedReviewWordCountInPlan(String bookBelongId, String collectBelongId);

    /**
     * Updates the listed rows, with REPLACE as the conflict strategy.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateAll(List<ReviewingWord> reviewingWordList);
}
