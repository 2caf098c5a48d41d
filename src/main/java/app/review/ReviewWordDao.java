/*
 * Declares the Room queries on the review_word table. Most of them inner-join anki_data on the
 * shared word column, so a word with no anki_data row is left out. Most of the joined queries also
 * keep only rows whose interval_days_know is at most 100. Many of them narrow further by a window
 * on next_review_time_know, or by an owner filter that pairs belong_id with belong_type 1 or 3.
 * Reads return ReviewWord rows, AnkiWord rows that combine both tables' columns, counts, or plain
 * word strings. The delete and update methods change review_word alone and never touch anki_data.
 */
package app.review;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import app.base.BaseDao;
import app.review.model.AnkiWord;
import io.reactivex.Single;

import java.util.List;

/**
 * Room supplies the implementation of this interface, with one method for each annotated query
 * below.
 */
@Dao
public interface ReviewWordDao extends BaseDao<ReviewWord> {

    /**
     * Returns only the review_word columns of joined rows within the interval_days_know limit, so
     * it gives plain ReviewWord objects without the scheduling fields.
     */
    @Query("SELECT review_word.* FROM review_word inner join anki_data on review_word.word =anki_data.word where  anki_data.interval_days_know <= 100")
    List<ReviewWord> getMatureWords();



    /**
     * Pages through words whose next_review_time_know is strictly before curTime, the most
     * recently due first. SQLite reads LIMIT a,b as offset a and row count b, so offset 20 with
     * count 10 returns the 21st to 30th rows of that order. Keep curTime fixed across pages,
     * because a later curTime admits new rows and shifts the pages.
     */
    @Query(
        "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word=" +
            " anki_data.word WHERE  anki_data.next_review_time_know <  :curTime and anki_data.interval_days_know <= 100" +
            " ORDER BY anki_data.next_review_time_know DESC  LIMIT :offset,:count")
    List<AnkiWord> getDueWordsPagedAt(long curTime, int offset, int count);

    /**
     * Pages like getDueWordsPagedAt, but keeps only rows owned by bookBelongId under belong_type 1
     * or by collectBelongId under belong_type 3. Each id matches only under its own type.
     */
    @Query(
        "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word" +
            " WHERE ((review_word.belong_id =:bookBelongId  and  review_word.belong_type = 1) or (review_word.belong_id =:collectBelongId  and  review_word.belong_type = 3)) and  anki_data.next_review_time_know < :curTime and anki_data.interval_days_know <= 100" +
            " ORDER BY anki_data.next_review_time_know DESC LIMIT :offset,:count")
    List<AnkiWord> getDueWordsByBelongPaged(String bookBelongId, String collectBelongId, long curTime, int offset, int count);

    /**
     * nextReviewTime 之前要复习的词的数量
     */
    @Query(

        "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word where  anki_data.next_review_time_know <  :nextReviewTime and anki_data.interval_days_know <= 100")
    int countDueWords(long nextReviewTime);

    /**
     * Counts every joined row within the interval_days_know limit, with no time condition.
     */
    @Query(

        "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word " +
            "where  anki_data.interval_days_know <= 100")
    int countMatureWords();

    /**
     * Counts joined rows whose wrong_count is above zero, so a word never answered wrongly is not
     * included.
     */
    @Query("SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word "+
        "where  wrong_count > 0 and  anki_data.interval_days_know <= 100")
    int countWrongWords();

    /**
     * Gives the row count that getDueWordsByBelongBefore would return for the same arguments: the
     * owner filter plus a due time strictly before nextReviewTime.
     */
    @Query(

        "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word " +
            "where ((review_word.belong_id =:bookBelongId  and  review_word.belong_type = 1) or (review_word.belong_id =:collectBelongId  and  review_word.belong_type = 3)) and  anki_data.next_review_time_know <  :nextReviewTime and anki_data.interval_days_know <= 100")
    int countDueByBelong(String bookBelongId, String collectBelongId, long nextReviewTime);

    /**
     * Runs the same query as countMatureWords and returns the same number.
     */
    @Query(

        "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word " +
            "where  anki_data.interval_days_know <= 100")
    int countMature();

