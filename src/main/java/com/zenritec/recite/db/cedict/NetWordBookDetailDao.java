/*
 * Room DAO that reads every row of the word_book_detail table, which is declared here as keyed by
 * word, with the tag_id, origin_type and origin_id columns ignored.
 */
package com.zenritec.recite.db.cedict;

import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;

import java.util.List;

@Dao
@Entity(tableName = "word_book_detail", ignoredColumns = {"tag_id", "origin_type", "origin_id"},primaryKeys = {"word"})
public interface NetWordBookDetailDao extends BaseDao<WordBookDetail> {
    @Query("SELECT * FROM word_book_detail")
    List<WordBookDetail> selectAll();
}
