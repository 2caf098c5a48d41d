/*
 * Room DAO for the anki_data table, extending BaseDao for AnkiData. It looks up rows by word or
 * word list, lists all rows by learned or creation time, and selects rows whose know interval is
 * over 100 days. It can also clear the table, bulk-update rows, and zero the review scheduling of
 * chosen words.
 */
package app.review;

import androidx.room.Dao;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import app.base.BaseDao;

import java.util.List;

@Dao
public interface AnkiDataDao extends BaseDao<AnkiData> {
    @Query("select * from anki_data")
    List<AnkiData> listAll();

    /**
     * Room returns null when no row matches.
     */
    @Query("select * from anki_data where word = :word")
    AnkiData findByWord(String word);

    @Query("DELETE FROM anki_data")
    void clear();

    /**
     * Rows are matched by primary key, and list items with no stored row are skipped.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateAll(List<AnkiData> list);


    /**
     * Room expands the list into one placeholder per word. Unmatched words are simply absent, and
     * with no ORDER BY the result order is not tied to the list.
     */
    @Query("SELECT * FROM anki_data WHERE word IN(:wordList)")
    @Transaction
    List<AnkiData> findByWords(List<String> wordList);

    @Query("select * from anki_data order by learned_time asc")
    List<AnkiData> listByLearnedTime();

    @Query("select * from anki_data order by anki_create_time asc")
    List<AnkiData> listByCreateTime();

    /**
     * The 100-day threshold is repeated in all five long-interval queries, so they must change
     * together.
     */
    @Query("SELECT * FROM anki_data WHERE  (anki_data.interval_days_know >  100)")
    @Transaction
    List<AnkiData> findLongInterval();

    @Query("SELECT count(*) FROM anki_data WHERE  (anki_data.interval_days_know >  100)")
    @Transaction
    int countLongInterval();

    @Query("SELECT word FROM anki_data WHERE  (anki_data.interval_days_know >  100)")
    @Transaction
    List<String> listLongIntervalWords();

    @Query("SELECT word FROM anki_data WHERE word IN(:wordList) AND  (anki_data.interval_days_know > 100)")
    @Transaction
    List<String> filterLongIntervalWords(List<String> wordList);
    @Query("SELECT * FROM anki_data WHERE word IN(:wordList) AND (anki_data.interval_days_know >  100)")
    @Transaction
    List<AnkiData> findLongIntervalByWords(List<String> wordList);

    /**
     * Zeroes the know, listen and speak scheduling columns and the wrong counts for the listed
     * words. memory_circle_count_know is reset for know only, and learned_time is left unchanged.
     */
    @Query("update anki_data set easy_factor_know = 0,interval_days_know =0,review_count_know=0 , " +
            "proficiency_count_know = 0,proficiency_score_know =0,next_review_time_know =0,last_review_time_know=0," +
            "easy_factor_listen=0,interval_days_listen= 0,review_count_listen=0,proficiency_count_listen=0, " +
            "proficiency_score_listen = 0,next_review_time_listen = 0,last_review_time_listen=0," +
            "easy_factor_speak=0,interval_days_speak = 0,review_count_speak=0,proficiency_count_speak=0,proficiency_score_speak =0," +
            "next_review_time_speak=0,last_review_time_speak = 0," +
            "last_review_wrong_count_know =0," +
            "last_review_wrong_count_listen=0," +
            "last_review_wrong_count_speak=0," +
            "memory_circle_count_know=0 where  word in (:wordStr)")
    void resetWords(List<String> wordStr);
}
