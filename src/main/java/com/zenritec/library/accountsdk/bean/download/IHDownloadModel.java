/*
 * Chooses whether download tasks run all at once or one after another.
 */
package com.zenritec.library.accountsdk.bean.download;

public enum IHDownloadModel {
    Together(0),//多个任务同时下载
    Sequentially(1);//依次下载
    public int value;
    IHDownloadModel(int value){
        this.value=value;
    }
}
