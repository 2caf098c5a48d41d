package com.zenritec.library.accountsdk.ainterface.fetch;

/**
 * Receives the result of one download; fileName is the full local path the caller gave.
 */
public interface IHDownloadFileCallback {
    /**
     *
     * @param success 下载是否成功
     * @param url 下载的url
     * @param fileName fileName 下载到本地的文件，包含全路径
     * */
    void downloadFinish(boolean success, String url, String fileName);
}
