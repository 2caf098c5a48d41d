/*
 * Declares the Room queries that read and change rows of the learning_word table. Synchronous
 * methods return rows, ids or counts directly. The Single-returning methods run their query when
 * subscribed and emit one result. learn_state is handled as a bit field: addLearnState and
 * addLearnStateToWord OR bits in, removeLearnState clears them with AND NOT, and findByLearnStatus
 * tests them with &. Most selections treat learn_state below 16384 as not yet finished, while
 * findLearnedWords and countWordsInPlans take 16384 and above.
 */
package app.review;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.base.BaseDao;
import io.reactivex.Single;

import java.util.List;

/**
 * Inherits whatever generic operations BaseDao declares, typed to LearningWord, alongside the
 * table-specific queries below.
 */
@Dao
public interface WordDao extends BaseDao<LearningWord> {

    @Query("SELECT * FROM learning_word")
    List<LearningWord> findAll();

    /**
     * Single emits the table once per subscription, newest create_time first; later table changes
     * are not pushed to a subscriber that already received its list.
     */
    @Query("SELECT * FROM learning_word  ORDER BY create_time DESC")
    Single<List<LearningWord>> observeAll();

    /**
     * Removes every row regardless of plan or label; deleteByLabel and the plan-based deletes are
     * the narrower variants.
     */
    @Query("DELETE FROM learning_word")
    void deleteAll();

    /**
     * 按标签获取单词
     *
     * @param learnLabel
     * @return
     */
    @Query("SELECT * FROM learning_word WHERE learn_label = :learnLabel")
    List<LearningWord> findByLabel(int learnLabel);

    /**
     * 按标签观察单词
     *
     * @param learnLabel
     * @return
     */
    @Query("SELECT * FROM learning_word WHERE learn_label = :learnLabel AND learn_state <131072  ORDER BY create_time DESC")
    Single<List<LearningWord>> observeByLabel(int learnLabel);

    /**
     * 按单词获取
     *
     * @param value
     */
    @Query("SELECT * FROM learning_word WHERE word in(:value)")
    List<LearningWord> findByWords(List<String> value);

    /**
     * 获取计划内最早创建的该单词
     *
     * @param word
     * @param planID
     */
    @Query("SELECT * FROM learning_word WHERE word = :word AND plan_id = :planID ORDER BY create_time ASC LIMIT 1")
    LearningWord findByWordAndPlan(String word, String planID);

    /**
     * Complement of the unfinished filter used elsewhere: rows at or above 16384 with label 0, in
     * no particular order.
     */
    @Query("SELECT * FROM learning_word WHERE  learn_state >= 16384 and learn_label = 0")
    List<LearningWord> findLearnedWords();

    /**
     * @param words
     * @param learnLabel
     */
    @Query("SELECT * FROM learning_word where learn_label=:learnLabel  and learn_state < 65536 and word in(:words)")
    List<LearningWord> findUnfinishedWords(List<String> words, int learnLabel);

    /**
     * 获取一个含有该状态位的未完成单词
     *
     * @param learn_status
     */
    @Query("SELECT * FROM learning_word WHERE learn_state & :learn_status = :learn_status and learn_state < 16384")
    LearningWord findByLearnStatus(int learn_status);

    /**
     * 获取最后更新的单词
     */
    @Query("SELECT * FROM learning_word WHERE learn_state >= 2 ORDER BY update_time DESC LIMIT 1")
    LearningWord findLatestLearned();

    /**
     * Oldest row by create_time; as a Room Single of one entity it fails with
     * EmptyResultSetException on an empty table rather than emitting null.
     */
    @Query("SELECT * FROM learning_word  ORDER BY create_time ASC LIMIT 1")
    Single<LearningWord> observeEarliest();

    /**
     * Deletes only rows matching all three filters, so the same word under another label or plan
     * survives; an empty finishedList makes the IN clause match nothing.
     */
    @Query("Delete  FROM learning_word where plan_id =:plan_id and learn_label=:learnLabel and word in(:finishedList)")
    void deleteFinishedWords(String plan_id, int learnLabel, List<String> finishedList);

