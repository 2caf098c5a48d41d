/*
 * Serializable record of one download: URL, local path and file name, id, status, byte counts,
 * speed, level, Wi-Fi and front flags, plus a free-form tag. It only holds values and does no work
 * of its own. IHDownloadTaskSpeed reads its status and URL. IHDownloadTask_Preference reads and
 * writes its package-private fields directly, without the accessors.
 */
package com.zenritec.library.accountsdk.bean.download;

import fit.SharedPreferenceAble;

import java.io.Serializable;

@SharedPreferenceAble
public class IHDownloadTask implements Serializable {
    String fileName;
    int id;
    /**
     * Starts null until setStatus is called; IHDownloadTaskSpeed compares it with == against
     * IHDownloadStatusDownloading, so a null status counts as not downloading.
     */
    IHDownloadStatus status;
    String downloadPath;
    /**
     * IHDownloadTaskSpeed uses this value as the key when it removes its monitor from
     * RealDownloadApi.downloadTaskSpeed.
     */
    String url;
    boolean isWifiRequried;
    long downloadBytes = 0l;//当前下载的本地文件大小
    long totalBytes = 0l;//全部文件大小
    boolean isSpaceFree = true;//是否剩余的空间足够

    public boolean isFront() {
        return isFront;
    }

    public void setFront(boolean front) {
        isFront = front;
    }

    /**
     * Starts false, so a newly created task is not marked as front until setFront(true) is called.
     */
    boolean isFront = false;
    /**
     * Held as a plain Object; Java serialization of the task throws NotSerializableException if
     * the tag is not itself serializable.
     */
    Object tag;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Kept as a float, whereas IHDownloadTaskSpeed takes its speed samples as int values through
     * addLateSpeed.
     */
    float speed;//下载速度

    public void setLevel(int level) {
        this.level = level;
    }

    int level = 0;//下载等级
    public boolean isSpaceFree() {
        return isSpaceFree;
    }

    public void setSpaceFree(boolean spaceFree) {
        isSpaceFree = spaceFree;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isWifiRequried() {
        return isWifiRequried;
    }

    public void setWifiRequried(boolean wifiRequried) {
        isWifiRequried = wifiRequried;
    }

    public long getDownloadBytes() {
        return downloadBytes;
    }

    public void setDownloadBytes(long downloadBytes) {
        this.downloadBytes = downloadBytes;
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    /**
     * 文件名
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * 文件名
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public int getLevel() {
        return level;
    }
    /**
     * 获取下载的状态
     */
    public IHDownloadStatus getStatus() {
        return status;
    }

    /**
     * 设置下载的状态
     */
    public  void setStatus(IHDownloadStatus status) {
        this.status = status;
    }

    public long getTotalBytes() {
        return totalBytes;
    }


    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
