/*
 * Room DAO for read_main_page: loadAll returns every row, and writes come from BaseDao.
 */
package app.readmain;

import androidx.room.Dao;
import androidx.room.Query;

import app.base.BaseDao;

import java.util.List;

@Dao
public interface ReadMainPageDao extends BaseDao<ReadMainPage> {

    @Query("SELECT * FROM read_main_page")
    List<ReadMainPage> loadAll();

}