    /**
     * 删除单词
     *
     * @param planIDs
     */
    @Query("DELETE FROM learning_word WHERE plan_id NOT IN (:planIDs) ")
    void deleteNotInPlans(@NonNull List<String> planIDs);

    /**
     * Removes rows whose plan_id is listed, the opposite of deleteNotInPlans, which keeps only the
     * listed plans.
     */
    @Query("DELETE FROM learning_word WHERE plan_id  IN (:planIDs) ")
    void deleteInPlans(@NonNull List<String> planIDs);

    /**
     * Runs the same statement as deleteInPlans.
     */
    @Query("DELETE FROM learning_word WHERE plan_id  IN (:planIDs) ")
    void deleteByPlanIds(@NonNull List<String> planIDs);

    /**
     * No learn_state filter, so finished and unfinished rows both come back.
     */
    @Query("SELECT * FROM learning_word WHERE plan_id  =:planId and learn_label = :learnLabel")
    List<LearningWord> findByPlanAndLabel(String planId, int learnLabel);

    /**
     * Rows are matched by the entity's primary key, and a constraint conflict raised by the update
     * replaces the conflicting row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateWords(List<LearningWord> words);

    /**
     * OR keeps existing bits: a row at 6 given learnState 8 becomes 14, and repeating the call
     * leaves it at 14. There is no plan filter, so the word changes in every plan.
     */
    @Query("UPDATE learning_word SET learn_state = (learn_state | :learnState) WHERE word in (:childWords)")
    void addLearnState(List<String> childWords, int learnState);

    /**
     * Plan-scoped form of observeByLabel, with the same cutoff that hides rows at 131072 and
     * above.
     */
    @Query("SELECT * FROM learning_word WHERE plan_id = :planID AND learn_label = :learnLabel AND learn_state <131072  ORDER BY create_time DESC")
    Single<List<LearningWord>> observeByPlanAndLabel(String planID, int learnLabel);

    /**
     * Removes the listed words from one plan only; the same words in other plans stay.
     */
    @Query("DELETE FROM learning_word WHERE plan_id =:planId and word in(:list)")
    void deleteWordsInPlan(String planId, List<String> list);


    /**
     * Each plan id once, including plans whose rows are all finished.
     */
    @Query("SELECT DISTINCT plan_id from learning_word")
    List<String> findPlanIds();


    /**
     * 给单词增加学习状态位
     *
     * @param learnState
     * @param word
     * @param planId
     */
    @Query("UPDATE learning_word SET learn_state = (learn_state | :learnState) WHERE word = :word and  plan_id = :planId")
    void addLearnStateToWord(int learnState, String word, String planId);

    /**
     * 移除
     *
     * @param words
     * @param learnState
     */
    @Query("UPDATE learning_word SET learn_state = (learn_state & ~:learnState) WHERE word in (:words)")
    void removeLearnState(List<String> words, int learnState);

    /**
     * COUNT(word) skips rows whose word is null; this takes an array where countWordsInPlans takes
     * a List.
     */
    @Query("SELECT COUNT(word) FROM learning_word WHERE plan_id IN (:planIdArr) AND learn_label = :learnLabel")
    int countInPlans(String[] planIdArr, int learnLabel);

    /**
     * Counts finished rows, 16384 and above, for the given plans and label.
     */
    @Query("SELECT COUNT(word) FROM learning_word WHERE plan_id  IN(:planIDs) AND learn_state >= 16384 AND learn_label = :label")
    int countWordsInPlans(List<String> planIDs, int label);

    /**
     * Only learn_state is filtered here, so rows of every label in those plans are counted.
     */
    @Query("SELECT COUNT(word) FROM learning_word WHERE plan_id IN (:planIdArr) AND learn_state < 2052")
    int countUnfinishedInPlans(String[] planIdArr);


    //获取单词列表
    @Query("SELECT word FROM learning_word where plan_id =:plan_id and learn_label=:learnLabel and learn_state < 16384")
    List<String> findUnlearnedWords(String plan_id, int learnLabel);


