/*
 * Wraps the helper_file_info DAO in static calls, building a DAO over the AbstractWordDatabase
 * singleton each time. Most methods pass straight through. insertAll first merges stored reading
 * positions into the incoming list, so that re-saving server data does not reset lastPage.
 */
package com.zenritec.recite.db.helper;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import java.util.List;

/**
 * @Desc：辅助区文件数据代理类
 */
public class HelperFileInfoDaoProxy {

    /**
     * Creates a fresh HelperFileInfoDao_Impl on each call. It returns null when the database
     * instance is null. The other methods dereference the result directly, so in that case they
     * throw a NullPointerException.
     */
    @Nullable
    public static HelperFileInfoDao dao() {
        AbstractWordDatabase dataBase = AbstractWordDatabase.getInstance(LearnApp.instance);
        return dataBase != null ? new HelperFileInfoDao_Impl(dataBase) : null;
    }

    public static void clear(){
        dao().clear();
    }

    public static int delete(HelperFileInfo fileInfo) {
        return dao().delete(fileInfo);
    }

    public static int getCount(){
        return dao().getCount();
    }

    public static HelperFileInfo getFileInfo(String fileId){
        return dao().getFileInfo(fileId);
    }

    public static List<HelperFileInfo> getFileInfoList(){
        return dao().getFileInfoList();
    }

    public static int getFileLastPage(String fileId){
        return dao().getFileLastPage(fileId);
    }

    public static long insertOrUpdate(HelperFileInfo fileInfo){
        return dao().insert(fileInfo);
    }

    /**
     * Null or empty input returns without touching the database. For each stored row, the first
     * incoming item with the same fileId takes the stored lastPage. For example, stored {A,
     * lastPage 5} and incoming {A, lastPage 0} is written with 5. Incoming items with no stored
     * match keep their own lastPage.
     */
    public static void insertAll(List<HelperFileInfo> fileInfoList) {
        if (fileInfoList == null || fileInfoList.size() == 0) {
            return;
        }
        List<HelperFileInfo> oldInfoList = getFileInfoList();
        if (oldInfoList != null && oldInfoList.size() > 0) {
            for (HelperFileInfo oldInfo : oldInfoList) {
                for (HelperFileInfo newInfo : fileInfoList) {
                    if (TextUtils.equals(oldInfo.getFileId(), newInfo.getFileId())) {
                        newInfo.setLastPage(oldInfo.getLastPage());
                        // The break stops after the first match, so a fileId repeated later in the
                        // incoming list keeps its own lastPage.
                        break;
                    }
                }
            }
        }
        dao().insertAll(fileInfoList);
    }

}
