/*
 * Room DAO over review_word, which it usually joins to anki_data on word. Most reads keep only
 * words whose anki_data.interval_days_know is at most 100. The inner join also drops review words
 * that have no anki_data row, so plain review_word reads and joined reads can differ in size.
 * Joined reads fill ReviewWordDetail with columns from both tables, and due-review queries compare
 * next_review_time_know against a time the caller supplies. Updates and deletes act on review_word
 * alone, and some of them are limited by ab_model.
 */
package com.zenritec.recite.db.learn;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.zenritec.recite.db.base.BaseDao;
import com.zenritec.recite.db.bean.ReviewWordDetail;

import io.reactivex.Single;

import java.util.List;

@Dao
interface ReviewWordDao extends BaseDao<ReviewWord> {

    @Query("DELETE FROM review_word")
    void clearTable();

    @Query("SELECT * FROM review_word")
    List<ReviewWord> getAllWords();


    /**
     * Returns every word string with no join and no interval filter, unlike getReviewWord below.
     */
    @Query("SELECT word FROM review_word")
    List<String> getAllReviewCount();

    /**
     * Returns the listed words whose interval_days_know is at most 100: a value of 100 stays in,
     * and 101 is left out.
     */
    @Query("SELECT review_word.word FROM review_word inner join anki_data on review_word.word= anki_data.word WHERE review_word.word IN(:wordList) and  anki_data.interval_days_know <= 100")
    @Transaction
    List<String> getAllReviewWord(List<String> wordList);

    @Query("DELETE FROM review_word WHERE word = :word")
    void deleteByWord(String word);

    @Query("DELETE FROM review_word where word in (:wordList)")
    void deleteMasterWord(List<String> wordList);

    /**
     * Only rows with ab_model = 1 are removed, so the same word in another mode is kept.
     */
    @Query("DELETE FROM review_word where  ab_model = 1 and  word = :wordStr")
    void deleteMasteredByWord(String wordStr);

    @Query("DELETE FROM review_word where  ab_model = 1 and  word in (:wordStr)")
    void deleteMasteredByWord(List<String> wordStr);

    @Query("DELETE FROM review_word where belong_id=:belongId and belong_type=:belongType")
    void deleteByBelongIdAndType(String belongId, int belongType);


    /**
     * With no word list, every row gets the new mode; the overload below limits the change to the
     * listed words.
     */
    @Query("update review_word set ab_model =:newMode")
    void updateAbilityMode(int newMode);

    @Query("update review_word set ab_model =:newMode where word in (:wordList)")
    void updateAbilityMode(int newMode, List<String> wordList);

    @Query("SELECT * FROM review_word WHERE word = :word")
    ReviewWord getReviewWordByWord(String word);

    @Query("SELECT COUNT(word) FROM review_word")
    int getReviewWordCount();


    @Query("SELECT review_word.* FROM review_word inner join anki_data on review_word.word =anki_data.word where  anki_data.interval_days_know <= 100")
    List<ReviewWord> getReviewWord();


    @Query("SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word =anki_data.word where    anki_data.interval_days_know <= 100")
    Single<List<ReviewWordDetail>> getAllReviewWordWordASC();

    @Query("SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word =anki_data.word WHERE   anki_data.interval_days_know <= 100")
    @Transaction
    List<ReviewWordDetail> getReviewListDesc();

    /**
     * Both bounds are inclusive on next_review_time_know, and rows come back least recently
     * updated first by review_word.update_time.
     */
    @Query("SELECT anki_data.*, review_word.*  FROM review_word  inner join anki_data on review_word.word= anki_data.word  WHERE    anki_data.interval_days_know <= 100  and anki_data.next_review_time_know >=:timeStart AND anki_data.next_review_time_know<=:timeEnd ORDER BY review_word.update_time ASC")
    List<ReviewWordDetail> getReviewListByDuring(long timeStart, long timeEnd);

    @Query("SELECT anki_data.*, review_word.*   FROM review_word  inner join anki_data on review_word.word= anki_data.word   WHERE  review_word.word IN(:wordList)  AND   anki_data.interval_days_know <= 100")
    List<ReviewWordDetail> getReviewListBy(List<String> wordList);


