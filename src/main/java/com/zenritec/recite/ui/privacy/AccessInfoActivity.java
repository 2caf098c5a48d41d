/*
 * A privacy info screen with a title bar and two rows. Its back icon closes the screen, the
 * account row opens the person center, and the history row opens the data report and records a
 * tracking event.
 */
package com.zenritec.recite.ui.privacy;

import android.os.Bundle;
import android.view.View;

import app.navigation.ActivityLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import app.analytics.TrackingHelper;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.widget.TitleBar;

public class AccessInfoActivity extends BaseActivity {
    /**
     * ButterKnife binds this, so initView depends on binding having happened.
     */
    @BindView(R.id.title_bar)
    public TitleBar titleBar;


    @Override
    public int getContentViewResId() {
        return  R.layout.activity_access_info;
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitleRes(R.string.access_info_title);
        // The back icon only finishes this activity.
        titleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Both rows share one handler, which branches on the clicked view's id. Any other id matches
     * no case and does nothing.
     */
    @OnClick({R.id.account_container, R.id.history_container })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_container:
                ActivityLauncher.openPersonCenter(this);
                break;
            case R.id.history_container:
                ActivityLauncher.openDataReport(this);
                // The event is uploaded only for the history row, after the data report is
                // launched.
                TrackingHelper.uploadEvent3("my_data_show");
                break;
        }
    }
}
