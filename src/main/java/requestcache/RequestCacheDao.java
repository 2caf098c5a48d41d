/*
 * Room DAO for request_cache, giving oldest-first reads, a row count, the last inserted rowid and
 * trimming of the oldest rows. Ordering always uses createTime ascending.
 */
package requestcache;

import androidx.room.Dao;
import androidx.room.Query;

import app.base.BaseDao;

import java.util.List;

@Dao
public interface RequestCacheDao extends BaseDao<RequestCache> {

    @Query("select * from request_cache order by createTime asc limit 1")
    RequestCache getOldest();

    @Query("select * from request_cache order by createTime asc limit 100")
    List<RequestCache> getOldestBatch();

    @Query("select count(*) from request_cache")
    int countAll();

    /**
     * Produces one row per table row, all holding the same value, so it depends on the table not
     * being empty.
     */
    @Query("SELECT last_insert_rowid() from request_cache")
    int getLastInsertRowId();

    /**
     * 删除最老的count条数据
     * @param count
     */
    @Query("delete from request_cache where rowid in (select rowid from request_cache order by createTime asc limit :count)")
    void deleteOldest(int count);

}
