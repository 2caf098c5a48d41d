/*
 * Runs the startup ad screen. initView asks AdManager2 to show an ad in the AdDisplayView, then
 * sets up the skip, sound and replay controls. A launch ad (ad_type 0, or no AdResource) runs a
 * countdown that ends the screen. A content ad (ad_type 1) has no countdown and waits for the user
 * or the show listener. finishAd is the shared exit: it cancels the timer and passes the intent's
 * Uri and extras to DataAccess.checkPreLoad. countdownMillis is shared between the timer callbacks
 * and the foreground/background handler, so a resumed countdown continues from the last whole
 * second.
 */
package com.zenritec.recite.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import event.AppStateEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.ad.ui.AdDisplayView;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.ScreenUtil;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;

import app.ad.AdManager2;

import app.startup.model.AdResource;

import app.analytics.TrackingHelper;

import app.adconfig.AdPreferences;

/**
 * desc   : 开屏广告页
 */
public class AdActivity extends BaseActivity {
    /**
     * 广告显示时长
     */
    private final long defaultDuration = 5000;
    /**
     * 广告倒计时每秒更新
     */
    private final long tickInterval = 1000;
    /**
     * These public fields are filled and cleared directly by AdActivity_ViewBinding, so they are
     * null before binding and after unbind.
     */
    @BindView(R.id.root_view)
    public ConstraintLayout rootView;
    @BindView(R.id.v_display)
    public AdDisplayView mVDisplay;
    @BindView(R.id.tv_skip)
    public TextView mTvSkip;
    @BindView(R.id.img_sound)
    public ImageView mImgSound;
    @BindView(R.id.btn_replay)
    public ImageView mBtnReplay;
    @BindView(R.id.btn_big_skip)
    public ImageView mBtnBigSkip;
    /**
     * Remaining countdown, starting at defaultDuration (5000 ms). Each tick rewrites it rounded to
     * whole seconds, and a timer rebuilt after a return from background starts from this value.
     */
    private long countdownMillis = defaultDuration;
    /**
     * Loaded in initView from one of two AdPreferences settings, one for launch ads and one for
     * content ads, and toggled by the sound button.
     */
    private boolean soundOn = true;
    /**
     * Set only when showAd succeeds, and gates the start_exit event in onDestroy.
     */
    private boolean adShown = false;
    /**
     * True for ad_type 1. It decides whether onAdShown reveals replay or ends the screen, and
     * which sound preference a toggle writes.
     */
    private boolean contentAd = false;
    private String mediaType = "";
    /**
     * Sent as content_type in the click and exit events; it stays empty for launch ads.
     */
    private String contentType = "";
    /**
     * Data Uri of the launching intent. When it is non-null the ad is skipped, and it is the Uri
     * forwarded by finishAd.
     */
    private Uri uri;
    /**
     * Replaced rather than restarted on return to foreground, because a CountDownTimer always
     * counts from the duration it was built with.
     */
    private CountDownTimer countDownTimer;
    /**
     * False for content ads, so the foreground handler only resumes the video and builds no timer.
     */
    private boolean timerEnabled = true;
    private Bundle extras;

    /**
     * The timer, show listener, skip buttons and back press can all call this. The
     * isFinishing/isDestroyed guard makes repeat calls return early, and the cancel stops onFinish
     * from firing after the screen closes.
     */
    private void finishAd() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        DataAccess.INSTANCE.checkPreLoad(this, uri, extras, false);

