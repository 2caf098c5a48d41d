/*
 * Declares the Room queries over word_book_overview. A refresh clears the table with deleteAll and
 * refills it with insertAll, and the readers then pick books by menu, id or name. Many of them
 * filter on bookStatus 10, the visible ones also on identityShow 1, and list queries sort by
 * bottom_order and then id, so books with equal orders keep a fixed sequence.
 */
package app.wordbook;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface WordBookOverviewDao {

    @Query("DELETE FROM word_book_overview")
    void deleteAll();

    /**
     * REPLACE deletes and reinserts any row whose id already exists, so duplicate ids in the list
     * collapse to the last one inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<WordBookOverview> books);

    /**
     * Room runs the query when the Single is subscribed and emits the whole list once; later table
     * changes are not emitted.
     */
    @Query("SELECT * FROM word_book_overview")
    Single<List<WordBookOverview>> observeAll();

    @Query("SELECT * FROM word_book_overview")
    List<WordBookOverview> getAll();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM word_book_overview where id =:id")
    WordBookOverview selectById(String id);

    /**
     * SQLite sorts NULL first in ascending order, so books without a bottom_order come before
     * numbered ones, and id breaks ties.
     */
    @Query("SELECT * FROM word_book_overview where menu_1 = :menu_1  and identityShow == 1  and bookStatus == 10  order by bottom_order asc ,id  asc ")
    List<WordBookOverview> selectVisibleByMenu1(String menu_1);

    /**
     * Returns only the first row's value as a plain int. If one menu_1 has several menu1Id values,
     * the one ranked lowest by order_menu_1 wins, and no match gives 0.
     */
    @Query("SELECT  DISTINCT menu1Id FROM word_book_overview where menu_1  = :menu1 and bookStatus == 10 order by order_menu_1")
    int selectMenu1IdByMenu1(String menu1);

    @Query("SELECT  menu_1 FROM word_book_overview where id = :bookId")
    String selectMenu1ById(String bookId);

    @Query("SELECT  DISTINCT menu1Id FROM word_book_overview where bookStatus == 10 order by order_menu_1")
    List<Integer> selectMenu1Ids();

    @Query("SELECT * FROM word_book_overview where menu_1 = :menu_1 and menu_2 = :menu_2 and identityShow == 1  and bookStatus == 10  order by bottom_order asc ,id  asc ")
    List<WordBookOverview> selectVisibleByMenu1AndMenu2(String menu_1,String menu_2);

    @Query("SELECT * FROM word_book_overview where  menu_2 = :menu_2 and bookStatus == 10 and charged !=1  order by bottom_order asc ,id  asc")
    List<WordBookOverview> selectFreeByMenu2(String menu_2);

    @Query("SELECT DISTINCT menu_2 FROM word_book_overview where  menu_1 = :menu_1 and bookStatus == 10  and charged !=1 order by order_menu_2 asc ,id  asc")
    List<String> selectFreeMenu2ByMenu1(String menu_1);

    @Query("SELECT DISTINCT menu_2 FROM word_book_overview where  menu_1 = :menu_1 and bookStatus == 10   order by order_menu_2 asc ,id  asc")
    List<String> selectMenu2ByMenu1(String menu_1);

    /**
     * Room expands the list into one placeholder per id, and an empty list matches nothing.
     */
    @Query("SELECT * FROM word_book_overview WHERE id IN (:bookIds) AND bookStatus = 10 AND identityShow = 1 ORDER BY bottom_order ASC, id ASC")
    List<WordBookOverview> selectVisibleByIds(List<String> bookIds);

    /**
     * Counts every row under menu_1 whatever its bookStatus, unlike countActiveByMenu1.
     */
    @Query("SELECT  count(*) FROM word_book_overview where menu_1 = :menu_1 ")
    int countByMenu1(String menu_1);

    @Query("SELECT  DISTINCT menu_2 FROM word_book_overview order by order_menu_2")
    List<String> selectMenu2Distinct();

    @Query("SELECT * FROM WORD_BOOK_OVERVIEW WHERE id IN(:ids)")
    List<WordBookOverview> findByIds(List<String> ids);

    @Query("SELECT id FROM word_book_overview")
    List<String> selectAllIds();

    @Query("SELECT * FROM word_book_overview WHERE id IN (:bookIds)")
    List<WordBookOverview> selectByIds(List<String> bookIds);

    /**
     * key is the whole LIKE pattern, so callers supply any wildcards. "%cet%" matches names
     * containing "cet" in any ASCII case, while "cet" matches only that exact name. Results sort
     * by name ignoring ASCII case.
     */
    @Query("SELECT * FROM word_book_overview WHERE book_name LIKE :key COLLATE NOCASE  and bookStatus = 10  order by book_name COLLATE NOCASE")
    List<WordBookOverview> searchByName(String key);

    @Query("SELECT  count(*) FROM word_book_overview where menu_1 = :menu_1 and bookStatus ==10")
    int countActiveByMenu1(String menu_1);

    @Query("SELECT * FROM word_book_overview where menu_1 = :menu_1 and menu_2 = :menu_2 and bookStatus == 10  order by bottom_order asc ,id  asc")
    List<WordBookOverview> selectActiveByMenu1AndMenu2(String menu_1, String menu_2);

    /**
     * A missing id gives 0.
     */
    @Query("SELECT show_default_sort FROM WORD_BOOK_OVERVIEW WHERE id =:id ")
    int selectShowDefaultSort(String id);

    @Query("SELECT * FROM word_book_overview where menu_1 = :menu_1   and bookStatus == 10  order by bottom_order asc ,id  asc ")
    List<WordBookOverview> selectActiveByMenu1(String menu_1);

    @Query("SELECT * FROM word_book_overview where menu_2 = :menu_2 and bookStatus == 10  order by bottom_order asc ,id asc")
    List<WordBookOverview> selectActiveByMenu2(String menu_2);

    @Query("SELECT  DISTINCT menu_1 FROM word_book_overview where bookStatus == 10 order by order_menu_1")
    List<String> selectMenu1Distinct();

    @Query("SELECT * FROM word_book_overview where bookStatus == 10 order by order_menu_1,bottom_order asc")
    List<WordBookOverview> selectActiveOrdered();

    @Query("SELECT * FROM word_book_overview WHERE book_name LIKE :key COLLATE NOCASE  and bookStatus = 10  and identityShow == 1  order by book_name COLLATE NOCASE")
    List<WordBookOverview> searchVisibleByName(String key);

    /**
     * Filters on neither bookStatus nor identityShow.
     */
    @Query("SELECT * FROM word_book_overview where menu_2 =:menu2 and type =:type")
    List<WordBookOverview> selectByMenu2AndType(String menu2, int type);
}
