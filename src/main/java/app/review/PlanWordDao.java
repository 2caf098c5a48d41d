/*
 * Room queries over plan_word, where each row ties one word to one plan and carries a numeric
 * learn_state. Most reads return the question-side PlanWord, while findEntitiesByWords,
 * getAllEntities, insertIgnoreEntities and updateEntities use this package's entity type. The
 * counting, mastered and observing queries split rows at learn_state 16384. Room expands each list
 * or array parameter into an IN list with one placeholder per element.
 */
package app.review;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.base.BaseDao;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface PlanWordDao extends BaseDao<PlanWord> {

    @Query("SELECT * FROM plan_word WHERE word IN(:wordList)")
    List<app.question.PlanWord> findByWords(List<String> wordList);

    @Query("SELECT COUNT(word) FROM plan_word WHERE plan_id = :planId")
    int countByPlan(String planId);

    @Query("SELECT COUNT(*) FROM plan_word WHERE plan_id =:planId AND learn_state < 16384")
    int countNotMastered(String planId);

    /**
     * Inclusive bound, unlike the select queries below: a learnState of 2 also returns words whose
     * state is exactly 2.
     */
    @Query("SELECT word FROM plan_word WHERE plan_id = :planId AND learn_state <=:learnState")
    List<String> getWordNamesByLearnState(String planId,int learnState);

    /**
     * NOCASE makes the ordering ignore letter case, and at most max rows come back; for example,
     * max 20 gives the first 20 words from Z to A.
     */
    @Query("SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState ORDER BY word  COLLATE NOCASE DESC  LIMIT :max")
    List<app.question.PlanWord> selectWordsByWordDesc(String planId, int learnState, int max);

    @Query("SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState ORDER BY word  COLLATE NOCASE ASC  LIMIT :max")
    List<app.question.PlanWord> selectWordsOrderedByWordAsc(String planId, int learnState, int max);

    /**
     * Newest collect_time first, with ties ordered A to Z ignoring case.
     */
    @Query("SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState ORDER BY collect_time DESC, word  COLLATE NOCASE ASC  LIMIT :max")
    List<app.question.PlanWord> selectWordsByCollectTimeDesc(String planId, int learnState, int max);


    @Query("SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState ORDER BY collect_time ASC, word  COLLATE NOCASE ASC  LIMIT :max")
    List<app.question.PlanWord> selectWordsByCollectTimeAsc(String planId, int learnState, int max);

    /**
     * order is backquoted because ORDER is an SQL keyword.
     */
    @Query("SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState ORDER BY `order` LIMIT :max")
    List<app.question.PlanWord> selectWordsByOrder(String planId, int learnState, int max);

    /**
     * Returns the number of rows removed from this plan only; the same words in other plans stay.
     */
    @Query("DELETE  FROM plan_word WHERE plan_id =:planId AND word  in  (:word) ")
    int deleteWordsInPlan(String planId, List<String> word);

    /**
     * Removes the word from every plan.
     */
    @Query("DELETE  FROM plan_word WHERE word =  :word ")
    int deleteByWord(String word);

    @Query("DELETE  FROM plan_word WHERE plan_id =:planId AND word =  :word ")
    int deleteByPlanAndWord(String planId, String word);

    @Query("DELETE  FROM plan_word WHERE plan_id =:planId")
    int deleteByPlanId(String planId);

    @Query("SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState")
    List<app.question.PlanWord> selectWordsBelowState(String planId, int learnState);

    @Query("SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <= 2")
    List<app.question.PlanWord> getEarlyLearnWords(String planId);

    /**
     * Rows whose plan_id and word pair already exists are skipped and get -1 in the returned list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertIgnoreEntities(List<PlanWord> entities);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateEntities(List<PlanWord> entities);

    @Query("SELECT * FROM plan_word WHERE word in (:words)")
    List<PlanWord> findEntitiesByWords(List<String> words);

    /**
     * Sorts by the stored random_order column, so repeated calls return the same order until that
     * column changes.
     */
    @Query("SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState ORDER BY random_order LIMIT :max")
    List<app.question.PlanWord> selectWordsRandomly(String planId, int learnState, int max);

    /**
     * Room emits a fresh list whenever plan_word changes; GROUP BY word returns one row per word
     * even if the word sits in several of the given plans.
     */
    @Query("SELECT * FROM plan_word WHERE plan_id IN(:planId) AND learn_state < 16384 group by word ORDER BY word ASC, update_time DESC")
    Flowable<List<app.question.PlanWord>> observeWordsByPlans(String[] planId);

    @Query("SELECT * FROM plan_word WHERE word in (:words)")
    List<app.question.PlanWord> findWordsIn(List<String> words);


    @Query("SELECT word FROM plan_word WHERE plan_id = :planId AND learn_state >= 16384 AND word in(:wordList)")
    List<String> getMasteredWords(String planId, List<String> wordList);

    @Query("SELECT COUNT(word) FROM plan_word WHERE plan_id = :planId AND learn_state >= 16384")
    int countMasteredByPlan(String planId);

    @Query("SELECT DISTINCT plan_id from plan_word")
    List<String> getDistinctPlanIds();

    @Query("SELECT * FROM plan_word WHERE word IN(:wordList) and plan_id IN(:planId)")
    List<app.question.PlanWord> findByWordsAndPlans(List<String> wordList, String[] planId);

    @Query("SELECT * FROM plan_word")
    List<PlanWord> getAllEntities();


    @Query("delete from plan_word where plan_id in (:list)")
    void deleteByPlanIds(List<String> list);

    @Query("SELECT * FROM plan_word WHERE plan_id =:planId")
    List<app.question.PlanWord> getAllWordsByPlan(String planId);

    @Query("DELETE FROM plan_word")
    void deleteAll();

    @Query("DELETE  FROM plan_word WHERE belong_id=:bookId and belong_type =:belongType ")
    void deleteByBook(String bookId, int belongType);

    /**
     * Resets the state in every plan that holds these words, not only in one.
     */
    @Query("UPDATE plan_word SET learn_state = 0 WHERE word in (:wordList)")
    void resetLearnStateByWords(List<String> wordList);

    @Query("SELECT word FROM plan_word WHERE plan_id =:planId")
    List<String> getWordsByPlanId(String planId);

    @Query("UPDATE plan_word SET belong_type = :belongType WHERE belong_id = :belongId")
    void updateBelongType(String belongId, int belongType);
}