    /**
     * Counts the rows that getWordsByBelong returns, with no time condition.
     */
    @Query(

        "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word " +
            "where ((review_word.belong_id =:bookBelongId  and  review_word.belong_type = 1) or (review_word.belong_id =:collectBelongId  and  review_word.belong_type = 3)) and  anki_data.interval_days_know <= 100")
    int countMatureByBelong(String bookBelongId, String collectBelongId);

    /**
     * Returns the part of wordList that has both a review_word and an anki_data row within the
     * interval limit, and drops the other words. There is no ORDER BY, so the result need not
     * follow wordList order. Room expands the list into one bound placeholder per element, so a
     * very long list can exceed SQLite's limit on bound variables.
     */
    @Transaction
    @Query("SELECT review_word.word FROM review_word inner join anki_data on review_word.word= anki_data.word " +
            " WHERE review_word.word IN(:wordList) and  anki_data.interval_days_know <= 100")
    List<String> filterMatureWords(List<String> wordList);

    /**
     * 所有的待复习的词的单词字符串
     */
    @Query(

            "SELECT review_word.word  FROM review_word inner join anki_data on review_word.word= anki_data.word " +
                    " WHERE  anki_data.next_review_time_know <  :nextReviewTime and anki_data.interval_days_know <= 100")
    List<String> getDueWordTexts(long nextReviewTime);


    @Transaction
    @Query("SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word WHERE   anki_data.interval_days_know <= 100")
    List<AnkiWord> getMatureWordsWithDetail();

    /**
     * Owner-filtered counterpart of getMatureWordsWithDetail, with the same two belong_id and
     * belong_type pairings as the other owner queries.
     */
    @Query(
        "SELECT anki_data.*, review_word.* FROM review_word inner join anki_data on review_word.word= anki_data.word " +
            " WHERE ((review_word.belong_id =:bookBelongId  and  review_word.belong_type = 1) or (review_word.belong_id =:collectBelongId  and  review_word.belong_type = 3)) and   anki_data.interval_days_know <= 100")
    List<AnkiWord> getWordsByBelong(String bookBelongId, String collectBelongId);



    /**
     * Both bounds are exclusive. With startTime 1000 and nextReviewTime 2000, due times 1001 to
     * 1999 are counted, and a word due exactly at 1000 or 2000 is not.
     */
    @Query(

        "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word " +
            "where anki_data.next_review_time_know >:startTime and anki_data.next_review_time_know < :nextReviewTime and anki_data.interval_days_know <= 100")
    int countDueBetween(long startTime,long nextReviewTime);

    /**
     * Owner-filtered form of countDueBetween, with the same exclusive bounds.
     */
    @Query(

        "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word " +
            "where ((review_word.belong_id =:bookBelongId  and  review_word.belong_type = 1) or (review_word.belong_id =:collectBelongId  and  review_word.belong_type = 3)) and anki_data.next_review_time_know >:startTime and anki_data.next_review_time_know < :nextReviewTime and anki_data.interval_days_know <= 100")
    int countDueBetweenByBelong(String bookBelongId, String collectBelongId, long startTime, long nextReviewTime);

    /**
     * Unlike countDueBetween, both bounds are inclusive here. Rows are ordered by
     * review_word.update_time, oldest first, not by due time.
     */
    @Query(
            " SELECT anki_data.*, review_word.*  FROM review_word" +
                    " inner join anki_data on review_word.word =anki_data.word WHERE    anki_data.interval_days_know <= 100" +
                    " and anki_data.next_review_time_know >=:timeStart AND anki_data.next_review_time_know<=:timeEnd ORDER BY review_word.update_time ASC")
    List<AnkiWord>  getWordsDueBetweenByUpdateTime(long timeStart, long timeEnd);

    /**
     * Returns the rows that countDueBetweenByBelong counts, with the same exclusive bounds and no
     * ordering.
     */
    @Query(
        "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word  " +
            " WHERE ((review_word.belong_id =:bookBelongId  and  review_word.belong_type = 1) or (review_word.belong_id =:collectBelongId  and  review_word.belong_type = 3)) and  anki_data.next_review_time_know >  :startTime and anki_data.next_review_time_know < :nextReviewTime and anki_data.interval_days_know <= 100")
    List<AnkiWord> getWordsDueBetweenByBelong(String bookBelongId, String collectBelongId,long startTime,long nextReviewTime);

