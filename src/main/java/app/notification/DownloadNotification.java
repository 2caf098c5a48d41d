package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;

/**
 * The progress notification of one download task (the upgrade package); finish() takes it away.
 */
public class DownloadNotification {

    private static final String CHANNEL_ID = "download";
    private static final int MAX_PROGRESS = 100;

    private final int taskId;
    private final String fileName;
    private final NotificationManager notificationManager;
    private final NotificationCompat.Builder builder;
    private boolean finished;

    public DownloadNotification(int taskId, String title, String description, String fileName) {
        Context context = LearnApp.getInstance().getApplicationContext();
        this.taskId = taskId;
        this.fileName = fileName;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.download_light)
                .setContentTitle(title)
                .setContentText(description)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
    }

    public void updateProgress(int progress) {
        if (finished) {
            return;
        }
        builder.setContentTitle("正在下载:" + fileName)
                .setContentInfo(progress + "%")
                .setProgress(MAX_PROGRESS, progress, false);
        notificationManager.notify(taskId, builder.build());
    }

    public boolean isFinished() {
        return finished;
    }

    public void finish() {
        finished = true;
        notificationManager.cancel(taskId);
    }
}
