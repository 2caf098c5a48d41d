/*
 * Drives a monthly learning-calendar screen: it fetches the shown month's attendance data from the
 * user API, labels each day as past, today or future against the calendar view's today, and counts
 * future review words from locally scheduled words before handing the days to LearnCalendarView.
 * Day taps open per-day learning dialogs, a future-review dialog or, in retroactive check-in mode,
 * a multi-day selection that requests a price preview on every change and then pays either through
 * a web page or directly. A direct success posts a SuccessFlag on the default RxBus, and both
 * @Subscribe methods taking that type react to it: one shows the result dialog and the other
 * reloads the month and leaves check-in mode. Sharing relies on shareBitmap, which is recaptured
 * from the calendar view's drawing cache after month renders and after a check-in animation.
 * currentCalendar must be updated before loadMonthLearnData runs, since every request range and
 * day label is derived from it.
 */
package com.zenritec.recite.ui.mine.activity;

import android.animation.Animator;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.event.SuccessFlag;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.defaultresouce.kt.service.Picture;
import com.zenritec.recite.defaultresouce.kt.service.PictureConfig;
import com.zenritec.recite.homepage_resource.HomepageThemeManager;
import com.zenritec.recite.homepage_resource.bean.HomepageTheme;
import com.zenritec.recite.homepage_resource.bean.ThemeInfo;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.share.dialog.CalendarShareHelper;
import com.zenritec.recite.share.dialog.CommonShareDialog;
import com.zenritec.recite.share.dialog.ShareImageDialog;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learn.videobrush.ExtensionsKt;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.StatisticsLearnViewModel;
import com.zenritec.recite.ui.mine.widget.LearnCalendarView;
import com.zenritec.recite.ui.mine.widget.LearnDataDialog;
import com.zenritec.recite.ui.mine.widget.UserAttendDialog;
import com.zenritec.recite.ui.tabmain.view.CornerGradientImageView;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.WindowUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.api.ApiHolder;

import app.recite.model.CreditExchangeItem;
import app.recite.model.ContinuousDayInfo;

import app.learn.model.LearnDay;
import app.learn.model.AttendanceInfo;
import app.learn.model.CardPriceInfo;
import app.learn.model.PayInfo;
import app.learn.model.UserLearnInfo;

import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;


import app.env.AppEnvironment;

import app.review.ReviewWordManager;

import app.question.PlanWord;

import share.ShareHelper;

import app.analytics.TrackingHelper;

import app.navigation.ActivityLauncher;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import app.storage.DisposingObserver;

import app.base2.ApiResponse;

import com.torlalin.enviornment.rxbus.RxBus;

import app.credit2.CreditManager;


import timesync.WeekdayUtils;

import app.recite.event.StudyStatistics;
import throttle.ClickThrottle;

/**
 * 学习日历主界面，显示学习轨迹等
 */
public class LearnCalendarActivity extends BaseActivity {

    /**
     * Background image behind the calendar; applyHomepageTheme fills it with the theme image and
     * gradient, or with the default drawable when no theme image URL is available.
     */
    @BindView(R.id.iv_calendar_bg)
    public CornerGradientImageView mCalendarBg;
    /**
     * 日历显示控件
     */
    @BindView(R.id.learn_calendar_view)
    public LearnCalendarView mLearnCalendarView;
    /**
     * 打卡按钮
     */
    @BindView(R.id.btn_attend)
    public BtnTextView mAttendBtn;
    /**
     * 今日打卡人数
     */
    @BindView(R.id.tv_attendance_count)
    public TextView mAttendCountTv;
    /**
     * 连续打卡天数
     */
    @BindView(R.id.text_count)
    public TextView mContinuousCount;
    /**
     * 坚持天数
     */
    @BindView(R.id.text_days)
    public TextView mDaysCount;

    @BindView(R.id.text_word_count)
    public TextView mWordCount;

    @BindView(R.id.text_word_count_index)
    public TextView textWordCountIndex;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    /**
     * Month currently displayed. initData, getFirstWeekdayOffset and the calendar change listener
     * all overwrite it, and the month request range and the placeholder day list are both derived
     * from it.
     */
    public Calendar currentCalendar;
    /**
     * 当月学习数据
     */
    public AttendanceInfo learnInfo;

    @BindView(R.id.ll_to_painting_detail)
    public View llToPaintingDetail;
    @BindView(R.id.layout_btn)
    public View layoutBtn;

    /**
     * Subtracted from availableCredit when a successful payment event arrives while check-in mode
     * is active.
     */
    public int deductDays = 0;

    /**
     * Zero-based Calendar.MONTH of the calendar passed to setCalendarData; any day whose parsed
     * month differs is flagged fake, meaning it is a leading or trailing day from a neighbouring
     * month.
     */
    public int currentMonth;
    /**
     * Taken from the launching intent in onCreate; it selects the zoom-and-fade transitions over
     * the base class ones for both entering and leaving.
     */
    public boolean needAnim;
    public StatisticsLearnViewModel statisticsViewModel;
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;

    /**
     * 用于分享的学习数据
     */
    public AttendanceInfo displayedInfo;

    /**
     * Base page for the retroactive check-in payment web view, chosen once when the activity is
     * constructed from the current environment flags; openSupplementPayPage appends a timestamp
     * query and a hash route to it.
     */
    public String payH5Url = AppEnvironment.isDevEnvironment() ?
            "http://files.example/qaenv/h5/app/h5-pay-rights/index.html" :
            AppEnvironment.isStaging() ?
                    "https://files.example/staging/h5/app/h5-pay-rights/index.html" :
                    "https://files.example/h5/app/h5-pay-rights/index.html";
    /**
     * Text forms of the total and added continuous-day counts from the latest preview, check-info
     * or payment response. onRecheck parses addDaysText with Integer.parseInt, so it must already
     * hold a number when a success flag arrives; paySupplement sets both before it posts on the
     * no-payment path.
     */
    public String totalDaysText = "";
    public String addDaysText = "";

    @BindView(R.id.tv_recheck)
    public TextView tvRevheck;
    @BindView(R.id.price)
    public TextView tvPrice;
    @BindView(R.id.layout_pay)
    public ConstraintLayout payLayout;
    @BindView(R.id.text_pay)
    public TextView tvPay;
    @BindView(R.id.tv_supplement_remained)
    public TextView tvRemainedSupplement;
    @BindView(R.id.price_unit)
    public TextView tvUnit;
    public CreditExchangeItem pageHelper;
    public long pendingCredit;

    /**
     * Upper bound for the credit cost in calculateCreditCost; refreshCalendar lowers it by
     * deductDays after a successful check-in.
     */
    public long availableCredit;
    public long creditLimit;


    /**
     * 已选中的日期集合
     */
    public Set<String> selectedDates = new HashSet<>();
    /**
     * 按日期分组的待复习单词
     */
    public Map<String, ArrayList<PlanWord>> reviewWordsByDay = new HashMap<>();
    /**
     * Rebuilt from scratch on every setCalendarData call and then passed either straight to the
     * calendar view or to loadReviewCounts, which copies the list but keeps the same LearnDay
     * objects.
     */
    public List<LearnDay> dayInfoList = new ArrayList<>();

    /**
     * Ensures refreshAttendViews opens the check-in dialog on its own only once per activity
     * instance, even though every month reload calls it again.
     */
    public boolean hasShownAttendDialog = false;

    /**
     * True from subscription to termination of a loadDayLearnData request; loadDayLearnData
     * ignores taps while it is set, so rapid taps cannot stack several day dialogs.
     */
    public boolean isLoadingDay = false;
    @BindView(R.id.dikou_xingzuan)
    public TextView tv_di_kou;

    @Override
    public void activityInAnimation() {
        // The same flag is read on entering and on leaving, so an activity opened with the zoom
        // transition also closes with the matching zoom transition.
        if (needAnim) {
            overridePendingTransition(R.anim.anim_enter_zoom_alpha_in,
                    R.anim.anim_enter_zoom_alpha_out);
        } else {
            super.activityInAnimation();
        }
    }

