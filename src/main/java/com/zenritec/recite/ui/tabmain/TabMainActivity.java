/*
 * Hosts the app's five bottom tabs (learn, video subject, course, read, mine) and a floating AI
 * entry, swapping the fragments registered with a TabSwitcher in initView. TabMainViewModel keeps
 * the selected tag, so it survives recreation; clicks, the "page" extra of a new intent and
 * refreshTabs all go through switchToTab, and TabSwitcher's change callback restyles the old and
 * new tab. The activity also copies bundled learning videos into the cache on a background task,
 * checks for app updates once per view model, and reacts to bus events for menu visibility, avatar
 * changes and connectivity. Lifecycle callbacks pair up: onCreate registers the network receiver
 * and onDestroy unregisters it; onResume turns pending sync on and onPause turns it off.
 */
package com.zenritec.recite.ui.tabmain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import app.navigation.ActivityLauncher;
import app.navigation.TabSwitcher;

import app.event.ActionHolder;
import app.event.FlagBean;
import app.event.NetChangeEvent;
import app.event.UrlHolder;

import butterknife.BindView;

import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ThirdPartySdkManager;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.cache.HelperFileChecker;
import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.cache.VideoCacheManager;
import com.zenritec.recite.cache.WordListRepository;
import com.zenritec.recite.ui.course.CourseMainFragment;
import com.zenritec.recite.ui.learn.detail.review.gymtab.GymTabFragment;
import com.zenritec.recite.ui.learn.plan.words.ModifyAddWordAct;
import com.zenritec.recite.ui.learn.plan.words.PreviewWordListActivity;
import com.zenritec.recite.ui.learn.plan.words.WordBookManager;
import com.zenritec.recite.ui.learnnew.simplemcard2.SimpleCardVersionSwitcher;
import com.zenritec.recite.ui.teaching.IdentityIntercept;
import com.zenritec.recite.ui.tabmain.extend.ExtendedContentFragment;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.viewmodel.TabMainViewModel;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.DebouncedClickListener;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.widget.MainTabView;
import com.zenritec.recite.widget.SupportLottieAnimationView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.ClickUtils;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;

import app.learn.state.StrengthenCache;

import app.recite.model.UserInfo;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import app.config2.SpeechRecorder;

import com.torlalin.enviornment.utils.TaskDispatcher;

import app.env.AppEnvironment;
import com.zenritec.recite.HuaWeiLianYun;

import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.cache.bean.CopyDefaultLearnVideoSuccess;

import com.zenritec.recite.channel.ChannelManager;

import app.update.DownloadManager;
import app.update.UpgradeManager;
import app.update2.VersionHolder;

import app.analytics.TrackingHelper;

/**
 * Tab tags are the string keys shared by TabSwitcher, the view model and the tab views;
 * setCurrentTab and findTabView map each tag to its view.
 */
public class TabMainActivity extends BaseActivity {

    // One-shot flag: the learn card shows the review-scope tip once and clears it.
    public boolean needShowReviewScopeTips;

    @BindView(R.id.tab_main_root)
    public ConstraintLayout tabMainRoot;

    @BindView(R.id.lav_ai)
    public SupportLottieAnimationView mLavAi;

    @BindView(R.id.tab_bottom_menu)
    public View mBottomMenu;


    @BindView(R.id.tab_learn)
    public MainTabView mLearnTab;


    @BindView(R.id.tab_video_subject)
    public MainTabView mVideoSubjectTab;


    @BindView(R.id.tab_course)
    public MainTabView mTabCourse;

    @BindView(R.id.tab_read)
    public MainTabView mReadTab;

    @BindView(R.id.tab_mine)
    public LinearLayout tabMine;

    @BindView(R.id.tv_tab_mine)
    public TextView tabMineText;

    @BindView(R.id.avatar_mine)
    public UserHeaderView tabMineAvatar;

    @BindView(R.id.head_red_point)
    public TextView mHeadRedPoint;

    @BindView(R.id.tab_bottom_bg)
    public ConstraintLayout mTabBottomBg;

    public TabMainViewModel viewModel;
    public static final String TAG_LEARN = "tag_learn";
    public static final String TAG_VIDEO_SUBJECT = "tag_video_subject";
    public static final String TAG_COURSE = "tag_course";
    public static final String TAG_READ = "tag_read";
    public static final String TAG_MINE = "tag_mine";
    public TabSwitcher tabSwitcher;
    /**
     * Mirrors the tag last passed to switchToTab or setCurrentTab, which is not always the view
     * model's tag when switchToTab is called with useCache true; updateTabSelection in refreshTabs
     * reads it.
     */
    public String currentTab = TAG_LEARN;
    /**
     * Millisecond timestamp of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows the toast.
     */
    public long lastBackPressTime = 0L;
    /**
     * Overwritten from the "from_review_setting" extra on every handleIntent call, including calls
     * for new intents.
     */
    public boolean fromReviewSetting;

