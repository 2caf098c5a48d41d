/*
 * Lifecycle states of a download task, each with a fixed int code; IHDownloadTaskSpeed keeps
 * watching a task only while it is IHDownloadStatusDownloading.
 */
package com.zenritec.library.accountsdk.bean.download;

public enum  IHDownloadStatus{
    IHDownloadStatusWaiting(0),//等待下载
    IHDownloadStatusPauseManual(1),//手动暂停
    IHDownloadStatusPauseAutomatic(2),//自动暂停
    IHDownloadStatusDownloading(3),//下载中
    IHDownloadStatusFinshed(4),//下载完成
    IHDownloadStatusCleared(5),//已删除
    IHDownloadStatusError(6);//下载错误
    public int value;
    IHDownloadStatus(int value){
        this.value=value;
    }
}
