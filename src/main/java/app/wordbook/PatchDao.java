/*
 * Room queries over dictionary_patch. They read by exact word, case-insensitive word, LIKE
 * pattern, random sample or page, and also count rows, insert with REPLACE and delete everything.
 * getBasicByWord and getBasicByWords return only five columns as WordExtraInfo; the other row
 * reads return whole PatchWord rows.
 */
package app.wordbook;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenritec.recite.db.bean.WordExtraInfo;
import com.zenritec.recite.db.cedict.PatchWord;

import java.util.List;

/**
 * The patch words (table dictionary_patch, laid out like dictionary_base): the words that replace
 * or add to the bundled dictionary.
 */
@Dao
public interface PatchDao {

    @Query("SELECT word FROM dictionary_patch")
    List<String> getAllKeys();

    /**
     * Same query as getAllKeys.
     */
    @Query("SELECT word FROM dictionary_patch")
    List<String> getAllWords();

    @Query("SELECT word FROM dictionary_patch WHERE word IN (:wordList)")
    List<String> getKeys(List<String> wordList);

    @Query("select word,derivative,phrase,smart_root,deleted from dictionary_patch where word =:word")
    WordExtraInfo getBasicByWord(String word);

    @Query("select word,derivative,phrase,smart_root,deleted from dictionary_patch where word in(:word)")
    List<WordExtraInfo> getBasicByWords(List<String> word);

    /**
     * RANDOM() gives a fresh order on each call, so repeated samples can overlap.
     */
    @Query("SELECT * FROM dictionary_patch ORDER BY RANDOM() LIMIT :size")
    List<PatchWord> getRandomWords(int size);

    @Query("SELECT * FROM dictionary_patch WHERE word IN (:wordList)")
    List<PatchWord> getWordsByExactNames(List<String> wordList);

    /**
     * COLLATE NOCASE makes the IN match ignore ASCII case, unlike getWordsByExactNames.
     */
    @Query("SELECT * FROM dictionary_patch WHERE word COLLATE NOCASE IN (:wordList)")
    List<PatchWord> getWordsByNames(List<String> wordList);

    /**
     * key is the LIKE pattern as given, so the caller adds any % or _ wildcards.
     */
    @Query("SELECT * FROM dictionary_patch WHERE word LIKE :key COLLATE NOCASE order by word limit :limit")
    List<PatchWord> searchWords(String key, int limit);

    @Query("SELECT * FROM dictionary_patch")
    List<PatchWord> getAll();

    @Query("SELECT count(*) FROM dictionary_patch")
    long count();

    /**
     * No ORDER BY, so pages follow SQLite's scan order.
     */
    @Query("SELECT * FROM dictionary_patch LIMIT :limit OFFSET :offset")
    List<PatchWord> listPaged(int limit, int offset);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PatchWord> words);

    @Query("DELETE FROM dictionary_patch")
    void deleteAll();
}
