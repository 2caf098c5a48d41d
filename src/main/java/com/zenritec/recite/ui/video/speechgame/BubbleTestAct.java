/*
 * Test screen for SpeechGameView, where four buttons drive the game view and exercise the download
 * and mixing utilities. Start stops the game and downloads a video into a video folder under the
 * app cache directory, logging progress as it goes. Pause starts the game and mixes a fixed
 * temporary file with the file at QuameRoHelper.currentPath into a fixed output path. Resume calls
 * onRefresh, and stop calls onProgress2.
 */
package com.zenritec.recite.ui.video.speechgame;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.net.FileDownloadUtil;
import com.zenritec.recite.ui.video.speechgame.view.SpeechGameView;
import com.zenritec.recite.ui.video.util.MediaUtl;

import app.config2.QuameRoHelper;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.LogUtil;

import java.io.File;

/**
 * 气泡游戏测试
 */
public class BubbleTestAct extends BaseActivity {


    public String downloadUrl = "http://vod.example/" +
            "test/v.f20.mp4";
    public String pearVideoUrlJuly9 = "https://video.pearvideo.com/mp4/third/20200709" +
            "/cont-1684945-10887340-164539-hd.mp4";
    public String pearVideoUrlJuly15 = "https://video.pearvideo.com/mp4/third/20200715" +
            "/cont-1685987-10887340-101704-hd.mp4";
    @BindView(R.id.start)
    public TextView mStart;
    @BindView(R.id.pause)
    public TextView mPause;
    @BindView(R.id.resume)
    public TextView mResume;
    @BindView(R.id.bubble_game)
    public SpeechGameView mBubbleGame;

    @Override
    public int getContentViewResId() {
        return R.layout.test_bubble;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @OnClick({R.id.start, R.id.pause, R.id.resume, R.id.stop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start:
                mBubbleGame.onStop();
                //测试下载
                FileDownloadUtil.downloadFile(downloadUrl, null,
                        FileUtils.getAppCacheDir(LearnApp.getInstance().getApplicationContext()).getPath() +
                                File.separator + "video", (progress, total) -> {

                            LogUtil.info("downloading! progress-> " + progress + " total-> " + total);

                        }, null);

                break;
            case R.id.pause:
                mBubbleGame.onStart();
//                混音后视频的路径
                String destPath = "/storage/emulated/0/Android/data/com.zenritec.recite/cache/video/test.mp4";
                // Deletes any earlier output at destPath before mixing writes there; if no file
                // exists, delete returns false and that result is ignored.
                File file = new File(destPath);
                file.delete();
                String tmpPicPath = "/storage/emulated/0/Android/data/com.zenritec.recite/cache/video/temp_cd546efd6ed255f072528cc9ecf36b49.tmp";

                MediaUtl.mixVideoAudio(new File(tmpPicPath), new File(QuameRoHelper.currentPath), destPath, null);

                break;
            case R.id.resume:
                mBubbleGame.onRefresh();
                break;
            case R.id.stop:
                // Always passes true and 0 to the game view.
                boolean gameResult = true;
                mBubbleGame.onProgress2(gameResult, 0);
                break;
        }

    }
}
