/*
 * Room DAO for the read_main_page table that adds a query loading every row to BaseDao's
 * operations.
 */
package com.zenritec.recite.db.read;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;

import java.util.List;

@Dao
public interface ReadMainDao extends BaseDao<ReadMain>{

    @Query("SELECT * FROM read_main_page")
    List<ReadMain> getAllData();

}
