/*
 * Drives the learn home tab: a header view that shows the current study plan, day count and
 * statistics above a two-column list of banner and recommendation items, with a pull-down refresh
 * layout whose second level opens a word-card area. initView builds the header, adapter and
 * refresh layout, and initData wires the LiveData observers of the activity-scoped view models.
 * After that, plan loading (loadPlanData to onPlanLoaded), recommendation lists and popups all
 * come back through those observers or through @Subscribe bus events. Popups (guides, dialogs, an
 * activity web page) arrive as keys on uriInfoLive and are shown one at a time, gated by the
 * shared guideShowing flag. Each popup's dismiss or confirm path clears that flag and calls
 * viewModel.checkPopups so the next one can be offered.
 */
package com.zenritec.recite.ui.tabmain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.EnabledFlag;
import event.AppStateEvent;
import event.BookFinishEvent;
import app.event.CounterHolder;
import event.CreditChangedEvent;
import event.EnterEvent;
import event.EnterResultEvent;
import app.event.NetChangeEvent;
import app.event.EmptyBean16;
import event.PlanRefreshEvent;
import app.event.PrimaryFlag;
import event.SecondLevelEvent;
import event.TypeChangeEvent;
import event.UpgradeEvent;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.bookdetail.dialog.WordBookShareDialogHelper;
import com.zenritec.recite.course.common.CommonBindingBottomSheetDialog;

import com.zenritec.recite.course.extensions.ContextKt;
import com.zenritec.recite.course.extensions.DimensionKt;
import com.zenritec.recite.databinding.DialogWordBookSharedExistBinding;
import com.zenritec.recite.databinding.DialogWordBookSharedNewBinding;
import com.zenritec.recite.homepage_resource.HomepageThemeManager;
import com.zenritec.recite.homepage_resource.bean.ExtensionsKt;
import com.zenritec.recite.homepage_resource.bean.HomepageTheme;
import com.zenritec.recite.ui.collect.WordListActivity;
import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder;
import com.zenritec.recite.ui.guide.widget.model.HighLight;
import com.zenritec.recite.ui.guide.widget.model.RelativeGuide;
import com.zenritec.recite.ui.learn.plan.PlanManager;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.StatisticsLearnViewModel;
import com.zenritec.recite.ui.soundread.BridgeWebUtil;
import com.zenritec.recite.ui.tabmain.adapter.LearnAdapter;
import com.zenritec.recite.ui.tabmain.view.DormeTiaItemSpacing;
import com.zenritec.recite.ui.tabmain.view.PlanPrimarySchoolCardView;
import com.zenritec.recite.ui.tabmain.view.PlanViewCallback;
import com.zenritec.recite.ui.tabmain.viewmodel.LearnFragmentViewModel;
import com.zenritec.recite.ui.tabmain.viewmodel.TabMainViewModel;
import com.zenritec.recite.ui.teaching.IdentityIntercept;
import com.zenritec.recite.ui.teaching.dialog.PrimaryBookFinishDialog;
import com.zenritec.recite.ui.teen.ContentBrowsingSettingActivity;
import com.zenritec.recite.ui.teen.RefreshStateHolder;
import com.zenritec.recite.ui.wordcard.CardFallDialog;
import com.zenritec.recite.ui.wordcard.WordCardFragment;
import com.zenritec.recite.ui.wordcard.WordCardManager;
import com.zenritec.recite.ui.wordcard.bean.WordCard;
import com.zenritec.recite.ui.wordcard.widget.PullDownHeader;
import com.zenritec.recite.upgrade.view.UpgradeActivity;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.widget.dialog.business.ActWebDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import app.recite.model.AuthHeader;
import app.recite.model.PlanRequestForms;
import app.recite.model.UserInfo;
import app.recite.model.UserRightInfo;

import app.api.ApiHolder;

import app.learn.flow.ReviewPlanManager;

import app.link.LinkConfigManager;

import app.navigation2.SchemeLinks;

import app.analytics.TrackingHelper;

import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;

import eval.model.EvalResult;

import app.collect.BookInvitation;

import app.recite.event.StudyStatistics;

import app.home.feed.BannerItem;
import app.home.feed.ListItem;
import app.home.feed.StudyHeaderItem;

import app.base2.ApiResponse;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import com.torlalin.enviornment.rxbus.RxBus;

import collect.CollectTipEvent;

import secondfloor.SecondFloorTracker;

import app.learn.state.PlanCardHolder;

import app.guide.GuideBuilder;
import app.guide.GuideController;

import app.listener2.ItemListener;

import app.webview.FileChooserClient;

import app.navigation.DialogWindowListener;

import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import throttle.ClickThrottle;

/**
 * Lifecycle hooks from BaseFragment carry the setup: initView must run before initData, because
 * initData uses viewModel, tabMainViewModel and learnHeaderView, which are only assigned in
 * initView.
 */
public class LearnFragment extends BaseFragment {

    /**
     * Only the landscape layout is expected to contain this view, so it can stay null on phones;
     * updateBackground looks it up again and skips the image work while it is null.
     */
    public SimpleDraweeView landBgImage;
    public TabMainViewModel tabMainViewModel;
    /**
     * Single mutable header model: onPlanLoaded and onDayCountChanged write into it, and the same
     * instance is handed to every learnHeaderView update call.
     */
    public final StudyHeaderItem learnStatus = new StudyHeaderItem();
    /**
     * Starting backing list for the adapter; setAdapterData later swaps in the view model's lists
     * with setNewInstance, so later changes to this field are not seen by the adapter.
     */
    public final List<ListItem> adapterData = new ArrayList<>();

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Tab-bar anchors that showCheckInGuide highlights on its practice, extend and mine pages.
     */
    @BindView(R.id.view_guide_2)
    public View guidePractice;

    @BindView(R.id.view_guide_4)
    public View guideExtend;

    @BindView(R.id.view_guide_5)
    public View guideMine;

    /**
     * Anchor for the "finish" text shown on every page of the check-in guide; tapping that text
     * moves the guide to its next page.
     */
    @BindView(R.id.guide_space)
    public Space guideTopEnd;

    public LearnAdapter learnAdapter;
    public PlanViewCallback learnHeaderView;

    public static final int STATUS_LEARNING = 1;
    public static final int STATUS_FINISHED = 4;
    public static final int STATE_PAUSED = 6;
    public static final int STATE_BOUND = 7;

    /**
     * Read from the activity intent extra "newComer" (default false) and reset to false when the
     * new-user guide is confirmed.
     */
    public boolean isNewComer;

    /**
     * Returned by BridgeWebUtil.setupWebView in showActWebPage; onActivityResult forwards one
     * request code to it so file choosing inside the web page gets its result.
     */
    public FileChooserClient activityResultHandler;

    public ActWebDialog actWebDialog;

    /**
     * Set to (true, info) when the activity page finished loading while the fragment was hidden or
     * not resumed, and only if no earlier record exists; set to (false, info) whenever the page
     * load reports an error.
     */
    public Pair<Boolean, LearnFragmentViewModel.UriInfo> loadErrorResult;

    public LearnFragmentViewModel viewModel;
    // 学习统计数据
    public StatisticsLearnViewModel statisticsViewModel;

    /**
     * True from the moment showActWebPage starts loading a URL until onPageFinished2 turns the
     * page into a dialog; the dialog is only built while it is true, and the web view is only
     * invalidated while it is false.
     */
    public volatile boolean actPageLoading = false;
    /**
     * Created lazily by showActWebPage and destroyed, then nulled, one second after the activity
     * dialog is dismissed, so the next activity page gets a fresh web view.
     */
    public BridgeWebView bridgeWebView = null;
    public GuideController checkInGuideController;
    public GuideController newUserGuideController;
    /**
     * Set by onEnterResult when system notifications are off and the seven-day quiet period has
     * passed; showNotificationGuide clears it, and shouldShowNotificationGuide requires it.
     */
    public boolean notificationDisabled = false;
    /**
     * Holds 1 or 2 from learnModeLive; showMigrateGuide sets it back to 0. Only the value 2,
     * together with a pending migration guide, makes showNextGuide ask for the migrate dialog.
     */
    public int learnMode = 0;
    /**
     * Static, so it is shared by every instance of this fragment; onDestroyView resets it to
     * false.
     */
    public static boolean sActive;

    /**
     * Set by TypeChangeEvent; showNextGuide reads it once and resets it to 0 when the plan type
     * carries the review flag, so the pause notice is shown only once per event.
     */
    public int planTypeId = 0;

    /**
     * Remembers a scroll-to-end request made while the fragment was not visible;
     * onHiddenChanged(false) replays scrollToLatestItem and clears it.
     */
    public boolean pendingScrollToEnd;

    /**
     * Consumed in onResume while visible: the card dialog is shown only if pendingWordCard is
     * non-null, but the flag is cleared either way.
     */
    public boolean pendingWordCardShow = false;
    public WordCard pendingWordCard = null;

