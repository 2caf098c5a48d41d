package com.zenritec.recite.utils;

import android.content.Context;

import permission2.PermissionHelper;

/**
 * Opens the system page of this app's notification settings from the context it was made with.
 */
public class NotificationSettingsHelper {
    private final Context context;

    public NotificationSettingsHelper(Context context) {
        this.context = context;
    }

    public void openSettings() {
        PermissionHelper.openNotificationSettings(context);
    }
}
