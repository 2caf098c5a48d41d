/*
 * Room DAO for the word_book_detail table: bulk insert, counts, deletion by book, and lookups by
 * book, by word or by both, including offset paging.
 */
package app.wordbook;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;

import java.util.List;

/**
 * 词本详情中单词的数据访问
 */
@Dao
public interface WordBookDetailDao {


    /**
     * REPLACE overwrites any row with the same word, book_id and unit key, so re-inserting the
     * same rows updates them instead of failing; one row id comes back per item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<WordBookDetail> items);

    @Query("SELECT * FROM word_book_detail where book_id=:bookId")
    List<WordBookDetail> getByBookId(String bookId);


    @Query("SELECT * FROM word_book_detail where book_id=:bookId AND word = :wordString LIMIT 1 ")
    Single<WordBookDetail> getByBookIdAndWord(String bookId, String wordString);

    @Query("SELECT COUNT(*) FROM word_book_detail where book_id = :bookID")
    int countByBookId(String bookID);

    @Query("SELECT COUNT(*) FROM word_book_detail")
    int count();

    @Query("DELETE FROM word_book_detail where book_id=:bookId")
    void deleteByBookId(String bookId);

    @Query("SELECT * FROM word_book_detail where word IN (:words)")
    List<WordBookDetail> getByWords(List<String> words);

    /**
     * limitFrom is the row offset and limit the row count, so 20 and 10 return the 21st to 30th
     * matching rows.
     */
    @Query("SELECT * FROM word_book_detail where book_id=:bookId LIMIT :limitFrom, :limit")
    List<WordBookDetail> getByBookIdInRange(String bookId, int limitFrom, int limit);

    @Query("SELECT * FROM word_book_detail where book_id = :bookID AND  word IN (:words)")
    List<WordBookDetail> getByBookIdAndWords(String bookID, List<String> words);

    /**
     * LIMIT 1 applies to the whole IN list, so at most one row comes back however many words are
     * passed.
     */
    @Query("SELECT * FROM word_book_detail where book_id=:bookID AND word  in(:list) LIMIT 1 ")
    List<WordBookDetail> getFirstByBookIdAndWords(String bookID, List<String> list);
}
