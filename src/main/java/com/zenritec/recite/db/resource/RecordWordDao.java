/*
 * Declares Room queries on record_word that clear every row, count the rows, and select the rows
 * whose learn_flow equals the given value.
 */
package com.zenritec.recite.db.resource;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;

import java.util.List;

@Dao
public interface RecordWordDao extends BaseDao<RecordWord> {

    @Query("DELETE FROM  record_word")
    void clear();

    @Query("SELECT count(*) FROM record_word")
    int count();

    @Query("SELECT * FROM record_word where learn_flow = :learnFlow")
    List<RecordWord> getRecordByLearnFlow(int learnFlow);


}