        LogUtil.error("startup-ad finish");
        finish();
    }

    @Override
    public void initData() {

    }

    /**
     * Setup happens here rather than in initData, because the bound views are needed.
     */
    @Override
    public void initView(Bundle bundle) {
        // On landscape tablets the display view is held to a 9:16 portrait ratio.
        if (ScreenUtil.isLandscapeTablet()) {
            ConstraintBuilder builder = new ConstraintBuilder(rootView);
            builder.beginBuild().setRatio(R.id.v_display, "9:16").apply();
        }

        try {
            LogUtil.error("startup-ad init");

            uri = getIntent().getData();
            extras = getIntent().getExtras();
            // A non-null data Uri bypasses the ad: finishAd forwards it at once, and
            // countDownTimer is still null here, which finishAd allows.
            if (null != uri) {
                LogUtil.error("startup-mUri != null");
                finishAd();
                return;
            }

            // Initial label from 5000 ms: round(5.0) shows "5".
            mTvSkip.setText(Math.round(countdownMillis / 1000.0) + "");
            countDownTimer = new CountDownTimer(countdownMillis, tickInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks are rounded, not truncated. For example, millisUntilFinished 3990
                    // shows 4 and stores 4000, so a resume restarts at the shown second.
                    long seconds = Math.round(millisUntilFinished / 1000.0);
                    countdownMillis = seconds * 1000;
                    mTvSkip.setText(seconds + "");
                }

                @Override
                public void onFinish() {
                    finishAd();
                }
            };

            mVDisplay.setmOnclick(new AdDisplayView.OnAdClickListener() {
                @Override
                public void onAdClick(String jumpUrl) {
                    // 1 判断是内容广告还是启动广告
                    AdResource mCurrentAd = mVDisplay.getmCurrentAd();
                    // A content ad (type "1" with ad_type 1) ends the screen on tap through
                    // finishAd, ignoring jumpUrl.
                    if (mCurrentAd != null && mCurrentAd.getType().equals("1") && mCurrentAd.getAd_type() == 1) {
                        finishAd();
                        return;
                    }
                    // 未设置跳转地址点了不过去
                    if (TextUtils.isEmpty(jumpUrl)) {
                        // With no jump address the tap does nothing and the countdown keeps
                        // running.
                        return;
                    }
                    // 2 启动落地页
                    if (countDownTimer != null) {
                        // The countdown is stopped so it cannot fire after the jump. The jump Uri,
                        // with no extras, goes to checkPreLoad instead of the intent's Uri.
                        countDownTimer.cancel();
                    }
                    LogUtil.error("startup-ad jump");
                    DataAccess.INSTANCE.checkPreLoad(AdActivity.this, Uri.parse(jumpUrl), null, false);
                    finish();
                }
            });
            // Initialised with the same value 1 that is passed to showAd below.
            AdManager2.getInstance().init(1);

            mVDisplay.setAdShowListener(new AdDisplayView.AdShowListener() {
                @Override
                public void onAdShown() {
                    // A content ad stays on screen and offers replay once shown. A launch ad ends
                    // the screen at that point, and a failed load always ends it.
                    if (contentAd) {
                        mBtnReplay.setVisibility(View.VISIBLE);
                    } else {
                        finishAd();
                    }
                }

                @Override
                public void onAdFailed(String localPath) {
                    finishAd();
                }
            });
            boolean showResult = AdManager2.getInstance().showAd(mVDisplay, 1);
            // A false result means no ad could be displayed, and the else branch ends the screen.
            if (showResult) {
                adShown = true;
                HashMap<String, Object> paramsStart = new HashMap<>();
                if (mVDisplay.isVideo()) {
                    mediaType = "video";
                    paramsStart.put("type", "video");
                } else {
                    mediaType = "picture";
                    paramsStart.put("type", "picture");
                }
                // 判断是内容广告还是启动广告
                AdResource mCurrentAd = mVDisplay.getmCurrentAd();
                if (mCurrentAd != null) {
                    // ad_type 0 gives an empty content_type and 1 gives "content". Any other value
                    // leaves contentType empty and adds no content_type key.
                    if (mCurrentAd.getAd_type() == 0) {
                        contentType = "";
                        paramsStart.put("content_type", "");
                    } else if (mCurrentAd.getAd_type() == 1) {
                        contentType = "content";
                        paramsStart.put("content_type", "content");
                    }
                }
                TrackingHelper.uploadEventWithParams("start_show", paramsStart);

                // Launch-ad branch, also taken when there is no AdResource. The countdown label
                // shows, big skip and replay are hidden, and the sound icon appears only for
                // video, using the launch-ad sound preference.
                if (mCurrentAd == null || mCurrentAd.getAd_type() == 0) {
                    timerEnabled = true;
                    soundOn = AdPreferences.getInstance().isSoundSetEnabled();
                    contentAd = false;
                    mBtnBigSkip.setVisibility(View.GONE);
                    mBtnReplay.setVisibility(View.GONE);
                    if (mVDisplay.isVideo()) {
                        mImgSound.setVisibility(View.VISIBLE);
                        mTvSkip.setVisibility(View.VISIBLE);
                        if (soundOn) {
                            mImgSound.setImageResource(R.drawable.ic_sound_on);
                            mVDisplay.setVideoSoundOn(true);
                        } else {
                            mImgSound.setImageResource(R.drawable.ic_sound_off);
                            mVDisplay.setVideoSoundOn(false);
                        }
                    } else {
                        mImgSound.setVisibility(View.GONE);
                        mTvSkip.setVisibility(View.VISIBLE);
                    }
                    // The countdown starts only in this branch.
                    countDownTimer.start();
                } else if (mCurrentAd.getAd_type() == 1) {
                    // Content-ad branch: there is no countdown, the countdown label is hidden, and
                    // the big skip button is the way out. An AdResource with any other ad_type
                    // matches neither branch, so no timer starts and the controls keep their
                    // layout state.
                    timerEnabled = false;
                    soundOn = AdPreferences.getInstance().isSoundSetContentEnabled();
                    contentAd = true;
                    mBtnReplay.setVisibility(View.GONE);
                    mBtnBigSkip.setVisibility(View.VISIBLE);
                    if (mVDisplay.isVideo()) {
                        mImgSound.setVisibility(View.VISIBLE);
                        mTvSkip.setVisibility(View.GONE);
                        if (soundOn) {
                            mImgSound.setImageResource(R.drawable.ic_sound_on);
                            mVDisplay.setVideoSoundOn(true);
                        } else {
                            mImgSound.setImageResource(R.drawable.ic_sound_off);
                            mVDisplay.setVideoSoundOn(false);
                        }
                    } else {
                        mImgSound.setVisibility(View.GONE);
                        mTvSkip.setVisibility(View.GONE);
                    }
                }
            } else {
                LogUtil.error("startup-ad invalid");
                finishAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            finishAd();
        }
    }

    /**
     * 前后台切换
     *
     * @param event 前后台切换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFgBgSwitchEvent(AppStateEvent event) {
        if (event.isForeground()) {
            // Content ads have no countdown to resume, only the video paused by onPause.
            if (!timerEnabled) {
                mVDisplay.setVideoPaused(false);
                return;
            }
            // The timer is rebuilt only if initView created one, that is, only if it got past the
            // Uri check.
            if (null != countDownTimer) {
                // 接着开始倒计时
                countDownTimer = new CountDownTimer(countdownMillis, tickInterval) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long seconds = Math.round(millisUntilFinished / 1000.0);
                        countdownMillis = seconds * 1000;
                        mTvSkip.setText(seconds + "");
                    }

                    @Override
                    public void onFinish() {
                        finishAd();
                    }
                };

                // The label comes from the stored rounded value; for example, 3000 shows "3".
                mTvSkip.setText(Math.round(countdownMillis / 1000.0) + "");
                countDownTimer.start();
                mVDisplay.setVideoPaused(false);
            }
        } else if (event.isBackground()) {
            if (countDownTimer != null) {
                // Cancelling leaves countdownMillis at the last tick's rounded value, ready for
                // the rebuild on return.
                countDownTimer.cancel();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // start_exit is sent only if an ad was shown. The type key is left out when mVDisplay is
        // null.
        if (adShown) {
            HashMap<String, Object> paramsExit = new HashMap<>();
            if (null != mVDisplay) {
                if (mVDisplay.isVideo()) {
                    paramsExit.put("type", "video");
                } else {
                    paramsExit.put("type", "picture");
                }
            }

            paramsExit.put("content_type", contentType);
            TrackingHelper.uploadEventWithParams("start_exit", paramsExit);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video is paused whenever the activity pauses, and it is resumed only by the foreground
        // event.
        mVDisplay.setVideoPaused(true);

    }

    @Override
    public void onBackPressed() {
        // Back goes through finishAd, so the intent's Uri and extras are still forwarded.
        finishAd();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.act_ad;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @OnClick({R.id.btn_big_skip, R.id.tv_skip, R.id.img_sound, R.id.btn_replay})
    public void onViewClicked(View view) {
        // Each click on the four bound controls sends one start_button_click event. type and
        // content_type come from the display view, and position comes from the branch taken.
        int id = view.getId();
        String position = "";
        HashMap<String, Object> paramsClick = new HashMap<>();
        if (null != mVDisplay) {
            if (mVDisplay.isVideo()) {
                paramsClick.put("type", "video");
            } else {
                paramsClick.put("type", "picture");
            }
            paramsClick.put("content_type", contentType);
        }
        switch (id) {
            // Both skip controls end the screen. finishAd only calls finish(), so the event below
            // is still sent.
            case R.id.tv_skip:// 跳过
                position = "skip";
                paramsClick.put("position", position);
                finishAd();
                break;
            case R.id.btn_big_skip:
                position = "next";
                paramsClick.put("position", position);
                finishAd();
                break;
            case R.id.img_sound:// 声音
                // The toggle writes to the preference that matches the ad kind, which keeps the
                // launch and content sound settings separate.
                if (soundOn) {
                    mImgSound.setImageResource(R.drawable.ic_sound_off);
                    soundOn = false;
                    if (contentAd) {
                        AdPreferences.getInstance().setSoundSetContentEnabled(soundOn);
                    } else {
                        AdPreferences.getInstance().setSoundSetEnabled(soundOn);
                    }
                    mVDisplay.setVideoSoundOn(false);
                    position = "sound_off";
                } else {
                    mImgSound.setImageResource(R.drawable.ic_sound_on);
                    soundOn = true;
                    if (contentAd) {
                        AdPreferences.getInstance().setSoundSetContentEnabled(soundOn);
                    } else {
                        AdPreferences.getInstance().setSoundSetEnabled(soundOn);
                    }
                    mVDisplay.setVideoSoundOn(true);
                    position = "sound_on";
                }
                paramsClick.put("position", position);
                break;
            case R.id.btn_replay:// 重新播放
                // Replay sets no position key, so its event carries only type and content_type.
                mVDisplay.stopVideo();
                break;
        }

        TrackingHelper.uploadEventWithParams("start_button_click", paramsClick);

    }
}
