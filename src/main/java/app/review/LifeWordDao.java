/*
 * Declares Room queries over life_word on top of BaseDao's generic writes. Most reads keep only
 * rows with known = 1 and then narrow them by a word list, by a create_time window or by the
 * listen and speak flags. The Flowable variants emit a fresh list whenever the table changes, and
 * the Single variant emits one list. Range queries compare create_time against inclusive bounds
 * and cap the result with a row limit.
 */
package app.review;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import app.base.BaseDao;

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface LifeWordDao extends BaseDao<LifeWord>{

    @Query("DELETE FROM life_word")
    void clearAll();

    @Query("select word from life_word WHERE known = 1")
    List<String> getKnownWordStrings();

    /**
     * Joins anki_data on word and keeps a listed word when any one of its three intervals exceeds
     * 100. For example, intervals 30, 120, 0 pass, but 100, 100, 100 fail because the test is
     * strictly greater. Words with no anki_data row are dropped by the inner join.
     */
    @Query("SELECT life_word.word FROM life_word " +
            " inner join anki_data on life_word.word= anki_data.word " +
            " WHERE life_word.word in(:wordList) AND (anki_data.interval_days_know >  100 or anki_data.interval_days_listen >  100 or anki_data.interval_days_speak >  100)")
    @Transaction
    List<String> filterWordsWithLongIntervals(List<String> wordList);

    @Query("select * from life_word WHERE word IN(:wordList) and known = 1")
    List<LifeWord> findKnownWordsIn(List<String> wordList);
    
    /**
     * Counts matching rows, so list entries missing from life_word, or not marked known, add
     * nothing.
     */
    @Query("SELECT COUNT(word) FROM life_word WHERE word IN(:wordList) and known = 1")
    @Transaction
    int countKnownByWords(List<String> wordList);

    @Query("SELECT * FROM life_word where known = 1 ")
    List<LifeWord> getAllKnown();

    /**
     * The four observers differ only in sort column and direction; each re-emits the whole known
     * list when life_word changes.
     */
    @Query("SELECT * FROM life_word where known = 1 ORDER BY word DESC")
    Flowable<List<LifeWord>> observeKnownByWordDesc();

    @Query("SELECT * FROM life_word where known = 1 ORDER BY word ASC")
    Flowable<List<LifeWord>> observeKnownByWordAsc();

    @Query("SELECT * FROM life_word where known = 1 ORDER BY create_time ASC")
    Flowable<List<LifeWord>> observeKnownByAddTimeAsc();

    @Query("SELECT * FROM life_word where known = 1 ORDER BY create_time DESC")
    Flowable<List<LifeWord>> observeKnownByAddTimeDesc();

    /**
     * Same query as observeKnownByAddTimeDesc, but as a Single, so it delivers one snapshot rather
     * than a stream.
     */
    @Query("SELECT * FROM life_word where known = 1 ORDER BY create_time DESC")
    Single<List<LifeWord>> observeKnownByAddTimeDescList();

    @Query("SELECT * FROM life_word")
    List<LifeWord> getAll();

    @Query("SELECT word FROM life_word where known = 1")
    List<String> getAllKnownWords();

    @Query("SELECT word FROM life_word WHERE word IN(:wordList) AND known = 1")
    @Transaction
    List<String> findKnownWordStrings(List<String> wordList);

    @Query("SELECT word FROM life_word WHERE word IN(:wordList) and known = 1 ")
    @Transaction
    List<String> findKnownWordStringsInList(List<String> wordList);


    @Query("SELECT * FROM life_word WHERE word IN(:wordList) AND known = 1")
    @Transaction
    List<LifeWord> findKnownWordsInList(List<String> wordList);

    /**
     * Counts only known rows, not the whole table.
     */
    @Query("SELECT COUNT(word) FROM life_word where known = 1")
    int getCount();


    /**
     * 随机挑选单词已经学习的未听说过的,并且是在限制时间内创建
     */
    @Query("SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd "
            + "AND known = 1 AND listen = 0 AND speak = 0 ORDER BY update_time ASC, RANDOM() LIMIT :limit")
    List<LifeWord> findUnpracticedInRangeRandom(long timeStart, long timeEnd, int limit);

    /**
     * Returns null when the word has no row or is not known.
     */
    @Query("SELECT * FROM life_word WHERE word = :word and known = 1")
    LifeWord findKnownByWord(String word);


    /**
     * 随机挑选单词已经学习会听说的并且是在限制时间内创建
     */
    @Query("SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd "
            + "AND known = 1 AND listen = 1 AND speak = 1  ORDER BY update_time ASC, RANDOM() LIMIT :limit")
    List<LifeWord> findMasteredInRangeRandom(long timeStart, long timeEnd, int limit);
    
    @Query("SELECT * FROM life_word WHERE word IN(:wordList) AND known = 1")
    @Transaction
    List<LifeWord> findKnownByWords(List<String> wordList);

     /**
     * 挑选单词已经学习的未听说过的,并且是在限制时间内创建
     */
    @Query("SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd "
            + "AND known = 1 AND listen = 0 AND speak = 0 ORDER BY update_time ASC,create_time DESC LIMIT :limit")
    List<LifeWord> findUnpracticedInRangeByCreateDesc(long timeStart, long timeEnd, int limit);

    /**
     * Least recently updated rows come first and create_time ASC breaks ties, so repeated calls
     * with no updates return the same words. In the random variants, RANDOM() only orders rows
     * that share an update_time.
     */
    @Query("SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd "
            + "AND known = 1 AND listen = 0 AND speak = 0 ORDER BY update_time ASC, create_time ASC LIMIT :limit")
    List<LifeWord> findUnpracticedInRangeByUpdateTime(long timeStart, long timeEnd, int limit);
    
    /**
     * Same ordering, applied to rows with known, listen and speak all equal to 1.
     */
    @Query("SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd "
            + "AND known = 1 AND listen = 1 AND speak = 1 ORDER BY update_time ASC, create_time ASC LIMIT :limit")
    List<LifeWord> findMasteredInRangeByUpdateTime(long timeStart, long timeEnd, int limit);
    
    /**
     * 挑选单词已经学习会听说的并且是在限制时间内创建
     */
    @Query("SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd "
            + "AND known = 1 AND listen = 1 AND speak = 1 ORDER BY update_time ASC,create_time DESC LIMIT :limit")
    List<LifeWord> findMasteredInRangeByCreateDesc(long timeStart, long timeEnd, int limit);

    /**
     * The value is written into create_time; returns the number of rows changed, 0 when the word
     * has no row.
     */
    @Query("UPDATE life_word SET create_time = :updateTime WHERE word = :word")
    int updateCreateTime(String word, long updateTime);


    @Query("SELECT * FROM life_word WHERE word IN(:wordList) AND known = 1")
    @Transaction
    List<LifeWord> getKnownWordsIn(List<String> wordList);

    /**
     * COLLATE NOCASE makes the match ignore ASCII case, so Apple in the list removes the row
     * apple.
     */
    @Query("DELETE FROM life_word WHERE word COLLATE NOCASE IN (:wordItems)")
    void deleteByWords(List<String> wordItems);

    /**
     * 获取听说的单词
     */
    @Query("select word from life_word WHERE known = 1  and listen > 0 and speak > 0")
    List<String> getWordsListenedAndSpoken();
}
