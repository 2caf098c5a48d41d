/*
 * Room queries on the dictionary_base table: random samples, LIKE and IN lookups by word, paging
 * by id, a row count, and the derivative, phrase and root columns read into WordExtraInfo.
 */
package com.zenritec.recite.db.cedict;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;
import com.zenritec.recite.db.bean.WordExtraInfo;

import java.util.List;

@Dao
public interface DictionaryDao  extends BaseDao<Dictionary> {
    // 随机拿出数据
    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base    ORDER BY RANDOM() DESC LIMIT :size")
    List<Dictionary> getRandomWord(int size);

    /**
     * key is used as the LIKE pattern exactly as given, so the caller must supply any % wildcards.
     * Matching ignores case, and at most limit rows come back sorted by word.
     */
    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE word LIKE :key COLLATE NOCASE order by word limit :limit")
    List<Dictionary> fuzzySearch(String key, int limit);

    @Query("SELECT word FROM dictionary_base")
    List<String> getAll();
    
    /**
     * Excludes by word while ignoring case, so 'Apple' in notInList also keeps out 'apple';
     * getRandomWordExcept does the same job by id.
     */
    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE word COLLATE NOCASE NOT IN(:notInList)  ORDER BY RANDOM() DESC LIMIT :size")
    List<Dictionary> getRandomWord(List<String> notInList, int size);
    
    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE id  NOT IN(:notInList)  ORDER BY RANDOM() DESC LIMIT :size")
    List<Dictionary> getRandomWordExcept(List<Integer> notInList, int size);
    
    /**
     * Returns up to size rows whose id is greater than id. The query has no ORDER BY, so the rows
     * come in whatever order SQLite returns them.
     */
    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base where id>:id limit :size")
    List<Dictionary> getWordsById(int id, int size);
    
    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE word COLLATE NOCASE IN (:wordList)")
    List<Dictionary> search(List<String> wordList);

    /**
     * LIKE '% %' keeps only entries that contain a space, the same pattern that
     * DictionaryHelper.SPACE_LIKE_PATTERN holds.
     */
    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE word LIKE '% %' order by random() limit :size")
    List<Dictionary> searchBySize(int size);

    @Query("SELECT count(*) FROM dictionary_base ")
    int getCount();

    // 大小写敏感
    @Query("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE word  IN (:wordList) ")
    List<Dictionary> searchWordExactly(List<String> wordList);

    /**
     * Room returns null when no row matches this single-row query.
     */
    @Query("select word,derivative,phrase,smart_root,deleted  from dictionary_base where word =:word")
    WordExtraInfo selectExtraInfo(String word);

    @Query("select word,derivative,phrase,smart_root,deleted from dictionary_base where word in(:word)")
    List<WordExtraInfo> selectExtraInfo(List<String> word);
}
