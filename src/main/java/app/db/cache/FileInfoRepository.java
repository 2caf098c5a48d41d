/*
 * Static helpers over FileInfoDao. Each call fetches the DAO again through
 * AbstractWordDatabase.getInstance with the LearnApp context, then forwards to a single DAO
 * method. saveInfos is the only helper with its own logic: it merges stored reading progress into
 * incoming records before writing them.
 */
package app.db.cache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import java.util.List;

public class FileInfoRepository {

    @Nullable
    public static FileInfoDao getDao() {
        // getDao returns null when getInstance returns no database.
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getContext());
        if (database != null) {
            return database.fileInfoDao();
        }

        return null;
    }

    public static void saveInfos(List<FileInfo> fileInfos){
        // A null or empty list returns at once, without touching the database.
        if (fileInfos == null || fileInfos.size() == 0) {
            return;
        }
        // For each stored row, finds the first incoming record with the same id and copies the
        // stored lastPage onto it. Stored rows missing from the incoming list are left in the
        // table unchanged.
        List<FileInfo> oldInfos = findAllInfos();
        if (oldInfos!=null && oldInfos.size()>0) {
            for (FileInfo oldInfo:oldInfos ) {
                for (FileInfo fileInfo : fileInfos) {
                    // TextUtils.equals is null-safe, so two null ids count as a match.
                    if(TextUtils.equals(oldInfo.getFileId(),fileInfo.getFileId())){
                        fileInfo.setLastPage(oldInfo.getLastPage());
                        // break stops at the first match, so if the incoming list repeats an id,
                        // only its first record gets the stored page.
                        break;
                    }
                }
            }
        }

        // insertAll uses REPLACE, so matched rows take every other field from the incoming
        // records, while lastPage was restored just above.
        getDao().insertAll(fileInfos);
    }

    public static void clearAll(){
        getDao().clear();
    }

    public static int deleteInfo(FileInfo fileInfo){
        return getDao().delete(fileInfo);
    }

    public static int countInfos(){
        return getDao().getCount();
    }

    public static FileInfo findByFileId(String fileId){
        return getDao().findByFileId(fileId);
    }

    public static List<FileInfo> findAllInfos(){
        return getDao().findAll();
    }
    /**
     * Returns 0 for an id that is not stored.
     */
    public static int queryLastPage(String fileId){
        return getDao().queryLastPage(fileId);
    }
    /**
     * Unboxes the Long rowid that the DAO returns into a primitive long.
     */
    public static long insertInfo(FileInfo info) {
        return getDao().insert(info);
    }
}
