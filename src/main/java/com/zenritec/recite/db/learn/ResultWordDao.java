/*
 * Room DAO over result_word, whose rows are grouped by a learn_flow number and carry a learn_state
 * bit field. markAsSummaryShown sets bit 8192 and getResultWordsBy skips rows that have it.
 */
package com.zenritec.recite.db.learn;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ResultWordDao extends BaseDao<ResultWord> {

    @Query("SELECT MAX(update_time) FROM result_word limit 1")
    long latestCreateTimeMillis();

    @Query("SELECT * FROM result_word")
    Single<List<ResultWord>> getAllWordsSingle();


    @Query("SELECT * FROM result_word")
    List<ResultWord> getAllWords();

    /**
     * A row with learn_state 3 passes (3 & 8192 = 0); after markAsSummaryShown it holds 8195, and
     * 8195 & 8192 = 8192 excludes it.
     */
    @Query("SELECT result_word.* FROM result_word  where result_word.learn_flow= :learnFlow  and (learn_state &8192) = 0  ORDER BY result_word.create_time")
    Single<List<ResultWord>> getResultWordsBy(int learnFlow);

    @Query("SELECT result_word.* FROM result_word  where result_word.learn_flow= :learnFlow ORDER BY result_word.create_time")
    Single<List<ResultWord>> getAllResultWordsBy(int learnFlow);

    @Query("SELECT COUNT(*) FROM result_word where learn_flow = :learnFlow")
    int countWordsBy( int learnFlow);

    @Query("DELETE FROM result_word where learn_flow IN (:learnFlows)")
    void deleteWordsBy(List<Integer> learnFlows);

    /**
     * Keeps only the listed words within this flow; rows in other flows are untouched.
     */
    @Query("DELETE FROM  result_word WHERE learn_flow = :learnFlow AND word NOT IN (:list)")
    void deleteNotIn(int learnFlow, List<String> list);

    @Query("DELETE FROM  result_word")
    void clear();

    /**
     * Moves every row of the flow into flow 0 rather than deleting them.
     */
    @Query("update result_word set learn_flow = 0 where learn_flow = :learnFlow ")
    void markAsDefault(int learnFlow);

    /**
     * There is no learn_flow filter, so a word is marked in every flow that holds it; the OR
     * leaves the other bits as they were.
     */
    @Query("update result_word set learn_state = (learn_state |8192)  where  word in (:list) ")
    void markAsSummaryShown(List<String> list);

    @Query("SELECT * FROM result_word WHERE word =:word and learn_flow= :learnFlow ")
    ResultWord getWordListByWordAndFlow(String word, int learnFlow);

    @Query("DELETE  FROM result_word WHERE plan_id =:planId AND word =  :word ")
    int deleteItemBy(String planId, String word);

    @Query("SELECT word FROM result_word WHERE learn_flow= :learnFlow ")
    List<String> getWordListByFlow(int learnFlow);
}
