/*
 * Room DAO for word_book_detail: the BaseDao writes plus getAll, which returns every row with no
 * ordering.
 */
package app.wordbook;

import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Query;

import app.base.BaseDao;

import java.util.List;

@Entity(tableName = "word_book_detail", primaryKeys = "word",ignoredColumns = {"origin_id", "origin_type", "tag_id"})
@Dao
public interface WordBookDetailDao2 extends BaseDao<WordBookDetail2>{
    @Query("SELECT * FROM word_book_detail")
    List<WordBookDetail2> getAll();
}