    /**
     * Becomes true once an activity page with key "act" finishes loading while the fragment is
     * visible; from then on onNetChange no longer reloads homepage data when the network returns.
     */
    public boolean actOpened;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.second_floor_header)
    public TwoLevelHeader twoLevelHeader;
    @BindView(R.id.second_floor_content)
    public View secondFloorContent;
    @BindView(R.id.pull_down_header)
    public PullDownHeader pullDownHeader;

    /**
     * The same landscape-tablet check picks the header layout in initView, so the page layout and
     * the header layout always come from the same orientation family.
     */
    @Override
    public int getRootViewResource() {
        if (ScreenUtil.isLandscapeTablet()) {
            return R.layout.fragment_learn_land;
        } else {
            return R.layout.fragment_learn;
        }
    }

    public void setGuideShow(boolean show) {
        guideShowing = show;
    }

    /**
     * False only during autoRefreshWithDelay; canRefresh hands this value to the two-level header,
     * so the second floor cannot be opened while the automatic refresh animation runs.
     */
    public boolean refreshEnabled = true;

    // 首次收到本地推荐设置变化时不重新加载
    public boolean shouldLoadPlan = true;

    public final WordBookShareDialogHelper wordBookShareHelper = new WordBookShareDialogHelper();
    /**
     * Kept in fields so showWordBookShareDialog can close an older dialog before building a new
     * one, and so onConfigurationChanged can reach the one that is showing.
     */
    public CommonBindingBottomSheetDialog<DialogWordBookSharedNewBinding> wordBookNewDialog = null;
    public CommonBindingBottomSheetDialog<DialogWordBookSharedExistBinding> wordBookExistDialog = null;

    /**
     * 执行结果的 dialog
     */
    public SelectDialog teenModeResultDialog;

    /**
     * 引导用户开启青少年模式的弹窗
     */
    public SelectDialog teenModeDialog;

    /**
     * Held in a field so onDestroyView can remove exactly this observer from the static
     * refreshState; it forwards each value to onTeenModeChanged, which reacts only to 1.
     */
    public Observer teenModeObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            onTeenModeChanged(integer);
        }
    };

    public LearnFragment() {
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // refreshState is static, so the observer is also removed by hand in onDestroyView.
        RefreshStateHolder.refreshState.observe(this, teenModeObserver);
        getDataFromIntent();
        landBgImage = rootView.findViewById(R.id.learn_bg_img_land);

        // Scoped to the activity, so the same LearnFragmentViewModel survives recreation of this
        // fragment's view and is shared with anything else that asks the activity for it.
        viewModel = ViewModelProviders.of(getBaseActivity()).get(LearnFragmentViewModel.class);
        viewModel.pageSelect = 0;

        tabMainViewModel = ViewModelProviders.of(getBaseActivity()).get(TabMainViewModel.class);
        tabMainViewModel.getAvatarLive().observe(this, this::onAvatarChanged);

        // 学习统计数据
        statisticsViewModel = ViewModelProviders.of(this).get(StatisticsLearnViewModel.class);
        // The statistics model is scoped to this fragment; results that arrive before the header
        // exists are dropped by the null check.
        statisticsViewModel.getStatisticsLiveData().observe(this, new Observer<StudyStatistics>() {
            @Override
            public void onChanged(StudyStatistics statisticsResponse) {
                if (learnHeaderView != null) {
                    learnHeaderView.setStatistics(statisticsResponse);  // 更新 UI 显示
                }
            }
        });

        int layoutRes;
        if (ScreenUtil.isLandscapeTablet()) {
            layoutRes = R.layout.layout_item_learn_land;
        } else {
            layoutRes = R.layout.layout_item_learn;
        }
        // Inflated without a parent so the adapter supplies its layout params; the cast requires
        // the root view of both header layouts to implement PlanViewCallback.
        learnHeaderView = (PlanViewCallback) LayoutInflater.from(getContext()).inflate(layoutRes, null);
        learnAdapter = new LearnAdapter(adapterData);
        // The header must be set, and addPlaceHolderFooter must see a non-null learnAdapter,
        // before setNewInstance binds the data.
        learnAdapter.setHeaderView((View) learnHeaderView);
        addPlaceHolderFooter();
        learnAdapter.setNewInstance(adapterData);
        // 设置间隔间距
        mRecyclerView.addItemDecoration(new DormeTiaItemSpacing(ScreenUtils2.dp2px(20.0F)));
        // Two columns; DormeTiaItemSpacing adds the 20 dp gap between them.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(learnAdapter);
        // Fills the header from the still-empty learnStatus until the first plan load completes.
        learnHeaderView.updateBasic(learnStatus);
        // Choosing a unit on the primary-school card sends the new unit to the server and stores
        // it locally through updatePrimaryUnit.
        learnHeaderView.getPrimarySchoolCardView().setMOnPrimaryCardSelectedListener(new PlanPrimarySchoolCardView.OnPrimaryCardSelectedListener() {
            @Override
            public void onCardSelected(@NotNull StudyPlan currentPlan, int currentUnitId) {
                updatePrimaryUnit(getBaseActivity(), currentPlan, currentUnitId);
            }
        });

        learnAdapter.setOnItemClickListener((adapter, view, position) -> this.onRecommendItemClick(adapter, view, position));
        // 下拉刷新
        initRefreshLayout();

        // 延迟 5000ms 刷新统计数据
        mHandler.postDelayed(this::refreshStatistics, 5000L);
    }

    /**
     * The avatar string itself is ignored; setAvatar is called without it, and the call is skipped
     * while the header is null.
     */
    private void onAvatarChanged(String avatar) {
        PlanViewCallback headerView = learnHeaderView;
        if (headerView != null) {
            headerView.setAvatar();
        }
    }

    /**
     * Returns early when the activity is missing, finishing or destroyed, leaving isNewComer at
     * its previous value.
     */
    public final void getDataFromIntent() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        isNewComer = activity.getIntent().getBooleanExtra("newComer", false);
    }

    /**
     * 设置全局初始数据
     */
    @Override
    public void initData() {
        super.initData();
        // Guide keys are initialised before any observer is attached, so the first uriInfo
        // emission already sees them.
        viewModel.initGuideKeys();
        viewModel.learnAdapterList.observe(this, (uListItems) -> {
            setAdapterData(uListItems);
        });

        viewModel.dayCountLive.observe(this, (dayCount) -> {
            onDayCountChanged(dayCount);
        });
        viewModel.observeUserChanges(this);

        viewModel.loadBanners();
        viewModel.loadRecommends();
        // Clears plan info with a null plan and zero review count until loadPlanData supplies real
        // values.
        viewModel.updatePlanInfo(null, 0);
        tabMainViewModel.loadCourseTabDisable(this);
        // Single entry point for every popup request; onUriInfoChanged decides what each key
        // shows.
        viewModel.uriInfoLive.observe(this, (uriInfo) -> {
            onUriInfoChanged(uriInfo);
        });
        viewModel.loginInfoLive.observe(this, this::onLoginInfoChanged);

        // The theme arrives as a pair; onHomepageThemeChanged picks one half of it depending on
        // the primary-learn state.
        HomepageThemeManager.Companion.getInstance().observeHomepageTheme(this, this::onHomepageThemeChanged);

        viewModel.learnModeLive.observe(this, this::onLearnModeChanged);
        viewModel.clipboardClearLive.observe(this, this::onClipboardClearRequest);
        // observeForever is not bound to the fragment lifecycle, which is why onDestroyView must
        // call removeObserver with the same instance.
        UserSettingsKt.getLocalRecommendLiveData().observeForever(localRecommendObserver);
    }

    @Override
    public void initDataAfterDrawView() {
        super.initDataAfterDrawView();
        // The first pass of these checks happens here; hasInitedData is set to true
        // unconditionally afterwards, and onResume repeats the same eight view model checks only
        // once it is true.
        if (!hasInitedData) {

            loadHomepageData();

            // 延迟 300ms 更新
            rootView.postDelayed(refreshRunnable, 300L);
            viewModel.refreshActivities();
            viewModel.checkAppUpgrade();
            viewModel.loadNewUserTasks(this);
            viewModel.checkVipState();
            viewModel.checkHotWordCard();
            viewModel.checkSharedWordBook();
            viewModel.checkTeenMode();
            viewModel.checkSecondLevelTip();
        }
        hasInitedData = true;
    }

    public Runnable refreshRunnable = () -> updateClipboardContent();

    /**
     * Reloads user info and records whether the notification guide is due; the saved key matches
     * the branch of onUriInfoChanged that calls showNotificationGuide.
     */
    public final void loadData() {
        viewModel.refreshUserInfo(this);
        viewModel.saveFlag("key_open_notification", shouldShowNotificationGuide());
        if (isVisible) {
            learnAdapter.setBannerAutoPlay(false);
        }
    }

    /**
     * Set only when showNewUserGuide actually builds a guide and cleared on its confirm;
     * onUriInfoChanged reads it right after the call to tell whether the guide appeared.
     */
    public boolean newUserGuideShowing = false;

    public boolean wasBackgrounded;

    // 当前场景是否已经有引导正在展示了（一次只展示一种引导）
    public boolean guideShowing;

    @Override
    public void onResume() {
        // Skipped until hasResumed is true, and runs before super.onResume.
        if (hasResumed) {
            viewModel.saveFlag("key_second_level_tip", AppSettings.getInstance().isPendingShowSecondLevelTip());
        }
        super.onResume();
        // loadTips is true here, so a plan whose rights are no longer valid is tracked as
        // "home_bookexpired_show" once the plan loads.
        loadPlanData(true, false);
        loadData();
        // Seeds the adapter's edge positions that recordRecommendExposure reports on pause.
        recordVisibleRange();
        learnHeaderView.setAvatar();

        learnHeaderView.refreshStatisticsUI();//刷新统计数据的

        viewModel.loadCourseTabState(this);

        // Nothing below runs while the fragment is not visible, including the pending word card,
        // the popup checks, the tab refresh and the delayed statistics refresh.
        if (!isVisible) {
            return;
        }

        if (pendingWordCardShow) {
            if (pendingWordCard != null) {
                BaseDialog dialog = CardFallDialog.Companion.create(pendingWordCard, false, null, "home");
                dialog.show(getChildFragmentManager());
            }
            pendingWordCardShow = false;
        }

        if (hasInitedData) {
            // The clipboard is re-checked, after the same 300 ms delay, only on a return from
            // background (set by AppStateEvent).
            if (wasBackgrounded) {
                wasBackgrounded = false;
                // 延迟 300ms 更新
                rootView.postDelayed(refreshRunnable, 300L);
            }
            viewModel.refreshActivities();
            viewModel.checkAppUpgrade();
            viewModel.loadNewUserTasks(this);
            viewModel.checkVipState();
            viewModel.checkHotWordCard();
            viewModel.checkSharedWordBook();
            viewModel.checkTeenMode();
            viewModel.checkSecondLevelTip();
        }
        // Set by onUserStateChange. The flag is cleared even when the current activity is
        // UpgradeActivity, in which case the tabs are not refreshed on this resume.
        if (needRefreshPlan) {
            needRefreshPlan = false;
            if (!(LearnApp.getInstance().getCurrentActivity() instanceof UpgradeActivity)) {
                if (getContext() instanceof TabMainActivity) {
                    TabMainActivity activity = (TabMainActivity) getContext();
                    activity.refreshTabs();
                }
            }

        }
        // A second statistics refresh, shorter than the 5000 ms one posted in initView.
        mHandler.postDelayed(this::refreshStatistics, 500L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABChange(EnabledFlag event) {
        // Only an enabled flag triggers the UI refresh; a disabled event is ignored.
        if (event.getEnabled()) {
            //刷新数据
            learnHeaderView.refreshStatisticsUI();
        }
    }


    public boolean needRefreshPlan;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFinishBook(BookFinishEvent event) {
        //上传统计信息
        HashMap<String, Object> map = new HashMap<>(1);
        // The capacity of 1 matches the single tracked parameter.
        map.put("bookID", event.getPlan().getBelong_id());
        TrackingHelper.uploadEventWithParams("primary_book_done", map);
        //展示弹窗
        PrimaryBookFinishDialog.Companion.newInstance().show(getChildFragmentManager(), "book_finish_show_dialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnterEvent event) {
        // Plan reloads requested while the fragment is not resumed are dropped here; onResume
        // reloads the plan anyway.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            loadPlanData(false, false);
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterResult(EnterResultEvent event) {
        // Both conditions must hold: system notifications are off, and the expiry stored by
        // showNotificationGuide is already in the past.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
                && AppSettings.getInstance().getOpenNotificationDialogExpiration() < System.currentTimeMillis()) {
            notificationDisabled = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFgBgSwitchEvent(AppStateEvent event) {
        if (!event.isForeground()) {
            // Only the background transition is recorded; onResume clears it and rechecks the
            // clipboard after 300 ms.
            wasBackgrounded = true;
        }
    }

    public final void addPlaceHolderFooter() {
        // Idempotent: a footer is added only while the adapter has none. The footer is inflated
        // with refreshLayout as parent for its layout params but is not attached to it.
        if (learnAdapter.getFooterLayoutCount() == 0) {
            View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_place_holder, refreshLayout, false);
            learnAdapter.setFooterView(footerView);
        }
    }

    public boolean hasInitedData;

    /**
     * Resolves both images from the theme: the landscape URL, or its default, is loaded, and the
     * theme's default landscape image becomes the failure image, so a failed download still shows
     * the default.
     */
    public final void updateBackground(HomepageTheme homePage) {

        if (landBgImage == null) {
            landBgImage = rootView.findViewById(R.id.learn_bg_img_land);
        }
        if (landBgImage != null) {
            String landscapeImageUrlOrDefault = ExtensionsKt.getLandscapeImageUrlOrDefault(homePage);
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = landBgImage.getHierarchy();
            hierarchy.setFailureImage(ExtensionsKt.getDefaultLandscapeImageUrl(homePage));
            landBgImage.setHierarchy(hierarchy);
            landBgImage.setImageURI(landscapeImageUrlOrDefault);
        }
    }

    /**
     * A null adapter means initView has not run yet; the list is then ignored rather than stored.
     */
    private void setAdapterData(List uListItems) {
        if (learnAdapter == null) {
            return;
        }
        learnAdapter.setNewInstance(uListItems);
    }

    /**
     * Only the first element of the pair, an Integer, is used as the day count.
     */
    private void onDayCountChanged(Pair dayCount) {
        if (learnHeaderView == null) {
            return;
        }
        learnStatus.setDayCount((Integer) dayCount.getFirst());
        learnHeaderView.updateLearntDay(learnStatus);
    }

    /**
     * 加载已配置的链接后刷新复习计划
     */
    public final void refreshWordData() {
        // With cached link configuration the review plans load at once; otherwise the whitelist is
        // fetched first, and on a fetch error the empty handler swallows it and no plans are
        // loaded.
        if (LinkConfigManager.getResponse() != null) {
            ReviewPlanManager.loadPlans();
        } else {
            LinkConfigManager.fetchWhitelist().subscribe(apiResponse -> ReviewPlanManager.loadPlans(), throwable -> {
            });
        }
    }

    /**
     * Fast repeated taps are ignored through ClickThrottle. Only BannerItem entries react: the
     * click is tracked with the banner id even when its link is empty, but the link opens, without
     * a title, only when it is non-empty and the context still exists.
     */
    private void onRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        if (position >= 0 && position < learnAdapter.getData().size()) {
            ListItem item = learnAdapter.getData().get(position);
            if (item instanceof BannerItem) {
                BannerItem bannerItem = (BannerItem) item;
                HashMap<String, Object> eventValues = new HashMap<>();
                eventValues.put("position", bannerItem.id);
                TrackingHelper.uploadEventWithParams("home_recommend_click", eventValues);
                if (getContext() != null && !TextUtils.isEmpty(bannerItem.link)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show_title", false);
                    SchemeLinks.openUrlInFragment(this, bannerItem.link, bundle);
                }
            }
        }
    }

    /**
     * wordListClick true makes onPlanLoaded call toReviewOrLearn on the header after the reload.
     */
    public void reloadPlanData() {
        loadPlanData(false, true);
    }

    /**
     * Runs only while the collect-tip setting is 1. When visible it stores 2, so the scroll
     * happens once, scrolls to the last adapter position (getItemCount includes header and footer)
     * and posts CollectTipEvent; when not visible it defers through pendingScrollToEnd and leaves
     * the setting at 1.
     */
    public final void scrollToLatestItem() {
        if (ReciteSettings.getInstance().getCollectTip() == 1) {
            if (isVisible) {
                ReciteSettings.getInstance().saveCollectTip(2);
                if (mRecyclerView.getAdapter() != null) {
                    int size = mRecyclerView.getAdapter().getItemCount();
                    mRecyclerView.scrollToPosition((size - 1));
                }
                CollectTipEvent event = new CollectTipEvent();
                RxBus.getDefault().post(event);
            } else {
                pendingScrollToEnd = true;
            }
        }

    }

    private void updateClipboardContent() {
        if (getContext() != null) {
            String clipboardText = "";
            // Visitor and NoInfo logins never read the clipboard; checkClipboard still runs for
            // them with an empty string.
            if (!ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.Visitor) && !ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.NoInfo)) {
                clipboardText = ContextKt.getCopiedContentOrEmpty(getContext());
            }
            viewModel.checkClipboard(clipboardText);
        }
    }

    private void onHomepageThemeChanged(Pair homePage) {
        if (learnHeaderView == null) {
            return;
        }
        HomepageTheme theme;
        // The pair holds two themes: second for primary learning, first otherwise. The same theme
        // drives the header background and the landscape image.
        if (HomepageThemeManager.Companion.getInstance().getCurrentIsPrimaryLearn()) {
            theme = (HomepageTheme) homePage.getSecond();
        } else {
            theme = (HomepageTheme) homePage.getFirst();
        }
        learnHeaderView.updateBgView(theme);
        updateBackground(theme);
    }

    private void onLearnModeChanged(Integer learnMode) {
        // Modes 1 and 2 store the mode, reload the plan and clear both guide flags; any other
        // value runs showNextGuide instead.
        if (learnMode == 1 || learnMode == 2) {
            this.learnMode = learnMode;
            loadPlanData(false, false);
            viewModel.saveFlag("key_new_recite_guide", false);
            viewModel.saveFlag("key_show_migrate_guide", false);
        } else {
            showNextGuide();
        }

    }

    /**
     * Chooses at most one follow-up guide. The new-recite flag is cleared first, and NoInfo or
     * Visitor logins get nothing more. Otherwise the order is: migrate guide for mode 2 when
     * migration is due, then the pause notice when planTypeId has the review flag, then the
     * new-recite guide for new users, else a scroll to the latest item unless the new-user guide
     * is on screen.
     */
    public final void showNextGuide() {
        viewModel.saveFlag("key_new_recite_guide", false);
        if (!ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.NoInfo) && !ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.Visitor)) {
            if (learnMode == 2 && ReciteSettings.getInstance().shouldShowMigrationGuide()) {
                viewModel.saveFlag("key_show_migrate_guide", true);
            } else {
                boolean isPrimary = StudyPlanRepository.hasReviewFlag(planTypeId);
                if (isPrimary) {
                    viewModel.saveFlag("key_show_migrate_guide", false);
                    // Reset before the activity check, so a missing activity drops the notice
                    // instead of showing it later.
                    planTypeId = 0;
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    TrackingHelper.uploadEvent3("primary_new_user_quit_list_window_show");
                    new SelectDialog.Builder().setWithSingleBtn(true).setCenterText("知道了")
                            .setContent("我们为该词书匹配了更有针对性的学习方式，该方式不支持学习单词本，已为你自动暂停单词本；可在练习巩固练习")
                            .create().show(getChildFragmentManager());
                } else if (ReciteSettings.getInstance().isNewUserGuide()) {
                    viewModel.saveFlag("key_show_migrate_guide", false);
                    viewModel.saveFlag("key_new_recite_guide", true);
                } else {
                    viewModel.saveFlag("key_show_migrate_guide", false);
                    // 不处于新用户引导中
                    if (!newUserGuideShowing) {
                        scrollToLatestItem();
                    }
                }
            }
        }
    }

    private void onUriInfoChanged(LearnFragmentViewModel.UriInfo uriInfo) {
        LogUtil.debug("observe: uriInfo: " + uriInfo);
        // These three keys clear the clipboard before anything else, whichever branch follows.
        if (uriInfo.getKey().equals("fusion_rewards") || uriInfo.getKey().equals("clip_board") || uriInfo.getKey().equals("key_show_shared_word_book")) {
            if (getContext() != null) {
                ContextKt.clearClipBoard(getContext());
            }
        }
        // A URL with this scheme prefix, compared case-insensitively, takes precedence over every
        // key: it opens in a fragment with the UriInfo attached, and the key-specific branches
        // below are skipped.
        if (uriInfo.getUrl().toLowerCase().startsWith("wanmeiwcw://")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_title", false);
            bundle.putSerializable("key_uri_info", uriInfo);
            SchemeLinks.openUrlInFragment(this, uriInfo.getUrl(), bundle);
        } else if (uriInfo.getKey().equals("new_user_lear_guide")) {
            if (!guideShowing) {

                // Consumed before showing; the header's guide callback clears guideShowing and
                // asks for the next popup.
                viewModel.consumeGuide(uriInfo.getKey());

                ReciteSettings.getInstance().setMainTabPlanWordListShown(true);
                mRecyclerView.scrollToPosition(0);

                learnHeaderView.showReciteGuide(() -> {
                    guideShowing = false;
                    viewModel.checkPopups();
                });

                // 设置当前有引导正在展示
                guideShowing = true;
            }
        } else if (uriInfo.getKey().equals("guide_tab_checkin_group_position")) {
            if (!guideShowing) {
                mRecyclerView.scrollToPosition(0);
                showCheckInGuide();
                guideShowing = true;
            }
        } else if (uriInfo.getKey().equals("guide_ufo_extended")) {
            LogUtil.debug("guideShow: " + guideShowing);
            if (!guideShowing) {
                mRecyclerView.scrollToPosition(0);
                showUfoGuide();
                guideShowing = true;
            }
        } else if (uriInfo.getKey().equals("key_second_level_tip")) {
            // guideShowing stays true for the auto refresh and is cleared by finishRefreshAndReset
            // about 1200 ms later.
            if (!guideShowing) {
                guideShowing = true;
                autoRefreshWithDelay();
                AppSettings.getInstance().setPendingShowSecondLevelTip(false);
            }
        } else if (uriInfo.getKey().equals("key_new_recite_guide")) { //新用户
            if (!guideShowing) {
                // Set tentatively because showNewUserGuide can return without showing anything,
                // for example with no plans or when the first plan has belong_type 4; the check
                // right after undoes it in that case.
                guideShowing = true;
                showNewUserGuide();
                if (!newUserGuideShowing) {
                    guideShowing = false; // new user guide还没展示成功，认为没显示
                } else {
                    viewModel.consumeGuide(uriInfo.getKey());
                }
            }
        } else if (uriInfo.getKey().equals("key_open_notification")) {
            if (!guideShowing) {
                guideShowing = true;
                showNotificationGuide();
                viewModel.consumeGuide(uriInfo.getKey());
            }
        } else if (uriInfo.getKey().equals("key_show_shared_word_book")) {
            // Not gated by guideShowing, so the share dialog can appear on top of another popup.
            showWordBookShareDialog();
            viewModel.consumeGuide(uriInfo.getKey());
        } else if (uriInfo.getKey().equals("key_show_migrate_guide")) {
            if (!guideShowing) {
                guideShowing = true;
                // 显示老用户迁移弹窗
                showMigrateGuide();
                viewModel.consumeGuide(uriInfo.getKey());
            }
        } else if (uriInfo.getKey().equals("key_show_hot_word_card")) {
            if (!guideShowing) {
                guideShowing = true;
                // Without a hot word card the flag is released straight away and no dialog shows.
                if (viewModel.hotWordCard != null) {
                    BaseDialog dialog = CardFallDialog.Companion.create(viewModel.hotWordCard, false, null, "home");
                    dialog.setListener(new BaseDialog.DialogListener() {
                        @Override
                        public void onShow(BaseDialog dialog) {
                        }

                        @Override
                        public void onHide(BaseDialog dialog) {

                        }

                        @Override
                        public void onDismiss() {
                            guideShowing = false;
                            viewModel.checkPopups();
                        }
                    });
                    dialog.show(getChildFragmentManager());
                } else {
                    guideShowing = false;
                }
                viewModel.consumeGuide(uriInfo.getKey());
            }
        } else if (uriInfo.getKey().equals("key_show_teen_model")) {
            // The only branch that returns early, so a teen-model key blocked by another popup
            // skips the final consumeGuide and stays pending.
            if (guideShowing) {
                return;
            }
            guideShowing = true;
            showTeenModeDialog();
        } else if (!guideShowing) {
            guideShowing = true;
            showActWebPage(uriInfo);
        }
        // Runs for every key except the early teen-model return, so keys skipped because
        // guideShowing was already true are still consumed here.
        viewModel.consumeGuide(uriInfo.getKey());
    }

    private void onClipboardClearRequest(Boolean shouldClear) {
        if (shouldClear) {
            if (getContext() != null) {
                ContextKt.clearClipBoard(getContext());
            }
            // Resetting the request keeps a re-delivered LiveData value from clearing the
            // clipboard again.
            viewModel.setClipboardClearRequest(false);
        }
    }

    public final void showMigrateGuide() {
        if (getActivity() == null) {
            return;
        }
        // Resetting the mode keeps the showNextGuide call on the positive button from choosing the
        // migrate guide a second time.
        learnMode = 0;
        ReciteSettings.getInstance().setMigrationGuideShown(false);
        TrackingHelper.uploadEvent3("primary_old_user_quit_list_window_show");
        SelectDialog dialog = new SelectDialog.Builder()
                .setContent("我们为该词书匹配了更有针对性的学习方式，该方式不支持学习单词本，已为你自动暂停单词本；可在练习巩固练习")
                .setWithSingleBtn(true).setOnPositive(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        showNextGuide();
                    }
                }).setCenterText("知道了").create();
        dialog.setListener(new BaseDialog.DialogListener() {
            @Override
            public void onShow(BaseDialog dialog) {

            }

            @Override
            public void onHide(BaseDialog dialog) {

            }

            @Override
            public void onDismiss() {
                guideShowing = false;
                viewModel.checkPopups();
            }
        });
        // guideShowing is set after show and cleared only in onDismiss; the key is consumed here
        // as well as by onUriInfoChanged.
        dialog.show(getChildFragmentManager());
        guideShowing = true;
        viewModel.consumeGuide("key_show_migrate_guide");
    }

    /**
     * Returns with no effect when the context is gone. Otherwise the dialog uses showOnce, and the
     * next reminder is pushed seven days out: 7 × 24 × 3600 × 1000 = 604800000 ms after now.
     * notificationDisabled goes back to false so shouldShowNotificationGuide stays false until a
     * new EnterResultEvent.
     */
    public final void showNotificationGuide() {
        if (getContext() == null) {
            return;
        }
        OpenNotificationDialog dialog = new OpenNotificationDialog();
        dialog.setListener(new BaseDialog.DialogListener() {
            @Override
            public void onShow(BaseDialog dialog) {

            }

            @Override
            public void onHide(BaseDialog dialog) {

            }

            @Override
            public void onDismiss() {
                guideShowing = false;
                viewModel.checkPopups();
            }
        });
        dialog.showOnce(getChildFragmentManager());
        guideShowing = true;
        viewModel.consumeGuide("key_open_notification");
        // 七天内不再提示
        AppSettings.getInstance().setOpenNotificationDialogExpiration(System.currentTimeMillis() + 604800000L);
        notificationDisabled = false;
    }

    /**
     * A dialog is dismissed and its field nulled only while it is showing; a dialog that is not
     * showing keeps its reference.
     */
    public final void dismissWordBookDialogs() {
        if (wordBookNewDialog != null && wordBookNewDialog.isShowing()) {
            wordBookNewDialog.dismiss();
            wordBookNewDialog = null;
        }
        if (wordBookExistDialog != null && wordBookExistDialog.isShowing()) {
            wordBookExistDialog.dismiss();
            wordBookExistDialog = null;
        }
    }

    /**
     * Needs a book invitation from the view model. isNewClone chooses between the add dialog and
     * the already-exists dialog, and each button callback returns null to satisfy the Kotlin Unit
     * function type.
     */
    public final void showWordBookShareDialog() {
        if (viewModel.bookInvitation == null) {
            return;
        }
        dismissWordBookDialogs();
        if (viewModel.bookInvitation.isNewClone()) {
            wordBookNewDialog = wordBookShareHelper.buildNewWordBookDialogFromShare(requireContext(), viewModel.bookInvitation, shareDto -> {
                // 添加单词本到计划中
                onAddWordListClick(shareDto);
                return null;
            });
            wordBookNewDialog.show();
            TrackingHelper.trackEvent("add_word_list_window_show", "type", "add");
        } else {
            wordBookExistDialog = wordBookShareHelper.buildExistWordBookDialogFromShare(requireContext(), viewModel.bookInvitation, shareDto -> {
                onCheckWordListClick(shareDto);
                return null;
            });
            wordBookExistDialog.show();
            TrackingHelper.trackEvent("add_word_list_window_show", "type", "exists");
        }
    }

    /**
     * Runs as the completion callback of the first openWordListPlan in onAddWordListClick: the
     * book's word list is serialized into wordsJson with Gson, then the plan is opened again with
     * a no-op callback.
     */
    private void addSharedWordList(BookInvitation shareInfo) {
        shareInfo.getBook().setWordsJson(new Gson().toJson(shareInfo.getBook().getWords()));
        PlanManager.openWordListPlan((BaseActivity) getActivity(), shareInfo.getBook(), () -> {
        });
    }

    private Unit onAddWordListClick(BookInvitation shareInfo) {
        TrackingHelper.trackEvent("add_word_list_window_click", "position", "learn");
        // In the isTypeThree state the button only opens the word list screen and does not add the
        // plan.
        if (TodayLearningDataManager.getInstance().isTypeThree()) {
            WordListActivity.start(getContext());
        } else {
            PlanManager.openWordListPlan((BaseActivity) getActivity(), shareInfo.getBook(), () -> addSharedWordList(shareInfo));
        }
        return null;
    }

    private Unit onCheckWordListClick(BookInvitation shareInfo) {
        TrackingHelper.trackEvent("add_word_list_window_click", "position", "check");
        WordListActivity.start(getContext());
        return null;
    }

    /**
     * Any existing prompt is dismissed first, so at most one is alive. The positive button stops
     * when IdentityIntercept intercepts, otherwise it opens content settings with source "popup".
     * The negative button turns the guide off; for non-visitor logins it only calls markRefreshed,
     * and for visitors it frees guideShowing and moves to the next popup.
     */
    public final void showTeenModeDialog() {
        if (teenModeDialog != null) {
            teenModeDialog.dismissSelf();
            teenModeDialog = null;
        }
        TrackingHelper.trackEvent("teenagemodewindow_show");
        SelectDialog.Builder builder = new SelectDialog.Builder();

        builder.setTitle("青少年模式")
                .setContent("为呵护未成年人身心健康，营造绿色纯净的学习环境，" +
                        "万词王全新推出青少年模式，以及支持自定义选择期望屏蔽的内容" +
                        "\n\n开启青少年模式需设置独立密码，若密码忘记可通过申述重置密码。")
                .setPositiveText("立即开启")
                .setNegativeText("暂不开启")
                .setCancelable(false)
                .setTopRightImage(R.drawable.icon_teen, ScreenUtils2.dp2px(55.0F))
                .setCancelable(false)
                .setOnPositive(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        TrackingHelper.trackEvent("teenagemodewindow_open_click");
                        if (IdentityIntercept.INSTANCE.interceptIfNeeded(LearnFragment.this.requireContext())) {
                            return;
                        }
                        ContentBrowsingSettingActivity.actionStart(requireContext(), 0, "popup");
                    }
                }).setOnNegative(new BaseDialog.DialogAction() {
            @Override
            public void run() {
                TrackingHelper.trackEvent("teenagemodewindow_notopen_click");
                teenModeDialog.dismissSelf();
                teenModeDialog = null;
                UserSettingsKt.setShouldYoungModelGuideShow(false);
                if (!ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.Visitor)) {
                    RefreshStateHolder.INSTANCE.markRefreshed();
                } else {
                    guideShowing = false;
                    viewModel.consumeGuide("key_show_teen_model");
                    viewModel.checkPopups();
                }

            }
        });

        teenModeDialog = new SelectDialog(builder);
        teenModeDialog.show(getChildFragmentManager());
    }

    public final void showTeenModeResultDialog() {

        if (teenModeResultDialog != null) {
            teenModeResultDialog.dismissSelf();
            teenModeResultDialog = null;
        }
        UserSettingsKt.setShouldYoungModelGuideShow(false);
        SelectDialog.Builder builder = new SelectDialog.Builder();
        TrackingHelper.trackEvent("teenagemodewindowsuccse_show");
        String knowClickEvent;
        String content;
        // A young-mode value of 0 means the mode was not set, which picks the "not set" text and
        // its tracking event; any other value reports it as on.
        if (UserSettingsKt.isYoungOpen() == 0) {
            TrackingHelper.trackEvent("teenagemodewindownotset_show");
            knowClickEvent = "teenagemodewindownotset_know_click";
            content = "后续若想开启请到「我的」-「设置」-「青少年模式」中开启";
        } else {
            content = "青少年模式已开启，若想取消该模式，请到「我的」-「青少年模式」中关闭。";
            knowClickEvent = "teenagemodewindowsuccse_know_click";
        }
        String clickKnowText = knowClickEvent;
        builder.setTitle("青少年模式")
                .setContent(content).setWithSingleBtn(true).setCancelable(false)
                .setTopRightImage(R.drawable.icon_teen, ScreenUtils2.dp2px(55.0F))
                .setOnPositive(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        // Setting -1 puts a value other than 1 into refreshState, so the observer
                        // will not show this result dialog again; the button then consumes the
                        // key, frees guideShowing and moves to the next popup.
                        RefreshStateHolder.refreshState.setValue(-1);
                        TrackingHelper.trackEvent(clickKnowText);
                        viewModel.consumeGuide("key_show_teen_model");
                        guideShowing = false;
                        viewModel.checkPopups();
                    }
                });

        teenModeResultDialog = new SelectDialog(builder);
        teenModeResultDialog.show(getChildFragmentManager());
    }

    /**
     * Blocks the two-level header through refreshEnabled, then plays an animation-only refresh
     * with a 100 ms delay, 1200 ms duration and drag rate 1.5. The callback posted at the same
     * 1200 ms finishes the refresh and re-enables it.
     */
    public final void autoRefreshWithDelay() {
        refreshEnabled = false;
        refreshLayout.autoRefresh(100, 1200, 1.5f, true);
        refreshLayout.postDelayed(() -> {
            finishRefreshAndReset();
        }, 1200L);
    }

    public final void loadHomepageData() {
        viewModel.loadHomepageData(this);
    }

    private void finishRefreshAndReset() {
        refreshLayout.finishRefresh();
        refreshEnabled = true;
        // Also releases the popup gate taken by the second-level tip in onUriInfoChanged.
        guideShowing = false;
    }

    public final void initRefreshLayout() {
        // NoInfo and Visitor logins cannot pull to refresh at all, which also keeps them from
        // reaching the second floor.
        if (ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.NoInfo) || ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.Visitor)) {
            refreshLayout.setEnableRefresh(false);
        }
        refreshLayout.setDragRate(1.0F);
        refreshLayout.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            @Override
            public void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight,
                    int maxDragHeight) {
                // The hint is fully opaque from half of the pull distance on, since percent 0.5
                // already gives alpha 1.
                pullDownHeader.setAlpha(percent * 2.0F);
                int headerTop = -pullDownHeader.getHeight();
                // Starts the hint 40 dp below its hidden position and follows the drag offset. At
                // density 3 with a 200 px hint: 120 − 200 + 0 = −80 at rest, −30 at offset 50, and
                // 20 at offset 100, which is clamped to 0.
                float translationY = ScreenUtils2.dp2px(40.0F) + headerTop + offset;
                // 下拉提示不超过初始位置
                pullDownHeader.setTranslationY(translationY > 0.0F ? 0.0F : translationY);
            }

            @Override
            public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                    @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
                if (newState.isDragging) {
                    pullDownHeader.setVisibility(View.VISIBLE);
                }
                // Back at rest, the second-floor content fades out over 300 ms and the hint hides.
                if (newState == com.scwang.smart.refresh.layout.constant.RefreshState.None) {
                    secondFloorContent.animate().alpha(0.0F).setDuration(300L).start();
                    pullDownHeader.setVisibility(View.GONE);
                }
                // Releasing into the second level refreshes the word-card fragment if it is
                // attached, fades the content in, marks the word card manager and settings as
                // opened from here, and posts SecondLevelEvent(1); onSecondLevelEvent closes the
                // floor again on type 2.
                if (newState == com.scwang.smart.refresh.layout.constant.RefreshState.TwoLevelReleased) {
                    WordCardFragment fragment = (WordCardFragment) getChildFragmentManager()
                            .findFragmentByTag("WordCardFragment");
                    if (fragment != null) {
                        fragment.refreshData();
                    }
                    secondFloorContent.animate().alpha(1.0F).setDuration(300L).start();
                    pullDownHeader.setVisibility(View.GONE);
                    WordCardManager wordCardManager = WordCardManager.Companion.getInstance();
                    wordCardManager.openedFromSecondLevel = true;
                    AppSettings.getInstance().setWordCardSource(10);
                    RxBus.getDefault().post(new SecondLevelEvent(1));
                    SecondFloorTracker.onOpen();
                }
            }
        });
        // The two-level header consults canRefresh, which returns refreshEnabled.
        twoLevelHeader.setOnTwoLevelListener(this::canRefresh);
    }

    public final void showNewUserGuide() {
        // With no plans it returns before the new-user flag is cleared, so the guide can be tried
        // again later.
        if (CollectionUtils.isEmpty(TodayLearningDataManager.getInstance().getPlans())) {
            return;
        }
        View child = null;
        if (TodayLearningDataManager.InstanceHolder.getInstance().getPlans().get(0).getBelong_type() != 4) {
            child = learnHeaderView.getLearnTextView();
        }
        // Cleared before the anchor check, so a first plan with belong_type 4, which has no
        // anchor, ends the new-user guide for good.
        ReciteSettings.getInstance().setNewUserGuide(false);
        // 没有child就不显示新用户引导
        if (child == null) {
            return;
        }

        // Marked only once an anchor exists; onUriInfoChanged reads this right after the call to
        // see whether the guide appeared. A still-visible earlier guide is removed before the new
        // one is built.
        newUserGuideShowing = true;
        if (newUserGuideController != null) {
            if (newUserGuideController.isShowing()) {
                newUserGuideController.remove();
            }
        }
        GuideBuilder builder = new GuideBuilder((Activity) getContext());
        builder.cancelable = true;
        builder.label = "new_user_guide";
        View finalChild = child;
        GuideHighlightBuilder highlightBuilder = new GuideHighlightBuilder().addHighlight(child, HighLight.Shape.ROUND_RECTANGLE, ScreenUtils2.dp2px(28.0F), 0, 0, new RelativeGuide(R.layout.layout_guide_new_user_recite, Gravity.BOTTOM) {
            @Override
            public void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup rootView, View targetView) {
                // Shifts the tip so it points near the anchor's centre: at density 2 with a 300 px
                // wide anchor the left margin grows by 150 − 70 = 80 px.
                marginInfo.leftMargin = marginInfo.leftMargin + finalChild.getWidth() / 2 - ScreenUtils2.dp2px(35.0F);
            }
        }, view -> onNewUserGuideClick(view, finalChild));
        builder.pages.add(highlightBuilder);
        builder.listener = new ItemListener() {
            @Override
            public void onConfirm(GuideController controller) {
                isNewComer = false;
                newUserGuideShowing = false;
                guideShowing = false;
                viewModel.checkPopups();
            }

            @Override
            public void onCancel(GuideController controller) {
            }
        };
        newUserGuideController = builder.build();
        newUserGuideController.show();
    }

    /**
     * Removes the overlay first, then forwards the tap to the highlighted view, so touching the
     * highlight acts like touching the real button.
     */
    private void onNewUserGuideClick(View view, View target) {
        newUserGuideController.remove();
        target.performClick();
    }

    /**
     * Builds four pages in order: the check-in and group area, then the practice, extend and mine
     * tabs. Each page also highlights guideTopEnd with a finish text that advances
     * checkInGuideController. Confirming the guide turns off its preference, consumes the key and
     * frees the popup gate. Landscape tablets use end gravity and their own layout for the first
     * page.
     */
    public final void showCheckInGuide() {
        View checkInAndGroupBrushWordArea = learnHeaderView.getCheckInAndGroupBrushWordArea();
        View practice = guidePractice;
        View extend = guideExtend;
        View mine = guideMine;
        int gravity = Gravity.START;
        int layoutId = R.layout.layout_guide_postion_check_in_3_11;
        if (ScreenUtil.isLandscapeTablet()) {
            gravity = Gravity.END;
            layoutId = R.layout.layout_guide_postion_check_in_3_11_pad_land;
        }
        GuideBuilder guideBuilder = new GuideBuilder((Activity) getContext());
        guideBuilder.cancelable = true;
        guideBuilder.label = "position_guide_3_11";
        guideBuilder.listener = new ItemListener() {
            @Override
            public void onConfirm(GuideController controller) {
                UserSettingsKt.setShouldShowMainTabCheckInAndGroupPosition3_11(false);
                viewModel.consumeGuide("guide_tab_checkin_group_position");
                guideShowing = false;
                viewModel.checkPopups();
            }

            @Override
            public void onCancel(GuideController controller) {

            }
        };
        GuideHighlightBuilder highlightCheckInAndGroup = new GuideHighlightBuilder()
                .addHighlight(checkInAndGroupBrushWordArea, HighLight.Shape.ROUND_RECTANGLE, ScreenUtils2.dp2px(9.0F), 0, 0, new RelativeGuide(layoutId, gravity) {
                    @Override
                    public void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup rootView, View targetView) {
                        // The 10 dp gap goes on the left in landscape, where the tip sits at the
                        // end, and on the right otherwise; both variants drop the tip 94 dp.
                        if (ScreenUtil.isLandscapeTablet()) {
                            marginInfo.leftMargin = marginInfo.leftMargin + DimensionKt.dpToPxInt(10.0F);
                        } else {
                            marginInfo.rightMargin = marginInfo.rightMargin + DimensionKt.dpToPxInt(10.0F);
                        }
                        marginInfo.topMargin = marginInfo.topMargin + DimensionKt.dpToPxInt(94.0F);
                    }

                    @Override
                    public void onLayoutInflated(View view, GuideController controller) {
                        super.onLayoutInflated(view, controller);
                    }
                }, view -> {
                })
                .addHighlight(guideTopEnd, HighLight.Shape.ROUND_RECTANGLE, 0, 0, 0, true, new RelativeGuide(R.layout.guide_text_finish, Gravity.START, () -> dismissCheckInGuide()) {
                    @Override
                    public void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup rootView, View targetView) {

                    }
                }, view -> {
                });
        guideBuilder.pages.add(highlightCheckInAndGroup);
        GuideHighlightBuilder highlightPractice = new GuideHighlightBuilder()
                .addHighlight(practice, HighLight.Shape.ROUND_RECTANGLE, ScreenUtils2.dp2px(9.0F), 0, 0, new RelativeGuide(R.layout.layout_guide_position_tab_practice, Gravity.TOP) {
                    @Override
                    public void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup rootView, View targetView) {
                        // Starts the tip at the practice tab's centre and raises it by 20 dp.
                        marginInfo.leftMargin = marginInfo.leftMargin + practice.getWidth() / 2;
                        marginInfo.bottomMargin = marginInfo.bottomMargin + DimensionKt.dpToPxInt(-20.0F);
                    }
                }, true)
                .addHighlight(guideTopEnd, HighLight.Shape.ROUND_RECTANGLE, 0, 0, 0, true, new RelativeGuide(R.layout.guide_text_finish, Gravity.START, () -> dismissPracticeGuide()) {
                    @Override
                    public void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup rootView, View targetView) {

                    }
                }, view -> {
                });
        guideBuilder.pages.add(highlightPractice);
        GuideHighlightBuilder highlightExtend = new GuideHighlightBuilder()
                .addHighlight(extend, HighLight.Shape.ROUND_RECTANGLE, ScreenUtils2.dp2px(9.0F), 0, 0, new RelativeGuide(R.layout.layout_guide_position_tab_extend, Gravity.TOP) {
                    @Override
                    public void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup rootView, View targetView) {
                        // Moves the tip left by 180 dp minus (half the tab width − 10 dp): at
                        // density 2 with a 100 px tab, 360 − (50 − 20) = 330 px.
                        marginInfo.leftMargin = marginInfo.leftMargin - (DimensionKt.dpToPxInt(180.0F) - (extend.getWidth() / 2 - DimensionKt.dpToPxInt(10.0F)));
                        marginInfo.bottomMargin = marginInfo.bottomMargin + DimensionKt.dpToPxInt(-20.0F);
                    }
                }, true)
                .addHighlight(guideTopEnd, HighLight.Shape.ROUND_RECTANGLE, 0, 0, 0, true, new RelativeGuide(R.layout.guide_text_finish, Gravity.START, () -> dismissExtendGuide()) {
                    @Override
                    public void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup rootView, View targetView) {

                    }
                }, view -> {
                });
        guideBuilder.pages.add(highlightExtend);
        GuideHighlightBuilder highlightMine = new GuideHighlightBuilder()
                .addHighlight(mine, HighLight.Shape.ROUND_RECTANGLE, ScreenUtils2.dp2px(9.0F), 0, 0, new RelativeGuide(R.layout.layout_guide_position_tab_mine, Gravity.TOP) {
                    @Override
                    public void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup rootView, View targetView) {
                        // Moves the tip left by 250 dp minus half the tab width, at density 2 with
                        // a 100 px tab 500 − 50 = 450 px, and raises it 40 dp.
                        marginInfo.leftMargin = marginInfo.leftMargin - (DimensionKt.dpToPxInt(250.0F) - mine.getWidth() / 2);
                        marginInfo.bottomMargin = marginInfo.bottomMargin + DimensionKt.dpToPxInt(-40.0F);
                    }
                }, true)
                .addHighlight(guideTopEnd, HighLight.Shape.ROUND_RECTANGLE, 0, 0, 0, true, new RelativeGuide(R.layout.guide_text_finish, Gravity.START, () -> dismissMineGuide()) {
                    @Override
                    public void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup rootView, View targetView) {

                    }
                }, view -> {
                });
        guideBuilder.pages.add(highlightMine);
        checkInGuideController = guideBuilder.build();
        checkInGuideController.show();
    }

    /**
     * @return true:关闭成功 false:未关闭
     */
    @Override
    public boolean closeActDialog() {
        if (actWebDialog != null) {
            actWebDialog.dismissSelf();
            actWebDialog = null;
            return true;
        }
        return false;
    }

    /**
     * Each finish text gets its own handler, but all four simply advance the shared check-in
     * controller to its next page.
     */
    private void dismissCheckInGuide() {
        checkInGuideController.showNextPage();
    }

    private void dismissPracticeGuide() {
        checkInGuideController.showNextPage();
    }

    private void dismissExtendGuide() {
        checkInGuideController.showNextPage();
    }

    private void dismissMineGuide() {
        checkInGuideController.showNextPage();
    }

    /**
     * Circle highlight around the UFO view with 10 dp padding; the tip sits left of it, or right
     * on landscape tablets, 30 dp lower. The guide is shown from the builder and no controller is
     * kept. Confirming turns off its preference, consumes the key and frees the popup gate.
     */
    public final void showUfoGuide() {
        View ufoExtendedView = learnHeaderView.getUfoExtendedView();
        int gravity = Gravity.LEFT;
        if (ScreenUtil.isLandscapeTablet()) {
            gravity = Gravity.RIGHT;
        }
        LogUtil.debug("showUfoExtended");
        GuideBuilder guideBuilder = new GuideBuilder(getActivity());
        guideBuilder.label = "guide_ufo_extended";
        guideBuilder.cancelable = true;
        guideBuilder.listener = new ItemListener() {
            @Override
            public void onConfirm(GuideController controller) {
                UserSettingsKt.setShouldShowUfoExtended(false);
                viewModel.consumeGuide("guide_ufo_extended");
                guideShowing = false;
                viewModel.checkPopups();
            }

            @Override
            public void onCancel(GuideController controller) {

            }
        };
        GuideHighlightBuilder highlightBuilder = new GuideHighlightBuilder()
                .addHighlight(ufoExtendedView,
                        HighLight.Shape.CIRCLE,
                        ScreenUtils2.dp2px(10.0F),
                        ScreenUtils2.dp2px(10.0F),
                        ScreenUtils2.dp2px(10.0F),
                        new RelativeGuide(R.layout.layout_guide_ufo_extended, gravity) {

                            @Override
                            public void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup rootView, View targetView) {
                                marginInfo.topMargin = marginInfo.topMargin + ScreenUtils2.dp2px(30.0F);
                            }
                        });
        guideBuilder.pages.add(highlightBuilder);
        guideBuilder.show();
    }

    // 更新本地计划的当前单元
    public static ApiResponse updateCurrentUnit(StudyPlan plan, int currentUnitSelected, final ApiResponse responseBody) throws Exception {
        StudyPlan planCopy = StudyPlanRepository.findPlanById(plan.getPlan_id());
        planCopy.setCurrentUnitId(currentUnitSelected);
        planCopy.setUpdateTime(TimeUtils.getNowMillis());
        StudyPlanRepository.updatePlan(planCopy);
        return responseBody;
    }

    /**
     * The loading dialog shows on subscribe and hides in doFinally on success, error or dispose.
     * On error a message is shown and the plan is reloaded; the subscription is bound to the
     * activity.
     */
    public void updatePrimaryUnit(BaseActivity activity, StudyPlan plan, int currentUnitSelected) {
        // A successful update shows nothing further; the local plan was already written in
        // updateCurrentUnit.
        ApiHolder.getPlanApi()
                .updatePlan(PlanRequestForms.formPrimaryUpdate(plan.getPlan_id(), currentUnitSelected), new AuthHeader(0).build())
                .map(responseBody -> {
                    return updateCurrentUnit(plan, currentUnitSelected, responseBody);
                })
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> activity.showLoadingDialog())
                .doFinally(() -> activity.hiddenLoadingDialog())
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(activity))
                .subscribe(responseBody -> {
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastHelper.showSafely("切换单元失败，请重试");
                    loadPlanData(false, false);
                });
    }

    public boolean isActDialogShowing() {
        if (actWebDialog != null) {
            return actWebDialog.isShowing();
        } else {
            return false;
        }
    }

    /**
     * 加载活动网页，加载完成后以弹窗展示
     */
    public final boolean showActWebPage(final LearnFragmentViewModel.UriInfo b) {

        // 判断当前是否有广告弹窗
        if (actWebDialog != null && actWebDialog.isShowing()) {
            return false;
        }
        if (rootView == null) {
            return false;
        }
        if (bridgeWebView == null) {
            bridgeWebView = new BridgeWebView(getContext());
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bridgeWebView.setLayoutParams(params);
            //禁止Web视图硬件加速
            bridgeWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (bridgeWebView != null) {
            activityResultHandler = BridgeWebUtil.setupWebView(getActivity(), this, new BridgeWebUtil.WebSettingArgs(true), bridgeWebView, false, new BridgeWebUtil.WebStateAdapter() {
                // Per-load flag: onError turns it off so a late onPageFinished2 for the same
                // failed load cannot open a dialog.
                public boolean active = true;

                @Override
                public void onProgress(int newProgress) {

                }

                private void invalidateWebView() {
                    if (bridgeWebView != null && !actPageLoading) {
                        bridgeWebView.invalidate();
                    }
                }

                @Override
                public void onPageFinished2(String url) {
                    if (bridgeWebView != null && !actPageLoading) {
                        bridgeWebView.post(() -> {
                            invalidateWebView();
                        });
                    }

                    // When the host activity reports its own dialog showing, the finished page is
                    // ignored, and no load result is recorded either.
                    if (getActivity() instanceof DialogWindowListener) {
                        if (((BaseActivity) getActivity()).isDialogShowing()) {
                            return;
                        }
                    }
                    if ((!isHidden()) && getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        // Key side effects happen even when no dialog follows: "vip_expired" marks
                        // the VIP expiry as shown, and "act" sets actOpened.
                        if (TextUtils.equals(b.getKey(), "vip_expired")) {
                            UserSettings.getInstance().setVipExpired();
                        } else if (TextUtils.equals(b.getKey(), "act")) {
                            actOpened = true;
                        }
                        b.markShown();

                        if (actWebDialog != null && actWebDialog.isShowing()) {
                            return;
                        }
                        if (!actPageLoading) {
                            return;
                        }
                        if (active && getActivity() != null && actWebDialog == null) {
                            actPageLoading = false;
                            // The web view is detached from any former parent before being bound
                            // to the new dialog, since a view can belong to only one parent.
                            if (bridgeWebView.getParent() != null) {
                                ((ViewGroup) bridgeWebView.getParent()).removeView(bridgeWebView);
                            }
                            bridgeWebView.setBackgroundColor(Color.TRANSPARENT);
                            bridgeWebView.getBackground().setAlpha(0);
                            actWebDialog = new ActWebDialog(b);
                            actWebDialog.bindWebView(bridgeWebView, LearnFragment.this);
                            actWebDialog.show(getChildFragmentManager());
                            guideShowing = true;

                            viewModel.consumeGuide(b.getKey());
                            actWebDialog.setListener(new BaseDialog.DialogListener() {
                                @Override
                                public void onShow(BaseDialog dialog) {

                                }

                                @Override
                                public void onHide(BaseDialog dialog) {

                                }

                                @Override
                                public void onDismiss() {
                                    guideShowing = false;
                                    closeActDialog();
                                    // The web view is torn down one second after dismissal and
                                    // nulled, so the next showActWebPage call builds a new one;
                                    // only then is the next popup requested.
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (bridgeWebView != null) {
                                                bridgeWebView.stopLoading();
                                                bridgeWebView.clearHistory();
                                                bridgeWebView.clearCache(true);
                                                bridgeWebView.loadUrl("about:blank");
                                                bridgeWebView.onPause();
                                                bridgeWebView.removeAllViews();
                                                bridgeWebView.destroyDrawingCache();
                                                bridgeWebView.destroy();
                                                bridgeWebView = null;
                                            }
                                            viewModel.checkPopups();
                                        }
                                    }, 1000L);
                                }
                            });
                        }

                    } else if (loadErrorResult == null) {
                        // 页面不可见时记录下来
                        loadErrorResult = new Pair<>(true, b);
                    }
                }

                @Override
                public void onError() {
                    active = false;
                    // Records the failure, drops any dialog, frees the popup gate and moves
                    // straight on to the next popup.
                    loadErrorResult = new Pair<>(false, b);
                    closeActDialog();

                    guideShowing = false;
                    viewModel.checkPopups();
                }

                @Override
                public void onPageStarted2(String url) {
                }
            });
            actPageLoading = true;
            bridgeWebView.loadUrl(b.getUrl());
            return true;
        }
        return false;
    }

    public final void loadPlanData(boolean loadTips, boolean wordListClick) {
        // The subscription is bound to this fragment's lifecycle, so results arriving after it
        // ends are not delivered.
        viewModel.loadTodayData(this).as(AutoDisposeUtils.bindLifecycle(LearnFragment.this)).subscribe((todayData) -> {
                    onPlanLoaded(loadTips, wordListClick, todayData);
                }, (throwable) -> {
                    onPlanLoadFailed(loadTips, throwable);
                }
        );
    }

    /**
     * Copies the counts from the today data into learnStatus, then resets easy mode and requests
     * the homepage theme. The theme counts as primary when the first plan's belong type is model
     * four. Next come the header, view model and tracking updates, and refreshWordData runs last,
     * after checkPlanState.
     */
    private void onPlanLoaded(boolean loadTips, boolean wordListClick, TodayLearningDataManager.TodayData todayData) throws Exception {
        // Guards header updates when the fragment has been detached between the request and the
        // result.
        if (!isAdded()) {
            return;
        }
        learnStatus.setPlanList(TodayLearningDataManager.getInstance().getPlans());
        learnStatus.setNeedLearnCount(todayData.needLearnCount);
        learnStatus.setReviewCount(todayData.needReviewCount);
        learnStatus.setReviewedCount(todayData.reviewedCount);
        learnStatus.setLearnStatus(todayData.userLearnStatus);
        learnStatus.setCharge(todayData.isChargedFlag());
        learnStatus.setCurrentPeriodReviewedCount(todayData.currentPeriodReviewed);
        learnStatus.setGlobalReviewDesc(todayData.totalNeedReviewCount);
        learnStatus.setLearntCountToday(todayData.todayLearnt);
        learnStatus.setDayCount(ReciteSettings.getInstance().getLearntDays());

        resetEasyMode();

        HomepageThemeManager.Companion.getInstance().getHomepageTheme(this, TimeUtils.getNowMillis(), !CollectionUtils.isEmpty(learnStatus.getPlanList()) && ConfigConstants.BelongTypes.isModelFour(learnStatus.getPlanList().get(0).getBelong_type()));


        // The header reports whether the plan is primary-school; onPrimarySchoolChanged switches
        // its look and stores the flag in the view model.
        learnHeaderView.updatePlan(learnStatus, loadTips, primaryFlag -> {
            onPrimarySchoolChanged(primaryFlag);
            return null;
        });
        learnHeaderView.updateSignState();
        viewModel.updatePlanInfo(todayData.currentPlan, todayData.totalNeedReviewCount);
        learnHeaderView.updateLearntDay(learnStatus);
        if (loadTips) {
            if (!todayData.hasValidRights()) {
                TrackingHelper.uploadEvent3("home_bookexpired_show");
            }

        }
        if (wordListClick) {
            learnHeaderView.toReviewOrLearn();
        }
        viewModel.checkPlanState(getActivity());
        refreshWordData();
    }

    private void onPlanLoadFailed(boolean loadTips, Throwable throwable) throws Exception {
        // Only a NoInfo login still renders the header on failure, using the learnStatus values
        // left from before and the plans currently held by the data manager; every failure is
        // printed and, when enabled, reported as a caught exception.
        if (ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.NoInfo)) {

            HomepageThemeManager.Companion.getInstance().getHomepageTheme(this, TimeUtils.getNowMillis(), !CollectionUtils.isEmpty(learnStatus.getPlanList()) && ConfigConstants.BelongTypes.isModelFour(learnStatus.getPlanList().get(0).getBelong_type()));
            learnHeaderView.updatePlan(learnStatus, loadTips, primaryFlag -> {
                onPrimarySchoolChanged(primaryFlag);
                return null;
            });
            List<StudyPlan> todayPlanList = TodayLearningDataManager.getInstance().getPlans();
            viewModel.updatePlanInfo(todayPlanList, 0);
        }
        throwable.printStackTrace();
        if (UserSession.isCrashReportEnabled()) {
            CrashReport.postCatchedException(new Exception("serious bug LearnFragment initContainerState " + throwable));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlanRefreshEvent event) {
        // Ignored unless resumed; onResume reloads the plan on its own.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            loadPlanData(false, false);
        }
    }

    private boolean canRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        return refreshEnabled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only this one request code is forwarded, and only after an activity page has set up a
        // result handler.
        if (requestCode == 4564 && activityResultHandler != null) {
            activityResultHandler.onActivityResult(requestCode, resultCode, data, getActivity());
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only on pads, and only dialogs that are currently showing, get the configuration change.
        if (ContextKt.isPad()) {
            Dialog existDialog = wordBookExistDialog;
            if (existDialog != null && existDialog.isShowing()) {
                wordBookExistDialog.onConfigChanged();
            }
            Dialog newDialog = wordBookNewDialog;
            if (newDialog != null && newDialog.isShowing()) {
                wordBookNewDialog.onConfigChanged();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (learnAdapter != null) {
            // Leaving the page reports which recommendations were on screen and stops the plan
            // card animations.
            learnAdapter.bannerVisible = true;
            learnAdapter.setBannerAutoPlay(true);
            recordRecommendExposure();
        }
        if (PlanCardHolder.INSTANCE.getCardView() != null) {
            PlanCardHolder.INSTANCE.getCardView().clearAllAnimation();
        }
    }

    /**
     * Stores the first partly visible and the last fully visible positions as indices 0 and 1 of
     * the adapter's edge list, and only when both are found; -1 from the layout manager leaves the
     * old values.
     */
    public void recordVisibleRange() {
        try {
            if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                int firstVisibleItemPosition = ((GridLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleItemPosition = ((GridLayoutManager) mRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0) {
                    learnAdapter.edgePositions.set(0, firstVisibleItemPosition);
                    learnAdapter.edgePositions.set(1, lastVisibleItemPosition);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Reports the ids of BannerItems between the stored edge positions. Both edges must lie below
     * data, header and footer count combined. The start is clamped to 0 and the end to the data
     * size, and the loop stops before the end. With edges 2 and 5 and ten items, entries 2 to 4
     * are scanned; equal edges 3 and 3 scan entry 3 alone. Early returns exit before
     * initEdgePosition, which keeps the old edges.
     */
    public void recordRecommendExposure() {
        if (learnAdapter == null) {
            return;
        }
        try {
            if (!learnAdapter.hasVisiblePositions()) {
                return;
            }
            if (learnAdapter.edgePositions.get(0) >= learnAdapter.getData().size() + learnAdapter.getHeaderLayoutCount() + learnAdapter.getFooterLayoutCount()) {
                return;
            }
            if (learnAdapter.edgePositions.get(1) >= learnAdapter.getData().size() + learnAdapter.getHeaderLayoutCount() + learnAdapter.getFooterLayoutCount()) {
                return;
            }
            int startPosition = 0;
            startPosition = Math.max(learnAdapter.edgePositions.get(0), 0);

            int endPosition = learnAdapter.getData().size();
            endPosition = Math.min(endPosition, learnAdapter.edgePositions.get(1));

            if (startPosition > endPosition) {
                return;
            }

            if (endPosition == startPosition) {
                endPosition = endPosition + 1;
            }
            // 上传曝光的推荐位 id
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = startPosition; i < endPosition; i++) {
                ListItem item = learnAdapter.getData().get(i);
                if (item instanceof BannerItem) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(((BannerItem) item).id);
                }
            }
            HashMap<String, Object> eventValues = new HashMap<>();
            eventValues.put("position", stringBuilder.toString());
            TrackingHelper.uploadEventWithParams("home_recommend_show", eventValues);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        learnAdapter.initEdgePosition();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (teenModeDialog != null) {
            teenModeDialog.dismissSelf();
            teenModeDialog = null;
        }
        if (teenModeResultDialog != null) {
            teenModeResultDialog.dismissSelf();
            teenModeResultDialog = null;
        }
        // A value of 1 means a teen-mode result was still pending when the view went away, so the
        // key is consumed instead of reappearing.
        if (RefreshStateHolder.refreshState.getValue().intValue() == 1) {
            viewModel.consumeGuide("key_show_teen_model");
        }
        RefreshStateHolder.refreshState.removeObserver(teenModeObserver);
        // Stops the pending clipboard check, because it uses the view that is being torn down.
        rootView.removeCallbacks(refreshRunnable);
        sActive = false;
        actWebDialog = null;
        UserSettingsKt.getLocalRecommendLiveData().removeObserver(localRecommendObserver);
    }

    /**
     * Ignores the first value, which observeForever delivers on registration, and reloads
     * recommendations for each later change.
     */
    public final Observer<Boolean> localRecommendObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean localRecommend) {
            if (shouldLoadPlan) {
                shouldLoadPlan = false;
            } else {
                viewModel.reloadRecommendData();
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (learnAdapter != null) {
            learnAdapter.bannerVisible = hidden;
            learnAdapter.setBannerAutoPlay(hidden);
        }
        // Becoming visible refreshes the edge positions, replays a deferred scroll and refreshes
        // activities; becoming hidden reports the recommendations that were on screen.
        if (!hidden) {
            recordVisibleRange();
            if (pendingScrollToEnd) {
                scrollToLatestItem();
                pendingScrollToEnd = false;
            }
            if (viewModel != null) {
                viewModel.refreshActivities();
            }
        } else {
            recordRecommendExposure();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecondLevelEvent(SecondLevelEvent event) {
        // Type 2 closes the second floor and fades its content out over 400 ms; this fragment
        // posts type 1 when the floor opens.
        if (event.getType() == 2) {
            twoLevelHeader.finishTwoLevel();
            secondFloorContent.animate().alpha(0.0F).setDuration(400L).start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeChanged(TypeChangeEvent event) {
        planTypeId = event.type;
    }

    /**
     * A change of user state reloads recommendations and the course tab state, drops any pending
     * teen-mode prompt and frees its popup gate. It also sets needRefreshPlan so the next visible
     * resume refreshes the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateChange(CounterHolder userState) {
        if (viewModel != null) {
            viewModel.reloadRecommendData();
            tabMainViewModel.loadCourseTabDisable(this);
        }
        viewModel.consumeGuide("key_show_teen_model");
        if (teenModeDialog != null) {
            teenModeDialog.dismissSelf();
            guideShowing = false;
            teenModeDialog = null;
        }
        needRefreshPlan = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncNewUserTaskTip(EmptyBean16 event) {
        if (learnHeaderView == null) {
            return;
        }
        // New-user tasks are reloaded only while resumed; onResume loads them anyway.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            viewModel.loadNewUserTasks(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncCredit(CreditChangedEvent event) {
        if (learnHeaderView == null) {
            return;
        }
        // A credit change only refreshes the sign-in state in the header.
        learnHeaderView.updateSignState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRightChanged(UserRightInfo userRightInfo) {
        // A rights change reloads the plan and the course tab state, but only while resumed.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            loadPlanData(false, false);
            tabMainViewModel.loadCourseTabDisable(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upGradeEvent(UpgradeEvent event) {
        // Only a completed upgrade frees the popup gate and asks for the next popup.
        if (event == null || !event.upgraded) {
            return;
        }
        guideShowing = false;
        viewModel.checkPopups();
    }

    private void onLoginInfoChanged(String s) {
        viewModel.handleLoginInfo(getActivity(), s);
    }

    public final void resetEasyMode() {
        // Easy mode is switched off each time a plan load reaches the header.
        EvalResult.setIsEasy(false);
        if (!CollectionUtils.isEmpty(learnStatus.getPlanList())) {
            // 遍历至首个 belong_type 为 4 的计划
            Iterator<StudyPlan> iterator = learnStatus.getPlanList().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getBelong_type() == 4) {
                    break;
                }
            }
        }
    }

    /**
     * Both branches store the flag in the view model and refresh the plan data without a UI
     * rebuild; they differ only in whether the header switches to the primary-school look or back
     * to normal.
     */
    public final void onPrimarySchoolChanged(PrimaryFlag primaryFlag) {
        if (primaryFlag.isPrimary()) {
            learnHeaderView.doWhenPrimarySchool();
            viewModel.isPrimarySchool = true;
            learnHeaderView.onlyUpdatePlanNoUi(learnStatus);
        } else {
            learnHeaderView.resetToNormal();
            viewModel.isPrimarySchool = false;
            learnHeaderView.onlyUpdatePlanNoUi(learnStatus);
        }
    }

    /**
     * Only value 1 reacts. When young mode is already on, the prompt is closed first, and the
     * result dialog is shown in both cases.
     */
    public void onTeenModeChanged(int from) {
        if (from == 1) {
            if (UserSettingsKt.isYoungOpen() > 0) {
                if (teenModeDialog != null) {
                    teenModeDialog.dismissSelf();
                    teenModeDialog = null;
                }
            }
            showTeenModeResultDialog();
        }
    }

    /**
     * All three must hold: an EnterResultEvent marked notifications as disabled, they are still
     * off now, and the seven-day quiet period set by showNotificationGuide has ended.
     */
    public final boolean shouldShowNotificationGuide() {
        return notificationDisabled && !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
                && AppSettings.getInstance().getOpenNotificationDialogExpiration() < System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChange(NetChangeEvent event) {
        // A returning network reloads recommendations and the course tab state; homepage data is
        // reloaded only while no "act" page has been opened.
        if (event.isAvailable()) {
            if (viewModel != null) {
                viewModel.reloadRecommendData();
                tabMainViewModel.loadCourseTabDisable(this);
            }
            if (!actOpened) {
                loadHomepageData();
            }
        }
    }

    /**
     * Redraws the header statistics right away, then requests fresh numbers; the statistics
     * observer set up in initView pushes them into the header when they arrive.
     */
    public void refreshStatistics() {
        learnHeaderView.refreshStatisticsUI();
        statisticsViewModel.loadStatistics();
    }


}
