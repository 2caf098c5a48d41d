/*
 * Plays a full-screen guide video bundled in the app's assets and leaves the screen when the video
 * completes, fails or is skipped, or when back is pressed. All four exits go through finishGuide,
 * which saves the video path in AppSettings, posts a UserUtils event on RxBus and closes with a
 * fade. A sound button toggles mute through the silenced flag. Button taps, resume and stop are
 * reported as analytics events.
 */
package com.zenritec.recite.ui.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import events.UserUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.guide.widget.GuideVideoView;
import com.zenritec.recite.utils.AppSettings;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.HashMap;

import com.torlalin.enviornment.rxbus.RxBus;

import app.analytics.TrackingHelper;

/**
 * 引导页视频
 */
public class GuideActivity extends BaseActivity {

    /**
     * The same asset URL is played and saved on exit, so changing it also changes what finishGuide
     * stores.
     */
    public static final String VIDEO_URL = "file:///android_asset/guide_video_v200.mp4";

    @BindView(R.id.rl_title_bar)
    public RelativeLayout rlTitleBar;

    @BindView(R.id.jzvd)
    public GuideVideoView guideVideoView;

    @BindView(R.id.img_silence)
    public ImageView imgSilence;
    /**
     * Mute state flipped by the sound button; false means the next tap mutes.
     */
    public boolean silenced = false;

    /**
     * Static exit used by the video callbacks and the skip button; it only delegates to
     * finishGuide.
     */
    public static void exitGuide(GuideActivity guideActivity){
        // 保存到本地
        guideActivity.finishGuide();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_guide;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(this);
        // Top margin is 16dp plus the status bar height. For example, at density 3 with a 72px
        // status bar, this gives 48 + 72 = 120px, which keeps the title bar below the status bar.
        int margin = ScreenUtils2.dp2px(16.0F) + statusBarHeight;
        // The cast requires rlTitleBar's parent to be a RelativeLayout, since the parent decides
        // the layout params type.
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitleBar.getLayoutParams();
        layoutParams.setMargins(0,margin,0,0);
        rlTitleBar.setLayoutParams(layoutParams);
        playGuideVideo();
    }
    
    public final void playGuideVideo(){
        JZDataSource jzDataSource = new JZDataSource(VIDEO_URL);
        jzDataSource.title = "";
        guideVideoView.setUp(jzDataSource, 1);

        // Completion and error both leave the guide, so an unplayable asset does not keep the user
        // on this screen.
        guideVideoView.setVideoListener(new GuideVideoView.VideoListener() {
            @Override
            public void onComplete() {
                exitGuide(GuideActivity.this);
            }

            @Override
            public void onError() {
                exitGuide(GuideActivity.this);
            }
        });

        guideVideoView.startVideo();
    }

    @OnClick({R.id.img_silence, R.id.img_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_silence:
                // The branch reads the old state and the flag flips only afterwards. A first tap
                // (silenced false) therefore mutes and shows the silence icon.
                if (silenced) {
                    // 解除静音
                    guideVideoView.unmute();
                    imgSilence.setImageResource(R.drawable.icon_guide_sound);
                    HashMap<String, Object> josn = new HashMap<>();
                    josn.put("position", "sound_on");
                    TrackingHelper.uploadEventWithParams("guide_video_button_click", josn);
                } else {
                    // 设置静音
                    guideVideoView.mute();
                    imgSilence.setImageResource(R.drawable.icon_guide_silence);
                    HashMap<String, Object> josn = new HashMap<>();
                    josn.put("position", "sound_off");
                    TrackingHelper.uploadEventWithParams("guide_video_button_click", josn);
                }
                silenced = !silenced;
                break;
            case R.id.img_skip:
                // 跳过
                exitGuide(this);
                HashMap<String, Object> json = new HashMap<>();
                json.put("position", "exp_now");
                TrackingHelper.uploadEventWithParams("guide_video_button_click", json);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current JZ player while the activity is hidden; onResume resumes it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
        // Runs on every resume, so coming back from the background reports another show event,
        // paired with the exit event sent from onStop.
        reportVideoState(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        reportVideoState(false);
    }

    public final void reportVideoState(boolean open) {
        HashMap<String, Object> params = new HashMap<>();
        if (open) {
            params.put("eventFlowID", TrackingHelper.getSessionId(4, true));
            TrackingHelper.uploadEventWithParams("guide_video_show", params);
        } else {
            params.put("eventFlowID", TrackingHelper.getSessionId(4, false));
            TrackingHelper.uploadEventWithParams("guide_video_exit", params);
        }
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so back also saves the path and posts the event instead of only
        // closing.
        finishGuide();
    }

    public final void finishGuide() {
        // Order is save, then notify subscribers, then close. overridePendingTransition must come
        // right after finish to replace the default closing animation with a fade.
        AppSettings.getInstance().saveGuideVideoPath(VIDEO_URL);
        RxBus.getDefault().post(new UserUtils());
        finish();
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }
}
