/*
 * Schedules uploads and holds the upload queue: a singleton owns an UploadQueue that receives
 * requests, and starts alarms through StatusManager keyed by ErrorType. init stores the type once
 * and starts an alarm with a value of 2000. The first onServiceTriggered call starts alarms with
 * 5000 for the stored type, and each later call reschedules the triggering type at its configured
 * interval in milliseconds.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.content.Context;

import com.wellevia.dfga.sdk.app.manager.queue.UploadQueue;
import upload.StorageApi.UploadRequest;
import com.wellevia.dfga.sdk.app.service.ErrorType;
import com.wellevia.dfga.sdk.app.strategy.UploadIntervalStrategy;
import com.wellevia.dfga.sdk.app.utils.AppContextProvider;
import com.wellevia.dfga.sdk.app.utils.DeviceUtils2;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.concurrent.TimeUnit;

public class UploadStrategyManager {
    private boolean isInit = false;
    private Context mContext;
    private UploadQueue uploadQueue;
    private ErrorType type;
    /**
     * Static, so the count is shared by every caller in the process; only zero versus non-zero is
     * checked.
     */
    private static int init_num;

    private UploadStrategyManager() {
        // The queue is created and initialised with the AppContextProvider context when the
        // singleton is first built, before any init call sets mContext.
        uploadQueue = new UploadQueue();
        uploadQueue.init(AppContextProvider.getContext());
    }

    public static class UploadStrategyManagerHolder {
        private static final UploadStrategyManager instance = new UploadStrategyManager();

        public static UploadStrategyManager getInstance() {
            return UploadStrategyManagerHolder.instance;
        }

    }

    public static UploadStrategyManager getInstance() {
        return UploadStrategyManagerHolder.getInstance();
    }

    /**
     * 用于第一次发送延迟
     * 然后继续 按照上报通道相应的间隔时间 延迟上报
     */
    private void startUploadAlarms() {
        Logger2.info("startAlarm action:" + type + ", upload service interval = " + 5000);
        // CLIENT_OR_MONITOR starts two separate alarms, one per channel, while CLIENT_AND_MONITOR
        // is passed through as a single alarm; a null type starts none.
        if (type == ErrorType.CLIENT_OR_MONITOR) {
            StatusManager.startAlarm(ErrorType.CLIENT, 5000L);
            StatusManager.startAlarm(ErrorType.MONITOR, 5000L);
        } else if (type == ErrorType.CLIENT || type == ErrorType.MONITOR || type == ErrorType.CLIENT_AND_MONITOR) {
            StatusManager.startAlarm(type, 5000);
        }

    }

    private void scheduleUploadInterval(ErrorType type) {
        long intervalMillis = 0;
        int intervalSecond = 0;
        // A null type throws NullPointerException at this switch. All three client-related types
        // use the client interval, and only MONITOR uses the monitor interval.
        switch (type) {
            case CLIENT_OR_MONITOR:
            case CLIENT_AND_MONITOR:
            case CLIENT:
                intervalSecond = UploadIntervalStrategy.getInstance().getClientInterval(mContext);
                break;
            case MONITOR:
                intervalSecond = UploadIntervalStrategy.getInstance().getMonitorInterval(mContext);
                break;
        }
        // For example, 30 seconds becomes 30,000 ms; an interval of zero or less leaves
        // intervalMillis at 0, and no alarm is started.
        if (intervalSecond > 0) {
            intervalMillis = TimeUnit.SECONDS.toMillis(intervalSecond);
        }
        if (intervalMillis > 0) {
            StatusManager.startAlarm(type, intervalMillis);
        }
    }


    public synchronized void init(Context context, ErrorType type) {
        mContext = context;
        Logger2.info("---UploadStrategyManager---UploadStrategyManager init : isInit = " + isInit
                + ", currentTime = " + DeviceUtils2.getCurrentTime() + ", type = " + type);
        // Only the first call with a non-null type takes effect, but every call still replaces
        // mContext above, and scheduleUploadInterval uses that context.
        if (isInit || type == null) {
            return;
        }
        isInit = true;
        this.type = type;
        StatusManager.startAlarm(type, 2000);
    }

    /**
     * 添加一个请求到队列中
     *
     * @param request 发送请求
     */
    public void addUploadRequest(UploadRequest request) {
        Logger2.info("---UploadStrategyManager---add Upload request to queue:" + request);
        uploadQueue.add(request);
    }

    public void onServiceTriggered(ErrorType type) {
        // The first trigger ignores its argument and uses the type stored by init.
        if (init_num == 0) {
            startUploadAlarms();
            init_num++;
        } else {
            scheduleUploadInterval(type);
        }
    }
}
