/*
 * Room DAO for word_options, keyed by the word text. It has suspend calls for bulk insert,
 * clearing, listing and lookup, plus getOptions. getOptions uses the non-suspend lookup and turns
 * a missing row or null options into an empty list.
 */
package app.db.wordoptions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WordOptionsDao {

    /**
     * A word already present is overwritten with its new options.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(wordOptions: List<WordOptions>)

    @Query("DELETE FROM word_options")
    suspend fun deleteAll()

    @Query("SELECT * FROM word_options")
    suspend fun getAll(): List<WordOptions>

    @Query("SELECT * FROM word_options WHERE wordNeedOptions = :word ")
    suspend fun findByWord(word: String): WordOptions?

    @Query("SELECT * FROM word_options WHERE wordNeedOptions = :word ")
    fun findByWordBlocking(word: String): WordOptions?

    /**
     * The options of [word], or an empty list when the word has none.
     */
    fun getOptions(word: String): List<String> = findByWordBlocking(word)?.options ?: emptyList()
}