    /**
     * Unfinished rows among the listed words, limited to one plan.
     */
    @Query("SELECT * FROM learning_word WHERE word in(:value) and plan_id=:planId and learn_state < 16384")
    List<LearningWord> findByWordsInPlan(String planId, List<String> value);


    @Query("SELECT * FROM learning_word WHERE word in(:value) and belong_id = :belongId and belong_type =:belongType and learn_state < 16384")
    List<LearningWord> findByBelong(String value, String belongId, List<String> belongType);

    /**
     * @return
     */
    @Query("SELECT * FROM learning_word WHERE learn_label = 1 AND belong_type=:belongType")
    List<LearningWord> findByBelongType(int belongType);

    /**
     * 获取最大创建时间
     *
     * @return
     */
    @Query("SELECT MAX(create_time) FROM learning_word  LIMIT 1")
    Long findMaxCreateTime();

    /**
     * Returns how many rows changed, so 0 means the word has no row in that plan.
     */
    @Query("update learning_word SET update_time = :time where word = :word and plan_id = :planId")
    int updateWordTime(String word, String planId, long time);

    /**
     * Deletes rows with that label across all plans.
     */
    @Query("DELETE FROM learning_word WHERE learn_label = :label")
    void deleteByLabel(int label);

    /**
     * 获取计划内未完成的单词
     *
     * @param planID
     * @param learnLabel
     * @return
     */
    @Query("SELECT * FROM learning_word WHERE plan_id = :planID AND learn_label = :learnLabel AND learn_state < 16384 ORDER BY learning_word.learn_state DESC")
    List<LearningWord> findUnfinishedByPlanAndLabel(String planID, int learnLabel);

    /**
     * Unfinished rows with a positive question_done_state, unordered and across all plans.
     */
    @Query("SELECT * FROM learning_word WHERE question_done_state > 0 AND learn_state < 16384")
    List<LearningWord> findWithQuestionDone();

    /**
     * 观察计划内未完成的单词
     *
     * @param planID
     * @param learnLabel
     * @param limit
     * @return
     */
    @Query("SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = :learnLabel AND learning_word.plan_id = :planID AND learning_word.learn_state<16384 ORDER BY learning_word.learn_state DESC, `plan`.status DESC LIMIT :limit ")
    Single<List<LearningWord>> observeWordsToLearn(String planID, int learnLabel, int limit);

    /**
     * Same join and ordering as observeWordsToLearn but limited to learn_state below 2. The inner
     * join drops rows whose plan_id has no plan row, and ties on learn_state are ordered by plan
     * status, highest first.
     */
    @Query("SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = :learnLabel AND learning_word.plan_id = :planID AND learning_word.learn_state<2 ORDER BY learning_word.learn_state DESC, `plan`.status DESC LIMIT :limit ")
    Single<List<LearningWord>> observeNewWords(String planID, int learnLabel, int limit);

    /**
     * 观察待螺旋巩固单词(含首次)
     *
     * @param planID
     * @param learnLabel
     * @param limit
     * @return
     */
    @Query("SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = :learnLabel AND learning_word.plan_id = :planID AND learning_word.spiral_learn_state  <5 AND  learning_word.learn_state<16384 ORDER BY learning_word.spiral_learn_state DESC, `plan`.status DESC LIMIT :limit ")
    Single<List<LearningWord>> observeSpiralWords(String planID, int learnLabel, int limit);

    /**
     * 观察尚未开始螺旋巩固的单词
     *
     * @param planID
     * @param learnLabel
     * @param limit
     * @return
     */
    @Query("SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = :learnLabel AND learning_word.plan_id = :planID AND learning_word.spiral_learn_state =0 ORDER BY learning_word.spiral_learn_state DESC, `plan`.status DESC LIMIT :limit ")
    Single<List<LearningWord>> observeSpiralNew(String planID, int learnLabel, int limit);

    /**
     * Most recently updated unfinished row whose spiral_learn_state is above 0; null when none
     * match.
     */
    @Query("SELECT * FROM learning_word WHERE spiral_learn_state > 0 AND learn_state < 16384 ORDER BY update_time DESC LIMIT 1")
    LearningWord findLatestSpiral();
}
