package com.zenritec.recite.db.requestcache;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;

import java.util.List;

@Dao
public interface RequestCacheDao extends BaseDao<RequestCacheBean> {

    @Query("select count(*) from request_cache")
    int getRequestCount();

    /**
     * Deletes the count rows with the oldest createTime values, so the oldest cached requests
     * are evicted first.
     */
    @Query("delete from request_cache where rowid in (select rowid from request_cache order by createTime asc limit :count)")
    void deleteRequestByAsc(int count);

    @Query("select * from request_cache order by createTime asc limit 100")
    List<RequestCacheBean> getUnFinishedRequest();
}
