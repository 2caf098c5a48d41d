/*
 * Room DAO for word_book_tag, where clear deletes every row of the table.
 */
package app.wordbook;

import androidx.room.Dao;
import androidx.room.Query;

import app.base.BaseDao;

@Dao
public interface WordBookTagDao extends BaseDao<WordBookTag> {

    @Query("DELETE FROM word_book_tag")
    void clear();
}
