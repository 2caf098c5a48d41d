package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;

import com.zenritec.library.accountsdk.bean.download.IHDownloadModel;
import com.zenritec.library.accountsdk.bean.download.IHDownloadTask;

/**
 * Download queue control. A task is identified by its URL string: the same string passed to
 * addDownloadTaskForURL is the key for downloadTaskForURL, resume, pause and
 * clearDownloadTaskForURL. The addFront variants put a task at the head of the queue rather than
 * the tail. In addDownloadListener, the clear flag decides whether the listener is dropped when
 * the given Activity is destroyed.
 */
public interface PublicDownloadInterface {
    /**
     * 设置大文件模式
     *
     * @param hugeMode
     */
    void setHugeMode(boolean hugeMode);
    /**
     * 强制重新下载文件
     *
     * @param forceReDownload true(是) false(否)
     */
    void setForceReDownload(boolean forceReDownload);

    /**
     * 设置同时执行的任务个数
     *
     * @param currentDownloadTaskCount
     */
    void setCurrentDownloadTaskCount(final int currentDownloadTaskCount);

    /**
     * 下载失败，自动重试的次数
     *
     * @param times
     */
    void setAutoRetryTimes(int times);

    /**
     * 设置下载进度回调的最小时间间隔
     *
     * @param progressMinInterval
     */
    void setProgressMinInterval(int progressMinInterval);

    /**
     * 设置下载文件的保存路径
     *
     * @param path
     */
    void setDownloadPath(String path);

    /**
     * 添加下载任务
     *
     * @param url
     * @param extraData
     */
    void addDownloadTaskForURL(String url, int extraData);

    /**
     * 添加下载任务
     *
     * @param url
     */
    void addDownloadTaskForURL(String url);

    /**
     * 在最前面添加下载任务
     *
     * @param url
     * @param extraData
     */
    void addFrontDownloadTaskForURL(String url, int extraData);

    /**
     * 在最前面添加下载任务
     *
     * @param url
     */
    void addFrontDownloadTaskForURL(String url);

    /**
     * 获取下载task
     *
     * @param key
     * @return IHDownloadTask
     */
    IHDownloadTask downloadTaskForURL(String key);

    /**
     * 开始任务
     *
     * @param url
     */
    void resumeDownloadTaskForURL(String url);

    /**
     * 暂停任务
     *
     * @param url
     */
    void pauseDownloadTaskForURL(String url);

    /**
     * 开始全部任务
     */
    void resumeAllDownloadTasks();

    /**
     * 暂停全部任务
     */
    void pauseAllDownloadTasks();

    /**
     * 开始所有自动任务
     */
    void resumeAutoDownloadTasks();

    /**
     * 删除任务
     *
     * @param url
     */
    boolean clearDownloadTaskForURL(String url);

    /**
     * 清除所有下载任务
     */
    void clearAllDownloadTasks();

    /**
     * 设置下载模型
     *
     * @param model
     */
    void setDownloadModel(IHDownloadModel model);

    /**
     * 只在wifi环境下下载
     * @param wifiRequired
     */
    void setWifiRequired(boolean wifiRequired);

    /**
     * @param wifiRequired
     * @param tipTitle
     */
    void setWifiRequired(boolean wifiRequired, String tipTitle);


    /**
     * 添加监听
     *
     * @param lifeActivity
     * @param clear        是否在ondestroy的时候清除
     * @param listener
     */
    void addDownloadListener(Activity lifeActivity, boolean clear, IHDownloadCallback listener);

    /**
     * 删除监听
     */
    void removeDownloadListener();
}
