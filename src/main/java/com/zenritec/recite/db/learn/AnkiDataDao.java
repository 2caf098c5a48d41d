/*
 * Room DAO over the anki_data table, with one row per word holding review and score columns for
 * the know, listen and speak skills. Every mastered query uses the same rule, interval_days_know
 * above 100, and counts, lists or filters rows by it. Reads by word list bind the list into an IN
 * clause, and the proxy splits long lists into batches before calling them.
 */
package com.zenritec.recite.db.learn;

import androidx.room.Dao;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.zenritec.recite.db.base.BaseDao;

import java.util.List;

/**
 * 学习数据基类的操作
 */

@Dao
public interface AnkiDataDao extends BaseDao<AnkiData> {

    /**
     * 读取所有的数据
     */
    @Query("select * from anki_data")
    List<AnkiData> selectAll();

    /**
     * A word counts as mastered only when its know interval is strictly above 100, so a value of
     * exactly 100 is not counted.
     */
    @Query("SELECT count(*) FROM anki_data WHERE  (anki_data.interval_days_know >  100)")
    @Transaction
    int getLearntMasterWordCount();

    @Query("SELECT * FROM anki_data WHERE  (anki_data.interval_days_know >  100)")
    @Transaction
    List<AnkiData> getLearntMasterWord();

    @Query("SELECT word FROM anki_data WHERE  (anki_data.interval_days_know >  100)")
    @Transaction
    List<String> getAllLearntMasterWord();

    @Transaction
    @Query("SELECT * FROM anki_data WHERE word IN(:wordList) AND (anki_data.interval_days_know >  100)")
    List<AnkiData> getLearntMasterWordInList(List<String> wordList);

    /**
     * Returns only those words of the given list that are mastered; words with no row are simply
     * absent.
     */
    @Transaction
    @Query("SELECT word FROM anki_data WHERE word IN(:wordList) AND  (anki_data.interval_days_know > 100)")
    List<String> getAnyMasterInListWord(List<String> wordList);

    @Query("select * from anki_data where word = :word")
    AnkiData getAnkiData(String word);

    @Transaction
    @Query("SELECT * FROM anki_data WHERE word IN(:wordList)")
    List<AnkiData> getAnkiData(List<String> wordList);

    /**
     * 批量更新
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateAll(List<AnkiData> ankiDataList);

    /**
     * Zeroes every review and score column of all three skills for the listed words but keeps the
     * rows, so later lookups by word still find them.
     */
    @Query("update anki_data set easy_factor_know = 0,interval_days_know =0,review_count_know=0 , " +
            "proficiency_count_know = 0,proficiency_score_know =0,next_review_time_know =0,last_review_time_know=0," +
            "easy_factor_listen=0,interval_days_listen= 0,review_count_listen=0,proficiency_count_listen=0, " +
            "proficiency_score_listen = 0,next_review_time_listen = 0,last_review_time_listen=0," +
            "easy_factor_speak=0,interval_days_speak = 0,review_count_speak=0,proficiency_count_speak=0,proficiency_score_speak =0," +
            "next_review_time_speak=0,last_review_time_speak = 0,last_review_wrong_count_know =0,last_review_wrong_count_listen=0," +
            "last_review_wrong_count_speak=0,memory_circle_count_know=0 " +
            "where  word in (:wordStr)")
    void resetAnkiData(List<String> wordStr);

    /**
     * Removes every row, with no condition.
     */
    @Query("DELETE FROM anki_data")
    void clear();
}
