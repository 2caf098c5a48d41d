/*
 * Turns the SDK's current network status plus the INTERNET permission into a status code, and
 * starts the activity that requests that permission. The check is synchronized on the class.
 */
package com.zenritec.library.accountsdk.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.zenritec.library.accountsdk.IHNetworkHelp;
import com.zenritec.library.accountsdk.bean.net.IHNetworkErrorStatus;

public class PermissionManager {

    /**
     * 检测网络状态
     */
    @IHNetworkErrorStatus.Status
    public synchronized static int networkErrorStatus(Activity activity) {
        int networkStatus = IHNetworkHelp.getInstance().currentNetworkStatus();
        // Only statuses 1, 2 or 3 lead to the permission check; any other value returns 4 straight
        // away.
        if (networkStatus == 1 || networkStatus == 2 || networkStatus == 3) {
            // Below API 23 permissions are granted at install, so 0 is returned without checking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //检测网络权限
                Boolean permission = ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
                if (permission) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return 0;
            }

        } else {
            return 4;
        }
    }

    /**
     * 申请网络权限
     */
    public static void ApplyInternetPermission() {
        // Launches the request activity in a new task through the SDK's stored context.
        ZenritecPermissionActivity.launch(new String[]{Manifest.permission.INTERNET});
    }


}
