/*
 * Room data-access interface for the dictionary_base table: it reads full DictionaryEntry rows by
 * word list, by excluded ids or words, by id paging and by LIKE pattern, samples random rows and
 * phrases, counts rows, and projects the derivative, phrase and smart_root columns into
 * WordExtraInfo.
 */
package app.wordbook;

import androidx.room.Dao;
import androidx.room.Query;

import app.base.BaseDao;
import com.zenritec.recite.db.bean.WordExtraInfo;

import java.util.List;

@Dao
public interface DictionaryDao extends BaseDao<DictionaryEntry> {

    /**
     * COLLATE NOCASE makes the match ignore ASCII case, so "Apple" finds a stored "apple";
     * getWordsByExactNames below uses the default case-sensitive comparison.
     */
    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE word COLLATE NOCASE IN (:wordList)")
    List<DictionaryEntry> getWordsByNames(List<String> wordList);

    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE id  NOT IN(:notInList)  ORDER BY RANDOM() DESC LIMIT :size")
    List<DictionaryEntry> getRandomWordsExcludingIds(List<Integer> notInList, int size);

    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE word  IN (:wordList) ")
    List<DictionaryEntry> getWordsByExactNames(List<String> wordList);

    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE word COLLATE NOCASE NOT IN(:notInList)  ORDER BY RANDOM() DESC LIMIT :size")
    List<DictionaryEntry> getRandomWordsExcluding(List<String> notInList, int size);


    /**
     * The pattern '% %' keeps only words that contain a space, that is multi-word phrases.
     */
    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE word LIKE '% %' order by random() limit :size")
    List<DictionaryEntry> getRandomPhrases(int size);


    /**
     * Returns null when no row has exactly this word.
     */
    @Query("select word,derivative,phrase,smart_root,deleted  from dictionary_base where word =:word")
    WordExtraInfo getBasicByWord(String word);


    @Query("select word,derivative,phrase,smart_root,deleted from dictionary_base where word in(:word)")
    List<WordExtraInfo> getBasicByWords(List<String> word);


    /**
     * Pass the last id already read to get the next batch of at most size rows with greater ids.
     */
    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base where id>:id limit :size")
    List<DictionaryEntry> getWordsAfterId(int id, int size);


    @Query("SELECT word FROM dictionary_base")
    List<String> getAll();

    /**
     * key is used as the LIKE pattern itself, so the caller supplies wildcards: "app%" matches
     * "apple" and "Application".
     */
    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE word LIKE :key COLLATE NOCASE order by word limit :limit")
    List<DictionaryEntry> searchWords(String key, int limit);

    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base    ORDER BY RANDOM() DESC LIMIT :size")
    List<DictionaryEntry> getRandomWords(int size);

    @Query("SELECT count(*) FROM dictionary_base ")
    int getCount();
}
