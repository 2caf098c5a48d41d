/*
 * Room queries over the collect table, returned either synchronously or as RxJava Single lists.
 */
package app.collect;

import androidx.room.Dao;
import androidx.room.Query;

import app.base.BaseDao;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface CollectDao extends BaseDao<CollectBook> {

    @Query("DELETE FROM collect")
    void clear();

    /**
     * COUNT(*) yields one row whatever the limit, so this is the total number of books.
     */
    @Query("SELECT COUNT(*) FROM collect limit 1")
    int count();

    @Query("SELECT * FROM collect limit 1")
    CollectBook getVersion();

    /**
     * Returns a single book even if several share the type.
     */
    @Query("SELECT * FROM collect where word_list_type =:type")
    CollectBook findByType(int type);

    @Query("SELECT * FROM collect where word_list_book_id =:id")
    CollectBook findByBookId(String id);


    @Query("SELECT * FROM collect")
    Single<List<CollectBook>> observeAll();

    @Query("SELECT * FROM collect where word_list_book_id =:id")
    Single<List<CollectBook>> observeByBookId(String id);

    @Query("SELECT * FROM collect order by update_time desc")
    Single<List<CollectBook>> observeAllByUpdateTime();

    /**
     * Orders type 2 first, then 3, then 1, then any other type, with the newest create_time first
     * inside each group.
     */
    @Query("SELECT * FROM collect order by case word_list_type when 2 then 1 when 3 then 2 when 1 then 3 else 4 end asc, create_time desc")
    Single<List<CollectBook>> observeSortedByType();

    @Query("DELETE FROM collect WHERE word_list_book_id IN (:groupIds)")
    void deleteByBookIds(List<String> groupIds);

    @Query("SELECT * FROM  collect WHERE word_list_book_id IN (:ids)")
    List<CollectBook> findByBookIds(List<String> ids);


}
