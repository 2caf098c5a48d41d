/*
 * Holds a user's download tasks in an Integer-keyed LinkedHashMap, so iterating the default map
 * returns tasks in insertion order.
 */
package com.zenritec.library.accountsdk.bean.download;

import fit.SharedPreferenceAble;

import java.util.LinkedHashMap;
import java.util.Map;

@SharedPreferenceAble
public class UserDownloadTasks {
    public Map<Integer,IHDownloadTask> downloadTaskList=new LinkedHashMap<>();

    public UserDownloadTasks(){

    }
    /**
     * Keeps the given map itself rather than a copy; passing null replaces the empty default with
     * null.
     */
    public UserDownloadTasks(Map<Integer, IHDownloadTask> downloadTaskList) {
        this.downloadTaskList = downloadTaskList;
    }

    public Map<Integer, IHDownloadTask> getDownloadTaskList() {
        return downloadTaskList;
    }

    public void setDownloadTaskList(Map<Integer, IHDownloadTask> downloadTaskList) {
        this.downloadTaskList = downloadTaskList;
    }
}
