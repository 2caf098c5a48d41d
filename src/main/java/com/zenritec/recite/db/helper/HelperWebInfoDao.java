/*
 * Declares the Room queries on helper_web_info: lookups by web_name or web_url, a count, a wipe,
 * and a listing that puts larger create_time first. These sit beside the write methods from
 * BaseDao.
 */
package com.zenritec.recite.db.helper;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;

import java.util.List;

@Dao
public interface HelperWebInfoDao extends BaseDao<HelperWebInfo> {

    @Query("SELECT * FROM helper_web_info ORDER BY `create_time` DESC")
    public List<HelperWebInfo> getAllData();

    @Query("DELETE FROM helper_web_info")
    public void clear();

    @Query("SELECT COUNT(*) FROM helper_web_info")
    public int getCount();

    /**
     * Several rows may share a name; only one match is returned.
     */
    @Query("SELECT * FROM helper_web_info WHERE web_name = :name ")
    public HelperWebInfo getHelperWebInfoByName(String name);

    @Query("SELECT * FROM helper_web_info WHERE web_url = :webUrl ")
    public HelperWebInfo getHelperWebInfoUrl(String webUrl);

}
