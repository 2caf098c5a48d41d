/*
 * Room DAO for collect_detail rows, the words held in each word list. Rows link to collect through
 * word_list_book_id, which both count queries join on.
 */
package com.zenritec.recite.db.learn.collect;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;

import io.reactivex.Single;

import java.util.List;

@Dao
public abstract class CollectDetailDao implements BaseDao<CollectDetailBean> {


    /**
     * 查询所有记录
     */
    @Query("SELECT * FROM collect_detail")
    abstract public List<CollectDetailBean> getAllWords();

    /**
     * There is no ORDER BY, so this is any one row of the book, or null when the book has none.
     */
    @Query("SELECT * FROM collect_detail WHERE word_list_book_id =:id limit 1")
    abstract public CollectDetailBean getVersion(String id);


    @Query("SELECT * FROM collect_detail WHERE word_list_book_id =:id ")
    abstract public  List<CollectDetailBean> getDetailById(String id);


    @Query("DELETE FROM collect_detail")
    abstract public void clear();

    /**
     * 查询所有记录
     */
    @Query("SELECT * FROM collect_detail")
    abstract public Single<List<CollectDetailBean>> getAllWordsSingle();

    /**
     * 按单词和词本ID查询
     * COLLATE NOCASE忽略单词大小写
     */
    @Query("SELECT * from collect_detail where word =:word COLLATE NOCASE And word_list_book_id =:id ")
    abstract public List<CollectDetailBean> findWordIgnoreCase(String word, String id);


    /**
     * Unlike findWordIgnoreCase this adds no NOCASE, so matching follows the column's own
     * collation.
     */
    @Query("SELECT * FROM collect_detail WHERE word =:word And word_list_book_id =:id ")
    abstract public List<CollectDetailBean> findWordBy(String word, String id);


    /**
     * Counts joined rows, so a word listed in two collects of the given type counts 2; the result
     * is 0 when the word is absent.
     */
    @Query("SELECT COUNT(*) FROM collect_detail, collect " +
            "WHERE collect_detail.word_list_book_id == collect.word_list_book_id  AND collect_detail.word =:word AND collect.word_list_type = :groupType ")
    abstract public int selectWordByCollectType(String word, int groupType);

    /**
     * 根据词本ID删除指定的单词
     **/
    @Query("DELETE FROM collect_detail WHERE word_list_book_id =:bookID AND word IN (:words)")
    abstract public int deleteCertainWordBy(String bookID, List<String> words);


    /**
     * COUNT of a column skips NULL words, and the total spans every collect whose word_list_type
     * matches.
     */
    @Query("SELECT COUNT(collect_detail.word) FROM collect_detail, collect " +
            "WHERE collect_detail.word_list_book_id == collect.word_list_book_id   AND collect.word_list_type = :collectType ")
    abstract public int countWordBy(int collectType);


    /**
     * Returns how many rows were removed, which is 0 when the book had none.
     */
    @Query("DELETE FROM collect_detail WHERE word_list_book_id =:bookID")
    abstract public int deleteBy(String bookID);
}