    /**
     * The night-mode choice for these tab animation paths is made once, when the activity is
     * constructed, so a mode change takes effect only after the activity is recreated.
     */
    public final String learnLottiePath = NightModeUtils.getInstance().isNightModeEnabled() ? "lottie-night/main/learn_in.json" : "lottie/main/learn_in.json";
    public final String practiceHubLottiePath = NightModeUtils.getInstance().isNightModeEnabled() ? "lottie-night/main/practice_hub_in.json" : "lottie/main/practice_hub_in.json";
    public final String readLottiePath = NightModeUtils.getInstance().isNightModeEnabled() ? "lottie-night/main/read_in.json" : "lottie/main/read_in.json";
    public final String courseLottiePath = NightModeUtils.getInstance().isNightModeEnabled() ? "lottie-night/main/course_in.json" : "lottie/main/course_in.json";

    public final String learnImagesPath = NightModeUtils.getInstance().isNightModeEnabled() ? "lottie-night/main/learn/images" : "lottie/main/learn/images";
    public final String practiceImagesPath = NightModeUtils.getInstance().isNightModeEnabled() ? "lottie-night/main/practice/images" : "lottie/main/practice/images";
    public final String readImagesPath = NightModeUtils.getInstance().isNightModeEnabled() ? "lottie-night/main/read/images" : "lottie/main/read/images";
    public final String courseImagesPath = NightModeUtils.getInstance().isNightModeEnabled() ? "lottie-night/main/course/images" : "lottie/main/course/images";

    /** The course page: on the page host when "recite.dataUrl" names one, else on the environment's course host. */
    public final String courseUrl = !TextUtils.isEmpty(System.getProperty(LearnApp.DATA_URL_PROPERTY)) ?
            System.getProperty(LearnApp.DATA_URL_PROPERTY) + "h5/app/app-course/index.html?source=tab#" :
            LearnApp.environment == AppEnvironment.RELEASE ?
            "https://static-oss.example/h5/app/app-course/index.html?source=tab#" :
            LearnApp.environment == AppEnvironment.DEV ?
                    "http://static-oss.example/qaenv/h5/app/app-course/index.html?source=tab#" :
                    "https://static-oss.example/staging/h5/app/app-course/index.html?source=tab#";