    /**
     * 查找需要复习的单词
     *
     * @param nextReviewTime
     * @return
     */
    @Query("SELECT anki_data.*, review_word.*   FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE anki_data.next_review_time_know < :nextReviewTime and anki_data.interval_days_know <= 100")
    List<ReviewWordDetail> getNeedReviewWord(long nextReviewTime);

    /**
     * 查找需要复习的单词
     *
     * @param nextReviewTime
     * @return
     */
    @Query("SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word where  anki_data.next_review_time_know < :nextReviewTime and anki_data.interval_days_know <= 100")
    int getNeedReviewWordCount(long nextReviewTime);

    /**
     * 查找需要复习的单词
     *
     * @param limit
     * @param nextReviewTime
     * @return
     */
    @Query("SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE  anki_data.next_review_time_know < :nextReviewTime and anki_data.interval_days_know <= 100 LIMIT :limit")
    List<ReviewWordDetail> getNeedReviewWord(int limit, long nextReviewTime);

    @Query("SELECT * FROM review_word")
    Single<List<ReviewWord>> selectAll();

    /**
     * Matches a single belong id and type pair, with the same interval filter as the other joined
     * reads.
     */
    @Query("SELECT anki_data.*, review_word.*   FROM review_word inner join anki_data on review_word.word =anki_data.word where (review_word.belong_id =:belongId and review_word.belong_type =:belongType)   and  anki_data.interval_days_know <= 100")
    @Transaction
    List<ReviewWordDetail> getReviewWordById(String belongId, int belongType);

    @Query("update review_word set update_time = :updateTime where word = :word")
    void updateNewest(String word, long updateTime);

    /**
     * Only rows with ab_model = 4 change; listed words in other modes keep their learn_state.
     */
    @Query("update review_word set learn_state =(:state) where  ab_model = 4 and  word in (:wordStr)")
    void updateLearnState(List<String> wordStr, int state);

    /**
     * The inclusive range applies to review_word.create_time, and only rows with learn_state of at
     * least 16384 are counted.
     */
    @Query("SELECT COUNT(review_word.word) FROM review_word  inner join anki_data on review_word.word= anki_data.word  WHERE  review_word.create_time  >=  :startTimeStamp AND   review_word.create_time<= :endTimeStamp AND  review_word.learn_state >= 16384 AND (anki_data.interval_days_know <= 100) ")
    int countAddTimeBetween(long startTimeStamp, long endTimeStamp);


    /**
     * bookBelongId is matched with belong_type 1 and collectBelongId with belong_type 3. A word
     * counts as due when next_review_time_know is strictly before nextReviewTime, so a word due at
     * 1000 counts for 1001 but not for 1000.
     */
    @Query("SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word where ((review_word.belong_id =:bookBelongId  and  review_word.belong_type = 1) or (review_word.belong_id =:collectBelongId  and  review_word.belong_type = 3)) and  anki_data.next_review_time_know < :nextReviewTime and anki_data.interval_days_know <= 100")
    int getNeedReviewWordCountInPlan(String bookBelongId, String collectBelongId, long nextReviewTime);

    /**
     * Returns the rows that getNeedReviewWordCountInPlan counts, capped at limit.
     */
    @Query("SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE ((review_word.belong_id =:bookBelongId  and  review_word.belong_type = 1) or (review_word.belong_id =:collectBelongId  and  review_word.belong_type = 3)) and   anki_data.next_review_time_know < :nextReviewTime and anki_data.interval_days_know <= 100  LIMIT :limit")
    List<ReviewWordDetail> getNeedReviewWordInPlan(String bookBelongId, String collectBelongId, int limit, long nextReviewTime);

    /**
     * This overload takes a long limit and has no next_review_time filter, so it returns plan
     * words whether they are due or not; which overload runs depends on the argument types.
     */
    @Query("SELECT anki_data.*, review_word.* FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE ((review_word.belong_id =:bookBelongId  and  review_word.belong_type = 1) or (review_word.belong_id =:collectBelongId  and  review_word.belong_type = 3)) and   anki_data.interval_days_know <= 100  LIMIT :limit")
    List<ReviewWordDetail> getNeedReviewWordInPlan(String bookBelongId, String collectBelongId, long limit);
}
