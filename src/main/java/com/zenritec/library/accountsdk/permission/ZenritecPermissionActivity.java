/*
 * Asks for runtime permissions in a short-lived activity started from the SDK's stored context.
 * launch passes the names as a string-array extra; onCreate requests them on API 23 and above. The
 * activity finishes as soon as the system returns a result, without passing grant results on.
 */
package com.zenritec.library.accountsdk.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.zenritec.library.accountsdk.AccountHelp;

/**
 * 申请权限的Activity
 */

public class ZenritecPermissionActivity extends Activity {

    private String[] mPermissionNames;

    public static final String PERMISSION = "permission";

    /**
     * Request code for requestPermissions; the result handler ignores it.
     */
    private static final int REQ = 1;

    public static void launch(String[] permissionNames) {
        Intent intent = new Intent(AccountHelp.getInstance().mContext, ZenritecPermissionActivity.class);
        // NEW_TASK lets startActivity succeed when mContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ZenritecPermissionActivity.PERMISSION, permissionNames);
        AccountHelp.getInstance().mContext.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionNames = getIntent().getStringArrayExtra(PERMISSION);
            // A missing or empty array finishes at once without requesting anything.
            if (mPermissionNames != null && mPermissionNames.length > 0) {
                requestPermissions(mPermissionNames, REQ);
            } else {
                finish();
            }
        } else {
            // Below API 23 there is nothing to request at runtime.
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Finishes whatever the request code or grant outcome; callers must check the permission
        // again themselves.
        finish();
    }
}