    @Override
    public void activityOutAnimation() {
        if (needAnim) {
            overridePendingTransition(R.anim.anim_close_zoom_alpha_in,
                    R.anim.anim_close_zoom_alpha_out);
        } else {
            super.activityOutAnimation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the field already holds its value if the base class's
        // creation steps call activityInAnimation.
        needAnim = getIntent().getBooleanExtra("needAnim", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the grouped review words, which may hold many PlanWord objects, once the screen
        // is gone.
        if (reviewWordsByDay != null) {
            reviewWordsByDay.clear();
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_learn_calendar;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    /**
     * 实际用于分享的bitmap
     */
    public Bitmap shareBitmap;

    /**
     * Ignores taps that fall within the click throttle interval, records the click, then opens the
     * general tab of the global settings screen.
     */
    private void onCalendarSettingClick(View v) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        //统计点击
        EventLogger.trackWithParam("position", "set", "calendar_click");
        //然后进入设置界面
        ActivityLauncher.openGlobalSettingTag(this, GlobalSettingActivity.TAG_GENERAL);
    }

    public String homepageThemeKey;

    /**
     * Order matters here: it takes the month from the view, renders a date-only placeholder month
     * at once with init true (no review counts, no capture), then requests the real month data and
     * the base check-in card info without showing the remaining-card count. Any exception, such as
     * a date parse failure, is only printed, so the screen stays as far as it got.
     */
    @Override
    public void initData() {
        try {
            currentCalendar = mLearnCalendarView.getCurrentCalendar();
            setCalendarData(
                    currentCalendar, buildMonthDayList(), false, true, false);
            loadMonthLearnData();
            loadPreCheckInfo(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets horizontal margins for the detail row, the button area, the pay area and the status
     * area. On tablets the guide view takes the content height as its width and the margin becomes
     * the horizontal offset except in tablet portrait, which keeps 20dp; on phones the guide width
     * is 0, the first two areas get 20dp and the pay and status areas get 0. It runs from initView
     * and again on every configuration change.
     */
    public final void adjustLayout() {
        Resources resources = getResources();
        int margin = resources.getDimensionPixelSize(R.dimen.dp_20);
        //宽屏适配
        if (ScreenUtil.isPadDevice()) {
            int wideMargin = ScreenUtil.getHorizontalOffset();
            guideView.getLayoutParams().width = ScreenUtil.getContentHeight();

            if (!ScreenUtil.isPortraitTablet()) {
                margin = wideMargin;
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llToPaintingDetail.getLayoutParams();
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            llToPaintingDetail.setLayoutParams(layoutParams);

            layoutParams = (ConstraintLayout.LayoutParams) layoutBtn.getLayoutParams();
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            layoutBtn.setLayoutParams(layoutParams);

            layoutParams = (ConstraintLayout.LayoutParams) payLayout.getLayoutParams();
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            payLayout.setLayoutParams(layoutParams);


            layoutParams = (ConstraintLayout.LayoutParams) mStatusLayout.getLayoutParams();
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            mStatusLayout.setLayoutParams(layoutParams);
            // Only landscape tablets recompute the calendar height; in every other case the
            // calendar's height from the layout is left as it is.
            if (ScreenUtil.isLandscapeTablet()) {
                adjustCalendarHeight();
            }
        } else {
            guideView.getLayoutParams().width = 0;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llToPaintingDetail.getLayoutParams();
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            llToPaintingDetail.setLayoutParams(layoutParams);
            layoutParams = (ConstraintLayout.LayoutParams) layoutBtn.getLayoutParams();
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            layoutBtn.setLayoutParams(layoutParams);

            layoutParams = (ConstraintLayout.LayoutParams) payLayout.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            payLayout.setLayoutParams(layoutParams);


            layoutParams = (ConstraintLayout.LayoutParams) mStatusLayout.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            mStatusLayout.setLayoutParams(layoutParams);
        }
    }

    public int picIndex;

    /**
     * 动态计算日历控件高度
     * 根据屏幕高度减去其他UI元素的高度（包括顶部栏、按钮布局、间距等），
     * 将剩余空间分配给日历控件
     */
    public final void adjustCalendarHeight() {
        // Works out the calendar height by subtracting every fixed element above and below it from
        // the screen height in pixels. For example, a screen 1600px tall with 1000px of other
        // elements gives the calendar 600px; when the result is 0 or below, the existing layout
        // height is kept.
        Resources res = getResources();

        // 屏幕高度
        int screenHeight = res.getDisplayMetrics().heightPixels;

        int statusBarHeight = ScreenUtils2.getStatusBarHeight(this);
        int titleBarHeight = res.getDimensionPixelSize(R.dimen.title_bar_height);
        int topLayoutHeight = res.getDimensionPixelSize(R.dimen.learn_calendar_state_layout_height);
        int topLayoutToCalendarMargin = ScreenUtils2.dp2px(5f);
        int calendarViewMarginBottom = res.getDimensionPixelSize(R.dimen.learn_calendar_layout_calendar_margin_bottom);
        int statusLayoutToAttendMargin = ScreenUtils2.dp2px(9.5f);
        int attendBtnMarginTop = res.getDimensionPixelSize(R.dimen.learn_calendar_btn_attend_margin_top);

        // A 20dp line height stands in for the check-in button's text height; together with the
        // vertical padding on both sides it forms the button height below.
        int text14Size = ScreenUtils2.dp2px(20f);

        int attendBtnPaddingVertical = res.getDimensionPixelSize(R.dimen.learn_calendar_btn_attend_padding_vertical);

        int btnAttendHeight = text14Size + 2 * attendBtnPaddingVertical;

        int tvAttendanceCountMarginTop = res.getDimensionPixelSize(R.dimen.learn_calendar_tv_attendance_count_margin_top);


        int tvAttendanceCountHeight = ScreenUtils2.dp2px(18f);
        int tvHintMarginTop = res.getDimensionPixelSize(R.dimen.learn_calendar_tv_hint_margin_top);

        int tvHintHeight = ScreenUtils2.dp2px(18f);
        int layoutBtnMarginBottom = res.getDimensionPixelSize(R.dimen.learn_calendar_layout_btn_margin_bottom);

        int otherUiHeight = statusBarHeight + titleBarHeight + topLayoutHeight + topLayoutToCalendarMargin +
                calendarViewMarginBottom + statusLayoutToAttendMargin + attendBtnMarginTop + btnAttendHeight +
                tvAttendanceCountMarginTop + tvAttendanceCountHeight + tvHintMarginTop + tvHintHeight + layoutBtnMarginBottom;

        int calendarViewHeight = screenHeight - otherUiHeight;

        // 设置日历控件高度，确保不小于0
        if (calendarViewHeight > 0) {
            ViewGroup.LayoutParams lp = mLearnCalendarView.getLayoutParams();
            lp.height = calendarViewHeight;
            mLearnCalendarView.setLayoutParams(lp);
        }
    }

    /**
     * Credit amount and its share of the total, both stored by calculateCreditCost; payPoints is
     * sent with the success tracking event in onRecheck.
     */
    public long payPoints = 0L;
    public float payRatio = 0.0F;


    /**
     * Builds the daily learning share dialog from todayShareData and sharePics, so both must be
     * filled first; loadTodayShareData does this just before calling. picIndex is reset so every
     * dialog starts on the first picture, and sharePics.get(0) needs at least one picture.
     */
    public final void showLearnShareDialog() {
        picIndex = 0;
        ShareObject shareObject = ShareHelper.createShareObjectWithContent(
                "#万词王App# " +
                        "今天是学习没划水的一天～万词王里超多好莱坞演员帮我拆音节领读单词，我已经坚持背单词N天了，可以安全上手试试！",
                LearnApp.getInstance().getString(R.string.app_name), LearnApp.instance.getString(R.string.app_name),
                null, null, null, 1);
        CommonShareDialog.ShareDialogBuilder builder = new CommonShareDialog.ShareDialogBuilder(this);
        builder.shareUiStyle = 1;
        builder.shareEvent = "date_share";
        // The cast relies on the builder returning a ShareImageDialog for share UI style 1.
        ShareImageDialog dialog = (ShareImageDialog) builder.setShareObjectAndStyle(shareObject).build();
        dialog.setCustomImageCallback(new ShareImageDialog.CustomImageCallback() {
            @Override
            public int getCustomLayoutId() {
                return R.layout.layout_share_learn_result;
            }

            @Override
            public int getScreenShotTargetId() {
                return R.id.v_capture;
            }

            @Override
            public void beforeShareClick(View customContentView) {
                // The picture switch button is hidden when a share is clicked so it does not
                // appear in the captured v_capture view; afterShareClick shows it again only when
                // there are pictures to cycle through.
                TextView tvChange = customContentView.findViewById(R.id.tv_change);
                tvChange.setVisibility(View.GONE);
            }

            @Override
            public void afterShareClick(View customContentView) {
                TextView tvChange = customContentView.findViewById(R.id.tv_change);
                if (!CollectionUtils.isEmpty(sharePics)) {
                    if (tvChange != null) {
                        tvChange.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void setCustomLayoutData(View view) {
                SimpleDraweeView ivContent = view.findViewById(R.id.iv_content);
                UserNameView tvName = view.findViewById(R.id.user_name);
                UserHeaderView avatar = view.findViewById(R.id.avatar);
                TextView tvChange = view.findViewById(R.id.tv_change);
                TextView tvWordLearnCount = view.findViewById(R.id.tv_word_num);
                TextView tvWordNumDes = view.findViewById(R.id.tv_word_num_desc);
                TextView tvDayCount = view.findViewById(R.id.tv_day_num_desc);
                TextView tvDay = view.findViewById(R.id.tv_day_num);
                avatar.setUserHeader(UserSession.getInstance().getAvatar(),
                        UserSession.getInstance().getUuid());
                tvName.setVipNameText(UserSession.getInstance().getNickName(),
                        R.color.color_vip_name_share);
                tvWordLearnCount.setText("" + todayShareData.getLearntWordCount());
                tvDay.setText("" + todayShareData.getContinuousDays());
                tvWordNumDes.setText("今日学习(词)");
                tvDayCount.setText("连续打卡(天)");
                ivContent.setImageURI(sharePics.get(0));
                tvChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CollectionUtils.isEmpty(sharePics)) {
                            return;
                        }
                        // Cycles through the pictures and warns when the last one is reached. With
                        // three pictures, taps go 0 to 1, then 1 to 2 with the last-picture toast,
                        // then wrap from 2 to 0. With one picture, index 0 equals size minus 1, so
                        // it stays at 0.
                        if (picIndex == sharePics.size() - 1) {
                            picIndex = 0;
                        } else if (picIndex == sharePics.size() - 2) {
                            picIndex++;
                            ToastHelper.showSafely("这是最后一张啦");
                        } else {
                            picIndex++;
                        }
                        ivContent.setImageURI(sharePics.get(picIndex));
                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * 显示打卡分享弹窗
     */
    public final void showShareDialog() {
        // Passes displayedInfo, the last successful month response, which is still null until one
        // has arrived.
        CalendarShareHelper helper = new CalendarShareHelper();
        helper.showCheckInShareDialog(this, getSupportFragmentManager(), displayedInfo);
    }


    /**
     * Requests share data for the day that was passed in, which need not be today, while a loading
     * dialog is shown. On success it stores the data, replaces sharePics with that day's pictures
     * and opens the share dialog; a failed status shows the server message and a null response or
     * an error shows the retry toast.
     */
    public final void loadTodayShareData(LearnDay dayLearnInfo) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("day", dayLearnInfo.getCalendarDay());
        ApiHolder.getUserApi().getTodayShareData(param).compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showLoadingForShareData)
                .doFinally(this::hideLoadingForShareData)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<UserLearnInfo>>() {
                    @Override
                    public void onNext(@NonNull ApiResponse<UserLearnInfo> response) {
                        if (response != null) {
                            if (response.isStatusOK()) {
                                todayShareData = response.getData();
                                // The list is refilled with this day's pictures before the
                                // dialog opens, and the dialog reads them by index.
                                sharePics.clear();
                                sharePics.addAll(todayShareData.getPics());
                                showLearnShareDialog();
                            } else {
                                ToastHelper.showSafely(response.getMsg());
                            }
                        } else {
                            ToastHelper.showNetworkErrorRetry();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        ToastHelper.showNetworkErrorRetry();
                    }
                });
    }

    public UserLearnInfo todayShareData;
    public List<String> sharePics = new ArrayList<>();

    /**
     * These small adapters exist so they can be passed as method references, matching the
     * Consumer<Disposable> and Action signatures of doOnSubscribe and doFinally.
     */
    private void hideLoadingForShareData() throws Exception {
        hiddenLoadingDialog();
    }

    private void showLoadingForShareData(Disposable dis) throws Exception {
        showLoadingDialog();
    }


    /**
     * Its width is set by adjustLayout: the content height on tablets and 0 on phones.
     */
    @BindView(R.id.v_guide_line)
    public View guideView;

    @BindView(R.id.layout_learn_state)
    public View layoutLeanState;

    /**
     * 预加载补签信息
     */
    public final void loadPreCheckInfo(boolean showRemains) {
        // Requests card info with no dates to get the remaining check-in card count and the
        // per-deal day limit that getMaxSelectableDays relies on. Only entering check-in mode
        // passes showRemains true, which shows the remaining-card label when at least one card is
        // left. A failed status or an error changes nothing on screen.
        ApiHolder.getUserApi().getPreCheck(null).compose(RxSchedulers.ioToMain()).doOnSubscribe(this::showLoadingForPreCheck)
                .doFinally(this::hideLoadingForPreCheck).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new DisposingObserver<ApiResponse<CardPriceInfo>>() {
                    @Override
                    public void onNext(ApiResponse<CardPriceInfo> response) {
                        if (response.isStatusOK()
                                && response.getData() != null) {
                            preCheckInfo = response.getData();
                            remainingCardCount = response.getData().getRemainingCardCount();
                            maxDaysPerDeal = response.getData().getMaxDaysPerDeal();
                            if (showRemains) {
                                ViewKt.setVisible(tvRemainedSupplement, remainingCardCount > 0);
                                tvRemainedSupplement.setText(new StringBuilder("剩余 ").append(remainingCardCount).append("张补签卡").toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Must run after isRecheckMode has been flipped: in check-in mode the right text becomes the
     * cancel label and the third icon and pay area are hidden; otherwise the label and the
     * check-in icon image are set back.
     */
    public final void updateRecheckTitle() {
        if (isRecheckMode) {
            mTitleBar.setRightText("取消补卡");
            mTitleBar.setRightThirdVisibility(View.GONE);
            payLayout.setVisibility(View.GONE);

        } else {
            mTitleBar.setRightText("补卡");
            mTitleBar.setThirdImageResource(R.drawable.recheckin);
        }
    }

    private void hideLoadingForPreCheck() throws Exception {
        hiddenLoadingDialog();
    }

    private void showLoadingForPreCheck(Disposable dis) throws Exception {
        showLoadingDialog();
    }


    public CardPriceInfo preCheckInfo;

    /**
     * Rebuilds dayInfoList from the given days. Each day gets its check mark back when it is in
     * selectedDates (so selections survive reloads), a fake flag when it falls outside the shown
     * month, a state of 1 (past), 2 (today) or 3 (future) relative to the view's today, and its
     * day-of-month number. The init flag only pushes the days to the view; otherwise a month with
     * future days goes through loadReviewCounts, and a month without any is pushed directly.
     */
    public final void setCalendarData(
            @androidx.annotation.NonNull Calendar calendar, List<LearnDay> dayLearnInfoList, boolean screenShot, boolean init, boolean isAttend)
            throws ParseException {
        dayInfoList.clear();
        Calendar temp = Calendar.getInstance();
        temp.setTimeInMillis(currentCalendar.getTimeInMillis());
        temp.set(Calendar.DATE, 1);
        currentMonth = calendar.get(Calendar.MONTH);
        int dayWeek = temp.get(Calendar.DAY_OF_WEEK);

        // dayInfoList was cleared just above, so this starts at 0 and ends up holding the list
        // index of the first future day. For example, if index 0 is the last day of the previous
        // month and today is the 15th, today sits at index 15 and fakeIndex becomes 16.
        int fakeIndex = dayInfoList.size();
        boolean pastToday = false;
        for (int i = 0; i < dayLearnInfoList.size(); ++i) {
            LearnDay item = dayLearnInfoList.get(i);
            String currentDateText = item.getCalendarDay();
            if (selectedDates.contains(currentDateText)) {
                item.setCheck(true);
            }
            String targetDateStr = item.getCalendarDay();
            // 将字符串转换为 Date 对象
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = dateFormat.parse(targetDateStr);
            // 将 Date 转换为 Calendar 并比较月份
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(date);
            // 不属于当前月份的日期标记为占位
            if (currentMonth != targetCalendar.get(Calendar.MONTH)) {
                item.setFake(true);
            } else {
                item.setFake(false);
            }
            Calendar current = TimeUtils.parseCalendar(item.getCalendarDay());
            Calendar today1 = Calendar.getInstance();
            // Today is cut back to the start of its day so the comparisons below compare day
            // starts, not times of day.
            today1.setTimeInMillis(TimeUtils.getDayStart(mLearnCalendarView.getTodayCalendar().getTimeInMillis()));
            if (TimeUtils.isSameDay(today1.getTimeInMillis(), current.getTimeInMillis())) {
                item.setDayState(2);
            } else if (today1.getTimeInMillis() > current.getTimeInMillis()) {
                item.setDayState(1);
            } else {
                if (!pastToday) {
                    fakeIndex = fakeIndex + i;
                    pastToday = true;
                }
                item.setDayState(3);
            }
            item.setDate(current.get(Calendar.DATE));
            dayInfoList.add(item);

        }
        // The init path skips review counts and the capture because it only runs on placeholder
        // data before the real month has arrived.
        if (init) {
            mLearnCalendarView.setDayInfos(dayInfoList, false);
        } else if (pastToday) {
            loadReviewCounts(dayInfoList, fakeIndex, true);
        } else {
            mLearnCalendarView.setDayInfos(dayInfoList, false);
            //当前显示的是本月时刷新截图
            if (TimeUtils.formatYearMonth(currentCalendar.getTimeInMillis()).equals(TimeUtils.formatYearMonth(mLearnCalendarView.getTodayCalendar().getTimeInMillis()))) {
                // The capture is posted with a 500 ms delay on the calendar view after the new
                // days have been handed to it; passing false keeps an existing shareBitmap and
                // only captures when none exists yet.
                mLearnCalendarView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshShareBitmap(false, null);
                    }
                }, 500);

            }
        }
    }

    /**
     * These toggle isLoadingDay around a day request, so loadDayLearnData can drop taps while one
     * is still running.
     */
    private void markDayLoadingStart(Disposable disposable) {
        isLoadingDay = true;
    }

    private void markDayLoadingEnd() {
        isLoadingDay = false;
    }

    public final void loadReviewCounts(List<LearnDay> dayList, int futureBeginIndex, boolean screenShot) {
        // Cleared at once so groups from an earlier month cannot be read while the new counts are
        // being computed.
        reviewWordsByDay.clear();
        LearnDay firstOne = dayList.get(futureBeginIndex);
        LearnDay lastOne = dayList.get(dayList.size() - 1);
        Calendar start = TimeUtils.parseCalendar(firstOne.getCalendarDay());
        //以凌晨4点为界
        start.set(Calendar.HOUR_OF_DAY, 4);
        // Example: with the first future day on the 16th and the list ending on the 6th of the
        // next month, the range runs from 04:00 on the 16th to 04:00 on the 7th, because end takes
        // the day after the last day.
        long startTime = start.getTimeInMillis();
        LogUtil.debug("learnCalendar_startTime = " + TimeUtils.formatIsoDate(start.getTimeInMillis()));
        Calendar end = TimeUtils.parseCalendar(lastOne.getCalendarDay());
        // Setting DATE one past the month's last day rolls into the next month, since Calendar is
        // lenient by default.
        end.set(Calendar.DATE, end.get(Calendar.DATE) + 1);
        end.set(Calendar.HOUR_OF_DAY, 4);
        long endTime = end.getTimeInMillis();
        LogUtil.debug("learnCalendar_endTime = " + TimeUtils.formatIsoDate(end.getTimeInMillis()));
        // The copy is a new list holding the same LearnDay objects, so the counts set below change
        // the items the view already holds.
        final List<LearnDay> days = new ArrayList<>(dayList);
        final Map<String, ArrayList<PlanWord>> wordsByDay = new HashMap<>();
        Observable.create(new ObservableOnSubscribe<List<LearnDay>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<LearnDay>> emitter) throws Exception {
                // Groups every word in the range under the ISO date of its next review time, so
                // each date key maps to the words due for review that day.
                for (PlanWord word : ReviewWordManager.getBaseWordsInRange(startTime, endTime)) {
                    String reviewDay = TimeUtils.formatIsoDate(TimeUtils.toMillis(word.getAnkiData().getNextReviewTime_know()));
                    if (wordsByDay.containsKey(reviewDay)) {
                        wordsByDay.get(reviewDay).add(word);
                    } else {
                        ArrayList<PlanWord> dayGroup = new ArrayList<>();
                        dayGroup.add(word);
                        wordsByDay.put(reviewDay, dayGroup);
                    }
                }
                // Only days that have a group get a count; days with no words due keep whatever
                // count they already had.
                for (LearnDay day : days) {
                    if (wordsByDay.containsKey(day.getCalendarDay())) {
                        day.setReviewCount(wordsByDay.get(day.getCalendarDay()).size());
                    }
                }
                emitter.onNext(days);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new DisposingObserver<List<LearnDay>>() {
            @Override
            public void onNext(@NonNull List<LearnDay> data) {
                // The field is replaced only after the work has finished, from the local map
                // filled in the emitter, so callers never see a half-built grouping.
                reviewWordsByDay.clear();
                reviewWordsByDay.putAll(wordsByDay);
                mLearnCalendarView.setDayInfos(data, false);

                // Only refreshes the capture when the month shown contains today, so shareBitmap
                // always shows the current month; true forces a new capture.
                if (screenShot && TimeUtils.formatYearMonth(currentCalendar.getTimeInMillis()).equals(TimeUtils.formatYearMonth(mLearnCalendarView.getTodayCalendar().getTimeInMillis()))) {
                    mLearnCalendarView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshShareBitmap(true, null);
                        }
                    }, 500);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * 将当前月份的日期转换为列表数据
     */
    public final List<LearnDay> buildMonthDayList() {
        // Produces date-only entries for every day returned by TimeUtils.getDaysOfMonth for the
        // current year and zero-based month. It is used as the placeholder before data arrives and
        // as the fallback when the month request fails, so these entries carry no attendance or
        // review data.
        List<LearnDay> monthDayInfoList = new ArrayList<>();

        for (String date : TimeUtils.getDaysOfMonth(
                currentCalendar.get(Calendar.YEAR),
                currentCalendar.get(Calendar.MONTH))) {
            monthDayInfoList.add(new LearnDay(date));
        }
        return monthDayInfoList;
    }

    /**
     * 加载当月学习数据
     */
    public final void loadMonthLearnData() {
        // Asks for the days from the grid's first cell up to the month's last day. The offset from
        // getFirstWeekdayOffset minus 1 is passed to TimeUtils.getDateBeforeMonthStart to find the
        // start day, and the end is the ISO date of the month's end time. A loading dialog covers
        // the request.
        HashMap<String, Object> param = new HashMap<>();
        long time = currentCalendar.getTimeInMillis();
        int dayWeek = getFirstWeekdayOffset() - 1;
        String firstDay = TimeUtils.getDateBeforeMonthStart(time, dayWeek);
        param.put("startDay", firstDay);
        param.put("endDay", TimeUtils.formatIsoDate(TimeUtils.getMonthEndTime(currentCalendar.getTimeInMillis())));
        ApiHolder.getUserApi().getMonthLearnDataNew(param).compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showLoadingForMonthData)
                .doFinally(this::hideLoadingForMonthData)
                .as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new DisposingObserver<ApiResponse<AttendanceInfo>>() {

                    @Override
                    public void onNext(@NonNull ApiResponse<AttendanceInfo> result) {
                        // On a failed status the theme is still applied, the server message or the
                        // retry toast is shown, and a placeholder month replaces the grid so no
                        // day from another month stays visible.
                        if (result == null || !result.isStatusOK()) {
                            observeHomepageTheme2();
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastHelper.showSafely(result.getMsg());
                            } else {
                                ToastHelper.showNetworkErrorRetry();
                            }
                            try {
                                setCalendarData(currentCalendar, buildMonthDayList(), false, false, false);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        // The same response becomes both the data behind the check-in views and
                        // the data used for sharing.
                        learnInfo = result.getData();
                        displayedInfo = learnInfo;
                        try {
                            setCalendarData(currentCalendar, learnInfo.getDayLearnInfoList(), true, false, false);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        refreshAttendViews();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        observeHomepageTheme2();
                        try {
                            setCalendarData(currentCalendar, buildMonthDayList(), false, false, false);
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }
                        ToastHelper.showNetworkErrorRetry();
                    }
                });
    }

    /**
     * 获取第一天，相对于日历控件的偏移。
     */
    public final int getFirstWeekdayOffset() {
        // Also resets currentCalendar from the view as a side effect. The offset counts from
        // Monday: the 1st on a Sunday gives DAY_OF_WEEK 1, offset 0, raised to 7, then 6; on a
        // Monday 2 gives 1 then 0; on a Wednesday 4 gives 3 then 2.
        currentCalendar = mLearnCalendarView.getCurrentCalendar();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentCalendar.getTimeInMillis());
        calendar.set(Calendar.DATE, 1);
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (offset <= 0) {
            offset = 7;
        }
        offset--;
        return offset;
    }

    private void hideLoadingForMonthData() throws Exception {
        hiddenLoadingDialog();
    }

    private void showLoadingForMonthData(Disposable dis) throws Exception {
        showLoadingDialog();
    }


    /**
     * 刷新打卡信息
     */
    public final void refreshAttendViews() {
        TimeUtils.getDateBeforeMonthStart(currentCalendar.getTimeInMillis(), 5);
        // Without month data nothing here can be filled in, so the views keep their earlier text.
        if (learnInfo == null) {
            return;
        }

        observeHomepageTheme2();
        // State 0 shows the plan-unfinished text; state 1 (plan done but not checked in) opens the
        // check-in dialog the first time it is seen and shows the plan-finished text; any other
        // state shows the continuous-day count. onViewClick uses the same three states to choose
        // its action.
        if (learnInfo.getTodayAttendState() == 0) {
            mAttendBtn.setText(R.string.today_plan_unfinished);
        } else if (learnInfo.getTodayAttendState() == 1) {
            if (!hasShownAttendDialog) {
                hasShownAttendDialog = true;
                showAttendDialog();
            }
            mAttendBtn.setText(R.string.today_plan_finish);
        } else {
            mAttendBtn.setText(String.format(LearnApp.getInstance().getString(R.string.continuous_attend_count),
                    learnInfo.getContinuousDays()));
        }
        mAttendCountTv.setText(String.format(LearnApp.getInstance().getString(R.string.today_attend_count), learnInfo.getTodayAttendCount()));
        mContinuousCount.setText("" + learnInfo.getContinuousDays());
        mDaysCount.setText("" + learnInfo.getDay_cnt());
        // Stores the learnt word count from the month response in settings, where other screens
        // can read it.
        ReciteSettings.getInstance().setLearntCount(learnInfo.getLearn_word_cnt());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout margins are applied before the title bar is pushed down by the status bar
        // height, since the status bar is drawn with light content over this screen.
        adjustLayout();
        scrollView.scrollTo(0, 30);
        WindowUtils.setLightStatusBar(getWindow(), false);
        //动态调整上边距
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTitleBar.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils2.getStatusBarHeight(this), 0, 0);
        mTitleBar.setLayoutParams(layoutParams);
        mTitleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                EventLogger.trackWithParam("position", "back", "calendar_click");
                onBackPressed();

            }
        });
        mTitleBar.setRightText("补卡");
        mTitleBar.setRightTextShadow();
        mTitleBar.setTitleShadow();
        mTitleBar.setThirdImageResource(R.drawable.recheckin);
        mTitleBar.setThirdMarginRight(0);
        mTitleBar.setThirdImagePaddingAndMargin(7,0);
        mTitleBar.setRightFirstClickListener(this::onCalendarSettingClick);
        // Toggles retroactive check-in mode. Leaving hides the price views, brings the learning
        // state panel back, clears the selection and reloads the month so the check marks
        // disappear. Entering resets the pay views, loads the card info with the remaining count
        // shown, switches the calendar to selection mode and shows the pay area. Both paths finish
        // by updating the title text.
        mTitleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //补卡打点
                TrackingHelper.uploadEvent3("calendar_complement_clock_in_click");
                if (isRecheckMode) {
                    orinalPrice.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.GONE);
                    layoutLeanState.setVisibility(View.VISIBLE);
                    isRecheckMode = false;
                    tvRevheck.setVisibility(View.GONE);

                    ViewKt.setVisible(tvRemainedSupplement, false);
                    mLearnCalendarView.setRecheckin(false);
                    layoutBtn.setVisibility(View.VISIBLE);
                    payLayout.setVisibility(View.INVISIBLE);
                    selectedDates.clear();
                    clearSelectedDates();
                } else {
                    tvUnit.setVisibility(View.GONE);
                    tvPay.setVisibility(View.GONE);
                    orinalPrice.setVisibility(View.GONE);
                    orinalPrice.setText("0.00");
                    layoutLeanState.setVisibility(View.INVISIBLE);
                    tvRevheck.setVisibility(View.VISIBLE);
                    tvRevheck.setText(new SpannableStringBuilder("选择补卡日期"));
                    tvRevheck.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    //预加载补卡信息
                    loadPreCheckInfo(true);
                    isRecheckMode = true;
                    mLearnCalendarView.setRecheckin(true);
                    layoutBtn.setVisibility(View.INVISIBLE);
                    payLayout.setVisibility(View.VISIBLE);
                    tv_di_kou.setVisibility(View.GONE);
                    tv_di_kou.setText("");
                    selectedDates.clear();
                    recheckInfoText.setText("");
                    recheckInfoText.setVisibility(View.GONE);
                    mLearnCalendarView.refresh();
                }

                updateRecheckTitle();
            }
        });
        // The observer is attached before loadStatistics is called, so the learned-word count is
        // shown as soon as the statistics arrive.
        statisticsViewModel = ViewModelProviders.of(this).get(StatisticsLearnViewModel.class);
        statisticsViewModel.getStatisticsLiveData().observe(this, new Observer<StudyStatistics>() {
            @Override
            public void onChanged(StudyStatistics statisticsResponse) {
                if (statisticsResponse != null) {
                    mWordCount.setText(String.valueOf(statisticsResponse.learnedCount));
                }
            }
        });
        statisticsViewModel.loadStatistics();
        textWordCountIndex.setText("学过(词)");
        creditLimit = ReciteSettings.getInstance().getShowResultViewTime();
        mLearnCalendarView.setOnCalendarChangeListener(new LearnCalendarView.OnCalendarChangeListener() {
            @Override
            public void onCalendarChange(int pattern, Calendar calendar) {
                currentCalendar = calendar;
                // Only change patterns 1, 2 and 3 reload the month; any other pattern just records
                // the new calendar.
                if (pattern == 1 ||
                        pattern == 2 ||
                        pattern == 3) {
                    loadMonthLearnData();
                }
            }
        });
        mLearnCalendarView.setOnCalendarItemClickListener(new LearnCalendarView.OnCalendarItemClickListener() {
            @Override
            public void onItemClick(LearnDay dayInfo) {
                // The outcome depends on the day state and the mode. Past days: in check-in mode,
                // days with attend status 0 or 1 toggle selection; otherwise status 1 or 2 opens
                // the day's data and any other status shows a no-record toast. Today opens its
                // data outside check-in mode. Future days outside check-in mode show the review
                // dialog when the review count is above 0, or a toast when it is not. Every other
                // combination does nothing.
                int dayState = dayInfo.getDayState();
                if (dayState != 1) {
                    if (dayState != 2) {
                        //未来的日期
                        if (dayState == 3 && !isRecheckMode) {
                            //有复习数据的，可以查看
                            if (dayInfo.getReviewCount() > 0) {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("page", "future");
                                TrackingHelper.uploadEventWithParams("calendar_window_show", params);
                                new SelectDialog.Builder()
                                        .setTitle(TimeUtils.formatChineseDate(TimeUtils.parseCalendar(dayInfo.getCalendarDay()).getTimeInMillis()))
                                        .setContent("根据超级记忆法智能规划，你将有" + dayInfo.getReviewCount()
                                                + "个词需要复习")
                                        .setWithSingleBtn(true)
                                        .setCenterText("查看详情").setOnPositive(new BaseDialog.DialogAction() {
                                    @Override
                                    public void run() {
                                        params.put("position", "future_details");
                                        TrackingHelper.uploadEventWithParams("calendar_window_click", params);
                                        ActivityLauncher.openDayWordList(LearnCalendarActivity.this,
                                                dayInfo);
                                    }
                                }).create().show(getSupportFragmentManager());
                            } else {
                                ToastHelper.showResource(R.string.no_review_data);
                            }
                        }
                    } else if (!isRecheckMode) {
                        //今天
                        loadDayLearnData(dayInfo);
                    }
                } else if (isRecheckMode) {
                    //过去的日期，补卡模式
                    if (dayInfo.getAttendStatus() == 1 ||
                            dayInfo.getAttendStatus() == 0) {
                        if (!dayInfo.isCheck()) {
                            // The registration time is parsed as a millisecond number, so it must
                            // be numeric or parseLong throws. Days before the registration day are
                            // skipped without a message, while the registration day itself can
                            // still be selected.
                            String registerTimeText = UserSession.getInstance().getRegisterTime();
                            long itemTime = TimeUtils.parseDateToMillis(dayInfo.getCalendarDay());
                            long registerTime = Long.parseLong(registerTimeText);
                            if (itemTime < registerTime && !ExtensionsKt.isSameDay(itemTime, registerTime)) {
                                return;
                            }
                            if (selectedDates.size() <= getMaxSelectableDays()) {
                                tvPay.setVisibility(View.VISIBLE);
                                dayInfo.setCheck(true);
                                selectedDates.add(dayInfo.getCalendarDay());
                                // Each change in the selection requests a fresh price preview for
                                // the whole set, and the calendar is redrawn to show the new check
                                // mark.
                                loadRecheckPreview();
                                mLearnCalendarView.refresh();
                                if (selectedDates.size() == 1) {
                                    recheckInfoText.setVisibility(View.VISIBLE);
                                    // A single selected day shows its date and weekday; two or
                                    // more show only the count.
                                    recheckInfoText.setText("已选1天，" + dayInfo.getCalendarDay() + " " + WeekdayUtils.getWeekdayText(dayInfo.getCalendarDay()));

                                } else if (selectedDates.size() > 1) {
                                    recheckInfoText.setVisibility(View.VISIBLE);
                                    recheckInfoText.setText("已选" + selectedDates.size() + "天");

                                }
                            } else {
                                ToastHelper.showSafely("单次最多补卡" + getMaxSelectableDays() + "天");
                            }
                        } else {
                            dayInfo.toggleCheck();
                            mLearnCalendarView.refresh();
                            selectedDates.remove(dayInfo.getCalendarDay());
                            loadRecheckPreview();
                            String lastItem = "";
                            if (selectedDates.size() == 1) {
                                tvPay.setVisibility(View.VISIBLE);
                                // When exactly one date is left in the set, the loop simply ends
                                // on that date.
                                for (String item : selectedDates) {
                                    lastItem = item;
                                }

                                recheckInfoText.setVisibility(View.VISIBLE);
                                recheckInfoText.setText("已选1天，" + lastItem + " " + WeekdayUtils.getWeekdayText(lastItem));
                            } else if (selectedDates.size() > 1) {
                                tvPay.setVisibility(View.VISIBLE);
                                recheckInfoText.setVisibility(View.VISIBLE);
                                recheckInfoText.setText("已选" + selectedDates.size() + "天");
                            } else {
                                // With nothing left selected, every price and pay view is hidden,
                                // giving the same state as a failed preview.
                                recheckInfoText.setVisibility(View.GONE);
                                recheckInfoText.setText("");
                                tvPrice.setText("");
                                tvUnit.setVisibility(View.GONE);
                                orinalPrice.setVisibility(View.GONE);
                                tv_di_kou.setVisibility(View.GONE);
                                tvPay.setVisibility(View.GONE);
                                payLayout.setVisibility(View.GONE);
                            }
                        }

                    }
                } else if (dayInfo.getAttendStatus() != 1 && dayInfo.getAttendStatus() != 2) {
                    ToastHelper.showResource(R.string.no_learn_record);
                } else {
                    //有学习记录的，可以查看
                    loadDayLearnData(dayInfo);
                }
            }
        });
    }


    public boolean isRecheckMode = false;

    @OnClick({R.id.btn_attend, R.id.text_pay})
    public void onViewClick(View view) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_attend:
                HashMap<String, Object> params = new HashMap<>();
                // Missing month data is treated like an unfinished plan, so the button takes the
                // user to the learning tab.
                if (learnInfo == null || learnInfo.getTodayAttendState() == 0) {
                    ActivityLauncher.openTabMain(LearnApp.getInstance(), "tag_learn");
                    params.put("position", "go_study");
                    TrackingHelper.uploadEventWithParams("calendar_click", params);
                } else if (learnInfo.getTodayAttendState() == 1) {
                    // The calendar returns to today's month before the check-in dialog opens.
                    mLearnCalendarView.backToToday();
                    showAttendDialog();
                    params.put("position", "click_clock");
                    TrackingHelper.uploadEventWithParams("calendar_click", params);
                } else {
                    //进入每日分享
                    showShareDialog();
                    params.put("position", "click_share");
                    TrackingHelper.uploadEventWithParams("calendar_click", params);
                }
                break;
            case R.id.text_pay:
                //补卡支付
                paySupplement();
                break;
            default:
                break;
        }
    }

    public int remainingCardCount;
    public long totalCredit;

    /**
     * 获取补卡支付信息并处理
     */
    public final void paySupplement() {
        // Sends the selected dates. When payment is required, the returned payment page opens in a
        // web view, and an empty page address shows an error toast. When no payment is needed, the
        // new day counts are stored for onRecheck and a success flag is posted on the RxBus. A
        // failed status shows the server message or a generic error.
        ApiHolder.getUserApi().getSupplementPayInfo(getSelectedDateList()).compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showLoadingForSupplementPay)
                .doFinally(this::hideLoadingForSupplementPay)
                .as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new DisposingObserver<ApiResponse<PayInfo>>() {

                    @Override
                    public void onNext(ApiResponse<PayInfo> rep) {
                        if (rep.isStatusOK() && rep.getData() != null) {
                            PayInfo payInfo = rep.getData();
                            if (payInfo.isNeedPay()) {
                                if (TextUtils.isEmpty(payInfo.getPayUrl())) {
                                    ToastHelper.showNetworkError();
                                    return;
                                }

                                ActivityLauncher.openWebViewTitle(getApplication(), payInfo.getPayUrl(), false);
                            } else {
                                addDaysText = "" + payInfo.getAddContinuousDay();
                                totalDaysText = "" + payInfo.getTotalContinuousDay();
                                SuccessFlag flag = new SuccessFlag();
                                flag.success = true;
                                RxBus.getDefault().post(flag);
                            }
                            return;
                        }
                        if (!TextUtils.isEmpty(rep.getMsg())) {
                            ToastHelper.showSafely(rep.getMsg());
                        } else {
                            ToastHelper.showNetworkError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.showNetworkError();
                    }
                });

    }

    private void hideLoadingForSupplementPay() throws Exception {
        hiddenLoadingDialog();
    }

    private void showLoadingForSupplementPay(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    public final void showAttendDialog() {
        // On success the month data is updated locally rather than reloaded: the continuous-day
        // count goes up by one and the state is set to 2, which makes refreshAttendViews show the
        // count and makes the button open sharing. After the check-in animation ends, the share
        // capture is forced again after 500 ms so it includes the new check-in.
        UserAttendDialog dialog = UserAttendDialog.newInstance();
        dialog.setListener2(new UserAttendDialog.UserAttendResultListener() {
            @Override
            public void onSuccess() {
                CreditManager.markTaskRewarded(2);
                learnInfo.setContinuousDays(learnInfo.getContinuousDays() + 1);
                learnInfo.setTodayAttendState(2);
                mLearnCalendarView.setShowAttendLottie(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mLearnCalendarView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshShareBitmap(true, null);
                            }
                        }, 500);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                refreshAttendViews();
            }

            @Override
            public void onError() {

            }
        });
        dialog.show(getSupportFragmentManager());

    }

    private void captureCalendarBitmap(ObservableEmitter<Bitmap> emitter) throws Exception {
        // Turning the drawing cache off and back on throws away the old cache, so getDrawingCache
        // draws the view again. The bitmap is copied so shareBitmap does not point into the view's
        // own cache; when no bitmap is returned, nothing is emitted and the stream never
        // completes.
        mLearnCalendarView.setDrawingCacheEnabled(false);
        mLearnCalendarView.setDrawingCacheEnabled(true);
        Bitmap bitmap = mLearnCalendarView.getDrawingCache();
        if (bitmap != null) {
            emitter.onNext(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()));
            emitter.onComplete();
        }
    }

    /**
     * 刷新截屏bitmap
     */
    public final void refreshShareBitmap(boolean refreshShareBitmap, Runnable runnable) {
        // When false is passed, a capture only happens if none exists yet and the calendar view is
        // present. Forced captures skip those checks. Both cases stop when the activity is
        // finishing. No scheduler is applied here, so the capture runs on the calling thread, and
        // the runnable runs right after shareBitmap is stored.
        if (!refreshShareBitmap) {
            if (mLearnCalendarView == null) {
                return;
            }
            if (shareBitmap != null) {
                return;
            }
        }
        if (isFinishing()) {
            return;
        }
        Observable.<Bitmap>create(emitter -> captureCalendarBitmap(emitter)).subscribe(new DisposingObserver<Bitmap>() {
            @Override
            public void onNext(@NonNull Bitmap data) {
                shareBitmap = data;
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 补卡成功后显示提示弹窗
     */
    @Subscribe
    public void onRecheck(SuccessFlag successFlag) {
        if (successFlag != null && successFlag.isSuccess()) {
            // Example: addDaysText "2" and totalDaysText "10" give a tip with +2 and 10 days; an
            // added count of 0 or less shows only the total. The remaining-card label is hidden,
            // and the tracking event reports dayCount, payMoney and payPoints.
            int addDays = Integer.parseInt(addDaysText);
            //购买成功后不显示剩余补卡数
            ViewKt.setVisible(tvRemainedSupplement, false);
            tvRemainedSupplement.setText("");
            String addDaysTip = addDays > 0 ? "恭喜！连续打卡天数+" + addDaysText + ",已连续打卡" + totalDaysText + "天"
                    :
                    "恭喜！已连续打卡" + totalDaysText + "天";
            new SelectDialog.Builder()
                    .setTitle("补打卡成功")
                    .setContent(addDaysTip)
                    .setWithSingleBtn(true)
                    .setNegativeText("取消")
                    .setPositiveText("确认")
                    .setContentTextLayoutCenter(true)
                    .setTopRightImage(R.drawable.attend_finish_icon, ScreenUtils2.dp2px(75f))
                    .setOnPositive(() -> {

                    }).create().show(getSupportFragmentManager());
            TrackingHelper.trackEvent("calendar_complement_clock_in_success", "day_cnt", dayCount, "pay_money", payMoney, "pay_points", payPoints);
        }
    }

    @Subscribe
    public void refreshCalendar(SuccessFlag successFlag) {

        // Any success reloads the month; if check-in mode is still on, it also leaves the mode the
        // same way the title button does and reduces the available credit by deductDays.
        if (successFlag != null && successFlag.isSuccess()) {
            loadMonthLearnData();
            if (isRecheckMode) {
                availableCredit -= (long) deductDays;
                layoutLeanState.setVisibility(View.VISIBLE);
                isRecheckMode = false;
                tvRevheck.setVisibility(View.GONE);
                mLearnCalendarView.setRecheckin(false);
                layoutBtn.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.INVISIBLE);
                selectedDates.clear();

                ViewKt.setVisible(tvRemainedSupplement, false);
                tvRemainedSupplement.setText("");
                clearSelectedDates();
                updateRecheckTitle();
            }
        }
    }

    /**
     * Reloading builds new day items, and setCalendarData only marks items found in selectedDates,
     * so with the set empty no day keeps its check mark.
     */
    public final void clearSelectedDates() {
        if (!CollectionUtils.isEmpty(selectedDates)) {
            selectedDates.clear();
        }
        loadMonthLearnData();
    }

    public long creditPerDay;

    public int maxDaysPerDeal;
    public int dayCount;
    public float payMoney;

    public final int getMaxSelectableDays() {
        // A limit of 0 means the card info has not given one, so 29 days is used; any other value,
        // such as 7, is used as it is.
        return maxDaysPerDeal == 0 ? 29 : maxDaysPerDeal;
    }

    public final void loadDayLearnData(LearnDay dayInfo) {
        // Taps that arrive while a day request is running are dropped rather than queued.
        if (isLoadingDay) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("day", dayInfo.getCalendarDay());
        ApiHolder.getUserApi()
                .getDayLearnData(param)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::markDayLoadingStart)
                .doFinally(this::markDayLoadingEnd)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<app.learn.model.StudyStatistics>>() {
                    @Override
                    public void onNext(@NonNull ApiResponse<app.learn.model.StudyStatistics> response) {
                        if (response == null || !response.isStatusOK()) {
                            ToastHelper.showNetworkErrorRetry();
                            return;
                        }
                        // The dialog's share action fetches share data for the same day, which
                        // then opens the share dialog.
                        LearnDataDialog dialog = LearnDataDialog.newInstance(dayInfo, response.getData());
                        dialog.setShareListener(new LearnDataDialog.LearnDataShareListener() {
                            @Override
                            public void onShare(LearnDay dayLearnInfo) {
                                loadTodayShareData(dayLearnInfo);
                            }
                        });
                        dialog.show(getSupportFragmentManager());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        ToastHelper.showNetworkErrorRetry();
                    }
                });
    }

    @BindView(R.id.recheck_Textview)
    public TextView recheckInfoText;

    public final void loadRecheckPreview() {
        // Requests price and continuous-day figures for the current selection. The 30dip span
        // starts at index 8, the length of the eight-character prefix before the total, and covers
        // the total's digits: for a total of 12 it spans indices 8 to 10. An empty selection shows
        // the prompt text instead. The pay views follow the selection size, the promotion and
        // original price are shown only when present, and the remaining-card label follows the new
        // count.
        ApiHolder.getUserApi().getPreCheck(getSelectedDateList()).compose(RxSchedulers.ioToMain()).doOnSubscribe(this::showLoadingForPreview)
                .doFinally(this::hideLoadingForPreview).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new DisposingObserver<ApiResponse<CardPriceInfo>>() {
                    @Override
                    public void onNext(ApiResponse<CardPriceInfo> info) {
                        if (info.isStatusOK() && info.getData() != null) {
                            CardPriceInfo preCheckInfo = info.getData();
                            String totalDays = "" + preCheckInfo.getTotalContinuousDay();
                            String addDays = "" + preCheckInfo.getAddContinuousDay();
                            String targetText = "补卡后，连续打卡" + totalDays + "(+" + addDays + "）天";
                            tvRevheck.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    getResources().getDrawable(R.drawable.img_fire), null);

                            // 创建一个 SpannableStringBuilder 对象
                            SpannableStringBuilder builder = new SpannableStringBuilder(targetText);

                            // 放大连续打卡天数
                            builder.setSpan(new AbsoluteSizeSpan(30, true), 8, 8 + totalDays.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (selectedDates.size() == 0) {
                                tvRevheck.setText("选择补卡日期");
                            } else {
                                tvRevheck.setText(builder);

                            }
                            totalDaysText = totalDays;
                            addDaysText = addDays;
                            ViewKt.setVisible(payLayout, selectedDates.size() > 0);
                            ViewKt.setVisible(tvUnit, selectedDates.size() > 0);
                            ViewKt.setVisible(tv_di_kou, !TextUtils.isEmpty(preCheckInfo.getPromotionInfo()));
                            if (!TextUtils.isEmpty(preCheckInfo.getPromotionInfo())) {
                                tv_di_kou.setText(preCheckInfo.getPromotionInfo());
                            }
                            ViewKt.setVisible(orinalPrice, !TextUtils.isEmpty(preCheckInfo.getPriceUnderline()));
                            if (!TextUtils.isEmpty(preCheckInfo.getPriceUnderline())) {
                                orinalPrice.setText(preCheckInfo.getPriceUnderline());
                            }
                            // setFlags replaces all of the paint's flags with the strike-through
                            // flag alone.
                            orinalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置删除线
                            tvPrice.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(preCheckInfo.getPriceActual())) {
                                tvPrice.setText(preCheckInfo.getPriceActual());
                            }

                            ViewKt.setVisible(payLayout, selectedDates.size() > 0);
                            ViewKt.setVisible(tvUnit, selectedDates.size() > 0);
                            ViewKt.setVisible(tvRemainedSupplement, preCheckInfo.getRemainingCardCount() > 0);
                            remainingCardCount = info.getData().getRemainingCardCount();
                            tvRemainedSupplement.setText(new StringBuilder("剩余 ").append(remainingCardCount).append("张补签卡").toString());
                        } else {
                            // A failed preview shows the message and hides every price and pay
                            // view, the same as when the selection becomes empty.
                            if (!TextUtils.isEmpty(info.getMsg())) {
                                ToastHelper.showSafely(info.getMsg());
                            } else {
                                ToastHelper.showNetworkError();
                            }
                            recheckInfoText.setVisibility(View.GONE);
                            recheckInfoText.setText("");
                            tvPrice.setText("");
                            tvUnit.setVisibility(View.GONE);
                            orinalPrice.setVisibility(View.GONE);
                            tv_di_kou.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            payLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.showNetworkError();
                    }
                });
    }


    @BindView(R.id.orinal_price)
    public TextView orinalPrice;

    private void hideLoadingForPreview() throws Exception {
        hiddenLoadingDialog();
    }

    private void showLoadingForPreview(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    /**
     * 查询所选日期补卡后的连续打卡天数
     */
    public final void loadCheckInfo() {
        // Requests the continuous-day result for the comma-joined selection, shows the total with
        // a 30dip span starting at index 8 as in the preview, and stores both figures for the
        // success dialog.
        ApiHolder.getUserApi().getCheckInfo(getCheckInfoParams()).compose(RxSchedulers.ioToMain()).doOnSubscribe(this::showLoadingForCheckInfo)
                .doFinally(this::hideLoadingForCheckInfo).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new DisposingObserver<ApiResponse<ContinuousDayInfo>>() {
                    @Override
                    public void onNext(ApiResponse<ContinuousDayInfo> info) {
                        ContinuousDayInfo checkInfo = info.getData();
                        String totalDays = "" + checkInfo.getTotalContinuousDay();
                        String addDays = "" + checkInfo.getAddContinuousDay();
                        tvRevheck.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                getResources().getDrawable(R.drawable.img_fire), null);
                        SpannableStringBuilder builder = new SpannableStringBuilder("补卡后，连续打卡" + totalDays + "(+" + addDays + "）天");
                        builder.setSpan(new AbsoluteSizeSpan(30, true), 8, 8 + totalDays.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvRevheck.setText(builder);
                        totalDaysText = totalDays;
                        addDaysText = addDays;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void hideLoadingForCheckInfo() throws Exception {
        hiddenLoadingDialog();
    }

    private void showLoadingForCheckInfo(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    /**
     * 已选日期以逗号拼接后作为请求参数
     */
    public final Map<String, Object> getCheckInfoParams() {
        // Joins the selected dates with commas and removes the trailing one: for example, two
        // dates become "A,B" and an empty set becomes an empty string. The order follows HashSet
        // iteration, which is not defined.
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> iterator = selectedDates.iterator();
        String dates = "";
        while (iterator.hasNext()) {
            dates = dates + iterator.next() + ",";
        }
        int length = dates.length();
        if (length <= 0) {
            map.put("dateList", dates);
            return map;
        }
        length--;
        map.put("dateList", dates.substring(0, length));
        return map;
    }

    /**
     * Same joining as getCheckInfoParams, returned as plain text instead of being put in a map.
     */
    public final String getSelectedDatesText() {
        Iterator<String> iterator = selectedDates.iterator();
        String dates = "";
        while (iterator.hasNext()) {
            dates = dates + iterator.next() + ",";
        }
        int length = dates.length();
        if (length <= 0) {
            return dates;
        }
        length--;
        return dates.substring(0, length);
    }

    public final List<String> getSelectedDateList() {
        // A new list is made on each call, so request code never holds the live selection set.
        return new ArrayList<>(selectedDates);
    }

    /**
     * 计算补卡所需积分（不超过可用积分）及其占比
     */
    public final Pair<Long, Float> calculateCreditCost(int days) {
        // Example: 100 credits per day for 3 days costs 300; with 250 available the cost is capped
        // at 250; with a total of 1000 the ratio is 0.25. A total of 0 gives a ratio of 0 instead
        // of dividing by zero. Both results are also stored in payPoints and payRatio.
        long cost = creditPerDay * days;
        long available = availableCredit;
        if (available < cost) {
            cost = available;
        }
        long total = totalCredit;
        float ratio;
        if (total != 0L) {
            ratio = cost * 1.0F / total;
        } else {
            ratio = 0.0F;
        }
        Pair<Long, Float> pair = new Pair<>(cost, ratio);
        payPoints = cost;
        payRatio = ratio;
        return pair;
    }

    public final void openSupplementPayPage(long skuId, int skuNum, long creditCount, String extraInfo, Runnable runnable,
            CallBackFunction callBackFunction) {
        JsonObject object = new JsonObject();
        object.addProperty("skuId", skuId);
        object.addProperty("gateway", 11);
        object.addProperty("skuNum", skuNum);
        object.addProperty("display", 2);
        object.addProperty("creditCount", 1);
        object.addProperty("typeId", 11001);
        object.addProperty("extraInfo", extraInfo);
        long time = TimeUtils.getNowMillis();
        try {
            // extraInfo is URL-encoded as UTF-8 before it goes into the hash route; if encoding
            // throws, the exception is printed and no page opens.
            String encodedExtraInfo = URLEncoder.encode(extraInfo, "utf-8");
            String url = payH5Url + "?t=" + time + "#/pay?pid=" + skuId + "&skuNum=" + skuNum + "&actName=" + skuId
                    + "&source=fillCheckin&creditPrice=" + creditCount + "&extraInfo=" + encodedExtraInfo;
            ActivityLauncher.openWebViewTitle(getApplication(), url, false);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the grid with a date-only placeholder month for currentCalendar, outside the init
     * path.
     */
    public final void resetCalendarData() throws ParseException {
        setCalendarData(currentCalendar, buildMonthDayList(), false, false, false);
    }


    @Override
    public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the tablet or phone margins and the landscape calendar height after rotation
        // or another configuration change.
        adjustLayout();
    }

    public final void observeHomepageTheme2() {
        // Does nothing once homepageThemeKey holds text; otherwise it registers applyHomepageTheme
        // with this activity as the lifecycle owner.
        if (!TextUtils.isEmpty(homepageThemeKey)) {
            return;
        }
        HomepageThemeManager helper = HomepageThemeManager.Companion.getInstance();
        helper.observeHomepageTheme(this, this::applyHomepageTheme);
    }

    private void applyHomepageTheme(kotlin.Pair pair) {
        // The theme is the first element of the pair; night mode picks the dark variant. A missing
        // theme or empty image URL falls back to the default drawable, otherwise the image is
        // loaded from the URL and a gradient is built from a picture created for the home page
        // setting.
        HomepageTheme homepageTheme = null;
        if (pair != null) {
            homepageTheme = (HomepageTheme) pair.getFirst();
        }
        ThemeInfo theme = null;
        if (homepageTheme != null) {
            if (NightModeUtils.getInstance().isNightModeEnabled()) {
                theme = homepageTheme.getDarkTheme();
            } else {
                theme = homepageTheme.getLightTheme();
            }
        }
        if (theme == null || TextUtils.isEmpty(theme.getImageUrl())) {
            mCalendarBg.setActualImageResource(R.drawable.main_img_default);
        } else {
            mCalendarBg.setImageURI(theme.getImageUrl());
            Picture picture = Picture.PictureFactory.createFromTheme(theme);
            mCalendarBg.setGradientColorFromPicture(picture, PictureConfig.HOME_PAGE_PICTURE).build();
        }
    }
}
