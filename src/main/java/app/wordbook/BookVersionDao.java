/*
 * Room DAO for book_version that adds delete and find by the text id to the BaseDao operations.
 */
package app.wordbook;

import androidx.room.Dao;
import androidx.room.Query;

import app.base.BaseDao;

@Dao
public abstract class BookVersionDao implements BaseDao<BookVersion> {

    @Query("DELETE FROM book_version WHERE id=:id")
    public abstract void deleteById(String id);

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM book_version WHERE id=:id")
    public abstract BookVersion findById(String id);
}
