/*
 * Room DAO for the dictionary_patch table: a bulk insert that replaces rows with the same word
 * key, a full delete, and NOCASE lookups, one a LIKE match using wildcards the caller supplies,
 * the other an exact match against a word list.
 */
package com.zenritec.recite.db.cedict;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PatchWordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<PatchWord> words);

    @Query("DELETE FROM dictionary_patch")
    void deleteAll();

    @Query("SELECT * FROM dictionary_patch WHERE word LIKE :key COLLATE NOCASE")
    List<PatchWord> fuzzySearch(String key);

    @Query("SELECT DISTINCT * FROM dictionary_patch WHERE word COLLATE NOCASE IN (:wordList) ")
    List<PatchWord> search(List<String> wordList);
}
