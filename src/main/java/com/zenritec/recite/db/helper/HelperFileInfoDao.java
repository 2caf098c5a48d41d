/*
 * Declares the Room queries on the helper_file_info table. They add reads by file_id, a row count
 * and a full wipe to the write methods inherited from BaseDao.
 */
package com.zenritec.recite.db.helper;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;

import java.util.List;

@Dao
public interface HelperFileInfoDao extends BaseDao<HelperFileInfo> {

    @Query("SELECT * FROM helper_file_info")
    public List<HelperFileInfo> getFileInfoList();

    @Query("SELECT * FROM helper_file_info WHERE file_id = :fileId")
    public HelperFileInfo getFileInfo(String fileId);

    @Query("DELETE FROM helper_file_info")
    public void clear();

    @Query("SELECT COUNT(*) FROM helper_file_info")
    public int getCount();

    /**
     * Yields 0 when no row has this file_id.
     */
    @Query("SELECT last_page FROM helper_file_info WHERE file_id = :fileId")
    public int getFileLastPage(String fileId);

}
