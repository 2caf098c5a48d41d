/*
 * A detail screen for one runtime permission, chosen by an int intent extra. The extra is mapped
 * to an Android permission name and a title, the tip text comes from PermissionHelper, and the
 * switch shows whether the permission is granted. Turning the switch on requests the permission,
 * or opens notification settings for notifications. Turning it off always opens notification
 * settings. The grant state is re-read in onResume, and the PermissionListener callbacks set the
 * switch directly.
 */
package com.zenritec.recite.ui.privacy;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.NotificationSettingsHelper;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TitleBar;

import java.util.List;
import java.util.Objects;

import permission2.PermissionHelper;

public class AuthorizationDetailActivity extends BaseActivity implements PermissionHelper.PermissionListener {

    /**
     * The four TYPE values are the accepted values of EXTRA_PERMISSION, from 0 to 3.
     */
    public static final int TYPE_RECORD_AUDIO = 0;

    public static final int TYPE_CAMERA = 1;

    public static final int TYPE_EXTERNAL_STORAGE = 2;

    public static final int TYPE_POST_NOTIFICATION = 3;

    public static final String EXTRA_PERMISSION = "permission";

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.switch_view)
    public ShSwitchView switchView;

    @BindView(R.id.tv_permission_title)
    public TextView tvPermissionTitle;

    @BindView(R.id.tv_permission_tip)
    public TextView tvPermissionTip;

    /**
     * -1 means no type. It matches the default read from the intent.
     */
    public int permissionType = -1;
    public String permissionName;
    public String permissionTitle;
    public String permissionTip;
    public PermissionHelper permissionManager;
    public NotificationSettingsHelper notificationHelper;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_authorization_detail;
    }

    @Override
    public void initData() {
        // The activity is passed to the helper and also implements its PermissionListener, whose
        // callbacks are onCancel, onDenied and onGranted below.
        permissionManager = new PermissionHelper(this);
        notificationHelper = new NotificationSettingsHelper(this);
        permissionType = getIntent().getIntExtra(EXTRA_PERMISSION, -1);
        // With no extra, the method returns before any views are set or the switch listener is
        // attached, leaving permissionName null.
        if (permissionType == -1) {
            return;
        }
        // For example, an extra of 1 selects CAMERA with the camera title. The switch has no
        // default branch, so a value outside 0 to 3 leaves the name and title unset.
        switch (permissionType) {
            case TYPE_RECORD_AUDIO:
                permissionName = Manifest.permission.RECORD_AUDIO;
                permissionTitle  = "录制音频设置";
                break;

            case TYPE_CAMERA:
                permissionName = Manifest.permission.CAMERA;
                permissionTitle = "照相机设置";
                break;

            case TYPE_EXTERNAL_STORAGE:
                permissionName = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                permissionTitle = "存储设置";
                break;

            case TYPE_POST_NOTIFICATION:
                permissionName = Manifest.permission.POST_NOTIFICATIONS;
                permissionTitle  = "通知";
                break;
        }
        tvPermissionTitle.setText(permissionTitle);
        permissionTip = permissionManager.getPermissionText(permissionName) ;
        tvPermissionTip.setText(permissionTip);

        boolean isGranted;
        // Objects.equals tolerates a null permissionName. Notifications are checked with
        // isNotificationEnabled rather than as a runtime permission.
        if (Objects.equals(permissionName , Manifest.permission.POST_NOTIFICATIONS)) {
            isGranted = permissionManager.isNotificationEnabled(this);
        } else {
            isGranted = permissionManager.hasPermissions(permissionName);
        }

        // The initial state is set before this listener is attached, so it cannot trigger it.
        switchView.setOn(isGranted);
        switchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener(){

            @Override
            public void onSwitchStateChange(View v, boolean isOn) {
                if (isOn) {
                    // Notifications are turned on in system settings, while every other type goes
                    // through a runtime request.
                    if (Objects.equals(permissionName , Manifest.permission.POST_NOTIFICATIONS)) {
                        notificationHelper.openSettings();
                    } else {
                        permissionManager.requestPermissions(permissionName);
                    }
                } else {
                    // Turning the switch off always opens notification settings, whatever the
                    // permission type.
                    notificationHelper.openSettings();
                }
            }
        });

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitleRes(R.string.authorization_title);
        titleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        // This repeats the grant check from initData, so the switch matches any change made in
        // system settings while the screen was away.
        super.onResume();
        boolean isGranted;
        if (Objects.equals(permissionName , Manifest.permission.POST_NOTIFICATIONS)) {
            isGranted = permissionManager.isNotificationEnabled(this);
        } else {
            isGranted = permissionManager.hasPermissions(permissionName);
        }
        switchView.setOn(isGranted);
    }

    /**
     * Cancelling leaves the switch as it is.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onDenied() {
        // On a denial the switch goes back to off, since the user's toggle had set it on.
        switchView.setOn(false);
    }

    @Override
    public void onGranted(List<String> permissions) {
        switchView.setOn(true);
    }
}
