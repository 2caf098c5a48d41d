/*
 * Room DAO over collect_detail_version that reads rows back as WordBookVersion and deletes them by
 * id or all at once.
 */
package com.zenritec.recite.db.learn.collect;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;
import com.zenritec.recite.db.cedict.WordBookVersion;

/**
 * Stores CollectVersion rows keyed by id.
 */
@Dao
public abstract class CollectVersionDao implements BaseDao<CollectVersion> {


    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM collect_detail_version WHERE id=:id")
    abstract public WordBookVersion getVersionInfoById(String id);

    @Query("DELETE FROM collect_detail_version WHERE id=:id")
    abstract public void deleteById(String id);

    @Query("DELETE FROM collect_detail_version")
    abstract public void clear();

}
