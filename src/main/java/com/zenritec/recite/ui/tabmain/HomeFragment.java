/*
 * Builds the personal page as one RecyclerView list: a profile row at index 0, then fixed menu
 * rows, each tagged with an integer type code that the click handlers switch on to open screens,
 * web pages or share and reminder dialogs. initView creates the adapter and its listeners, and
 * initData then fills the list and hands it to that adapter, so initView has to run first. Network
 * loads and event-bus subscribers later update the profile row in place and redraw it with
 * notifyItemChanged(0). onResume repeats most loads and may start a two-page highlight guide once
 * the nested learning cells are laid out.
 */
package com.zenritec.recite.ui.tabmain;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.EmptyBean8;
import app.event.NetChangeEvent;
import app.event.ProgressBean;
import app.event.UrlHolder;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.config.env.EnvironmentManager;
import app.credit2.CreditManager;
import app.home.feed.CountedItem;
import app.home.feed.UserProfileItem;
import app.link.LinkConfigManager;
import app.listener2.ItemListener;
import app.navigation.ActivityLauncher;
import app.navigation2.SchemeLinks;
import app.plan.StudyPlanRepository;
import app.recite.event.StudyStatistics;
import app.recite.model.CheckInStatus;
import app.recite.model.ContentCounts;
import app.recite.model.WechatSubscribeState;
import app.recite.model.UserInfo;
import app.recite.model.UserRightInfo;
import app.recite.model.UserTaskInfo;
import app.recite.model.ViewHistoryResponse;
import app.recite.model.AccountBalance;
import app.recite.timesync.TimeSync;
import com.uber.autodispose.AutoDispose;
import app.storage.DisposingObserver;
import app.update.UpgradeManager;
import app.update2.VersionHolder;
import app.guide.GuideBuilder;
import app.guide.GuideController;

import collect.UserCollect;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsRepositoryKt;
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsScene;
import com.zenritec.recite.course.extensions.ContextKt;
import com.zenritec.recite.course.extensions.DimensionKt;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.share.dialog.CommonShareDialog;
import com.zenritec.recite.ui.mine.activity.LoginActivity;
import com.zenritec.recite.ui.collect.WordListActivity;
import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder;
import com.zenritec.recite.ui.guide.widget.model.HighLight;
import com.zenritec.recite.ui.guide.widget.model.RelativeGuide;
import com.zenritec.recite.ui.learn.bean.StudyStats;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.StatisticsLearnViewModel;
import com.zenritec.recite.ui.mine.activity.AppAboutActivity;
import com.zenritec.recite.ui.mine.activity.EditUserInfoActivity;
import com.zenritec.recite.ui.mine.activity.GlobalSettingActivity;
import com.zenritec.recite.ui.mine.activity.LearnCalendarActivity;
import com.zenritec.recite.ui.mine.activity.MyDubShowActivity;
import com.zenritec.library.ProtectPrivacy.ui.PrivacyActivity;
import com.zenritec.recite.ui.tabmain.adapter.HomeAdapter;
import com.zenritec.recite.ui.tabmain.adapter.LearningType;
import com.zenritec.recite.ui.tabmain.bean.HomeItemBean;
import com.zenritec.recite.ui.teaching.IdentityIntercept;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.WxBindHelper;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.widget.RedPointView;
import com.zenritec.recite.widget.SupportImageView;
import com.zenritec.recite.widget.dialog.RemindSettingsDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.MarketUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.wellevia.accountsdk.AccountSDK;

import share.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import com.pwrd.baseadapter.OnItemChildClickListener;
import throttle.ClickThrottle;

/**
 * 我的页面
 */
