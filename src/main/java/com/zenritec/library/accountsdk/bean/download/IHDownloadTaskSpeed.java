/*
 * Watches one running download for stalls. A timer fires every IntervalTime seconds and averages
 * the recent speed samples fed in by addLateSpeed. If the task is still
 * IHDownloadStatusDownloading but the average is at most LOWSPEED, or no sample has arrived by the
 * fourth tick, it reports error 300003 through the callback and stops the timer. When the task
 * leaves the downloading state or the timer fails, it stops the timer and also removes the task's
 * URL entry from RealDownloadApi.downloadTaskSpeed. Monitoring starts in the constructor, so there
 * is no separate start call.
 */
package com.zenritec.library.accountsdk.bean.download;

import com.zenritec.library.accountsdk.ainterface.IHDownloadCallback;
import com.zenritec.library.accountsdk.bean.ErrorCode;
import com.zenritec.library.accountsdk.modular.download.RealDownloadApi;
import com.zenritec.library.accountsdk.utils.L;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class IHDownloadTaskSpeed {

    /**
     * Bounded to five samples; addLateSpeed pushes into it while the timer reads it on RxJava's
     * computation scheduler, the default for Flowable.interval.
     */
    private LimitQueue<Integer> speeds=new LimitQueue<Integer>(5);
    /**
     * Seconds between checks; the first check runs one full interval after construction.
     */
    public static final long IntervalTime=15;
    public static final int LOWSPEED=10;
    private Disposable mDisposable;

    private RealDownloadApi mRealDownloadApi;
    private IHDownloadTask mCurrentDownloadTask;
    private IHDownloadCallback mDownloadNotifyInterface;
    private static boolean DEBUG= L.isShowLog;

    /**
     * 新建一个IHDownloadTaskSpeed
     */
    public IHDownloadTaskSpeed(RealDownloadApi mRealDownloadApi,
                               IHDownloadTask currentDownloadTask,
                               IHDownloadCallback downloadCallback){
        this.mRealDownloadApi=mRealDownloadApi;
        this.mCurrentDownloadTask=currentDownloadTask;
        this.mDownloadNotifyInterface=downloadCallback;

        mDisposable= Flowable.interval(IntervalTime, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                L.v("sdk_download","... loop check"+mCurrentDownloadTask.getStatus());
                if(mCurrentDownloadTask.getStatus()== IHDownloadStatus.IHDownloadStatusDownloading){
                    if(speeds.size()<=0){
                        // Ticks count from 0, so aLong >= 3 is the fourth check, about 60 seconds
                        // after start with IntervalTime 15; earlier empty checks simply return.
                        if(aLong>=3){
                            if(mDownloadNotifyInterface!=null) {
                                L.v("sdk_download","... report speed is low");
                                mDownloadNotifyInterface.taskErrorOccurred(
                                        mCurrentDownloadTask,
                                        "300003",
                                        ErrorCode.getErrorMsg(300003));
                                // Passes false so only the timer stops and the URL entry stays in
                                // downloadTaskSpeed; with a null callback nothing is reported and
                                // the timer keeps running.
                                cancelMotion(false);
                            }
                        }
                        return;
                    }
                    int total=0;
                    Iterator<Integer> it=speeds.getQueue().iterator();
                    while (it.hasNext()) {
                        Integer s=it.next();
                        total+=s;
                    }
                    //平均速度
                    if((total/speeds.size())<=LOWSPEED){
                        if(mDownloadNotifyInterface!=null) {
                            L.v("sdk_download","... report speed is low");
                            mDownloadNotifyInterface.taskErrorOccurred(
                                    mCurrentDownloadTask,
                                    "300003",
                                    ErrorCode.getErrorMsg(300003));
                            cancelMotion(false);
                        }
                    }

                    // This runs even after a report in the same tick. After a low latest sample
                    // only that sample is kept: for 50, 30, 20, 5, 3 the average 21 passes, the
                    // queue shrinks to 3, and if no sample arrives before the next check, that
                    // check averages 3 and reports.
                    if(speeds.getLast()<=LOWSPEED){
                        int last_speed=speeds.getLast();
                        speeds.clear();
                        speeds.offer(last_speed);
                    }
                }else{
                    // Any other status, including paused, finished, error or null, ends monitoring
                    // and drops the URL entry.
                    cancelMotion(true);
                }
            }},new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(DEBUG){
                    L.v("sdk_download","loop error:"+throwable.getMessage());
                }
                // An exception thrown during a check, such as one from the callback, ends the
                // stream here, so the same cleanup as for leaving the downloading state runs.
                cancelMotion(true);
            }
        });
    }

    /**
     * 只保留最新五个数据
     */
    public void addLateSpeed(int speed){
        speeds.offer(speed);
    }

    /**
     * 取消循环
     */
    public void cancelMotion(boolean removeTask){
        // Exceptions from dispose or from the map removal are caught and dropped, so callers
        // inside the timer callbacks carry on normally.
        try {
            if (DEBUG) {
                L.v("sdk_download","loop cancel");
            }
            if(mDisposable!=null)
                mDisposable.dispose();
            if(removeTask)
                mRealDownloadApi.downloadTaskSpeed.remove(mCurrentDownloadTask.getUrl());
        }catch (Exception e){}
    }

}
