/*
 * A list of permission rows: notifications, audio recording, camera and storage. Each row opens
 * AuthorizationDetailActivity with that screen's matching TYPE constant. The notification row is
 * made visible at API level 33 or higher, and the back icon closes the screen.
 */
package com.zenritec.recite.ui.privacy;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.ActivityLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.widget.TitleBar;

public class AuthorizationManagementActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
     /**
      * Bound so initView can change its visibility. It is also one of the clickable rows.
      */
     @BindView(R.id.post_notification_container)
    public ConstraintLayout postNotificationContainer;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_authorization_management;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitleRes(R.string.authorization_title);
        // The back icon only finishes this activity.
        titleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        int version = Build.VERSION.SDK_INT;
        // API level 33 and above show the notification entry; older levels keep the layout's
        // visibility.
        if (version >= 33) {
            postNotificationContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * All four rows share one handler. For example, tapping the camera row passes TYPE_CAMERA,
     * which is 1, and an unlisted id does nothing.
     */
    @OnClick({R.id.post_notification_container, R.id.record_audio_container, R.id.camera_container
            , R.id.external_storage_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.post_notification_container:
                // The notification row is still wired on older API levels, but it can be tapped
                // only if the layout makes it visible.
                ActivityLauncher.openAuthorizationDetail(this, AuthorizationDetailActivity.TYPE_POST_NOTIFICATION);
                break;

            case R.id.record_audio_container:
                ActivityLauncher.openAuthorizationDetail(this, AuthorizationDetailActivity.TYPE_RECORD_AUDIO);
                break;

            case R.id.camera_container:
                ActivityLauncher.openAuthorizationDetail(this, AuthorizationDetailActivity.TYPE_CAMERA);
                break;

            case R.id.external_storage_container:
                ActivityLauncher.openAuthorizationDetail(this, AuthorizationDetailActivity.TYPE_EXTERNAL_STORAGE);
                break;
        }
    }
}
