/*
 * Room DAO over the life_word table, whose rows carry a word, the known, listen and speak flags
 * and create and update times. Almost every read keeps only known = 1 and then narrows by listen
 * and speak, with both at 1 for one group of words and both at 0 for another. The list-taking
 * queries check which of a caller's words fall in a group. The time-window queries pick a limited
 * batch to review, and the Flowable variants let Room emit a fresh list whenever the table
 * changes.
 */
package com.zenritec.recite.db.learn;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.zenritec.recite.db.base.BaseDao;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface LifeWordDao extends BaseDao<LifeWord> {

    /**
     * Removes every row whatever its flags, unlike the reads below, which only see known = 1.
     */
    @Query("DELETE FROM life_word")
    void clearTable();

    @Query("SELECT * FROM life_word")
    List<LifeWord> getAllWords();


    @Query("SELECT word FROM life_word where known = 1")
    List<String> getAllLifeWord();


    /**
     * Newest first by create_time; the Flowable emits again on each life_word change, while
     * getAllLifeWordAsync runs the same query once.
     */
    @Query("SELECT * FROM life_word where known = 1 ORDER BY create_time DESC")
    Flowable<List<LifeWord>> getAllLifeWordFlowable();


    @Query("SELECT * FROM life_word where known = 1 ORDER BY create_time DESC")
    Single<List<LifeWord>> getAllLifeWordAsync();

    @Query("SELECT * FROM life_word where known = 1 ORDER BY word ASC")
    Flowable<List<LifeWord>> getAllLifeWordFlowableWordASC();

    @Query("SELECT * FROM life_word where known = 1 ORDER BY word DESC")
    Flowable<List<LifeWord>> getAllLifeWordFlowableWordDESC();

    @Query("SELECT * FROM life_word where known = 1 ORDER BY create_time ASC")
    Flowable<List<LifeWord>> getAllLifeWordFlowableAddTimeASC();

    /**
     * Words with no row, or with known other than 1, are absent from the result, so it can be
     * shorter than the input list.
     */
    @Query("SELECT * FROM life_word WHERE word IN(:wordList) AND known = 1")
    @Transaction
    List<LifeWord> getLifeWordInListWord(List<String> wordList);

    @Query("SELECT word FROM life_word WHERE word IN(:wordItems) AND known = 1")
    @Transaction
    List<String> getAllMasteredInListWord(List<String> wordItems);

    /**
     * Needs listen and speak both equal to 1; a row with listen = 1 and speak = 0 matches neither
     * this query nor getKnowWordInListWord.
     */
    @Query("SELECT * FROM life_word WHERE word IN(:wordItems) AND known = 1  AND  listen = 1 AND speak = 1")
    @Transaction
    List<LifeWord> getLifeWordMasterInListWord(List<String> wordItems);

    @Query("SELECT * FROM life_word WHERE word IN(:wordItems) AND known = 1  AND  listen = 0 AND speak = 0")
    @Transaction
    List<LifeWord> getKnowWordInListWord(List<String> wordItems);

    @Query("SELECT COUNT(word) FROM life_word WHERE word IN (:wordItems) and known = 1")
    @Transaction
    int getInListCount(List<String> wordItems);

    @Query("SELECT word FROM life_word WHERE word IN (:wordItems) and known = 1 ")
    @Transaction
    List<String> getInListKnowMasterWord(List<String> wordItems);

    @Query("SELECT COUNT(word) FROM life_word where known = 1")
    int getCount();

    /**
     * Matching ignores ASCII case, so passing "Apple" also removes a row stored as "apple"; known
     * is not checked, so rows in any state are deleted.
     */
    @Query("DELETE FROM life_word WHERE word COLLATE NOCASE IN(:wordItems)")
    void deleteItemBy(List<String> wordItems);


    /**
     * Returns the number of rows changed, which is 0 when the word has no row; known is not
     * checked here.
     */
    @Query("update life_word set create_time = :updateTime where word = :word")
    int updateTime(String word, long updateTime);

    @Query("SELECT * FROM life_word WHERE word = :word and known = 1")
    LifeWord getLifeWord(String word);

    /**
     * 获取所有已熟知待学习的单词
     *
     * @return
     */
    @Query("SELECT * FROM life_word where known = 1 ")
    List<LifeWord> getMasteredWord();

    /**
     * 根据排序获取需要批量复习的单词
     *
     * @param timeStart
     * @param timeEnd
     * @param limit
     * @return
     */
    @Query("SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd AND known = 1 AND listen = 1 AND speak = 1 ORDER BY update_time ASC, create_time ASC LIMIT :limit")
    List<LifeWord> getWordsOrderByAddTimeASC(long timeStart, long timeEnd, int limit);

    /**
     * 根据排序获取需要批量复习的单词
     *
     * @param timeStart
     * @param timeEnd
     * @param limit
     * @return
     */
    @Query("SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd AND known = 1 AND listen = 1 AND speak = 1 ORDER BY update_time ASC,create_time DESC LIMIT :limit")
    List<LifeWord> getWordsOrderByAddTimeDESC(long timeStart, long timeEnd, int limit);

    /**
     * Both time bounds are inclusive, and rows sort by update_time first, so RANDOM() only
     * shuffles rows tied on update_time. With update_time 5, 5 and 9 and a limit of 2, both rows
     * at 5 come back, in either order. The ASC and DESC variants above differ only in their
     * create_time tie-break.
     */
    @Query("SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd AND known = 1 AND listen = 1 AND speak = 1  ORDER BY update_time ASC, RANDOM() LIMIT :limit")
    List<LifeWord> getWordsOrderByRandom(long timeStart, long timeEnd, int limit);

    /**
     * 根据排序获取需要批量复习的单词
     *
     * @param timeStart
     * @param timeEnd
     * @param limit
     * @return
     */
    @Query("SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd AND known = 1 AND listen = 0 AND speak = 0 ORDER BY update_time ASC, create_time ASC LIMIT :limit")
    List<LifeWord> getFamiliarKnowWordsOrderByAddTimeASC(long timeStart, long timeEnd, int limit);

    /**
     * 根据排序获取需要批量复习的单词
     *
     * @param timeStart
     * @param timeEnd
     * @param limit
     * @return
     */
    @Query("SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd AND known = 1 AND listen = 0 AND speak = 0 ORDER BY update_time ASC,create_time DESC LIMIT :limit")
    List<LifeWord> getFamiliarKnowWordsOrderByAddTimeDESC(long timeStart, long timeEnd, int limit);

    /**
     * Same window, ordering and limit as getWordsOrderByRandom, but drawn from the group with
     * listen and speak both 0.
     */
    @Query("SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd AND known = 1 AND listen = 0 AND speak = 0 ORDER BY update_time ASC, RANDOM() LIMIT :limit")
    List<LifeWord> getFamiliarKnowWordsOrderByRandom(long timeStart, long timeEnd, int limit);


    /**
     * 获取列表已点亮还没有掌握的单词
     *
     * @param wordList
     * @return
     */
    @Query("SELECT word FROM life_word WHERE word IN(:wordList) AND known = 1  AND  listen = 1 AND speak = 1 ")
    @Transaction
    List<String> getFamiliarInListWord(List<String> wordList);

    /**
     * 获取列表已点亮还没有掌握的单词
     *
     * @param wordList
     * @return
     */
    @Query("SELECT word FROM life_word WHERE word IN(:wordList) AND known = 1 AND  listen = 0 AND speak = 0 ")
    @Transaction
    List<String> getFamiliarKnowInListWord(List<String> wordList);

    /**
     * The inner join drops words that have no anki_data row. A word qualifies when any one of its
     * three intervals exceeds 100, so know 120 with listen 3 qualifies, while exactly 100 does
     * not; known is not checked.
     */
    @Query("SELECT life_word.word FROM life_word  inner join anki_data on life_word.word= anki_data.word  WHERE  life_word.word in(:wordList) AND (anki_data.interval_days_know >  100 or anki_data.interval_days_listen >  100 or anki_data.interval_days_speak >  100) ")
    @Transaction
    List<String> getAnyMasterInListWord(List<String> wordList);


    @Query("select * from life_word WHERE known = 1 and listen = 0 and speak = 0")
    List<LifeWord> getAllKnowMasterWord();

    @Query("select word from life_word WHERE known = 1  and listen = 0 and speak = 0")
    List<String> getAllKnowMasterWordStr();

    /**
     * Tests listen > 0 and speak > 0 rather than = 1, so a row with listen = 2 appears here but
     * not in getFamiliarInListWord.
     */
    @Query("select word from life_word WHERE known = 1  and listen > 0 and speak > 0")
    List<String> getAllMasteredWordStr();

    @Query("select * from life_word WHERE word IN(:wordList) and known = 1")
    List<LifeWord> getAllKnowMasterWordIncludeAllMasterWord(List<String> wordList);

    /**
     * Counts the pool that getWordsOrderByAddTimeASC and its variants draw from in the same
     * window, ignoring any limit; the Single runs the query once per subscription.
     */
    @Query("SELECT COUNT(word) FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd AND known = 1 AND listen = 1 AND speak = 1")
    Single<Integer> countLifeWordBetween(long timeStart, long timeEnd);

    /**
     * Counterpart for the listen = 0, speak = 0 group, matching the pool of the
     * getFamiliarKnowWords queries.
     */
    @Query("SELECT COUNT(word) FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd AND known = 1 AND listen = 0 AND speak = 0")
    Single<Integer> countFamiliarKnowLifeWordBetween(long timeStart, long timeEnd);

}