    /**
     * Single click handler for every tab and the AI button. It returns early while the learn
     * fragment reports an open dialog, then dispatches on the view id; each tab branch cancels any
     * toast when the tab changes, stores the tag through switchToTab, and uploads a tracking
     * event.
     */
    public final DebouncedClickListener tabClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            // 在弹窗显示时，拦截所有Tab点击事件
            if (tabSwitcher.getCurrentFragment() instanceof LearnFragment) {
                LearnFragment curFragment = (LearnFragment) tabSwitcher.getCurrentFragment();
                if (curFragment.isActDialogShowing()) {
                    return;
                }
            }
            // The AI button opens a screen instead of switching tabs. Offline it shows a retry
            // toast; online the identity check may block it. The click event is tracked in both
            // cases, but not when the identity check stops it.
            if (v.getId() == R.id.lav_ai) {
                if (!NetworkUtils2.isConnected()) {
                    ToastHelper.showNetworkErrorRetry();
                } else {
                    if (IdentityIntercept.INSTANCE.interceptIfNeeded(TabMainActivity.this)) return;
                    ActivityLauncher.openAiAssistant(TabMainActivity.this);
                }
                TrackingHelper.uploadEvent3("AIEntry_Click");
                return;
            }
            if (v.getId() == R.id.tab_mine) {
                cancelToastOnTabChange(TAG_MINE);
                // Marks the latest verification code as seen. Setting the live value makes
                // updateHeadRedPoint compare the stored code with an equal code and hide the mine
                // red dot.
                if (viewModel != null && !TextUtils.isEmpty(viewModel.getVerificationCode())) {
                    UserSettings.getInstance().setMainHeadPoint(viewModel.getVerificationCode());
                    viewModel.getVerificationCodeLive().setValue(viewModel.getVerificationCode());
                }
                switchToTab(TAG_MINE, false);
            } else if (v.getId() == R.id.tab_course) {
                cancelToastOnTabChange(TAG_COURSE);
                if (!viewModel.getCurrentTag().equals(TAG_COURSE)) {
                    TrackingHelper.uploadEvent3("bar_course_click");
                }
                switchToTab(TAG_COURSE, false);
                TrackingHelper.uploadEvent3("bar_course_click");
            } else if (v.getId() == R.id.tab_read) {
                cancelToastOnTabChange(TAG_READ);
                switchToTab(TAG_READ, false);
                // The read tab event carries a session id taken from TrackingHelper, using the
                // arguments shown here.
                HashMap<String, Object> params = new HashMap<>();
                params.put("eventFlowID", TrackingHelper.getSessionId(7, true));
                TrackingHelper.uploadEventWithParams("bar_reading_click", params);
            } else if (v.getId() == R.id.tab_learn) {
                cancelToastOnTabChange(TAG_LEARN);
                switchToTab(TAG_LEARN, false);
                TrackingHelper.uploadEvent3("bar_strat_click");
            } else if (v.getId() == R.id.tab_video_subject) {
                cancelToastOnTabChange(TAG_VIDEO_SUBJECT);
                switchToTab(TAG_VIDEO_SUBJECT, false);
                TrackingHelper.uploadEventWithParams("tab_practiceOralEnglish_click", new HashMap<>());
            }
        }
    };

    /**
     * Sets copyingVideos before dispatching so that later calls skip while a copy is queued or
     * running; copyVideoAssets clears it in its finally block.
     */
    public static void copyVideoAssetsOnce() {
        if (copyingVideos) return;
        copyingVideos = true;
        TaskDispatcher.execute(() -> {
            copyVideoAssets();
        });
    }

    /**
     * Volatile so that the worker thread's reset in copyVideoAssets is seen by the main thread's
     * check in copyVideoAssetsOnce.
     */
    public static volatile boolean copyingVideos;

    // 将 assets 中的学习视频拷贝到缓存目录，并清理旧文件
    public static void copyVideoAssets() {
        File videoDir = VideoCacheManager.getDefaultVideoDir();
        try {
            // If the asset folder lists nothing (null), the method does no copying or cleanup and
            // posts no success event.
            String[] assetFormFiles = LearnApp.getInstance().getResources().getAssets().list("learnvideo");
            if (assetFormFiles != null) {
                for (String file : assetFormFiles) {
                    File videoFile = new File(videoDir, file);
                    // Files already present are never overwritten. A missing file is written under
                    // a "temp_" name first and renamed only after a successful copy, so a partial
                    // copy never appears under the final name.
                    if (!videoFile.exists()) {
                        File tempFile = new File(videoDir, "temp_" + file);
                        if (CacheFileUtils.copyAssetToFile(LearnApp.instance.getBaseContext(), "learnvideo/" + file,
                                tempFile)) {
                            tempFile.renameTo(videoFile);
                        }
                    }
                }
                // Deletes every file in the video directory whose name is not an asset name; this
                // also removes any leftover "temp_" file from an interrupted copy.
                if (videoDir != null && videoDir.exists()) {
                    File[] files = videoDir.listFiles();
                    ArrayList<String> fileFormAssets = new ArrayList<>(Arrays.asList(assetFormFiles));
                    for (File file : files) {
                        if (!fileFormAssets.contains(file.getName())) {
                            file.delete();
                        }
                    }

                }

                // Removes an older default video directory and its files (one level deep) when it
                // exists.
                File learnVideoDefaultNew = VideoCacheManager.resolveDir("learn-video-default");
                if (learnVideoDefaultNew.exists() && learnVideoDefaultNew.isDirectory()) {
                    File[] files = learnVideoDefaultNew.listFiles();
                    if (files != null && files.length > 0) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                    learnVideoDefaultNew.delete();
                }
                // Does the same for the old "learn-video-cache" folder under the app cache
                // directory.
                File appCacheDir = CacheFileUtils.getAppCacheDir(LearnApp.instance.getBaseContext());
                File oldVideoCacheDir = new File(appCacheDir, "learn-video-cache");
                if (oldVideoCacheDir.exists() && oldVideoCacheDir.isDirectory()) {
                    File[] files = oldVideoCacheDir.listFiles();
                    if (files != null && files.length > 0) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                    oldVideoCacheDir.delete();
                }
                LogUtil.debug("______copyBgitegin:time end" + System.currentTimeMillis());
                // Signals listeners on the bus that the default videos are in place. Exceptions
                // skip this post and are only printed.
                RxBus.getDefault().post(new CopyDefaultLearnVideoSuccess());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            copyingVideos = false;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_tab_main;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    /**
     * Starts the background copy of bundled learning videos; repeated calls while it runs are
     * ignored.
     */
    @Override
    public void initData() {
        copyVideoAssetsOnce();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // On landscape tablets the bottom bar gets side padding from the landscape dimension on
        // both sides.
        if (ScreenUtil.isLandscapeTablet()) {
            mTabBottomBg.setPadding(getResources().getDimensionPixelSize(R.dimen.sy_learn_lr_land_padding), 0, getResources().getDimensionPixelSize(R.dimen.sy_learn_lr_land_padding), 0);
        }
        // The view model must exist before the tab switcher, since handleIntent and setCurrentTab
        // read its current tag.
        viewModel = ViewModelProviders.of(this).get(TabMainViewModel.class);
        applyTabIcons();
        // Fragments are registered by tag into the R.id.content container; the course tab gets a
        // URL bundle and the read tab gets a "from" marker.
        tabSwitcher = new TabSwitcher(this, getSupportFragmentManager(), R.id.content);

        tabSwitcher.addTab(TAG_LEARN, LearnFragment.class, null);

        tabSwitcher.addTab(TAG_VIDEO_SUBJECT, GymTabFragment.class, null);

        Bundle bundle = buildCourseArgs();
        tabSwitcher.addTab(TAG_COURSE, CourseMainFragment.class, bundle);

        Bundle readExtras = new Bundle();
        readExtras.putString("from", "from_tab");
        tabSwitcher.addTab(TAG_READ, ExtendedContentFragment.class, readExtras);

        tabSwitcher.addTab(TAG_MINE, HomeFragment.class, null);

        // Restyling on tab change happens only through this callback, in onTabSwitched.
        tabSwitcher.setTabChangeListener(this::onTabSwitched);

        // Runs with isInit true, so an "exit" extra can finish the activity at once, and any
        // "page" extra is ignored in favour of the stored tag.
        handleIntent(getIntent(), true);
        bindClickListeners();
        // Clicks the stored tab's view so the same click path (tracking, toast cancel,
        // switchToTab) runs on startup.
        setCurrentTab(viewModel.getCurrentTag());

        // The view model's courseTabDisabled field serves here as a once-only guard: the first
        // initView sets it and runs checkAppUpdate. Because the view model survives configuration
        // changes, a recreated activity does not check again.
        if (!viewModel.courseTabDisabled) {
            viewModel.courseTabDisabled = true;
            checkAppUpdate();
        }

        viewModel.fetchUserInfo(this);
        HelperFileChecker.SingletonHolder.getInstance().fetchHelperList();
        // Each new verification code reaches updateHeadRedPoint, which shows or hides the mine red
        // dot.
        viewModel.getVerificationCodeLive().observe(this, this::updateHeadRedPoint);

        // Course and read tabs swap visibility whenever the view model publishes the disabled
        // flag.
        viewModel.getCourseTabDisabledLive().observe(this, this::updateCourseReadVisibility);
        tabMineAvatar.setUserHeader(UserSession.getInstance().getAvatar(), UserSession.getInstance().getUuid());
        SpeechRecorder.getInstance().initEngine();
    }



    /**
     * Updates the mine avatar only when the new account has a non-empty avatar; otherwise the
     * previous image stays.
     */
    @Override
    public void onAccountChanged(UserInfo olderUserInfo, UserInfo newUserInfo) {
        super.onAccountChanged(olderUserInfo, newUserInfo);
        if (newUserInfo != null) {
            if (!TextUtils.isEmpty(newUserInfo.avatar)) {
                tabMineAvatar.setUserHeader(newUserInfo.avatar, newUserInfo.uuid);
            }
        }
    }

    @Override
    public void onActivityBackPressed() {
        long currentBackPressTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. Example: a press at 10000 shows the toast; a press at
        // 11500 (1500 ms later) posts the flag and runs the default back action; a press at 12500
        // instead would be 2500 ms later, so it shows the toast again and restarts the window.
        if (currentBackPressTime - lastBackPressTime > 2000L) {
            showToast(R.string.retain_user_dialog);
            lastBackPressTime = currentBackPressTime;
        } else {
            // A FlagBean with flag true goes out on the bus just before the default back handling
            // runs.
            FlagBean bean = new FlagBean();
            bean.flag = true;
            RxBus.getDefault().post(bean);
            super.onActivityBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the visible tab fragment so it can handle requests started through
        // the activity; nothing happens before tabs exist.
        if (tabSwitcher != null && tabSwitcher.getCurrentFragment() != null) {
            tabSwitcher.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Deselects the previous tag and selects the new one. The order matters only when both tags
     * are equal, in which case the tab ends up selected.
     */
    private void onTabSwitched(String from, String to) {
        updateTabSelection(from, false);
        updateTabSelection(to, true);
    }

    /**
     * The mine tab has no MainTabView (findTabView returns null for it), so only its text color
     * changes; for other tags the text-color call returns at once.
     */
    public final void updateTabSelection(String tag, boolean selected) {
        MainTabView tabView = findTabView(tag);
        if (tabView != null) {
            tabView.setTabSelected(selected);
        }
        updateMineTextColor(tag, selected);
    }

    public final void updateMineTextColor(String tag, boolean selected) {
        if (!tag.equals(TAG_MINE)) return;
        if (selected) {
            tabMineText.setTextColor(getResources().getColor(R.color.color_text_title_main));
        } else {
            tabMineText.setTextColor(getResources().getColor(R.color.color_text_grey_lv2));
        }
    }

    /**
     * Toasts are cancelled only when the tab really changes; clicking the current tab again keeps
     * them.
     */
    public final void cancelToastOnTabChange(String newTag) {
        if (!TextUtils.equals(viewModel.getCurrentTag(), newTag)) {
            ToastHelper.cancelToast();
        }
    }

    /**
     * With useCache false the tag is saved to the view model first. With useCache true the
     * switcher selects the view model's stored tag, while currentTab still takes the passed tag,
     * so callers pass the stored tag in that case.
     */
    public final void switchToTab(String tag, boolean useCache) {
        if (!useCache) {
            viewModel.setCurrentTag(tag);
        }
        tabSwitcher.selectTab(viewModel.getCurrentTag());
        currentTab = tag;
    }

    /**
     * After the user state changed (LearnFragment's onResume): selects the view model's current
     * tab again and marks it (the course/read visibility follows courseTabDisabledLive).
     */
    public final void refreshTabs() {
        switchToTab(viewModel.getCurrentTag(), true);
        updateTabSelection(currentTab, true);
    }

    /**
     * The dot is hidden when the stored main-head point equals the code, and shown for any other
     * code, including when no code has been stored yet.
     */
    private void updateHeadRedPoint(String code) {
        if (mHeadRedPoint != null) {
            boolean local = TextUtils.equals(UserSettings.getInstance().getMainHeadPoint(), code);
            mHeadRedPoint.setVisibility(local ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Exactly one of the course and read tabs is visible: a true flag shows read, false shows
     * course.
     */
    private void updateCourseReadVisibility(Boolean disabled) {
        if (disabled) {
            mTabCourse.setVisibility(View.GONE);
            mReadTab.setVisibility(View.VISIBLE);
        } else {
            mTabCourse.setVisibility(View.VISIBLE);
            mReadTab.setVisibility(View.GONE);
        }
    }

    /**
     * performClick routes through tabClickListener, including its tracking. Afterwards the tag is
     * stored again here, so the view model and currentTab hold the given tag even when it matches
     * no case and the learn tab was clicked.
     */
    public final void setCurrentTab(String tabTag) {
        switch (tabTag) {
            case TAG_VIDEO_SUBJECT:
                mVideoSubjectTab.performClick();
                break;
            case TAG_COURSE:
                mTabCourse.performClick();
                break;
            case TAG_READ:
                mReadTab.performClick();
                break;
            case TAG_MINE:
                tabMine.performClick();
                break;
            case TAG_LEARN:
            default:
                mLearnTab.performClick();
                break;
        }
        viewModel.setCurrentTag(tabTag);
        currentTab = tabTag;
    }

    /**
     * The AI button is shown and hidden together with the bottom menu.
     */
    public void setBottomMenuVisible(int menuVisible) {
        mBottomMenu.setVisibility(menuVisible);
        mLavAi.setVisibility(menuVisible);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecondLevelEvent(ActionHolder event) {
        int menuVisible = View.VISIBLE;
        // Action 1 hides the bottom menu and AI button; any other action shows them.
        if (event.getAction() == 1) {
            menuVisible = View.GONE;
        }
        setBottomMenuVisible(menuVisible);
    }

    /**
     * A null URL leaves the current avatar unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarLoadSuccess(UrlHolder event) {
        if (event.getUrl() != null) {
            tabMineAvatar.setUserHeader(event.getUrl(), UserSession.getInstance().getUuid());
        }
    }

    /**
     * Receives the JosApps update check result. It holds the context only weakly, so a pending
     * check does not keep that context alive.
     */
    public static class HuaweiUpdateCallback implements CheckUpdateCallBack {
        public static final String EMPTY = "";
        public final WeakReference<Context> contextRef;

        public HuaweiUpdateCallback(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                // Missing extras are logged as -99, which is the default given to getIntExtra
                // here.
                LogUtil.info("huawei update: check update status is:" + intent.getIntExtra("status", -99));
                int rtnCode = intent.getIntExtra("failcause", -99);
                String rtnMessage = intent.getStringExtra("failreason");
                boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);

                LogUtil.infoChunked(EMPTY, "" + rtnCode + "rtnMessage = " + rtnMessage);
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                // The update dialog is shown only when the result carries an ApkUpgradeInfo and
                // the context is still reachable.
                if (info instanceof ApkUpgradeInfo) {
                    Context context = contextRef.get();
                    if (context != null) {
                        JosApps.getAppUpdateClient(context).showUpdateDialog(context, (ApkUpgradeInfo) info, false);
                    }
                    LogUtil.infoChunked(EMPTY, "check update success and there is a new update");
                }

                LogUtil.infoChunked(EMPTY, "check update isExit=" + isExit);
                // When the extra reports that a compulsory update was cancelled, the whole process
                // ends with System.exit(0).
                if (isExit) {
                    System.exit(0);
                }
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
            // no-op
            // do nothing on market install.
        }

        @Override
        public void onMarketStoreError(int responseCode) {
            // no-op
            // do nothing on market error.
        }

        @Override
        public void onUpdateStoreError(int responseCode) {
            // no-op
            // do nothing on update store error.
        }
    }

    /**
     * Debug builds open strengthen practice from the cached user state when it has strengthen
     * data. The listener returns true in every build, so the long press is always consumed.
     */
    private boolean onReadTabLongClick(View v) {
        if (AppEnvironment.isDebug()) {
            StrengthenCache.UserInfo user = StrengthenCache.INSTANCE.loadUser(this);
            if (user != null && user.getStrengthen() != null) {
                ActivityLauncher.openStrengthenPractice(this, user.getStrengthen(), user.getPlanId(), user.getUnitId(), user.getWordInfos());
            }
        }
        return true;
    }


    private boolean onCourseTabLongClick(View v) {
        if (AppEnvironment.isDebug()) {
            StrengthenCache.UserInfo user = StrengthenCache.INSTANCE.loadUser(this);
            if (user != null && user.getStrengthen() != null) {
                ActivityLauncher.openStrengthenPractice(this, user.getStrengthen(), user.getPlanId(), user.getUnitId(), user.getWordInfos());
            }
        }
        return true;
    }

    /**
     * Each long press flips the local-recommend setting.
     */
    public static boolean onAiLongClick(View v) {
        UserSettingsKt.setLocalRecommend(!UserSettingsKt.getLocalRecommend());
        return true;

    }


    /**
     * Re-enables the mine tab guide and confirms this with a toast.
     */
    public static boolean onMineTabLongClick(View v) {
        UserSettingsKt.setShouldShowMineTabGuide(true);
        ToastHelper.showSafely("测试环境下，再次开启【我的】引导");
        return true;
    }

    public static boolean onDebugModeLongClick(View v) {
        ToastHelper.showSafely("Debug环境下，再次开启签到、组队刷词、tab 位置调整等引导 以及 修改计划、查看词表、下拉二楼");

        UserSettingsKt.setShouldShowMainTabCheckInAndGroupPosition3_11(true);
        UserSettingsKt.setYoungOpen(0);
        UserSettingsKt.setShouldYoungModelGuideShow(true);
        ReciteSettings.getInstance().setMainTabPlanWordListShown(true);
        SimpleCardVersionSwitcher.INSTANCE.toggleSimpleCardVersion();
        return true;
    }

    /**
     * All tab views share tabClickListener. The read and course long-click handlers are set in
     * every build, while the AI and mine long-click handlers are attached only in debug builds.
     */
    public final void bindClickListeners() {
        mLearnTab.setOnClickListener(tabClickListener);
        mReadTab.setOnClickListener(tabClickListener);
        mReadTab.setOnLongClickListener(this::onReadTabLongClick);
        mTabCourse.setOnClickListener(tabClickListener);
        mTabCourse.setOnLongClickListener(this::onCourseTabLongClick);
        mVideoSubjectTab.setOnClickListener(tabClickListener);
        mLavAi.setOnClickListener(tabClickListener);
        tabMine.setOnClickListener(tabClickListener);
        if (AppEnvironment.isDebug()) {
            mLavAi.setOnLongClickListener(TabMainActivity::onAiLongClick);
        }
        if (AppEnvironment.isDebug()) {
            tabMine.setOnLongClickListener(TabMainActivity::onMineTabLongClick);

        }

    }

    /**
     * Stops and clears the AI animation, then reloads the asset for the current night mode.
     * Because onResume calls this, the AI button follows a mode change even though the tab
     * animation paths stay fixed.
     */
    public final void refreshAiLottie() {
        mLavAi.pauseAnimation();
        mLavAi.cancelAnimation();
        mLavAi.clearAnimation();
        if (NightModeUtils.getInstance().isNightModeEnabled()) {
            mLavAi.setAnimation("lottie-night/main/ai_entrance.json");
        } else {
            mLavAi.setAnimation("lottie/main/ai_entrance.json");
        }
        if (mLavAi != null && !mLavAi.isAnimating()) {
            mLavAi.playAnimation();
        }
    }

    public void checkAppUpdate() {
        VersionHolder holder = UpgradeManager.loadCachedInfo();
        // When the cached upgrade info is for the version already installed, the prompt frequency
        // is reset to 0 and any downloaded APKs are deleted.
        if (holder != null && holder.mData != null && ClickUtils.getVersionCode(getApplicationContext()) == holder.mData.versionCode) {
            AppSettings.getInstance().setShowUpdateFrequency(0);
            // DownloadManager.findApkFile returns a pair; its first element is read here as a
            // boolean meaning an APK file for that version name was found.
            if ((boolean) DownloadManager.findApkFile(holder.mData.versionName).first) {
                //删除apk文件
                DownloadManager.clearApkFiles();
            }
        }
        UpgradeManager upgradeManager = UpgradeManager.SingletonHolder.INSTANCE;
        // Both upgrade checks must pass before any download or prompt.
        if (upgradeManager.needsUpdate(holder) && upgradeManager.isValidUpdate(holder)) {
            //下载apk文件
            if (NetworkUtils2.isWifiConnected() && !(boolean) DownloadManager.findApkFile(holder.mData.versionName).first) {
                upgradeManager.downloadApk(holder.mData, false);
            }
            //打开更新弹窗
            if (upgradeManager.shouldPrompt(holder)) {
                // When the dialog actually opens, the learn fragment (if it was already created)
                // is told a guide is showing.
                if (upgradeManager.openUpgradeDialog(LearnApp.getInstance(), holder.mData)) {
                    LearnFragment learnFragment = (LearnFragment) tabSwitcher.getFragment(TAG_LEARN);
                    if (learnFragment != null) {
                        learnFragment.setGuideShow(true);
                    }
                }
                // Stores the server's show frequency after every prompt decision, whether or not
                // the dialog opened.
                AppSettings.getInstance().setShowUpdateFrequency(holder.mData.showFrequency);
            }
        }
        // For the channel matched here, the JosApps check also runs. The callback is given the
        // application context, not the activity.
        if ("".equalsIgnoreCase(ChannelManager.getChannel())) {
            HuaWeiLianYun.getInstance().initJosApps(this);
            JosApps.getAppUpdateClient(this).checkAppUpdate(this, new HuaweiUpdateCallback(LearnApp.getInstance().getApplicationContext()));
        }
    }



    /**
     * Builds the course tab arguments: the timestamped course URL, with the title bar and title
     * text turned off.
     */
    @NonNull
    public final Bundle buildCourseArgs() {
        Bundle args = new Bundle();
        String url = appendTimeParam(courseUrl);
        args.putString("url", url);
        args.putBoolean("show_title", false);
        args.putBoolean("show_title_text", false);
        return args;
    }

    /**
     * Inserts the current millis before every "#". Example: "...index.html?source=tab#" with
     * millis 12345 becomes "...index.html?source=tab12345#", so each built URL differs.
     */
    public final String appendTimeParam(String url) {
        return url.replace("#", new StringBuilder("").append(TimeUtils.getNowMillis()).append("#").toString());
    }

    /**
     * Processes launch and new intents. An "exit" extra finishes without animation and skips both
     * the tab handling and the "task" handling.
     */
    public final void handleIntent(Intent intent, boolean isInit) {
        boolean shouldExit = intent.getBooleanExtra("exit", false);
        fromReviewSetting = intent.getBooleanExtra("from_review_setting", false);
        if (shouldExit) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }

        String targetPage = intent.getStringExtra("page");
        // On first creation the stored tab wins. Later, a non-empty "page" that differs from the
        // stored tag is saved and selected; otherwise the stored tab is selected again.
        if (isInit) {
            switchToTab(viewModel.getCurrentTag(), true);
        } else if (!TextUtils.isEmpty(targetPage)) {
            if (!Objects.equals(targetPage, viewModel.getCurrentTag())) {
                switchToTab(targetPage, false);
            } else {
                switchToTab(viewModel.getCurrentTag(), true);
            }
        } else {
            switchToTab(viewModel.getCurrentTag(), true);
        }
        // Any non-null "task" extra reloads the learn plan, but only if the learn fragment has
        // already been created.
        String task = intent.getStringExtra("task");
        if (task != null) {
            LearnFragment learnFragment = (LearnFragment) tabSwitcher.getFragment(TAG_LEARN);
            if (learnFragment != null) {
                learnFragment.reloadPlanData();
            }
        }
    }

    /**
     * Unlike findTabView, unknown tags and the mine tag fall back to the learn tab view here
     * instead of null.
     */
    public MainTabView resolveTabView(String tag) {
        switch (tag) {
            case TAG_VIDEO_SUBJECT:
                return mVideoSubjectTab;
            case TAG_COURSE:
                return mTabCourse;
            case TAG_READ:
                return mReadTab;
            case TAG_LEARN:
                return mLearnTab;
            default:
                return mLearnTab;
        }
    }

    /**
     * Gives each MainTabView its night-mode-dependent animation and image folder, then starts the
     * AI animation.
     */
    public final void applyTabIcons() {
        mLearnTab.setInPath(learnLottiePath);
        mLearnTab.setInImagesPath(learnImagesPath);

        mReadTab.setInPath(readLottiePath);
        mReadTab.setInImagesPath(readImagesPath);

        mVideoSubjectTab.setInPath(practiceHubLottiePath);
        mVideoSubjectTab.setInImagesPath(practiceImagesPath);

        mTabCourse.setInPath(courseLottiePath);
        mTabCourse.setInImagesPath(courseImagesPath);

        mLavAi.playAnimation();
    }

    /**
     * Returns null for the mine tag and any unknown tag, so callers must null-check.
     */
    @Nullable
    public MainTabView findTabView(String tag) {
        switch (tag) {
            case TAG_VIDEO_SUBJECT:
                return mVideoSubjectTab;
            case TAG_COURSE:
                return mTabCourse;
            case TAG_READ:
                return mReadTab;
            case TAG_LEARN:
                return mLearnTab;
            default:
                return null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //切换到后台时，取消toast显示
        ToastHelper.cancelToast();
        // Pending sync is switched off while in the background and back on in onResume.
        DataAccess.INSTANCE.updatePendingSync(false);
        if (mLavAi != null && mLavAi.isAnimating()) {
            mLavAi.pauseAnimation();
            mLavAi.cancelAnimation();
        }

    }

    /**
     * When connectivity comes back, VIP info is refreshed, and learn statistics too if the learn
     * tab is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChange(NetChangeEvent event){
        if (event.isAvailable()) {
            UserRightProvider.getInstance().refreshVipInfo();
            if (tabSwitcher.getCurrentFragment() instanceof LearnFragment){
                ((LearnFragment) tabSwitcher.getCurrentFragment()).refreshStatistics();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean exitActMail = true;
        // The word book manager is released only if neither the word-edit nor the word-list
        // preview screen is still in the app's activity list, so an open word list keeps its
        // instance.
        for (Activity activity : LearnApp.getInstance().getActivityList()) {
            String activityName = activity.getClass().getName();
            LogUtil.debug("_____" + activityName);
            if (TextUtils.equals(activityName, ModifyAddWordAct.class.getName()) || TextUtils.equals(activityName, PreviewWordListActivity.class.getName())) {
                exitActMail = false;
                break;
            }
        }
        if (exitActMail) {
            WordBookManager.getInstance().releaseInstance();
        }
        // The fetched code flows into verificationCodeLive and then to the red dot.
        viewModel.fetchVerificationCode(this);
        DataAccess.INSTANCE.updatePendingSync(true);
        viewModel.fetchBrushWordInfo(this);
        WordListRepository.getInstance().startResourceSync();
        refreshAiLottie();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Undoes onCreate's network receiver registration and clears the main-activity and first-enter
     * flags.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ThirdPartySdkManager.getInstance(LearnApp.getInstance()).unregisterNetworkReceiver();
        LearnApp.isMainActivityAlive = false;
        LearnApp.isFirstEnter = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The persisted first-download flag is read into the app flag and then cleared, so only
        // the first launch after install sees true; the first-enter flag below works the same way.
        LearnApp.isFirstDownload = AppSettings.getInstance().isFirstDownload();
        if (LearnApp.isFirstDownload) {
            AppSettings.getInstance().setFirstDownload(false);
        }
        AppSettings.getInstance().saveLastLaunchTime(TimeUtils.getNowMillis());
        if (ReciteSettings.getInstance().isFirstEnter()) {
            LearnApp.isFirstEnter = true;
            ReciteSettings.getInstance().setFirstEnter(false);
        }
        UserSettingsManager.getInstance().fetchUserConfig();
        // Registration happens before super.onCreate; onDestroy unregisters it.
        ThirdPartySdkManager.getInstance(LearnApp.instance).registerNetworkReceiver();
        super.onCreate(savedInstanceState);
    }

    /**
     * Calls handleIntent with isInit false, so a "page" extra can switch tabs on an already
     * running activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            handleIntent(intent, false);
        }
    }

}
