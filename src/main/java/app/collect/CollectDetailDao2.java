/*
 * Room queries keyed on the id column of collect_detail_version that delete one row, fetch one row
 * or empty the table; insert, update and delete come from BaseDao.
 */
package app.collect;

import androidx.room.Dao;
import androidx.room.Query;

import app.base.BaseDao;

@Dao
public abstract class CollectDetailDao2 implements BaseDao<CollectDetailVersion> {

    @Query("DELETE FROM collect_detail_version WHERE id=:id")
    public abstract void deleteById(String id);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM collect_detail_version WHERE id=:id")
    public abstract CollectDetailVersion findById(String id);

    @Query("DELETE FROM collect_detail_version")
    public abstract void clear();


}
