/*
 * Hosts the video cutting screen. The base activity inflates getContentViewResId, initView finds
 * the VideoCutLayout, and initData passes the "path" and "from" intent extras to it. initData
 * depends on initView having already assigned cutLayout. On destroy the shared thumbnail manager
 * singleton is released.
 */
package com.zenritec.recite.ui.video;

import android.content.Intent;
import android.os.Bundle;

import videothumb.VideoThumbnailManager;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.video.view.VideoCutLayout;
import com.torlalin.enviornment.utils.WindowUtils;

/**
 * 视频裁剪界面
 */
public class CutVideoActivity extends BaseActivity {

    public VideoCutLayout cutLayout;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_cut_video;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        WindowUtils.setLightStatusBar(getWindow(),false);
        cutLayout = (VideoCutLayout) findViewById(R.id.video_cut_layout);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String path = intent.getStringExtra("path");
        // The "from" extra is passed on as a topic id. Neither extra is checked for null here.
        String topicId = intent.getStringExtra("from");
        cutLayout.setVideo(path, topicId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared thumbnail manager once this screen is gone.
        VideoThumbnailManager.SingletonHolder.getInstance().release();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
