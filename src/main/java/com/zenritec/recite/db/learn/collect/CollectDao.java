/*
 * Room DAO for the collect table. Reads come back either directly or wrapped in RxJava Singles,
 * and the entity writes come from BaseDao.
 */
package com.zenritec.recite.db.learn.collect;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface CollectDao extends BaseDao<Collect> {

    @Query("SELECT * FROM collect")
    Single<List<Collect>>  selectAll();

    /**
     * The CASE ranks word_list_type 2 first, 3 second and 1 third, with any other value last. For
     * example, types 1, 2, 5, 3 come out as 2, 3, 1, 5, with the newest create_time first within
     * each rank.
     */
    @Query("SELECT * FROM collect order by case word_list_type when 2 then 1 when 3 then 2 when 1 then 3 else 4 end asc, create_time desc")
    Single<List<Collect>> selectAllByCreateTimeDesc();


    /**
     * Sorts by update_time descending, so the most recently updated row comes first.
     */
    @Query("SELECT * FROM collect order by update_time desc")
    Single<List<Collect>> selectAllByUpdateTimeASC();


    @Query("SELECT * FROM collect where word_list_book_id =:id")
    Collect getCollectById(String id);

    @Query("SELECT * FROM  collect WHERE word_list_book_id IN (:ids)")
    List<Collect> getCollectByIds(List<String> ids);

    @Query("SELECT * FROM collect where word_list_type =:type")
    Collect getCollectByType(int type);

    @Query("DELETE FROM collect")
    void clear();

    @Query("DELETE FROM collect WHERE word_list_book_id IN (:groupIds)")
    void deleteItemBy(List<String> groupIds);

    @Query("SELECT * FROM collect where word_list_book_id =:id")
    Single<List<Collect>> getSingleCollectById(String id);

    @Query("SELECT COUNT(*) FROM collect limit 1")
    int count();

    /**
     * With no ORDER BY, which row is returned is unspecified; the result is null when the table is
     * empty.
     */
    @Query("SELECT * FROM collect limit 1")
    Collect getVersion();
}