    /**
     * Returns every row due strictly before nextReviewTime, with no paging and no order. It is the
     * list form of countDueWords.
     */
    @Query(

            "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word " +
                    " WHERE  anki_data.next_review_time_know <  :nextReviewTime and anki_data.interval_days_know <= 100")
    List<AnkiWord> getDueWords(long nextReviewTime);

    /**
     * Returns the rows that countDueByBelong counts, all at once and unordered.
     */
    @Query(
        "SELECT anki_data.*, review_word.* FROM review_word inner join anki_data on review_word.word= anki_data.word " +
            " WHERE ((review_word.belong_id =:bookBelongId  and  review_word.belong_type = 1) or (review_word.belong_id =:collectBelongId  and  review_word.belong_type = 3)) and   anki_data.next_review_time_know <  :nextReviewTime and anki_data.interval_days_know <= 100")
    List<AnkiWord> getDueWordsByBelongBefore(String bookBelongId, String collectBelongId, long nextReviewTime);

    /**
     * Reads review_word alone, with no join and no interval limit, so words without anki_data are
     * included. update_time must be strictly after time.
     */
    @Query("SELECT * FROM review_word where wrong_count > 0 and update_time >:time")
    List<ReviewWord> getWrongWordsUpdatedAfter(long time);

    /**
     * Counts review_word without the join, so words lacking anki_data are included and the result
     * can exceed countMatureWords.
     */
    @Query("SELECT COUNT(word) FROM review_word")
    int countAllWords();

    @Query("SELECT * FROM review_word")
    List<ReviewWord> getAllWords();

    /**
     * Empties review_word only. Matching anki_data rows stay.
     */
    @Query("DELETE FROM review_word")
    void clearAllWords();

    /**
     * The Single emits the whole table once per subscription and does not emit again when the
     * table later changes.
     */
    @Query("SELECT * FROM review_word")
    Single<List<ReviewWord>> observeAllWords();

    /**
     * Deletes the word whatever its ab_model value, unlike deleteModelOneWord.
     */
    @Query("DELETE FROM review_word where word=:word")
    void deleteWord(String word);

    /**
     * Room returns null when no row has this word.
     */
    @Query("SELECT * FROM review_word where  word =:word ")
    ReviewWord findByWord(String word);

    @Query("DELETE FROM review_word where word in (:wordList)")
    void deleteWords(List<String> wordList);

    /**
     * Deletes the row only if its ab_model is 1. A word with any other ab_model value stays.
     */
    @Query("DELETE FROM review_word where  ab_model = 1 and  word = :wordStr")
    void deleteModelOneWord(String wordStr);

    /**
     * List form of deleteModelOneWord. Words in the list whose ab_model is not 1 are kept.
     */
    @Query("DELETE FROM review_word where  ab_model = 1 and  word in (:wordStr)")
    void deleteModelOneWords(List<String> wordStr);

    /**
     * Changes learn_state only for listed words whose ab_model is 4. Listed words with any other
     * ab_model are left as they are.
     */
    @Query("update review_word set learn_state =(:state) where  ab_model = 4 and  word in (:wordStr)")
    void updateLearnStateForWords(List<String> wordStr, int state);

    /**
     * Parameters run newMode first, then the list, which is the reverse of
     * updateLearnStateForWords.
     */
    @Query("update review_word set ab_model =:newMode where word in (:wordList)")
    void updateModelForWords(int newMode, List<String> wordList);

    /**
     * Sets ab_model on every row of review_word, with no word filter.
     */
    @Query("update review_word set ab_model =:newMode")
    void updateAllModel(int newMode);

    @Query("SELECT word FROM review_word")
    List<String> getAllWordTexts();


