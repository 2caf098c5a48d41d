/*
 * A process-wide instance keeps the application context and the NotificationManager obtained from
 * it.
 */
package com.zenritec.library.accountsdk.notification;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The library's access to the system notification service, set up once by AccountHelp.
 */
public class IHNotificationManager {
    private static final IHNotificationManager INSTANCE = new IHNotificationManager();

    private Context context;
    private NotificationManager notificationManager;

    public static IHNotificationManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        // Only the first call with a non-null context takes effect, and later calls or a null
        // context are ignored. Synchronized stops two concurrent first calls from both
        // initialising.
        if (context == null || this.context != null) {
            return;
        }
        // The application context is kept instead of the caller's context, so an activity passed
        // in is not retained.
        this.context = context.getApplicationContext();
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
