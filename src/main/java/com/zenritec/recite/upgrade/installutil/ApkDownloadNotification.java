/*
 * Shows and updates a progress notification for an APK download and offers a cancel action. The
 * constructor creates a silent channel on Android O and later, registers a receiver for the cancel
 * and package-added broadcasts, and prepares the builder. updateProgress then reposts the
 * notification at most once per 200 ms and tears everything down once progress reaches 100. cancel
 * unregisters the receiver, removes the notification and marks the instance cancelled. The
 * receiver calls cancel after removing the matching download task.
 */
package com.zenritec.recite.upgrade.installutil;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import app.update.DownloadManager;

/**
 * 做版本升级包下载的时候的弹出通知
 */
public class ApkDownloadNotification {
    private static final String ACTION_BUTTON_CLICK = "com.wanmei.english.notification.intent.action.op.click";
    private static final String ACTION_PACKAGE_ADDED = "android.intent.action.PACKAGE_ADDED";

    private static final String BUTTON_ID_KEY = "ButtonId";
    private static final String APK_LOAD_ID_KEY = "apk_load_id";
    private static final String GROUP_KEY = "group_apk";

    /**
     * Progress is handled as a percentage from 0 to 100.
     */
    private static final int MAX_PROGRESS = 100;
    // 限制通知的更新频率
    private static final int MIN_UPDATE_INTERVAL_MS = 200;
    private static final int CANCEL_BUTTON_ID = 17;
    /**
     * Added to notificationId so that each download gets its own PendingIntent, and one download's
     * extras do not overwrite another's.
     */
    private static final int PENDING_INTENT_REQUEST_CODE = 999;
    public static final String CHANNEL_ID = "com_wanmei_english_notification_channel_upgrade";


    private int notificationId;
    private boolean cancelled;
    private String appName;
    private String fileName;
    private String packageName;
    private long lastUpdateTime;
    private Context context;
    private NotificationManager notificationManager;
    public ButtonBroadcastReceiver buttonReceiver;
    NotificationCompat.Builder builder;

    public ApkDownloadNotification(int notificationId, String name, String packageName, String fileName) {
        // The application context is held, so the receiver registration is not tied to any
        // activity and lasts until cancel.
        this.context = LearnApp.getInstance().getApplicationContext();
        this.notificationId = notificationId;
        this.appName = name;
        this.packageName = packageName;
        this.fileName = fileName;
        initNotification();
    }

    private void initNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //初始化渠道
        String channelId = null;
        // The channel has lights, sound and vibration off. Before O, channelId stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setSound(null, null);
            channel.setVibrationPattern(new long[]{0});
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
            channelId = CHANNEL_ID;
        }
        //注册广播
        buttonReceiver = new ButtonBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_BUTTON_CLICK);
        intentFilter.addAction(ACTION_PACKAGE_ADDED);
        // Because the filter has a data scheme, only intents carrying package data match it, which
        // is why the cancel intent below sets package: data.
        intentFilter.addDataScheme("package");
        context.registerReceiver(buttonReceiver, intentFilter);
        builder = new NotificationCompat.Builder(context, channelId);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentTitle(appName);
        builder.setGroup(GROUP_KEY);
        builder.setSmallIcon(R.drawable.download_light);

        Intent intentButton = new Intent(ACTION_BUTTON_CLICK);
        intentButton.putExtra(BUTTON_ID_KEY, CANCEL_BUTTON_ID);
        intentButton.putExtra(APK_LOAD_ID_KEY, notificationId);
        //广播过滤器声明了 package scheme，需设置 data 才能匹配
        intentButton.setData(Uri.parse("package:"));

        // FLAG_IMMUTABLE exists from Android M on and fixes the intent's contents.
        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent resultPendingIntent = PendingIntent.getBroadcast(context, PENDING_INTENT_REQUEST_CODE + notificationId, intentButton, pendingFlags);
        builder.addAction(0, "取消下载", resultPendingIntent);

    }


    /**
     * The null check makes repeated calls skip unregisterReceiver, which would throw for a
     * receiver that is already unregistered. The notification cancel and the flag still run each
     * time.
     */
    public void cancel() {
        if (buttonReceiver != null) {
            context.unregisterReceiver(buttonReceiver);
            buttonReceiver = null;
        }
        notificationManager.cancel(notificationId);
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }


    /**
     * At 100 or more the notification is removed instead of being shown as complete. Calls within
     * 200 ms of the last shown update are dropped. For example, 45 shows the content info "45%"
     * and a bar at 45 of 100.
     */
    public void updateProgress(int progress) {
        if (progress >= MAX_PROGRESS) {
            cancel();
        } else if ((System.currentTimeMillis() - lastUpdateTime) <= MIN_UPDATE_INTERVAL_MS) {
            return;
        } else {
            lastUpdateTime = System.currentTimeMillis();
            float progressFloat = progress / (float) MAX_PROGRESS;
            builder.setContentInfo(String.format("%.0f%%", progressFloat * 100))
                    .setContentTitle("正在下载:" + fileName)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setProgress(MAX_PROGRESS, progress, false)
                    .setSmallIcon(R.drawable.download_light)
                    .setLargeIcon(BitmapFactory.decodeResource(LearnApp.getInstance().getResources(), R.drawable.icon));
            // Failures from notify are printed and ignored, so a progress update does not throw to
            // its caller.
            try {
                notificationManager.notify(notificationId, builder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class ButtonBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Defaults to 0 when the extra is missing.
            int apkLoadId = intent.getIntExtra(APK_LOAD_ID_KEY, 0);
            if (ACTION_PACKAGE_ADDED.equals(action)) {
                String data = intent.getDataString();
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                String packageName = data.split(":")[1];
            } else if (action.equals(ACTION_BUTTON_CLICK)) {
                // Each notification registers its own receiver, so this id check keeps one cancel
                // tap from stopping other downloads.
                if (apkLoadId == notificationId) {
                    int buttonId = intent.getIntExtra(BUTTON_ID_KEY, 0);
                    if (buttonId == CANCEL_BUTTON_ID) {
                        // The notification id is passed as the download task id to remove.
                        DownloadManager.getInstance().removeTask(apkLoadId);
                        cancel();
                    }
                }
            }
        }
    }

}
