/*
 * Declares the queries the Room library runs on the resource_word table, typed to ResourceWord and
 * extending BaseDao. They read all words, either blocking or as an RxJava Single, filter and count
 * by learn_flow, reset learn_state and delete rows.
 */
package com.zenritec.recite.db.resource;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ResourceWordDao extends BaseDao<ResourceWord> {

    @Query("SELECT * FROM resource_word")
    List<ResourceWord> getAllWords();

    @Query("SELECT * FROM resource_word")
    Single<List<ResourceWord>> getAllWordsSingle();

    @Query("SELECT * FROM resource_word where learn_flow = :learnFlow")
    List<ResourceWord> getResourceByLearnFlow(int learnFlow);

    @Query("SELECT count(*) FROM resource_word where learn_flow = :learnFlow")
    int getResourceCountByLearnFlow(int learnFlow);

    /**
     * With learn_flow 32768, rows whose learn_state is 32768 or more are returned here and counted
     * by countLearnt, while rows below that value go to selectRandomReviewWord.
     */
    @Query("SELECT * FROM resource_word where learn_flow = 32768 and learn_state >= 32768 order by update_time desc")
    List<ResourceWord> getLearntWord();

    @Query("SELECT count(*) FROM resource_word where learn_flow = 32768 and learn_state >= 32768")
    int countLearnt();

    @Query("select * from resource_word where learn_flow = 32768 and learn_state < 32768 order by d_know asc limit :limit")
    List<ResourceWord> selectRandomReviewWord(int limit);

    @Query("select * from resource_word where learn_flow = 32768 and learn_state >= 32768 order by update_time desc limit 1")
    ResourceWord selectLearntRandomReviewWord();

    /**
     * Sets learn_state to 0 for every row with learn_flow 32768, so all of them fall below the
     * 32768 threshold used in the learnt queries.
     */
    @Query("update resource_word set learn_state = 0 where learn_flow = 32768")
    void updateRandomReviewToUnlearn();

    @Query("delete from resource_word where learn_flow = :learnFlow")
    void deleteResourceByLearnFlow(int learnFlow);

    @Query("DELETE FROM resource_word")
    void clear();
}
