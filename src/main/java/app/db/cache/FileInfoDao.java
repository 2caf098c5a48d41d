/*
 * Adds the helper_file_info queries to the shared insert, update and delete methods inherited from
 * BaseDao. FileInfoDao_Impl carries out each query.
 */
package app.db.cache;

import androidx.room.Dao;
import androidx.room.Query;

import app.base.BaseDao;

import java.util.List;

@Dao
public interface FileInfoDao extends BaseDao<FileInfo> {

    @Query("SELECT * FROM helper_file_info")
    List<FileInfo> findAll();

    @Query("DELETE FROM helper_file_info")
    void clear();

    @Query("SELECT COUNT(*) FROM helper_file_info")
    int getCount();

    /**
     * Returns null when no row has this id. A null argument also returns null, because file_id =
     * NULL never matches in SQL.
     */
    @Query("SELECT * FROM helper_file_info WHERE file_id = :fileId")
    FileInfo findByFileId(String fileId);

    /**
     * Returns 0 when no row matches, which cannot be told apart from a stored last page of 0.
     */
    @Query("SELECT last_page FROM helper_file_info WHERE file_id = :fileId")
    int queryLastPage(String fileId);
}
