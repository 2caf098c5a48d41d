/*
 * Adds the helper_web_info queries to the inherited BaseDao writes. findAll lists pages newest
 * first by create_time.
 */
package app.db.cache;

import androidx.room.Dao;
import androidx.room.Query;

import app.base.BaseDao;

import java.util.List;

@Dao
public interface WebInfoDao extends BaseDao<WebInfo> {

    @Query("SELECT * FROM helper_web_info ORDER BY `create_time` DESC")
    List<WebInfo> findAll();

    @Query("SELECT * FROM helper_web_info WHERE web_url = :webUrl ")
    WebInfo findByWebUrl(String webUrl);

    /**
     * web_name is not a key, so several rows may match and only one of them is returned. With no
     * match, the result is null.
     */
    @Query("SELECT * FROM helper_web_info WHERE web_name = :name ")
    WebInfo findByName(String name);

    @Query("DELETE FROM helper_web_info")
    void clear();

    @Query("SELECT COUNT(*) FROM helper_web_info")
    int getCount();

}
