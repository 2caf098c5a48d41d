/*
 * Room DAO for word_book_overview, offering lookups by id, listings ordered for menu display, a
 * replace-on-conflict bulk insert and a full delete.
 */
package com.zenritec.recite.db.cedict;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WordBookDao {
    @Query("SELECT * FROM word_book_overview where id =:id")
    WordBook getBookById(String id);

    /**
     * The upper-case table name still matches because SQLite table names ignore case; the ids list
     * expands to one bound argument per element.
     */
    @Query("SELECT * FROM WORD_BOOK_OVERVIEW WHERE id IN(:ids)")
    List<WordBook> getAllById(List<String> ids);

    @Query("SELECT * FROM word_book_overview")
    List<WordBook> getAll();

    @Query("SELECT id FROM word_book_overview")
    List<String> selectAllBookId();

    /**
     * Both keys sort ascending, and SQLite puts NULL keys first.
     */
    @Query("SELECT * FROM word_book_overview order by order_menu_1,bottom_order asc")
    List<WordBook> getAllByMenu();

    @Query("SELECT  DISTINCT menu_1 FROM word_book_overview order by order_menu_1")
    List<String> getAllMenus();

    @Query("DELETE FROM word_book_overview")
    void deleteAll();

    /**
     * Room returns 0 here when no book has that id, the same value as a book whose flag is unset.
     */
    @Query("SELECT show_default_sort FROM WORD_BOOK_OVERVIEW WHERE id =:id ")
    int getIsShowDefaultOrderById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<WordBook> words);
}