    /**
     * Counts rows created within the inclusive create_time range whose learn_state is at least
     * 16384 and that are within the interval limit.
     */
    @Query("SELECT COUNT(review_word.word) FROM review_word  inner join anki_data on review_word.word= anki_data.word  WHERE  review_word.create_time  >=  :startTimeStamp AND  " +
            " review_word.create_time<= :endTimeStamp AND  review_word.learn_state >= 16384 AND (" +
            "anki_data.interval_days_know <= 100) ")
    int countLearnedInRange(long startTimeStamp, long endTimeStamp);

    /**
     * startTime 与 nextReviewTime 之间要复习的所有词
     */
    @Query(

            "SELECT anki_data.*, review_word.*  FROM review_word" +
                    " inner join anki_data on review_word.word=" +
                    " anki_data.word WHERE  anki_data.next_review_time_know >  :startTime and  anki_data.next_review_time_know <  :nextReviewTime and anki_data.interval_days_know <= 100")
    List<AnkiWord> getDueWordsBetween(long startTime, long nextReviewTime);


    /**
     * Picks words due after todayEndTime whose update_time is before todayStartTime, soonest due
     * first, and caps the result at count rows. A word updated today is skipped even if it is due
     * later. With count 5, at most the five nearest upcoming words come back.
     */
    @Query("SELECT anki_data.*, review_word.*  FROM review_word" +
            " inner join anki_data on review_word.word= anki_data.word  " +
            " WHERE anki_data.next_review_time_know > :todayEndTime  and review_word.update_time < :todayStartTime  and anki_data.interval_days_know <= 100" +
            " ORDER BY anki_data.next_review_time_know ASC  limit :count ")
    List<AnkiWord> getUpcomingWordsLimited(long todayEndTime, long todayStartTime, int count);

    /**
     * Owner-filtered form of getUpcomingWordsLimited, with the same ordering and cap.
     */
    @Query("SELECT anki_data.*, review_word.*  FROM review_word" +
            " inner join anki_data on review_word.word= anki_data.word  " +
            " WHERE ((review_word.belong_id =:bookBelongId  and  review_word.belong_type = 1) or (review_word.belong_id =:collectBelongId  and  review_word.belong_type = 3)) and   anki_data.next_review_time_know > :todayEndTime  and review_word.update_time < :todayStartTime  and anki_data.interval_days_know <= 100" +
            " ORDER BY anki_data.next_review_time_know ASC  limit :count")
    List<AnkiWord> getUpcomingWordsByBelong(String bookBelongId, String collectBelongId, long todayEndTime, long todayStartTime, int count);


    /**
     * Matches one exact belongId and belongType pair and applies no interval_days_know limit, so
     * it returns every joined row for that owner.
     */
    @Query("SELECT anki_data.*, review_word.*   FROM review_word " +
            " inner join anki_data on review_word.word =anki_data.word where (review_word.belong_id =:belongId and review_word.belong_type =:belongType)  ")
    @Transaction
    List<AnkiWord> getWordsByBelongAndType(String belongId, int belongType);

    /**
     * Like filterMatureWords, but returns full AnkiWord rows instead of the word strings.
     */
    @Query("SELECT anki_data.*, review_word.*   FROM review_word  " +
            " inner join anki_data on review_word.word= anki_data.word   WHERE " +
            " review_word.word IN(:wordList)  AND   anki_data.interval_days_know <= 100")
    List<AnkiWord> getDetailsForWords(List<String> wordList);

    /**
     * Reactive form of getMatureWordsWithDetail. It emits once when subscribed.
     */
    @Query(
            "SELECT anki_data.*, review_word.*  FROM review_word" +
                    " inner join anki_data on review_word.word =anki_data.word where    anki_data.interval_days_know <= 100")
    Single<List<AnkiWord>> observeMatureWords();

    /**
     * Deletes review_word rows only, without the join. Their anki_data rows remain.
     */
    @Query("DELETE FROM review_word WHERE   belong_id =:belongId AND belong_type =:belongType")
    void deleteByBelong(String belongId, int belongType);

    /**
     * Touches no row when the word is absent, and reports nothing in that case.
     */
    @Query("UPDATE review_word SET update_time = :updateTime WHERE word = :word")
    void updateUpdateTime(String word, long updateTime);

}
