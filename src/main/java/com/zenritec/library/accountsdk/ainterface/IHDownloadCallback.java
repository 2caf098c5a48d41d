/*
 * Reports status changes and errors for a download, each together with the IHDownloadTask it
 * concerns.
 */
package com.zenritec.library.accountsdk.ainterface;

import com.zenritec.library.accountsdk.bean.download.IHDownloadTask;

public interface IHDownloadCallback {
    void taskUpdated(IHDownloadTask task, String status);
    void taskErrorOccurred(IHDownloadTask task, String error, String errorMsg);

}
