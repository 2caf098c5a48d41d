/*
 * Room DAO over plan_word, whose rows tie a word to a plan by plan_id and carry learn_state,
 * order, collect and update times and a belong id and type. learn_state is compared against 16384:
 * rows at or above it count as learnt and rows below it as still to learn, while the readLearning
 * queries take their bound from the caller. Reads return BaseWord, while inserts and the
 * whole-table read use PlanWord.
 */
package com.zenritec.recite.db.learn;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;
import com.zenritec.recite.db.learn.word.BaseWord;

import io.reactivex.Flowable;

import java.util.List;

@Dao
interface PlanWordDao extends BaseDao<PlanWord> {


    /**
     * Removes the word from every plan, whereas the two-argument overload limits it to one plan;
     * both return the number of rows deleted.
     */
    @Query("DELETE FROM plan_word WHERE word =  :word ")
    int deleteItemBy(String word);

    @Query("DELETE FROM plan_word")
    void deleteAll();


    @Query("DELETE FROM plan_word WHERE plan_id =:planId")
    int deletePlanWord(String planId);

    @Query("DELETE FROM plan_word WHERE plan_id =:planId AND word =  :word ")
    int deleteItemBy(String planId, String word);


    @Query("SELECT word FROM plan_word WHERE plan_id =:planId")
    List<String> getPlanWordStr(String planId);

    @Query("SELECT word FROM plan_word WHERE plan_id =:planId AND learn_state >= 16384")
    List<String> getLearntPlanWordStr(String planId);


    @Query("SELECT * FROM plan_word WHERE plan_id =:planId")
    List<BaseWord> getPlanWord(String planId);


    @Query("SELECT COUNT(word) FROM plan_word WHERE plan_id = :planId")
    int getCount(String planId);

    /**
     * Together with getToLearnCount, splits a plan at 16384: a row at 16384 is learnt and one at
     * 16383 is to learn, so the two counts add up to getCount when no learn_state is null.
     */
    @Query("SELECT COUNT(word) FROM plan_word WHERE plan_id = :planId AND learn_state >= 16384")
    int getLearntCountInPlan(String planId);


    @Query("SELECT COUNT(*) FROM plan_word WHERE plan_id =:planId AND learn_state < 16384")
    int getToLearnCount(String planId);


    /**
     * The learn_state bound is strict and max caps the batch; newest collect_time comes first,
     * with ties broken by word ignoring case.
     */
    @Query("SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState ORDER BY collect_time DESC, word  COLLATE NOCASE ASC  LIMIT :max")
    List<BaseWord> readLearningWordOrderByAddTimeDESC(String planId, int learnState, int max);

    @Query("SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state < :learnState ORDER BY word  COLLATE NOCASE DESC  LIMIT :max")
    List<BaseWord> readLearningWordOrderByLetterDESC(String planId, int learnState, int max);

    /**
     * order is quoted with backticks because ORDER is an SQL keyword.
     */
    @Query("SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state < :learnState ORDER BY `order` LIMIT :max")
    List<BaseWord> readLearningWordOrderByDefault(String planId, int learnState, int max);

    @Query("SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState ORDER BY word   COLLATE NOCASE ASC  LIMIT :max")
    List<BaseWord> readLearningWordOrderByLetterASC(String planId, int learnState, int max);

    /**
     * RANDOM() orders afresh on each call, so two calls with the same max can return different
     * words.
     */
    @Query("SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state < :learnState ORDER BY RANDOM() LIMIT :max")
    List<BaseWord> readLearningWordOrderByRandom(String planId, int learnState, int max);

    @Query("SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state < :learnState ORDER BY collect_time ASC, word  COLLATE NOCASE ASC  LIMIT :max")
    List<BaseWord> readLearningWordOrderByAddTimeASC(String planId, int learnState, int max);

    /**
     * Unlike the read queries above, this learn_state bound is inclusive.
     */
    @Query("SELECT word FROM plan_word WHERE plan_id = :planId AND learn_state <=:learnState ORDER BY word  COLLATE NOCASE ASC")
    List<String> readNotLearnWordOrderByLetterASC(String planId, int learnState);


    @Query("SELECT * FROM plan_word WHERE word IN(:wordItems) and plan_id IN (:planId)")
    List<BaseWord> search(List<String> wordItems, String[] planId);

    /**
     * Grouping by word yields one row per word even when several of the given plans hold it; the
     * Flowable re-emits on plan_word changes.
     */
    @Query("SELECT * FROM plan_word WHERE plan_id IN(:planId) AND learn_state < 16384 group by word ORDER BY word ASC, update_time DESC")
    Flowable<List<BaseWord>> getToLearnWord(String[] planId);


    @Query("SELECT * FROM plan_word")
    List<PlanWord> getAllPlanWords();

    /**
     * A row that conflicts with an existing one is skipped and the existing row is kept; Room
     * reports -1 for each skipped row in the returned ids.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertOrIgnore(List<PlanWord> planWords);


    @Query("DELETE FROM plan_word WHERE belong_id=:bookId and belong_type =:belongType")
    void deleteByResourceId(String bookId, int belongType);
}
