/*
 * Room DAO over the learning_word table, where each row ties a word to a plan with a learn label,
 * a learn state and a spiral learn state. Round queries join the plan table on plan_id and filter
 * by plan, label and a state bound. They order by state and then by plan status, so higher-state
 * words and higher-status plans come first, up to the limit. Learn state 16384 splits the table:
 * rows at or above it count as learnt, and rows below it stay in the learning queries. Counting,
 * clearing and single-row lookups complete the set.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zenritec.recite.db.base.BaseDao;
import com.zenritec.recite.db.learn.word.BaseWord;

import io.reactivex.Single;

import java.util.List;

@Dao
interface LearningWordDao extends BaseDao<LearningWord> {

    //读取当前学习数据所有的数据
    @Query("SELECT * FROM learning_word  ORDER BY create_time DESC")
    Single<List<BaseWord>> selectAll();

    //依据标签读取当前学习数据所有的数据
    @Query("SELECT * FROM learning_word WHERE plan_id = :planID AND learn_label = :learnLabel AND learn_state <131072  ORDER BY create_time DESC")
    Single<List<BaseWord>> selectAllByLabel(String planID, int learnLabel);

    //返回当前单词学习库中创建时间最大值
    @Query("SELECT MAX(create_time) FROM learning_word  LIMIT 1")
    Long latestCreateTime();

    //更新当前学习的数组， 针对当前的数据做调整
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateAll(List<LearningWord> wordData);

    /**
     * 删除指定学习标签的数据
     */
    @Query("DELETE FROM learning_word WHERE learn_label = :label")
    void clearWordsBy(int label);

    /**
     * Deletes every row, whatever its plan or label.
     */
    @Query("DELETE FROM learning_word")
    void clearTable();

    /**
     * Keeps only rows whose plan is in the list and deletes all the rest.
     */
    @Query("DELETE FROM learning_word WHERE plan_id NOT IN (:planIDs) ")
    void clearNotInPlan(@NonNull List<String> planIDs);

    /**
     * Deletes every row of the listed plans, whatever its learn state.
     */
    @Query("DELETE FROM learning_word WHERE plan_id  IN (:planIDs) ")
    void clearUnlearnDataFrom(@NonNull List<String> planIDs);

    /**
     * 统计计划中指定学习标签的单词数
     */
    @Query("SELECT COUNT(word) FROM learning_word WHERE plan_id IN (:planIdArr) AND learn_label = :learnLabel")
    int countWordsBy(String[] planIdArr, int learnLabel);


    /**
     * Counts rows of the listed plans whose learn state is below 2052, with no label filter.
     */
    @Query("SELECT COUNT(word) FROM learning_word WHERE plan_id IN (:planIdArr) AND learn_state < 2052")
    int needLearningCount(String[] planIdArr);

    /**
     * 读取下一轮学习的单词
     */
    @Query("SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = :learnLabel AND learning_word.plan_id = :planID AND learning_word.learn_state<2 ORDER BY learning_word.learn_state DESC, `plan`.status DESC LIMIT :limit ")
    Single<List<BaseWord>> findNextRoundWord(String planID, int learnLabel, int limit);

    /**
     * 获取剩余的单词轮次
     */
    @Query("SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = :learnLabel AND learning_word.plan_id = :planID AND learning_word.learn_state<16384 ORDER BY learning_word.learn_state DESC, `plan`.status DESC LIMIT :limit ")
    Single<List<BaseWord>> findLearningWordsBy(String planID, int learnLabel, int limit);

    /**
     * Takes only words whose spiral learn state is still 0 in the given plan and label.
     */
    @Query("SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = :learnLabel AND learning_word.plan_id = :planID AND learning_word.spiral_learn_state =0 ORDER BY learning_word.spiral_learn_state DESC, `plan`.status DESC LIMIT :limit ")
    Single<List<BaseWord>> findSpiralNextRoundWord(String planID, int learnLabel, int limit);

    /**
     * 获取剩余的单词轮次
     */
    @Query("SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = :learnLabel AND learning_word.plan_id = :planID AND learning_word.spiral_learn_state  <5 AND  learning_word.learn_state<16384 ORDER BY learning_word.spiral_learn_state DESC, `plan`.status DESC LIMIT :limit ")
    Single<List<BaseWord>> findSpiralRemainingRoundWord(String planID, int learnLabel, int limit);

    /**
     * 学习单词的记录
     * @param count 读取条数
     */
    @Query("SELECT  learning_word.* FROM learning_word ORDER BY learning_word.update_time DESC LIMIT :count ")
    Single<List<LearningWord>> getLearntSummaryWords(int count);

    /**
     * Returns the full matching rows rather than a number.
     */
    @Query("SELECT * FROM learning_word WHERE plan_id  =:planId and learn_label = :learnLabel")
    List<LearningWord> learntWordCountByKnowMaster(String planId, int learnLabel);

    /**
     * 统计已经学完了单词
     */
    @Query("SELECT COUNT(word) FROM learning_word WHERE  plan_id  IN(:planIDs) AND learn_state >= 16384 AND learn_label = :label")
    int learntWordCount(List<String> planIDs, int label);

    @Query("SELECT * FROM learning_word  ORDER BY create_time ASC LIMIT 1")
    Single<BaseWord> selectOldestItem();

    /**
     * When several rows match, the earliest created one is returned.
     */
    @Query("SELECT * FROM learning_word WHERE word = :word AND plan_id = :planID ORDER BY create_time ASC LIMIT 1")
    BaseWord findItemBy(String word, String planID);

    @Query("SELECT * FROM learning_word")
    List<LearningWord> selectAllLearningWord();

    /**
     * Rows that have some question progress but have not reached the learnt bound of 16384.
     */
    @Query("SELECT * FROM learning_word WHERE question_done_state > 0 AND learn_state < 16384")
    List<BaseWord> selectAllDoingWord();


    /**
     * Matches by word alone, so the counts change in that word's row for every plan.
     */
    @Query("update learning_word set wrong_count=:wrongCount , current_period_wrong_count =:currentPeriodWrongCount where word = :word")
    void updateWrongCount(String word, int wrongCount, int currentPeriodWrongCount);

    /**
     * Same as the plan-based selectAllByLabel, but across all plans.
     */
    @Query("SELECT * FROM learning_word WHERE learn_label = :learnLabel AND learn_state <131072  ORDER BY create_time DESC")
    Single<List<BaseWord>> selectAllByLabel(int learnLabel);


    /**
     * The most recently updated row whose learn state is 2 or more.
     */
    @Query("SELECT * FROM learning_word WHERE learn_state >= 2 ORDER BY update_time DESC LIMIT 1")
    BaseWord recentLearnWord();

    /**
     * Spiral counterpart: the most recently updated row with any spiral progress.
     */
    @Query("SELECT * FROM learning_word WHERE spiral_learn_state > 0 ORDER BY update_time DESC LIMIT 1")
    BaseWord recentSpiralLearnWord();

}
