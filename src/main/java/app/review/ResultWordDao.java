/*
 * Room DAO for result_word; further operations on ResultWord come from BaseDao. Most queries
 * filter by learn_flow and by single bits of learn_state. markLearned sets bit 8192, which the
 * active-count, unfinished and learning queries need to be clear. markKnown sets bit 256, which
 * the plan queries need to be clear. Methods returning Single run their query only when
 * subscribed, and the rest run on the calling thread.
 */
package app.review;

import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.Single;

import app.base.BaseDao;
import app.review.model.ReviewingResultWord;

import java.util.List;

@Dao
public interface ResultWordDao extends BaseDao<ResultWord> {
    /**
     * This is an inner join with anki_data, so a result word with no matching anki_data row is
     * left out. Columns of both tables are mapped into ReviewingResultWord.
     */
    @Query("SELECT result_word.*,anki_data.*  FROM result_word, anki_data on result_word.word=anki_data.word where result_word.learn_flow= :learnFlow "
            + " and (learn_state &8192) = 0 "
            + " ORDER BY result_word.create_time")
    Single<List<ReviewingResultWord>> observeLearningWords(int learnFlow);

    @Query("SELECT result_word.word FROM result_word "
            + " where  word in (:words) and result_word.learn_flow= :learnFlow ")
    List<String> findWordNamesInFlow(List<String> words, int learnFlow);

    /**
     * Flow 32 is fixed here. A row with learn_state 257 has bit 256 set and is excluded, while 512
     * passes.
     */
    @Query("SELECT result_word.* FROM result_word "
            + " where result_word.learn_flow= 32 "
            + " and (learn_state &256) = 0"
            + " and plan_id = :planId "
            + " ORDER BY result_word.create_time")
    List<ResultWord> getPlanWords(String planId);

    @Query("SELECT result_word.* FROM result_word "
            + " where result_word.learn_flow= 32 "
            + " and (learn_state &256) = 0"
            + " and plan_id in (:planIds) "
            + " ORDER BY result_word.create_time")
    List<ResultWord> getPlanWordsByIds(List<String> planIds);


    @Query("SELECT word FROM result_word WHERE"
            + " learn_flow= :learnFlow ")
    List<String> getWordNamesByFlow(int learnFlow);

    /**
     * For non-negative values, learn_state >= 1048576 holds when any bit from 2^20 up is set.
     * Words with the most wrong answers come first, and ties are ordered by creation time.
     */
    @Query("SELECT result_word.* FROM result_word "
            + " where result_word.learn_flow= :learnFlow"
            + " and learn_state >= 1048576"
            + " ORDER BY wrong_count desc, result_word.create_time")
    Single<List<ResultWord>> observeWrongWords(int learnFlow);

    /**
     * Counts the same rows that observeUnfinishedWords lists.
     */
    @Query("SELECT count(*) FROM result_word "
            + " where result_word.learn_flow= :learnFlow "
            + " and (learn_state &8192) = 0")
    int countActiveWords(int learnFlow);


    @Query("SELECT result_word.* FROM result_word "
            + " where result_word.learn_flow= :learnFlow "
            + " and (learn_state &8192) = 0 "
            + " ORDER BY result_word.create_time")
    Single<List<ResultWord>> observeUnfinishedWords(int learnFlow);

    /**
     * Several plans may hold the word in one flow; Room then maps only the first row, or returns
     * null when none matches.
     */
    @Query("SELECT * FROM result_word WHERE"
            + " word =:word"
            + " and learn_flow= :learnFlow ")
    ResultWord findWordInFlow(String word, int learnFlow);

    /**
     * Matches by word alone, so the flag is set in every flow and plan. OR keeps bits already set,
     * so 8192 becomes 8448.
     */
    @Query("update result_word set learn_state = (learn_state |256) "
            + " where  word in (:list) ")
    void markKnown(List<String> list);

    @Query("update result_word set learn_state = (learn_state |8192) "
            + " where  word in (:list) ")
    void markLearned(List<String> list);


    /**
     * 删除不在列表中的词
     */
    @Query("DELETE FROM  result_word WHERE learn_flow = :learnFlow AND word NOT IN (:list)")
    void deleteWordsNotIn(int learnFlow, List<String> list);


    @Query("DELETE FROM  result_word")
    void clear();

    @Query("SELECT * FROM result_word")
    Single<List<ResultWord>> observeAllResultWords();

    @Query("SELECT * FROM result_word")
    List<ResultWord> getAllResultWords();

    @Query("SELECT * FROM result_word WHERE word in (:words ) and learn_flow= :learnFlow ")
    List<ResultWord> findWordsByFlow(List<String> words,int learnFlow);


    /**
     * Returns the number of deleted rows, at most 1 since word and plan_id form the key.
     */
    @Query("DELETE  FROM result_word WHERE plan_id =:planId AND word =  :word ")
    int deleteWordInPlan(String planId, String word);

    @Query("SELECT COUNT(*) FROM result_word where learn_flow = :learnFlow")
    int countByFlow(int learnFlow);


    @Query("DELETE FROM result_word where learn_flow IN (:learnFlows)")
    void deleteByFlows(List<Integer> learnFlows);

    @Query("SELECT MAX(update_time) FROM result_word  LIMIT 1")
    long getLastUpdateTime();

    /**
     * Moves rows to flow 0 instead of deleting them; learn_flow is not part of the key, so no key
     * clash arises.
     */
    @Query("update result_word set learn_flow = 0 where learn_flow = :learnFlow ")
    void resetLearnFlow(int learnFlow);
}
