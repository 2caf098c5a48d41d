/*
 * Room queries on collect_detail. Some join collect on the book id so they can filter by the
 * book's type.
 */
package app.collect;

import androidx.room.Dao;
import androidx.room.Query;

import app.base.BaseDao;

import io.reactivex.Single;

import java.util.List;

@Dao
public abstract class CollectDetailDao implements BaseDao<CollectDetail> {

    @Query("DELETE FROM collect_detail")
    public abstract void clear();

    /**
     * Counts rows where the word appears in any book of the given type; 0 means it is in none.
     */
    @Query("SELECT COUNT(*) FROM collect_detail, collect WHERE collect_detail.word_list_book_id == collect.word_list_book_id  AND collect_detail.word =:word AND collect.word_list_type = :groupType ")
    public abstract int countByWordAndType(String word,int groupType);

    @Query("SELECT COUNT(collect_detail.word) FROM collect_detail WHERE word_list_book_id = :id")
    public abstract int countByBookId(String id);

    @Query("SELECT COUNT(collect_detail.word) FROM collect_detail, collect WHERE collect_detail.word_list_book_id == collect.word_list_book_id   AND collect.word_list_type = :collectType ")
    public abstract int countByType(int collectType);

    @Query("SELECT * FROM collect_detail")
    public abstract List<CollectDetail> findAll();

    @Query("DELETE FROM collect_detail WHERE word_list_book_id =:bookID")
    public abstract int deleteByBookId(String bookID);

    /**
     * Returns the number of rows deleted; listed words that are not in the book are simply not
     * matched.
     */
    @Query("DELETE FROM collect_detail WHERE word_list_book_id =:bookID AND word IN (:words)")
    public abstract int deleteByBookIdAndWords(String bookID, List<String> words);

    @Query("SELECT * FROM collect_detail")
    public abstract Single<List<CollectDetail>> observeAll();


    @Query("SELECT * FROM collect_detail WHERE word_list_book_id =:id ")
    public abstract List<CollectDetail> findByBookId(String id);

    /**
     * Returns null when the book has no words.
     */
    @Query("SELECT * FROM collect_detail WHERE word_list_book_id =:id limit 1")
    public abstract CollectDetail findFirstByBookId(String id);

    @Query("SELECT * FROM collect_detail WHERE word =:word And word_list_book_id =:id ")
    public abstract List<CollectDetail> findByWordAndBookId(String word, String id);

    /**
     * COLLATE NOCASE makes both the word and the book id match regardless of ASCII letter case.
     */
    @Query("SELECT * from collect_detail where word =:word COLLATE NOCASE And word_list_book_id =:id  COLLATE NOCASE")
    public abstract List<CollectDetail> findByWordAndBookIdNoCase(String word, String id);

}