@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {
    public static final String TAG = "MediaDetailFragment";

    /**
     * Badge on the message-center icon; refreshRedPoint sets its count from the result of
     * loadRedPoint.
     */
    @BindView(R.id.red_point)
    public RedPointView mRedPoint;

    @BindView(R.id.image_message_center)
    public ImageView mImageMessageCenter;

    @BindView(R.id.image_remind_settings)
    public ImageView imageRemindSettings;

    /**
     * Reminder hint view, visible while study reminders are disabled and hidden while they are
     * enabled; initView sets it first and the remind dialog's upload result sets it again.
     */
    @BindView(R.id.v_remind_settings)
    public View vRemindSettings;

    @BindView(R.id.img_share)
    public ImageView mImgShare;

    @BindView(R.id.img_setting)
    public ImageView mImgSetting;

    @BindView(R.id.img_close)
    public ImageView mImgClose;
    @BindView(R.id.home_recycler_view)
    public RecyclerView mHomeRecyclerView;

    /**
     * Header background; updateBg picks its drawable from the user's VIP tier on creation, on
     * resume and when rights change.
     */
    @BindView(R.id.bg_header)
    public SupportImageView bgImage;
    /**
     * The same instance passed to mAdapter.setData, so the click handlers can index it with
     * adapter positions; index 0 is expected to be the UserProfileItem, which most handlers check
     * before casting.
     */
    public List<HomeItemBean> list;
    public HomeAdapter mAdapter;

    /**
     * Last learning statistics from loadLearnData, with the learnt count already raised to the
     * locally stored count when the server value is lower.
     */
    private StudyStats mLearnStatistic;
    /**
     * Source of viewed, learned and known counts; its LiveData is observed in initView and
     * loadStatistics is called on resume and when the network comes back.
     */
    private StatisticsLearnViewModel statisticsLearnViewModel;

    /**
     * Anchor for the "finish" highlight on both guide pages.
     */
    @BindView(R.id.guide_space)
    public Space guideTopEnd;

    /**
     * Kept so its newMessageCount can be set to 1 when a valid cached upgrade exists.
     */
    public HomeItemBean aboutHomeItemBean;
    /**
     * Kept so loadTeepHistory can write the test result into this row's description without
     * searching the list.
     */
    public HomeItemBean testHomeItemBean;

    /**
     * Built and shown in showGuide_3_11; the finish-text callbacks call remove() on it, which
     * works because it is assigned before show() makes those callbacks reachable.
     */
    private GuideController positionGuide3_11;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_home;
    }

    /**
     * Only pad devices get horizontal padding; top is set to 0 and the existing bottom padding is
     * kept. Called from initView, onConfigurationChanged and onResume so the padding follows
     * rotation and resizing.
     */
    private void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            mHomeRecyclerView.setPadding(ScreenUtil.getVerticalOffset(), 0, ScreenUtil.getVerticalOffset(),
                    mHomeRecyclerView.getPaddingBottom());
        }
    }

    /**
     * Supplies the description for the display-mode row (type 16), checking the follow-system
     * setting before the night-mode state; each branch returns an empty string.
     */
    private String getDisMode() {
        AppSettings settings = AppSettings.getInstance();
        if (settings.isFollowSysDisMode()) {
            return  "";
        }
        if (NightModeUtils.getInstance().isNightModeEnabled()) {
            return  "";
        }
        return "";
    }

    /**
     * Collects the guide targets: index 2 is the learning-data box in the profile row, indexes 0
     * and 1 are cells of its nested list. Returns null when the profile row or nested list is not
     * laid out yet, and leaves an entry null when that cell is not bound, which isViewsReady
     * treats as not ready.
     */
    private View[] getTargetViews() {
        View[] targetViews = new View[3]; // 0:第六圈 1:第八圈 2: 左下角框
        // findViewHolderForAdapterPosition returns null for a position that is not currently laid
        // out, for example before the first layout pass or when row 0 has scrolled away.
        RecyclerView.ViewHolder cellViewHolder = mHomeRecyclerView.findViewHolderForAdapterPosition(0);
        if (cellViewHolder == null){
            return null;
        }
        targetViews[2] = cellViewHolder.itemView.findViewById(R.id.ll_my_learning_data);
        RecyclerView mRecyclerView = cellViewHolder.itemView.findViewById(R.id.rv_my_learning);
        if (mRecyclerView == null) {
            return null;
        }
        // Zero-based positions 5 and 7 are the sixth and eighth cells, matching the array comment
        // above.
        RecyclerView.ViewHolder childViewHolder1 = mRecyclerView.findViewHolderForAdapterPosition(5);
        RecyclerView.ViewHolder childViewHolder2 = mRecyclerView.findViewHolderForAdapterPosition(7);
        if (childViewHolder1 != null) {
            targetViews[0] = childViewHolder1.itemView;
        }
        if (childViewHolder2 != null) {
            targetViews[1] = childViewHolder2.itemView;
        }
        return targetViews;
    }

    /**
     * Row order built here, by type code: 0 profile, 20 redeem, 23 or 22, 16 display mode, 19
     * orders, 3 word test, 18 rating, 9 feedback, 22 or 17, 11 about, 24 privacy, 14 account. The
     * two branches on the rewards flag swap rows so that type 22 appears exactly once in either
     * case.
     */
    @Override
    public void initData() {
        super.initData();
        list = new ArrayList<>();
        //此处是 顶部个人信息的

        UserProfileItem profileItem = new UserProfileItem(0);
        // The profile row starts from the cached session values; onAccountChanged,
        // onAvatarLoadSuccess and onUserUpdateSuccess overwrite them later.
        profileItem.setGender(UserSession.getInstance().getGender());
        profileItem.setNickName(UserSession.getInstance().getNickName());
        profileItem.setAvatar(UserSession.getInstance().getAvatar());
        this.list.add(profileItem);
        this.list.add(new HomeItemBean(20,
                getResources().getString(R.string.redeem_code), "", R.drawable.redeem_icon_l));
        // Placeholder text that the image span below covers in full, so the row shows only the VIP
        // icon; if the drawable cannot be loaded no span is set and the placeholder text itself is
        // shown.
        SpannableStringBuilder ssb = new SpannableStringBuilder("[next]");
        // 获取图标
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_home_vip, null);
        if (drawable != null) {
            //左右图标 设置图片的宽高
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ssb.setSpan(new ImageSpan(drawable), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // When rewards are shown and the user is not a permanent VIP, this slot is the
        // share-for-rewards row (type 23); otherwise it is the activity row (type 22).
        if (FusionRewardsRepositoryKt.getShowFusionRewards() && !FusionRewardsRepositoryKt.isVipForever()) {
            this.list.add(new HomeItemBean(23,
                    getResources().getString(R.string.share_for_fusion_rewards), ssb, R.drawable.icon_mine_share_gift));
        } else {
            this.list.add(new HomeItemBean(22,
                    "", ssb, R.drawable.icon_activity));
        }

        this.list.add(new HomeItemBean(16,
                getResources().getString(R.string.dis_mode), getDisMode(), R.drawable.icon_dis_mode));
        this.list.add(new HomeItemBean(19,
                getResources().getString(R.string.my_order_list), "", R.drawable.icon_my_order));
        testHomeItemBean = new HomeItemBean(3,
                getResources().getString(R.string.personal_word_test), "", R.drawable.icon_test);
        this.list.add(testHomeItemBean);
        this.list.add(new HomeItemBean(18,
                getResources().getString(R.string.rate_for_app), "", R.drawable.ic_score));
        this.list.add(new HomeItemBean(9,
                getResources().getString(R.string.feedback_center), "", R.drawable.icon_feed_back));
        // Same condition as above, evaluated again: with rewards on, the activity row (22) moves
        // here with no title; with rewards off, the share-to-friends row (17) takes this slot.
        if (FusionRewardsRepositoryKt.getShowFusionRewards() && !FusionRewardsRepositoryKt.isVipForever()) {
            this.list.add(new HomeItemBean(22, "", "", R.drawable.icon_activity));
        } else {
            this.list.add(new HomeItemBean(17,
                    getResources().getString(R.string.share_to_friends), "", R.drawable.icon_share_to_friends));
        }
        aboutHomeItemBean = new HomeItemBean(11,
                getResources().getString(R.string.text_app_about), "", R.drawable.icon_mine_about);
        // Uses only the cached upgrade info through isUpgrade; no request is made here.
        boolean isUpdate = isUpgrade();
        if (isUpdate) {
            aboutHomeItemBean.newMessageCount = 1;
        }
        this.list.add(aboutHomeItemBean);
        this.list.add(new HomeItemBean(24,
                getResources().getString(R.string.legal_privacy), "", R.drawable.icon_setting_mine_privacy));
        this.list.add(new HomeItemBean(14,
                getResources().getString(R.string.setting_wm_account), "", R.drawable.icon_wm_account));

        // mAdapter must already exist from initView; the list is shared, so later edits to its
        // items show up after a notify call.
        mAdapter.setData(list);
        // Starts the initial network loads once the rows exist, since their handlers write into
        // row 0 and skip when it is absent.
        loadNetData();
    }

    /**
     * 判断是否需要升级
     */
    private boolean isUpgrade() {
        // Both checks must pass on the cached VersionHolder: an update must be needed and the
        // update info must be valid.
        VersionHolder holder = UpgradeManager.loadCachedInfo();
        UpgradeManager manager = UpgradeManager.getInstance();
        return manager.needsUpdate(holder) && manager.isValidUpdate(holder);
    }

    /**
     * Sets up the view model, adapter, click listeners, layout manager and statistics observer; it
     * has to precede initData, which calls mAdapter.setData.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes as long as the fragment does.
        this.statisticsLearnViewModel = ViewModelProviders.of(this).get(StatisticsLearnViewModel.class);
        updateBg();
        // Created before the layout manager and adapter are attached to the RecyclerView further
        // down.
        mAdapter = new HomeAdapter(mHomeRecyclerView);
        // Only REMIND_LEARNING is handled; position -1 tells showRemindDialog to update the top
        // reminder hint instead of a list row.
        mAdapter.setRemindClickEvent(type -> {
            if (type == LearningType.REMIND_LEARNING) {
                if (IdentityIntercept.INSTANCE.interceptIfNeeded(requireContext())) {
                    return;
                }
                toRemindStudy(-1);
            }
        });
        // Every row except the about row (type 11) first passes the identity interception, and
        // nothing happens when it intercepts; the switch then acts on the row's type code, not on
        // its position.
        mAdapter.setOnRVItemClickListener((parent, view, position) -> {
            if (list.get(position).type != 11 && IdentityIntercept.INSTANCE.interceptIfNeeded(requireContext())) {
                return;
            }
            switch (list.get(position).type) {
                case 15:
                    ActivityLauncher.openMyWordLib(getContext());
                    TrackingHelper.uploadEvent3("personalPage_studyDetails_click");
                    break;
                case 21:
                    // Throttled so a quick double tap does not open two reminder dialogs.
                    if (ClickThrottle.isWithinInterval()) return;
                    // The real position is passed so a successful settings upload can write the
                    // formatted reminder time into this row's description.
                    toRemindStudy(position);
                    break;
                case 2:
                    // 学习日历
                    TrackingHelper.uploadEvent3("pesonal_page_schedule_click");
                    ActivityLauncher.startActivityChecked(getContext(), new Intent(getContext(), LearnCalendarActivity.class));
                    break;
                case 3:
                    TrackingHelper.uploadEvent3("pesonal_page_vocabulary_test_click");
                    // The vocabulary test page receives the user's uuid as the uid query
                    // parameter.
                    String url = LearnApp.AppUrls.BASE_URL + "h5-vocabulary/index.html?uid=" + UserSession.getInstance().getUuid();
                    ActivityLauncher.openVocabularyTest(getContext(), url);
                    break;
                case 14:
                    showAccountInfo();
                    TrackingHelper.uploadEvent3("personalPage_userCenter_click");
                    break;
                case 24:
                    // Throttled so a double tap does not start the privacy screen twice.
                    if (ClickThrottle.isWithinInterval()) return;
                    startActivity(new Intent(getActivity(), PrivacyActivity.class));
                    break;
                case 4:
                    ToastHelper.showMessage(getContext(), "");
                    break;
                case 13:
                    ActivityLauncher.startActivityChecked(getContext(), new Intent(getContext(), MyDubShowActivity.class));
                    TrackingHelper.uploadEvent3("pesonal_myDubbing_click");
                    break;
                case 9:
                    TrackingHelper.uploadEvent3("personalPage_helpfeedback_click");
                    ActivityLauncher.openTcFeedback(getContext(), 1, 6);
                    break;
                case 11:
                    ActivityLauncher.startActivityChecked(getContext(), new Intent(getContext(), AppAboutActivity.class));
                    TrackingHelper.uploadEvent3("personalPage_about_click");
                    break;
                case 18:
                    // openMarket returns false when no app market can handle the package, which is
                    // the only case that shows a toast.
                    if (!MarketUtils.openMarket(EnvironmentManager.getInstance().getContext().getPackageName())) {
                        ToastHelper.showSafely("没有应用市场");
                    }
                    break;
                case 22:
                    // Built from the TTS base URL plus a fixed page path and opened without a
                    // title bar flag.
                    String link = LearnApp.AppUrls.TTS_URL + "/h5/app/h5-tansuojia/web/index.html";
                    ActivityLauncher.openWebViewTitle(getContext(), link, false);
                    break;
                case 17:
                    TrackingHelper.uploadEvent3("personalPage_recommend_click");
                    // Fetches link config to get the share page; the loading dialog appears on
                    // subscribe and doFinally hides it on success, error or lifecycle disposal. A
                    // missing data object, missing page or empty URL ends with the retry toast
                    // instead of a dialog.
                    LinkConfigManager.fetchWhitelist()
                            .doOnSubscribe(disposable -> showLoadingDialog(true))
                            .doFinally(this::hiddenLoadingDialog)
                            .as(AutoDisposeUtils.bindLifecycle(this))
                            .subscribe(it -> {
                                        String shareUrl = null;
                                        if (it.getData() != null && it.getData().getAppSharePage() != null) {
                                            shareUrl = it.getData().getAppSharePage();
                                        }
                                        if (TextUtils.isEmpty(shareUrl)) {
                                            ToastHelper.showNetworkErrorRetry();
                                            return;
                                        }
                                        ShareObject shareObject = ShareHelper.createShareObjectWithoutContent(
                                                "我在“万词王”等你哦！接受邀请吧！", "好朋友就是要一起进步！和我一起背单词吧", shareUrl, null,
                                                null, 0);
                                        CommonShareDialog.ShareDialogBuilder shareDialogBuilder =
                                                new CommonShareDialog.ShareDialogBuilder(getActivity());
                                        // Style 0 is set on the builder field before build(), and
                                        // the Weibo target is hidden for this share.
                                        shareDialogBuilder.shareUiStyle = 0;
                                        shareDialogBuilder
                                                .setShareObjectAndStyle(shareObject)
                                                .showWeibo(false)
                                                .setShareEvent("personalPageRecommend")
                                                .build().show(getChildFragmentManager());
                                    },
                                    throwable -> ToastHelper.showNetworkErrorRetry());
                    break;
                case 20:
                    TrackingHelper.uploadEvent3("personalPage_exchangecode_click");
                    // Same config request as the share row; a non-OK status shows the server's
                    // message, and an OK status with an empty redeem URL shows the retry toast.
                    LinkConfigManager.fetchWhitelist()
                            .doOnSubscribe(disposable -> showLoadingDialog(true))
                            .doFinally(this::hiddenLoadingDialog)
                            .as(AutoDisposeUtils.bindLifecycle(this))
                            .subscribe(it -> {
                                        if (it.isStatusOK()) {
                                            String redeemUrl = it.getData().getRedeemUrl();
                                            if (TextUtils.isEmpty(redeemUrl)) {
                                                ToastHelper.showNetworkErrorRetry();
                                                return;
                                            }
                                            ActivityLauncher.openWebViewTitle(getContext(), redeemUrl, false);
                                        } else {
                                            ToastHelper.showSafely(it.getMsg());
                                        }
                                    },
                                    throwable -> ToastHelper.showNetworkErrorRetry());
                    break;
                case 16:
                    ActivityLauncher.openGlobalSettingTag(getContext(), GlobalSettingActivity.TAG_DIS_MODE);
                    TrackingHelper.uploadEvent3("personalPage_darkTheme_click");
                    break;
                case 19:
                    ActivityLauncher.openMyOrders(getContext());
                    break;
                case 23:
                    String fusionRewardsUrl = FusionRewardsRepositoryKt.url(FusionRewardsScene.MINE);
                    ActivityLauncher.openWebViewTitle(getContext(), fusionRewardsUrl, false);
                    break;
                default:
                    break;
            }
        });
        // Child views inside rows (profile buttons, shortcut cards) are dispatched by view id; the
        // identity interception applies to every one of them, unlike the row clicks.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (IdentityIntercept.INSTANCE.interceptIfNeeded(requireContext())) {
                    return;
                }
                switch (childView.getId()) {
                    case R.id.item_premium_layout:
                        // Guards the cast below; without a profile row at index 0 the click is
                        // dropped.
                        if (list.isEmpty() || !(list.get(0) instanceof UserProfileItem)) {
                            return;
                        }
                        // The tracking type distinguishes users who already have a VIP role from
                        // those being offered one.
                        if (UserRightProvider.getInstance().hasVipRole()) {
                            TrackingHelper.trackEvent("home_personal_open_vip_click", "type", "my_vip");
                        } else {
                            TrackingHelper.trackEvent("home_personal_open_vip_click", "type", "open_vip");
                        }
                        UserProfileItem profileItem = (UserProfileItem) list.get(0);
                        // The entrance bean is filled by loadVipEntrance and cleared by
                        // onUserRightChanged, so until that request succeeds the click is tracked
                        // above but opens nothing.
                        if (profileItem.getEntranceBean() == null || profileItem.getEntranceBean().entranceInfo == null) {
                            return;
                        }
                        // Extras passed with the scheme link: no title, source page tag, and
                        // caching not disabled.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show_title", false);
                        bundle.putString("key_page_from", "wode");
                        bundle.putBoolean("key_no_cache", false);
                        SchemeLinks.openUrl(getBaseActivity(), profileItem.getEntranceBean().entranceInfo.link,
                                bundle);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("vipentry_id", profileItem.getEntranceBean().entranceInfo.id);
                        TrackingHelper.uploadEventWithParams("my_vipentry_click", params);
                        break;
                    // Name, edit button and avatar all lead to the same edit-profile screen.
                    case R.id.name:
                    case R.id.tv_edit:
                    case R.id.avatar:
                        TrackingHelper.uploadEvent3("personalPage_photoInfo_click");
                        ActivityLauncher.startActivityChecked(getContext(), new Intent(getContext(), EditUserInfoActivity.class));
                        break;
                    case R.id.cv_personal_dub:
                        ActivityLauncher.startActivityChecked(getContext(), new Intent(getContext(), MyDubShowActivity.class));
                        TrackingHelper.uploadEvent3("pesonal_myDubbing_click");
                        break;
                    case R.id.cv_word_list:
                        TrackingHelper.uploadEvent3("personalPage_mynotebook_click");
                        WordListActivity.start(getContext());
                        break;
                    case R.id.cv_painting_gallery:
                        ActivityLauncher.openPaintingGallery(HomeFragment.this.getActivity());
                        TrackingHelper.uploadEvent3("my_puzzle_click");
                        break;
                    case R.id.cv_share:
                        ActivityLauncher.openMyUGCList(HomeFragment.this.getContext());
                        TrackingHelper.uploadEvent3("personalPage_myshare_click");
                        break;
                    case R.id.ll_my_learning_data:
                        // getContext() is null once the fragment is detached, so the web view is
                        // opened only while attached.
                        if(getContext() != null) {
                            ContextKt.toWebView(getContext(), "https://oss.app.example/h5/app/my-data/index.html", false);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeRecyclerView.setAdapter(mAdapter);
        adjustLayout();
        // Bound to the fragment's lifecycle; each update copies the three counts into the profile
        // row and redraws only row 0. Null values, an empty list or a non-profile first row are
        // ignored.
        statisticsLearnViewModel.getStatisticsLiveData().observe(this, new Observer<StudyStatistics>() {
            @Override
            public void onChanged(@Nullable StudyStatistics statisticsResponse) {
                if (statisticsResponse == null) {
                    return;
                }
                if (mAdapter.getData().isEmpty()) {
                    return;
                }
                if (!(mAdapter.getData().get(0) instanceof UserProfileItem)) {
                    return;
                }
                UserProfileItem item = (UserProfileItem) mAdapter.getData().get(0);
                if (item != null) {
                    item.setViewedCount(statisticsResponse.viewedCount);
                    item.setLearnedCount(statisticsResponse.learnedCount);
                    item.setKnowCount(statisticsResponse.knowCount);
                }
                mAdapter.notifyItemChanged(0);
            }
        });

        // The remind icon itself is always visible; only the hint view below depends on the
        // setting.
        imageRemindSettings.setVisibility(View.VISIBLE);

        if (ReciteSettings.getInstance().isRemindEnabled()) {
            vRemindSettings.setVisibility(View.GONE);
        } else {
            vRemindSettings.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The returned counts are not stored in any list item; they are saved to UserSettings and the
     * whole list is redrawn so bound rows pick them up.
     */
    private void loadHomeInfo() {
        ApiHolder.getUserApi().getHomeInfo()
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<ContentCounts>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onNext(ApiResponse<ContentCounts> apiResponse) {
                        // The save and redraw only happen for a non-null, OK response with data;
                        // anything else is dropped.
                        if (apiResponse != null && apiResponse.isStatusOK() && apiResponse.getData() != null) {
                            UserSettings.getInstance().setMnemonicCount(apiResponse.getData().inspirations);
                            UserSettings.getInstance().setDubCount(apiResponse.getData().dubbings);
                            UserSettings.getInstance().setNoteCount(apiResponse.getData().remarks);

                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left to DisposingObserver.
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches WeChat binding and subscription state for the "remindlearning" scene, then opens the
     * remind dialog. A non-OK status only shows the server message; a request error still opens
     * the dialog as subscribed, with the binding flag false and empty id and path.
     */
    private void toRemindStudy(int position) {
        WxBindHelper.fetchBindInfo("remindlearning")
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(it -> {
                    if (it.isStatusOK()) {
                        WechatSubscribeState remindStatusResponse = it.getData();
                        // Id and path stay empty strings when the response has no subscribe data.
                        WechatSubscribeState.SubscribeData subscribeData = remindStatusResponse.getSubscribeData();
                        String originId = "";
                        String path = "";
                        if (subscribeData != null) {
                            originId = subscribeData.getOriginalId();
                            path = subscribeData.getPath();
                        }
                        // The second argument is the negation of isWechatBand, so the dialog's
                        // isWechatBand parameter is true when the account is not bound.
                        showRemindDialog(remindStatusResponse.isSubscribe(), !remindStatusResponse.isWechatBand(), originId, path, position);
                    } else {
                        ToastHelper.showSafely(it.getMsg());
                    }
                }, throwable -> {
                    /*如果订阅失败则直接让选用户选择是否打开*/
                    showRemindDialog(true, false, "", "", position);
                });
    }


    /**
     * Four independent requests with no ordering between them; each updates the adapter on its own
     * when it arrives. loadCredit is also repeated on every resume.
     */
    private void loadNetData() {
        loadLearnData();
        loadCredit();
        loadPaintingGallery();
        loadVipEntrance();

    }

    /**
     * Accepts only an OK response whose entrance info has a non-empty link; the bean goes on the
     * profile row, row 0 is redrawn and an exposure event is sent with the entrance id. Errors are
     * ignored without feedback.
     */
    private void loadVipEntrance() {
        ApiHolder.getReciteApi().getHomeEntrance().compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(response -> {
                            if (response.isStatusOK() && response.getData() != null && response.getData().entranceInfo != null
                                    && !TextUtils.isEmpty(response.getData().entranceInfo.link)) {
                                // Checked after the response arrives, since the list may have
                                // changed while the request was running.
                                if (mAdapter.getData().isEmpty() || !(mAdapter.getData().get(0) instanceof UserProfileItem)) {
                                    return;
                                }
                                ((UserProfileItem) mAdapter.getData().get(0)).setEntranceBean(response.getData());
                                mAdapter.notifyItemChanged(0);
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("vipentry_id", response.getData().entranceInfo.id);
                                TrackingHelper.uploadEventWithParams("my_vipentry_show", params);
                            }
                        },
                        throwable -> {

                        });
    }

    /**
     * Requests learning statistics with a params map built by ParamsMaps.of plus a "req" JSON
     * string holding the uid and a date range whose start is formatted from 0L and whose end from
     * TimeSync.currentTime().
     */
    private void loadLearnData() {
        HashMap<String, String> paramsMap = com.torlalin.enviornment.utils.ParamsMaps.of("cmd", "1800", "", "6");
        paramsMap.put("debug", "1");
        JsonObject reqJsonObject = new JsonObject();
        reqJsonObject.addProperty("uid",
                UserSession.getInstance().getUuid());
        String startDateString = TimeUtils.formatDate(0L);
        String endDateString = TimeUtils.formatDate(TimeSync.currentTime());
        reqJsonObject.addProperty("start_time", startDateString);
        reqJsonObject.addProperty("end_time", endDateString);
        paramsMap.put("req", reqJsonObject.toString());
        ApiHolder.getReciteApi().getUserLearnStatistic(paramsMap)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(apiResponse -> {
                    // The response can arrive after teardown paths where the adapter is not
                    // available, so nothing is updated then.
                    if (mAdapter == null) {
                        return;
                    }
                    mLearnStatistic = apiResponse.getData();
                    int localCount = ReciteSettings.getInstance().getLearntCount();
                    if (null != mLearnStatistic) {
                        // Keeps the larger of server and local learnt counts: a server value of
                        // 120 with a local count of 135 becomes "135", while 150 against 135 stays
                        // 150. The day count is saved either way.
                        if (mLearnStatistic.getLearntCntInteger() < localCount) {
                            mLearnStatistic.setLearntCnt(String.valueOf(localCount));
                        }
                        ReciteSettings.getInstance().setLearntDays(mLearnStatistic.dayCountInteger());

                    }
                    // Called even when the response has no data, passing null to the adapter.
                    mAdapter.notifyUserInfo(mLearnStatistic);
                }, throwable -> {
                });
    }

    /**
     * Credit balance and check-in state go to the adapter together; checked stays false when the
     * response has no registration object.
     */
    private void loadCredit() {
        ApiHolder.getCreditApi().getUserCreditInfo().compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(it -> {
                            if (it != null && it.getData() != null) {
                                UserTaskInfo userTaskInfo = it.getData();
                                AccountBalance balance = userTaskInfo.getUserPoint();
                                CheckInStatus registration = userTaskInfo.getUserRegistration();
                                boolean checked = false;
                                if (registration != null) {
                                    checked = registration.isRegistered();
                                }
                                if (mAdapter != null) {
                                    // The cast narrows getAmount() to an int before it reaches the
                                    // adapter.
                                    mAdapter.setUserCredit((int) balance.getAmount(), checked);
                                }
                            }
                        },
                        throwable -> {

                        });
    }

    /**
     * Bound with AutoDispose until ON_DESTROY rather than through AutoDisposeUtils; needs a
     * non-null finished-collect field before it saves the collected picture count and redraws the
     * list.
     */
    private void loadPaintingGallery() {
        ApiHolder.getJigsawApi().getPaintingGallery()
                .compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DisposingObserver<ApiResponse<UserCollect>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onNext(ApiResponse<UserCollect> apiResponse) {
                        if (apiResponse.getData() == null) return;
                        UserCollect userCollect = apiResponse.getData();
                        if (userCollect == null || userCollect.getFinished_collect() == null) {
                            return;
                        }
                        int finish = userCollect.getCollected_pic_cnt();
                        mAdapter.notifyDataSetChanged();
                        UserSettings.getInstance().setJigsawFinishCount(finish);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Bus event handled on the main thread; takes the cached values from CreditManager instead of
     * making a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncCredit(EmptyBean8 bean) {
        if (mAdapter != null) {
            mAdapter.setUserCredit(CreditManager.getUserPointAmount(), CreditManager.isRegistered());
        }
    }

    /**
     * Only the available state triggers a reload; the result reaches the list through the
     * statistics observer set up in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChange(NetChangeEvent event) {
        if (event.isAvailable()) {
            if (statisticsLearnViewModel != null) {
                statisticsLearnViewModel.loadStatistics();
            }
        }
    }

    /**
     * Reapplies the pad padding, since screen metrics can change with rotation or window resizing.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }

    /**
     * For each emission of the active plans, requests a message count using the first plan's
     * belong id, or an empty id when there are no plans, and shows that count on the red point.
     */
    private void loadRedPoint() {
        StudyPlanRepository.observeActivePlans()
                .flatMap(studyPlans -> {
                    String id = !CollectionUtils.isEmpty(studyPlans) ? studyPlans.get(0).getBelong_id(): "";
                    return ApiHolder.getUserApi().getAllMsgDynamicCount("1,2", id);
                })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<CountedItem>>() {
                    @Override
                    public void onNext(ApiResponse<CountedItem> apiResponse) {
                        // Null responses or data leave the red point unchanged.
                        if (apiResponse == null || apiResponse.getData() == null)
                            return;
                        int count = apiResponse.getData().count;
                        refreshRedPoint(count);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Requests view history with the user's uid and a count of 1, then writes the result into the
     * word-test row.
     */
    private void loadTeepHistory() {
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("uid", UserSession.getInstance().getUuid());
        reqMap.put("count", 1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("req", GsonUtils.toJsonSafe(reqMap));
        ApiHolder.getUserApi().getTeepHistory(params)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<ViewHistoryResponse>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onNext(ApiResponse<ViewHistoryResponse> response) {
                        if (testHomeItemBean == null) {
                            return;
                        }
                        // The description is reset first, so it is cleared unless the response has
                        // code 0 and a positive vc; a vc of 3500 shows as "3500".
                        testHomeItemBean.desc = "";
                        if (response != null && response.getCode() == 0 &&
                                response.getData() != null && response.getData().vc > 0)
                            testHomeItemBean.desc = "" + response.getData().vc;
                        // Redraws the whole list rather than only the test row's position.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Handles the three header buttons; the throttle check runs before anything else, so a rapid
     * second tap is dropped entirely.
     */
    @OnClick({R.id.image_message_center, R.id.image_remind_settings, R.id.img_setting})
    public void onClick(View v) {
        if (ClickThrottle.isWithinInterval()) return;
        HashMap<String, Object> params = new HashMap<>();
        switch (v.getId()) {
            case R.id.img_setting:
                // An intercepted click returns before the tracking event at the end is sent.
                if (IdentityIntercept.INSTANCE.interceptIfNeeded(requireContext())) {
                    return;
                }
                TrackingHelper.uploadEvent3("pesonal_set_up_icon_click");
                ActivityLauncher.openGlobalSettingTag(getContext(), GlobalSettingActivity.TAG_LEARN);
                params.put("position", "setting");
                break;
            case R.id.image_message_center:
                if (IdentityIntercept.INSTANCE.interceptIfNeeded(requireContext())) {
                    return;
                }
                TrackingHelper.uploadEvent3("pesonal_messageEntra_click");
                ActivityLauncher.openMessageCenter(getContext());
                params.put("position", "mail");
                break;
            case R.id.image_remind_settings:
                if (IdentityIntercept.INSTANCE.interceptIfNeeded(requireContext())) {
                    return;
                }
                // Position -1 means only the top reminder hint is updated after the dialog's
                // upload.
                toRemindStudy(-1);
                break;
            default:
                break;
        }
        // Sent for all three buttons; the remind button sends an empty params map, since it sets
        // no position.
        TrackingHelper
                .uploadEventWithParams("personalPage_topButton_click", params);
    }


    /**
     * Shows the reminder dialog; as soon as it is shown the right button is disabled and the
     * current settings are uploaded. Success dismisses the dialog, while failure or error
     * re-enables the button, and errors also show a retry toast.
     */
    private void showRemindDialog(boolean dialogSubscribe, boolean isWechatBand, String userId, String path, int position) {
        RemindSettingsDialog.showRemindSettingsDialog(getChildFragmentManager(), dialogSubscribe, isWechatBand, userId, path, new BaseDialog.DialogListener() {
            @Override
            public void onShow(BaseDialog dialog) {
                ((RemindSettingsDialog) dialog).updateRightButtonState(false);
                UserSettingsManager.getInstance().createUploadSettingsObservable()
                        .compose(RxSchedulers.ioToMain())
                        .doOnSubscribe(disposable -> showLoadingDialog())
                        .doFinally(HomeFragment.this::hiddenLoadingDialog)
                        .as(AutoDisposeUtils.bindLifecycle(HomeFragment.this))
                        .subscribe(it -> {
                            if (it.isStatusOK()) {
                                dialog.dismissSelf();
                            } else {
                                ((RemindSettingsDialog) dialog).updateRightButtonState(true);
                            }

                            // -1 comes from the header icon and the adapter's remind callback; any
                            // other value is a real row position in the list.
                            if (position == -1) {
                                if (ReciteSettings.getInstance().isRemindEnabled()) {
                                    vRemindSettings.setVisibility(View.GONE);
                                } else {
                                    vRemindSettings.setVisibility(View.VISIBLE);
                                }
                            } else {
                                //更新首页资料
                                if (ReciteSettings.getInstance().isRemindEnabled()) {
                                    // With reminders enabled, the stored remind time setting is
                                    // parsed and reformatted into that row's description; disabled
                                    // clears it.
                                    list.get(position).desc = TimeUtils.formatWithPatternSafe("", TimeUtils.parseTimeMillis("", ReciteSettings.getInstance().getRemindTimeSetting()));
                                    vRemindSettings.setVisibility(View.GONE);
                                } else {
                                    list.get(position).desc = "";
                                    vRemindSettings.setVisibility(View.VISIBLE);
                                }
                                // The row is redrawn only when the adapter exists; the description
                                // is written into the shared list in either case.
                                if (mAdapter != null) {
                                    mAdapter.notifyItemChanged(position);
                                }
                            }

                        }, throwable -> {
                            ((RemindSettingsDialog) dialog).updateRightButtonState(true);
                            ToastHelper.showNetworkErrorRetry();
                        });
            }

            @Override
            public void onHide(BaseDialog dialog) {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Each resume reloads credit, messages, content counts, test history and statistics, reapplies
     * layout and background, and checks whether the guide is still due.
     */
    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.uploadEvent3("personalPage_show");
        loadCredit();
        loadRedPoint();
        loadHomeInfo();
        loadTeepHistory();
        // Safe to call here because initView has already created the view model.
        statisticsLearnViewModel.loadStatistics();
        adjustLayout();
        updateBg();
        tryShowGuide();
    }

    /**
     * SVIP takes precedence over a plain VIP role; everyone else gets the default light header.
     */
    private void updateBg() {
        if (UserRightProvider.getInstance().isSVip()) {
            bgImage.setResourceLightByIdentifier(R.drawable.bg_mine_tab_top_svip);
        } else if (UserRightProvider.getInstance().hasVipRole()) {
            bgImage.setResourceLightByIdentifier(R.drawable.bg_mine_tab_top_vip);
        } else {
            bgImage.setResourceLightByIdentifier(R.drawable.bg_header_light);
        }
    }


    /**
     * Gets a web ticket and opens the account SDK's user info page with it; response data is cast
     * to String. Code 96 offers re-login in a dialog, code 10 shows a logged-out toast, other
     * codes do nothing, and a null response or request error shows a network error.
     */
    private void showAccountInfo() {
        ApiHolder.getUserApi().getWebTicket().compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(this::hiddenLoadingDialog)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse response) {
                        if (response == null) {
                            ToastHelper.showNetworkError();
                            return;
                        }
                        if (response.isStatusOK()) {
                            String ticket = (String) response.getData();
                            AccountSDK.getInstance().showUserInfo(getContext(), ticket, null);
                        } else {
                            if (response.getCode() == 96) {
                                new SelectDialog.Builder()
                                        .setContent("示例账号已过期，是否重新登录？")
                                        .setNegativeText("")
                                        .setPositiveText("")
                                        .setOnNegative(this::relogin)
                                        .create()
                                        .show(getChildFragmentManager());
                            } else {
                                if (response.getCode() == 10) {
                                    ToastHelper.showSafely("您的账号已退出，请重新登录");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.showNetworkError();
                    }

                    // Declared inside the anonymous observer, which lets the method reference
                    // above resolve against that observer.
                    private void relogin() {
                        handleLogout();
                    }
                });
    }

    /**
     * Logs out through DataAccess with a loading dialog, then opens the login screen unless the
     * current activity already is LoginActivity, which avoids stacking a second login screen; a
     * failure shows a toast.
     */
    private void handleLogout() {
        DataAccess.INSTANCE.logout()
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(this::hiddenLoadingDialog)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(it -> {
                    if (LearnApp.getInstance().getCurrentActivity() instanceof LoginActivity) {
                        return;
                    }
                    ActivityLauncher.openLoginDefault(getContext());
                }, throwable -> ToastHelper.showMessage(getContext(), "退出失败，请重试"));
    }

    private void refreshRedPoint(int count) {
        // Delegates display of the count to RedPointView.
        mRedPoint.setShowCount(count);
    }

    /**
     * 账号信息变化
     *
     * @param oldUserInfo 旧用户信息
     * @param userInfo    新用户信息
     */
    @Override
    public void onAccountChanged(@Nullable UserInfo oldUserInfo,
                                 final UserInfo userInfo) {
        super.onAccountChanged(oldUserInfo, userInfo);
        LogUtil.debug("onAccountChanged: " + userInfo);
        // Copies avatar, nickname and gender from the new user info onto the profile row and
        // redraws it; a null user or missing adapter data skips the update.
        if (null != userInfo && null != mAdapter && null != mAdapter.getData() &&
                null != mAdapter.getData().get(0)) {
            HomeItemBean item = mAdapter.getData().get(0);
            if (item instanceof UserProfileItem) {
                UserProfileItem profileItem = (UserProfileItem) item;
                profileItem.setAvatar(userInfo.avatar);
                profileItem.setNickName(userInfo.nick_name);
                profileItem.setGender(userInfo.gender);
                mAdapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * 刷新头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarLoadSuccess(UrlHolder avatarEvent) {
        // The shared list is checked and mutated here; mAdapter sees the change because it holds
        // the same list.
        if (CollectionUtils.isEmpty(list) || !(list.get(0) instanceof UserProfileItem)) {
            return;
        }
        ((UserProfileItem) list.get(0)).setAvatar(avatarEvent.getUrl());
        mAdapter.notifyItemChanged(0);
    }


    /**
     * 用户信息更新
     *
     * @param progressBean 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserUpdateSuccess(ProgressBean progressBean) {
        if (CollectionUtils.isEmpty(list) || !(list.get(0) instanceof UserProfileItem)) {
            return;
        }
        // Redraws only when the stored nickname differs from the session value, so repeated events
        // cost nothing.
        if (!TextUtils.equals(((UserProfileItem) list.get(0)).getNickName(), UserSession.getInstance().getNickName())) {
            ((UserProfileItem) list.get(0)).setNickName(UserSession.getInstance().getNickName());
            mAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onAccountSuccess(UserInfo userInfo) {
        super.onAccountSuccess(userInfo);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRightChanged(UserRightInfo userRightInfo) {
        // Relies on mAdapter already existing when a rights event arrives.
        if (mAdapter.getData().isEmpty() || !(mAdapter.getData().get(0) instanceof UserProfileItem)) {
            return;
        }
        ((UserProfileItem) mAdapter.getData().get(0)).setEntranceBean(null);
        mAdapter.notifyItemChanged(0);
        updateBg();
        loadVipEntrance();
    }

    /**
     * Two guide pages: the first highlights the learning-data box (tip above), the finish anchor
     * and the sixth cell (tip below); the second highlights the eighth cell (tip above) and the
     * finish anchor. Confirming clears the show flag; cancelling leaves it set, so the guide is
     * tried again on the next resume.
     */
    private void showGuide_3_11() {
        View[] targetViews = getTargetViews();
        View target6 = targetViews[0];
        View target8 = targetViews[1];
        View leftBottomView = targetViews[2];
        // Any missing target means nothing is shown and the flag stays unchanged.
        if (target6 == null || target8 == null || leftBottomView == null) {
            return;
        }
        // The fragment's context is its host activity, which GuideBuilder needs.
        Activity activity = (Activity) getContext();
        GuideBuilder builder = new GuideBuilder(activity);
        builder.cancelable = true;
        // Label identifying this guide to the guide component.
        builder.label = "position_guide_3_11_mine";
        builder.listener = new ItemListener() {
            @Override
            public void onConfirm(GuideController controller) {
                UserSettingsKt.setShouldShowMineTabGuide(false);
            }

            @Override
            public void onCancel(GuideController controller) {

            }

        };

        GuideHighlightBuilder itemGuide0 = new GuideHighlightBuilder().addHighlight(leftBottomView, HighLight.Shape.ROUND_RECTANGLE, ScreenUtils2.dp2px(10F), 0, 0, new RelativeGuide(R.layout.layout_guide_postion_mine1_3_11, Gravity.TOP) {
            @Override
            public void offsetMargin(MarginInfo param, ViewGroup parent, View child) {
                // Moves the tip 38dp to the right and adds 10dp to its top and bottom margins.
                param.leftMargin += DimensionKt.dpToPxInt(38F);
                param.topMargin += DimensionKt.dpToPxInt(10F);
                param.bottomMargin += DimensionKt.dpToPxInt(10F);

            }

            @Override
            public void onLayoutInflated(View view, GuideController controller) {
                super.onLayoutInflated(view, controller);
            }
        }, v -> {

        }).addHighlight(guideTopEnd, HighLight.Shape.ROUND_RECTANGLE, 0, 0, 0, true, new RelativeGuide(R.layout.guide_text_finish,
                Gravity.START, () -> positionGuide3_11.remove()) {
            @Override
            public void offsetMargin(MarginInfo param, ViewGroup parent, View child) {

            }

        }, v -> {

        }).addHighlight(target6, HighLight.Shape.ROUND_RECTANGLE, ScreenUtils2.dp2px(10F), 0, 0, new RelativeGuide(R.layout.layout_guide_postion_mine1_life_word_3_11, Gravity.BOTTOM) {
            @Override
            public void offsetMargin(MarginInfo param, ViewGroup parent, View child) {
                // Shifts the tip left by 100dp minus half the target width; with 100dp at 300px
                // and a 120px cell, leftMargin drops by 300 - 60 = 240px. Integer division drops
                // any odd pixel.
                param.leftMargin -= DimensionKt.dpToPxInt(100F)- target6.getWidth()/2;
            }

            @Override
            public void onLayoutInflated(View view, GuideController controller) {
                super.onLayoutInflated(view, controller);
            }
        }, v -> {

        });
        builder.pages.add(itemGuide0);

        GuideHighlightBuilder itemGuide1 = new GuideHighlightBuilder().addHighlight(target8, HighLight.Shape.ROUND_RECTANGLE, ScreenUtils2.dp2px(10F), 0, 0, new RelativeGuide(R.layout.layout_guide_postion_mine2_3_11, Gravity.TOP) {
            @Override
            public void offsetMargin(MarginInfo param, ViewGroup parent, View child) {
                // Same idea with 259dp, and the bottom margin is reduced by 70dp.
                param.leftMargin -= DimensionKt.dpToPxInt(259F)- target8.getWidth()/2;
                param.bottomMargin += DimensionKt.dpToPxInt(-70F);
            }

            @Override
            public void onLayoutInflated(View view, GuideController controller) {
                super.onLayoutInflated(view, controller);
            }
        }, v -> {

        }).addHighlight(guideTopEnd, HighLight.Shape.ROUND_RECTANGLE, 0, 0, 0, true, new RelativeGuide(R.layout.guide_text_finish,
                Gravity.START, () -> positionGuide3_11.remove()) {
            @Override
            public void offsetMargin(MarginInfo param, ViewGroup parent, View child) {

            }

        }, v -> {

        });
        builder.pages.add(itemGuide1);

        // The field is set before show(), so the finish callbacks never see it unassigned.
        positionGuide3_11 = builder.build();
        positionGuide3_11.show();
    }

    /**
     * Runs only while the show flag is set. The first check is posted 500ms out, and while the
     * target cells are not ready the runnable reposts itself every 1000ms; posting on the
     * RecyclerView keeps every check on the main thread.
     */
    public void tryShowGuide() {
        if (!UserSettingsKt.getShouldShowMineTabGuide()) {
            return;
        }
        mHomeRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                View[] targetViews = getTargetViews();
                if (!isViewsReady(targetViews)) {
                    // 重试
                    mHomeRecyclerView.postDelayed(this, 1000L);
                    return;
                }
                showGuide_3_11();
            }
        }, 500L);
    }

    /**
     * Ready only when the array exists and all three entries are non-null; getTargetViews can
     * return null or leave entries null.
     */
    private boolean isViewsReady(View[] views) {
        if (views == null) {
            return false;
        }
        for (View view : views) {
            if (view == null) {
                return false;
            }
        }
        return true;
    }

}
