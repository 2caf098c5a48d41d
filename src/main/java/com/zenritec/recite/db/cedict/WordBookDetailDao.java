/*
 * Room DAO for word_book_detail, offering word lookups across all books or within one book, row
 * counts, paged reads by book, a replace-on-conflict bulk insert and a per-book delete.
 */
package com.zenritec.recite.db.cedict;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface WordBookDetailDao {
    @Query("SELECT * FROM word_book_detail where word IN (:words)")
    List<WordBookDetail> selectByWord(List<String> words);

    @Query("SELECT * FROM word_book_detail where book_id = :bookID AND  word IN (:words)")
    List<WordBookDetail> selectWordsBy(String bookID, List<String> words);

    @Query("SELECT COUNT(*) FROM word_book_detail")
    int count();

    @Query("SELECT COUNT(*) FROM word_book_detail where book_id = :bookID")
    int countByID(String bookID);

    /**
     * Uses SQLite LIMIT offset, count: limitFrom rows are skipped and at most limit rows are
     * returned; for example, (bookId, 100, 50) yields up to 50 rows after the first 100.
     */
    @Query("SELECT * FROM word_book_detail where book_id=:bookId LIMIT :limitFrom, :limit")
    List<WordBookDetail> patchSearch(String bookId, int limitFrom, int limit);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<WordBookDetail> dictionary);

    @Query("DELETE FROM word_book_detail where book_id=:bookId")
    void deleteByBookId(String bookId);

    /**
     * Room's Single signals an error when no row matches instead of emitting null.
     */
    @Query("SELECT * FROM word_book_detail where book_id=:bookId AND word = :wordString LIMIT 1 ")
    Single<WordBookDetail> searchWordBy(String bookId, String wordString);

    /**
     * Returns every word of one book, matched on book_id.
     */
    @Query("SELECT * FROM word_book_detail where book_id=:bookId")
    List<WordBookDetail> selectAllByWordId(String bookId);
}
