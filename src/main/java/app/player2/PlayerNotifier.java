/*
 * Builds and posts the playback control notification. The constructor creates a silent channel on
 * Android O and later and prepares one NotificationCompat.Builder that every build call reuses.
 * buildNotification fills a custom RemoteViews layout whose previous, play/pause, next and cancel
 * buttons send PlayerReceiver broadcast actions. It also sets the title and an optional image and
 * points the tap action at a screen chosen by the caller. The listen, context article, file helper
 * and sound read methods differ only in layout and target activity. showNotification and
 * cancelNotification post or remove the result under the id passed in, such as NOTIFICATION_ID.
 */
package app.player2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.LocusIdCompat;

import com.zenritec.recite.R;
import com.zenritec.recite.contextarticle.ContextArticleDetailActivityH5;
import com.zenritec.recite.ui.helper.FileHelperDetailActivity;
import com.zenritec.recite.ui.listen.ListenWordsActivity2;
import com.zenritec.recite.ui.soundread.SReadDetailActivity;
import com.torlalin.enviornment.utils.LogUtil;

/**
 * 播放控制通知栏
 */
public class PlayerNotifier {
    /**
     * 通知ID
     */
    public static final int NOTIFICATION_ID = 1111;

    /**
     * The three fields are shared by every build call on this instance. remoteViews starts null
     * and is created by the first buildNotification call.
     */
    public NotificationManager notificationManager;
    public NotificationCompat.Builder compatBuilder;
    public RemoteViews remoteViews;

    public static final String GROUP_KEY = "group_player";
    public static final String CHANNEL_ID = "wm_notification_channel_player";

    public PlayerNotifier(Context context) {
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // channelId stays null below Android O, where channels do not exist, and the builder is
        // then created without one.
        String channelId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel takes the app name and is silenced: lights, vibration and sound are off,
            // matching the builder settings below. Re-creating an existing channel id does not add
            // a second channel.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getResources().getString(com.zenritec.recite.R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            channelId = CHANNEL_ID;
        }

        compatBuilder = new NotificationCompat.Builder(context, channelId);
        compatBuilder.setSmallIcon(R.drawable.icon);
        compatBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // onlyAlertOnce, together with the zero vibration pattern and null sound, keeps repeated
        // posts under the same id from alerting again when the play state changes.
        compatBuilder.setOnlyAlertOnce(true);
        compatBuilder.setVibrate(new long[]{0});
        compatBuilder.setSound(null);
        compatBuilder.setGroupSummary(false);
        compatBuilder.setGroup(GROUP_KEY);
        // An ongoing notification cannot be swiped away by the user; it stays until
        // cancelNotification removes it.
        compatBuilder.setOngoing(true);
        compatBuilder.setLocusId(new LocusIdCompat("player_notification"));
    }

    public Notification buildListenNotification(Context context, String title, Bitmap bitmap, boolean isPlaying) {
        LogUtil.debug("");
        return buildNotification(context, title, bitmap, isPlaying, R.layout.layout_notification, ListenWordsActivity2.class);
    }

    public final Notification buildNotification(Context context, String title, Bitmap bitmap, boolean isPlaying, int layoutId, Class<?> targetActivity) {
        LogUtil.debug("name: " + title);
        LogUtil.debug("targetActivity: " + targetActivity);

        final String packageName = context.getPackageName();
        // The layout and the next, previous and cancel actions are set up only on the first call.
        // Later calls reuse these views, so a layoutId passed after the first call has no effect
        // on this instance.
        if (remoteViews == null) {
            remoteViews = new RemoteViews(packageName, layoutId);

            //create next button action
            Intent nextIntent = new Intent(PlayerReceiver.ACTION_NEXT);
            nextIntent.putExtra("FLAG", 2);
            // Each button uses its own action, so the PendingIntents stay distinct even though
            // they share request code 0. The FLAG extra carries a button number: 1 for play/pause,
            // 2 for next, 3 for previous and 4 for cancel.
            PendingIntent pendingNextIntent = PendingIntent.getBroadcast(context, 0, nextIntent, 0);
            remoteViews.setOnClickPendingIntent(R.id.iv_next, pendingNextIntent);
            //create previous button action
            Intent previousIntent = new Intent(PlayerReceiver.ACTION_PREVIOUS);
            previousIntent.putExtra("FLAG", 3);
            PendingIntent pendingPreviousIntent = PendingIntent.getBroadcast(context, 0, previousIntent, 0);
            remoteViews.setOnClickPendingIntent(R.id.iv_previous, pendingPreviousIntent);

            //create cancel button action
            Intent cancelIntent = new Intent(PlayerReceiver.ACTION_CANCEL);
            cancelIntent.putExtra("FLAG", 4);
            PendingIntent pendingCancelIntent = PendingIntent.getBroadcast(context, 0, cancelIntent, 0);
            remoteViews.setOnClickPendingIntent(R.id.iv_cancel, pendingCancelIntent);
        }

        //create open action
        Intent openIntent = new Intent(context, targetActivity);
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The tap intent is rebuilt on every call and set on the shared builder, so tapping opens
        // the targetActivity of the most recent call.
        PendingIntent openPendingIntent = PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        compatBuilder.setContentIntent(openPendingIntent);

        //create play/pause button action
        String action = isPlaying ? PlayerReceiver.ACTION_PAUSE : PlayerReceiver.ACTION_RESUME;
        Intent playIntent = new Intent(action);
        playIntent.putExtra("FLAG", 1);
        PendingIntent pendingPlayIntent = PendingIntent.getBroadcast(context, 0, playIntent, 0);

        remoteViews.setImageViewResource(R.id.iv_pause, isPlaying ? R.drawable.icon_notification_pause : R.drawable.icon_notification_play);
        remoteViews.setOnClickPendingIntent(R.id.iv_pause, pendingPlayIntent);

        // set data
        remoteViews.setTextViewText(butterknife.R.id.title, title);

        // A null bitmap leaves whatever image the reused views already show from an earlier call.
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(com.zenritec.recite.R.id.image, bitmap);
        }

        compatBuilder.setCustomContentView(remoteViews);
        return compatBuilder.build();
    }

    public Notification buildContextArticleNotification(Context context, String title, Bitmap bitmap, boolean isPlaying) {
        LogUtil.debug("");
        return buildNotification(context, title, bitmap, isPlaying, R.layout.layout_notification_sread, ContextArticleDetailActivityH5.class);
    }

    public Notification buildFileHelperNotification(Context context, String title, Bitmap bitmap, boolean isPlaying) {
        LogUtil.debug("");
        return buildNotification(context, title, bitmap, isPlaying, R.layout.layout_notification_sread, FileHelperDetailActivity.class);
    }

    public Notification buildSReadNotification(Context context, String title, Bitmap bitmap, boolean isPlaying) {
        LogUtil.debug("");
        return buildNotification(context, title, bitmap, isPlaying, R.layout.layout_notification_sread, SReadDetailActivity.class);
    }

    /**
     * The id must match the one used in showNotification, for example NOTIFICATION_ID.
     */
    public void cancelNotification(int notificationId) {
        notificationManager.cancel(notificationId);
    }

    public void showNotification(Notification notification, int notificationId) {
        notificationManager.notify(notificationId, notification);
    }
}
