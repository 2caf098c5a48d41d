/*
 * Routes the app launch. initView first keeps the launching uri and extras. It then either opens
 * the privacy announcement or moves on to the guide check. Signed-out and visitor users finish
 * here at once, while signed-in users stay registered on EventBus until onPrivacyResult hands back
 * the uri and bundle. If the guide video has not been seen, the splash opens it and waits for
 * onGuideFinished. next() then opens the login, newcomer or ad page and finishes.
 */
package com.zenritec.recite.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.databinding.ActivitySplashBinding;
import com.zenritec.recite.ui.guide.GuideActivity;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;

import app.event.UriBundleHolder;
import app.navigation.ActivityLauncher;
import app.recite.model.UserInfo;
import events.UserUtils;

/**
 * desc   : 启动页。隐私公告 -> 首次引导 -> 登录 / 新人 -> 开屏广告（广告页之后由 DataAccess.checkPreLoad 进入同步页或首页）
 * Links and restarts come here too; their uri and extras travel along the chain.
 */
public class SplashActivity extends BaseActivity {

    public ActivitySplashBinding binding;
    private Uri uri;
    private Bundle extras;

    @Override
    public View createContentView() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getContentViewResId() {
        return -1;
    }

    @Override
    public int getLayoutType() {
        return LAYOUT_TOP;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Set before any branch, so it holds even when the splash finishes straight away.
        LearnApp.appStarted = true;
        // Kept in fields because the privacy result can replace them and next() reads them later.
        uri = getIntent().getData();
        extras = getIntent().getExtras();

        if (!AppSettings.getInstance().isPrivacyAgreed(LearnApp.PRIVACY_VERSION)) {
            LogUtil.error("startup-privacy");
            ActivityLauncher.openPrivacyAnnouncement(this, uri, extras);
            // 未登录或游客：同意后隐私页自己打开登录页；已登录：等隐私页发回 UriBundleHolder
            UserInfo.LoginPlatform platform = UserSession.getInstance().getPlatformType();
            if (platform == UserInfo.LoginPlatform.NoInfo || platform == UserInfo.LoginPlatform.Visitor) {
                finish();
            } else {
                // Only this branch registers. onDestroy unregisters if the subscriber is still
                // registered.
                EventBus.getDefault().register(this);
            }
            return;
        }
        showGuideOrNext();
    }

    @Override
    public void initData() {

    }

    /**
     * 隐私页的结果：loaded 为 true 时带着 uri/extras 继续，为 false 时退出应用
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onPrivacyResult(UriBundleHolder holder) {
        // Unregistered before anything else, so at most one privacy result is handled.
        EventBus.getDefault().unregister(this);
        if (!holder.loaded) {
            finish();
            return;
        }
        // The privacy page's uri and bundle replace the ones from the launching intent.
        uri = holder.uri;
        extras = holder.bundle;
        showGuideOrNext();
    }

    /**
     * 引导视频结束（GuideActivity.finishGuide 发出）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideFinished(UserUtils event) {
        next();
    }

    private void showGuideOrNext() {
        // Whether the guide counts as seen is keyed by the guide video url.
        if (!AppSettings.getInstance().isGuideVideoShown(GuideActivity.VIDEO_URL)) {
            LogUtil.error("startup-guide");
            // No finish here: the splash has to stay alive to receive onGuideFinished.
            ActivityLauncher.startActivityChecked(this, new Intent(this, GuideActivity.class));
            return;
        }
        next();
    }

    private void next() {
        if (!UserSession.isLoggedIn()) {
            LogUtil.error("startup-login");
            ActivityLauncher.openLoginWithFlags(this, uri, extras, "");
        } else if (UserSession.getInstance().getNewUser() == 1) {
            LogUtil.error("startup-newcomer");
            ActivityLauncher.openNewComer(this);
        } else {
            LogUtil.error("startup-ad");
            ActivityLauncher.openAdWithUri(this, uri, extras);
        }
        // Every branch of next() ends the splash.
        finish();
    }

    @Override
    public void onDestroy() {
        // Guarded because registration only happens in the signed-in privacy branch, and
        // onPrivacyResult may already have undone it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
