/*
 * Shows the screen that follows a learning or review session and runs the actions offered on it.
 * initView reads the flow, time and extra count from the intent and builds the result view, then
 * initData reports the display, loads today's flow data and loads banners. The word load fills the
 * shared fields (today data, learned words, right and plan-done flags) and then requests the
 * statistics; the statistics success path, its error path and the word-load error path all end in
 * showResultView, which binds the view and wires its actions. Clock-in first checks the attendance
 * state and may then send a report request, and tvClockClicking blocks repeat taps until one of
 * these requests ends.
 */
package com.zenritec.recite.ui.learnnew;

import android.os.Bundle;
import android.view.ViewGroup;

import app.event.CloseResultEvent;
import app.event.LessonBean;
import app.event.OpenReviewEvent;

import app.api.ApiHolder;
import app.api.BannerApi;
import app.api.CreditTask;

import app.navigation.ActivityLauncher;

import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;

import app.recite.model.PlanStateRequest;

import app.learn.model.AttendanceInfo;

import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import app.review.PlanWelnoRexRepo;
import app.review.ResultWord;
import app.review.WordRepository2;

import app.daystatus.DayStatusManager;

import app.requestcache.RequestCacheProxy;
import requestcache.RequestCache;

import app.credit2.CreditManager;

import app.base2.ApiResponse;
import app.base2.BaseModel;

import app.storage.DisposingObserver;

import com.zenritec.recite.base.rx.RxSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import app.lifecycle.AutoDisposeUtils;

import com.torlalin.enviornment.rxbus.RxBus;

import app.attendance.AttendanceSummary;

import app.recite.timesync.TimeSync;

import app.analytics.TrackingHelper;

import review2.ReviewPrecheck;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.google.gson.JsonObject;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.share.dialog.CalendarShareHelper;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.learn.bean.BannerItem;
import com.zenritec.recite.ui.learn.bean.StudyStats;
import com.zenritec.recite.ui.learnnew.widget.LearnResultView;
import com.zenritec.recite.ui.learnnew.widget.ResultView;
import com.zenritec.recite.ui.learnnew.widget.ReviewResultView;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.UserSettings;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习结果界面
 */
public class CheckResultActivity extends BaseActivity {


    /**
     * Read from the intent extra "time" (default 0) and passed both to bindResult and to the rank
     * page bundle.
     */
    public long learnTime;
    /**
     * Intent key for the extra learnt count that is read into learntCountExtra.
     */
    public static final String LEARNT_COUNT_KEY = "learnt_count";
    public static final String CONTINUE_COUNT_KEY = "continue_count";

    /** 学习流程标识 */
    public int learnFlow;

    /**
     * Set in onWordsLoaded to the size of the loaded list as text, e.g. "12" for 12 words.
     */
    public String wordCount;
    /**
     * Takes the server day count when statistics arrive, otherwise the locally stored day count if
     * it is above 0; if neither applies it stays null.
     */
    public String learnDays;
    /**
     * For flow 32 it is first set to the stored count plus the extra count, then replaced by the
     * server count raised to at least the stored value.
     */
    public int learntCount;  // 总学习数量
    /** 当天复习数 */
    public volatile int learnedToday;
    /**
     * Read from the intent; flow 32 adds it to the stored learnt count, and flow 16384 shows it as
     * a bonus when it is above 0.
     */
    public int learntCountExtra;  // 额外学习数

    /**
     * Only updated when loaded result words are non-empty; onComplete uses it for
     * openLearnWordState when the flow is below 16384.
     */
    public volatile boolean allPlanDone;  // 可背记录表所有计划是否背记完成

    /**
     * Written inside the loadWords map step and by the onSelect chain's doOnNext, and read on the
     * main thread, hence volatile.
     */
    public volatile TodayLearningDataManager.TodayData mFlowTodayData;

    /**
     * Created in initView (LearnResultView for flow 32, ReviewResultView otherwise);
     * showResultView finishes the activity if it is still null.
     */
    public ResultView resultView;

    /**
     * Read from the intent extra "challenge_review" and passed to showBonus.
     */
    public boolean challengeReview = false;

    /**
     * 是否页面正在打卡中
     */
    public boolean tvClockClicking;

    /**
     * 用于展示的已学记录
     */
    public List<ResultWord> learnedWords = new ArrayList<>();

    /**
     * 能否选择背记
     */
    public volatile boolean hasRight = false;

    /**
     * Recomputed from zero on every onComplete tap and sent to the rank page.
     */
    public int wordTimesTotal=0;
    public int wordTimesCorrect=0;

    /**
     * 进入打卡流程
     */
    public final void clockIn() {
        // Queries the clock-in state. An empty interval list leads to the report request. Any
        // other OK response is treated as already attended: it shows the credit toast, sets the
        // attendance state to 2, marks the source-2 credit task rewarded and opens the share
        // popup.
        BannerApi.getClockInState()
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<AttendanceSummary>>() {
                    @Override
                    public void onNext(@NonNull ApiResponse<AttendanceSummary> response) {
                        if (response != null) {
                            if (response.isStatusOK()) {
                                // The report request clears tvClockClicking in its own callbacks,
                                // so this branch returns before the flag is reset below.
                                if (CollectionUtils.isEmpty(response.getData().intervalAttendances )) {
                                    reportDailyAttendance();
                                    trackClick("done_clock");
                                    return;
                                } else {
                                    final CreditTask task = CreditManager.findTaskBySource(2);
                                    if (task != null) {
                                        // The toast shows point plus bonus, e.g. point 5 and bonus
                                        // 3 give "+8星钻".
                                        ToastHelper.showSafely("+" + (task.getPoint() + task.getBonusPoint()) + "星钻");
                                    }
                                    ReciteSettings.getInstance().setAttendanceState(2);
                                    CreditManager.markTaskRewarded(2);
                                    showSharePopup(true,null);
                                    trackClick("done_clock");
                                }
                            } else {
                                // A non-OK status shows the server's message and leaves the
                                // attendance state unchanged.
                                ToastHelper.showSafely(response.getMsg());
                            }
                        } else {
                            ToastHelper.showSafely("打卡失败，请检查网络后重试");
                        }
                        // This is skipped when reportDailyAttendance is called; that request
                        // clears the same flag in its own callbacks when it ends.
                        tvClockClicking = false;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        ToastHelper.showSafely("打卡失败，请检查网络后重试");
                        // Clearing the flag lets the user tap clock-in again after a failure.
                        tvClockClicking = false;
                    }
                });
    }

    /**
     * 加载学习统计数据
     */
    public final void loadLearnStatistic() {
        // The "req" value is a JSON string holding the uid and a date range. It starts at the
        // formatted date of timestamp 0 and ends at today's date, taken from synced rather than
        // device time.
        HashMap<String, String> map = ParamsMaps.of("cmd", "1800", "subcmd", "6");
        map.put("debug", "1");
        
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uid", UserSession.getInstance().getUuid());
        String month;
        String today;
        month = TimeUtils.formatDate(0L);
        long currentTime = TimeSync.currentTime();
        today = TimeUtils.formatDate(currentTime);
        jsonObject.addProperty("start_time", month);
        jsonObject.addProperty("end_time", today);
        map.put("req", jsonObject.toString());
        // Both result handlers end in showResultAfterLoad, so the result view appears whether or
        // not statistics arrive.
        ApiHolder.getReciteApi().getUserLearnStatistic(map)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onLearnStatisticLoaded, this::onLearnStatisticError);
    }

    /**
     * The server count never lowers the local one: with a server count of 120 and a stored count
     * of 130, both the stored and the shown count become 130. A server count of 140 would be
     * stored and shown as 140.
     */
    private void onLearnStatisticLoaded(ApiResponse<StudyStats> response) throws Exception {
        StudyStats data = response.getData();
        if (data != null) {
            int localCount = ReciteSettings.getInstance().getLearntCount();
            if (data.getLearntCntInteger() < localCount) {
                data.setLearntCnt(String.valueOf(localCount));
            }
            ReciteSettings.getInstance().setLearntCount(data.getLearntCntInteger());
            learntCount = data.getLearntCntInteger();
            learnDays = data.getDayCnt();
        } else {
            // A response without data falls back to the stored day count, the same as the error
            // path.
            int learntDays = ReciteSettings.getInstance().getLearntDays();
            if (learntDays > 0) {
                learnDays = String.valueOf(learntDays);
            }
        }
        showResultAfterLoad();
    }

    private void onLearnStatisticError(Throwable throwable) throws Exception {
        int learntDays = ReciteSettings.getInstance().getLearntDays();
        if (learntDays > 0) {
            learnDays = String.valueOf(learntDays);
        }
        showResultAfterLoad();
    }


    /**
     * 显示学习结果
     */
    public final void showResultAfterLoad() {
        // Hides the loading dialog that loadWords opened before showing the view.
        LogUtil.debug("mTimeLength = " + learnTime);
        hiddenLoadingDialog();
        showResultView();
    }

    /**
     * 显示结果页面
     */
    public final void showResultView() {
        if (resultView == null) {
            finish();
            return;
        }
        // The review count offered is capped by the setting, e.g. a max of 50 and 80 needed gives
        // 50; missing today data gives 0.
        int maxReview = UserSettings.getInstance().getRandomReviewMaxCount();
        int needReview = Math.min(maxReview, mFlowTodayData != null ? mFlowTodayData.needReviewCount : 0);
        boolean isReview = false;
        int jigsawCount = 0;
        // Each jigsaw counter is read and then reset, so its count is shown on only one result
        // screen.
        if (learnFlow == 32) {
            jigsawCount = JigsawManager.getInstance().getFlowCount("FLOW_LEARN");
            JigsawManager.getInstance().resetFlowCount("FLOW_LEARN");
        } else if (learnFlow == 16384 || learnFlow == 1048576 || learnFlow == 524288) {
            jigsawCount = JigsawManager.getInstance().getFlowCount("FLOW_REVIEW");
            JigsawManager.getInstance().resetFlowCount("FLOW_REVIEW");
        }

        // The right flag has to be set before bindResult so the view can use it when binding.
        resultView.setHasRight(hasRight);

        // Only flow 16384 shows the extra count as a bonus, and only when it is positive.
        if(learnFlow== 16384 && learntCountExtra>0){
            showReviewCount(learntCountExtra);
        }
        // Flow 32 shows today's learnt count from the flow data; every other flow shows the
        // reviewed count computed in loadWords.
        int learnToday = learnFlow == 32 ? (mFlowTodayData != null ? mFlowTodayData.todayLearnt : 0) : learnedToday;
		//是否是复习流程
        if(learnFlow == 16384 || learnFlow == 1048576 || learnFlow == 524288){
            isReview = true;
        }
        resultView.bindResult(learnTime, learnedWords, learnDays, learntCount, learnToday, getContinueCount(), needReview, jigsawCount);
        // Copied into a final local because the anonymous listener below captures it.
        final boolean immutableIsReview = isReview;
        resultView.setActionListener(new ResultView.ResultActionListener() {
            @Override
            public void onBack() {
                trackClick("draw_achievement");
                showSharePopup(true, null);
            }

            @Override
            public void onClose() {
                // Ignores taps while a clock-in request is running; the flag is cleared by
                // whichever request ends the sequence.
                if (tvClockClicking) {
                    return;
                }
                tvClockClicking = true;
                clockIn();
            }

            @Override
            public void onSelect(int continueCount) {
                // Without today data there is nothing to continue from, so the tap does nothing.
                if(mFlowTodayData==null){
                    return;
                }
                // Checks review rights, fetches fresh today data, stores it in the shared field
                // and maps it to whether any words remain to learn. True starts the learn flow and
                // posts CloseResultEvent, which closes this screen through onCloseResultEvent.
                // False or an error just finishes.
                ReviewPrecheck.checkReviewRights(immutableIsReview)
                        .flatMap(rightResult -> TodayLearningDataManager.getInstance().getTodayDataObservable(true))
                        .doOnNext(todayData -> mFlowTodayData = todayData)
                        .map(todayData -> todayData.needLearnCount > 0)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(new DisposingObserver<Boolean>() {
                            @Override
                            public void onNext(@androidx.annotation.NonNull Boolean learnResult) {
                                if (learnResult) {
                                    TodayLearningDataManager.startLearnFlow(CheckResultActivity.this, mFlowTodayData, false);
                                    RxBus.getDefault().post(new CloseResultEvent());
                                } else {
                                    finish();
                                }
                            }
                            @Override
                            public void onError(@androidx.annotation.NonNull Throwable e) {
                                super.onError(e);
                                finish();
                            }
                        });
            }

            @Override
            public void onReview(int reviewCount) {
                // A positive count checks review rights, opens review with flow 16384 and
                // finishes. A count of 0 goes to the gym screen instead.
                if (reviewCount > 0) {
                    // 学习数据统计
                    if (learnFlow == 32) {
                        TrackingHelper.trackEvent("learn_result_click", "position", "learn_review");
                    } else if (learnFlow == 16384 || learnFlow == 1048576
                            || learnFlow == 524288) {
                        TrackingHelper.trackEvent("review_result_click", "position", "keep_review");
                    }
                    // 复习
                    ReviewPrecheck.checkReviewRights(immutableIsReview)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(new DisposingObserver<Boolean>() {
                                @Override
                                public void onNext(@androidx.annotation.NonNull Boolean rightResult) {
                                    ActivityLauncher.openReviewTime(CheckResultActivity.this, 16384, 0L);
                                    finish();
                                }

                                @Override
                                public void onError(@androidx.annotation.NonNull Throwable e) {
                                    // A failed rights check leaves the screen open with no further
                                    // action.
                                    super.onError(e);
                                }
                            });
                } else {
                    gotoGym();
                }
            }

            @Override
            public void onComplete() {
                // The rank page needs the network, so the tap stops with an error toast when
                // offline.
                if (!NetworkUtils2.isConnected()) {
                    ToastHelper.showNetworkError();
                    return;
                }
                // The flow picks between two rank page addresses, and the %s placeholder is filled
                // with the current millis.
                String rankUrl;
                if (learnFlow == 32) {
                    rankUrl = "https://oss.vocabstudy.example/sys/studyresult169/index.html?time=%s#/learn/ranklist?origin=app";
                } else {
                    rankUrl = "https://oss.vocabstudy.example/sys/studyresult169/index.html?time=%s#/review/ranklist?origin=app";
                }
                rankUrl = String.format(rankUrl, TimeUtils.getNowMillis());
                Bundle bundle = new Bundle();
                bundle.putLong("learnTime", learnTime);
                bundle.putInt("learnWords", learnedWords.size());
                bundle.putString("learnDays", learnDays);
                bundle.putLong("client_time", TimeSync.currentTime());
                // The totals are reset before summing so repeated taps do not add up. For example,
                // two words with question counts 3 and 2 and wrong counts 1 and 0 give correct 5
                // and total 6.
                wordTimesCorrect = 0;
                wordTimesTotal = 0;
                List<ResultWord> learnedWords1 = learnedWords;//用于展示的已学记录
                if (learnedWords1 != null) {
                    for (ResultWord item : learnedWords1) {
                        wordTimesCorrect += item.getQuestionCount();
                        wordTimesTotal += item.getWrong_count() + item.getQuestionCount();
                    }
                }
                bundle.putInt("wordTimes_correct", wordTimesCorrect);
                bundle.putInt("wordTimes_total", wordTimesTotal);
                bundle.putInt("continue_count", getContinueCount());
                // Flows from 16384 upward flag open learning when any words were loaded; lower
                // flows flag it when not every plan is fully reviewed.
                if (learnFlow >= 16384) {
                    bundle.putBoolean("openLearnWordState", learnedWords.size() > 0);
                } else {
                    bundle.putBoolean("openLearnWordState", !allPlanDone);
                }
                bundle.putString("url", rankUrl);
                ActivityLauncher.openResultRank(CheckResultActivity.this, bundle, false);
                trackClick("rank");
            }



            @Override
            public void onRetry() {
            }

            @Override
            public void onNext() {
                ActivityLauncher.openPaintingGallery(CheckResultActivity.this);
            }
        });
        // The view is attached here, so this method can run only once per view; adding the same
        // view again would throw because it already has a parent.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        resultView.setLayoutParams(layoutParams);
        ((ViewGroup) mRootView).addView(resultView);
        TrackingHelper.uploadEvent3("netless_show");
    }

    /**
     * 仅有学习和复习流程需要上报
     * @param section 模块
     */
    public void trackClick(String section) {
        // Only flows 32, 16384, 1048576 and 524288 send a click event; any other flow sends
        // nothing.
        if (learnFlow == 32) {
            TrackingHelper.trackEvent("learn_result_click", "position", section);
        } else if (learnFlow == 16384 || learnFlow == 1048576
                || learnFlow == 524288) {
            TrackingHelper.trackEvent("review_result_click", "position", section);
        }
    }




    /**
     * 打卡成功，展示分享弹框
     */
    public final void showSharePopup(boolean isNotAttend, AttendanceInfo monthLearnModel) {
        // Share type is 1 for flow 32 and 2 otherwise. When the dialog's callback runs, the share
        // button is refreshed, because clock-in may have changed the task status.
        int shareType = 2;
        if (learnFlow == 32) {
            shareType = 1;
        }
        CalendarShareHelper calendarShare = new CalendarShareHelper();
        calendarShare.showLearnShareDialog(this, getSupportFragmentManager(), shareType, false, false, new Runnable() {
            @Override
            public void run() {
                updateShareButton();
            }
        }, monthLearnModel);
    }

    /**
     * 进入健身部分
     */
    public final void gotoGym() {
        // Tracks the tap, opens today's video subject tab and closes this screen.
        trackClick("gym");
        ActivityLauncher.openVideoSubjectTabToday(this);
        finish();
    }

    /**
     * 刷新分享或打卡按钮
     */
    public final void updateShareButton() {
        // A source-2 credit task with status 0 shows a clock-in hint with its total points; any
        // other status, or no task, shows only the share hint. It also runs from initView, before
        // the view is attached.
        CreditTask attendanceTask = CreditManager.findTaskBySource(2);
        if (attendanceTask != null) {
            if (attendanceTask.getStatus()==0) {
                resultView.showHint("分享", "打卡", attendanceTask.getPoint() + attendanceTask.getBonusPoint());
            } else {
                resultView.showHint("分享", null, 0);
            }
        } else {
            resultView.showHint("分享", null, 0);
        }
    }

    /**
     * Sends the attendance report along with a calendar date range. On success it shows the share
     * popup with the returned attendance data and credits the reward; every terminal callback
     * clears tvClockClicking.
     */
    public final void reportDailyAttendance() {
        // 上报打卡
        long nowMillis = TimeUtils.getNowMillis();
        Map<String, Object> params = new HashMap<>();
        params.put("reportTimestamp", nowMillis);
        // The range runs from offset − 1 days before the month start to the next month's calendar
        // start; the offset comes from the share helper's first-day offset for the current time.
        int offset = CalendarShareHelper.getFirstDayOffset(nowMillis);
        params.put("startDay", TimeUtils.getDateBeforeMonthStart(nowMillis, offset - 1));
        params.put("endDay", TimeUtils.getNextMonthCalendarStart(nowMillis));
        // The loading dialog opens on subscribe, and doFinally closes it on success, error or
        // disposal alike.
        ApiHolder.getReciteApi().reportDailyAttendanceAndGetCalendar(params)
                .doOnSubscribe(this::showLoadingStart)
                .doFinally(this::hideLoadingEnd)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<AttendanceInfo>>() {
                    @Override
                    public void onNext(@NonNull ApiResponse<AttendanceInfo> response) {
                        if (response != null) {
                            if (response.isStatusOK()) {
                                // Unlike the already-attended branch in clockIn, this path does
                                // not set the attendance state to 2.
                                showSharePopup(false, response.getData());
                                final CreditTask task = CreditManager.findTaskBySource(2);
                                if (task != null) {
                                    ToastHelper.showSafely("+" + (task.getPoint() + task.getBonusPoint()) + "星钻");
                                }
                                CreditManager.markTaskRewarded(2);
                            } else {
                                ToastHelper.showSafely(response.getMsg());
                            }
                        } else {
                            ToastHelper.showSafely("打卡失败，请检查网络后重试");
                        }
                        tvClockClicking = false;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        ToastHelper.showSafely("打卡失败，请检查网络后重试");
                        tvClockClicking = false;
                    }
                });
    }

    /**
     * Adapter whose signature fits doOnSubscribe; the Disposable argument is not used.
     */
    private void showLoadingStart(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    private void hideLoadingEnd() throws Exception {
        hiddenLoadingDialog();
    }

    // 获取下一阶段学习数量
    public final int getContinueCount() {
        // For example, flow 16384 with learning not complete and needLearnCount 20 returns 20.
        // Flow 32, missing data, missing status or complete learning all return 0.
        if (learnFlow != 32 && mFlowTodayData != null && mFlowTodayData.todayLearntStatus != null && !mFlowTodayData.todayLearntStatus.isLearnComplete())
            return mFlowTodayData.needLearnCount;
        return 0;
    }

    public final void reportShowResult() {
        JsonObject jsonObject = new JsonObject();
        // Reports the display with device time rather than synced time, and the response is not
        // used.
        jsonObject.addProperty("client_time", System.currentTimeMillis());
        ApiHolder.getPlanApi().reportShowResultView(jsonObject)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<BaseModel>>() {
                    @Override
                    public void onNext(@NonNull ApiResponse<BaseModel> response) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void initData() {
        // loadWords opens the loading dialog; it stays up until showResultAfterLoad hides it.
        reportShowResult();
        loadWords();  // 加载学习词汇数据
        loadBanner();
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_check_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A recreated activity closes instead of rebuilding, because none of its fields are
        // restored from the bundle.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        // A missing flow defaults to 64, which is not 32, so a ReviewResultView is built.
        learnFlow = getIntent().getIntExtra("learn_flow", 64);
        learnTime = getIntent().getLongExtra("time", 0L);
        learntCountExtra = getIntent().getIntExtra(LEARNT_COUNT_KEY, 0);
        challengeReview = getIntent().getBooleanExtra("challenge_review", false);
        // Stores the moment the result screen was shown, using device time.
        ReciteSettings.getInstance().setShowResultViewTime(System.currentTimeMillis());

        LogUtil.debug("mTimeLength = " + learnTime);
        if (learnFlow != 32) {
            resultView = new ReviewResultView(this);
        } else {
            resultView = new LearnResultView(this);
        }
        RxBus.getDefault().post(new LessonBean());
        // resultView is set just above, so the share hint is applied before the view is added to
        // the layout.
        updateShareButton();
    }

    public final void loadWords() {
        showLoadingDialog();
        // The map step fills the shared fields before the chain switches to the main thread for
        // onWordsLoaded.
        TodayLearningDataManager.getInstance().getTodayDataForFlow(true, true, learnFlow)
                .map(todayData -> {
                    mFlowTodayData = todayData;

                    // The reviewed count is computed for every flow, but showResultView shows it
                    // only when the flow is not 32.
                    learnedToday = DayStatusManager.computeReviewedCount(DayStatusManager.getTodayStatus());


                    List<ResultWord> learnedWords = todayData.resultWords;//已学词汇
                    if(!CollectionUtils.isEmpty(learnedWords)){

                        // The rights and plan checks below run only when today's result words are
                        // non-empty; otherwise hasRight and allPlanDone keep their earlier values.
                        WordRepository2.clearFlow(learnFlow);

                        // 是否能选择背记
                        boolean has = true;
                        // blockingGet waits for the plan list inside the map step, so this step
                        // blocks its worker thread until the list is ready.
                        List<StudyPlan> planList = StudyPlanRepository.observeCurrentOrderedPlans().blockingGet();
                        boolean isAllPlanDone = true;
                        for (StudyPlan plan : planList) {
                            int wordCount = PlanWelnoRexRepo.countLearnedWords(plan.getPlan_id());
                            int reviewedCount = PlanWelnoRexRepo.countReviewWords(plan.getPlan_id());
                            // A plan counts as done when its reviewed words reach its learned
                            // words, e.g. 38 reviewed of 40 learned leaves it undone.
                            if (reviewedCount < wordCount) {
                                isAllPlanDone = false;
                            }
                            // 词汇书不可免费背记
                            if (plan.getBelong_type() == 1) {
                                WordBookOverview wordBookOverview = WordBookRepository2.getWordBookById(plan.getBelong_id());
                                if (wordBookOverview != null && wordBookOverview.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(plan.getBelong_id())) {
                                    has = false;
                                }
                            }
                        }
                        hasRight = has;
                        allPlanDone = isAllPlanDone;
                    }
                    // The list may be null or empty; onWordsLoaded handles both cases.
                    return todayData.resultWords;
                })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onWordsLoaded, this::onWordsLoadError);
    }

    /**
     * 从服务器获取已学状态
     */
    public final void requestFormPlanState() {
        // 学习流程发送请求
        if (learnFlow == 32) {
            // Only flow 32 sends the plan state. The request is first registered with the cache
            // proxy, and an OK response triggers an async resend of the cached requests. Errors
            // are dropped.
            Class<ReciteApi> api = ReciteApi.class;
            Class<Observable> observable = Observable.class;
            Map<String, Object> formPlanState = PlanStateRequest.formPlanState(true);
            RequestCache requestCache = RequestCacheProxy.addRequest(api, "formPlanState", observable, formPlanState);
            ApiHolder.getReciteApi().formPlanState(formPlanState).compose(RxSchedulers.ioToMain()).subscribe((r)->handleFormPlanResult(requestCache, r), CheckResultActivity::ignoreError);
        }
    }

    /**
     * 处理计划表学习状态返回结果并执行离线重发
     */
    public static void handleFormPlanResult(RequestCache requestCache, ApiResponse<BaseModel> response) throws Exception {
        // Cached requests are resent only after an OK status, so a failed status leaves them
        // queued.
        if (response.isStatusOK()) {
            // 成功再执行重发
            RequestCacheProxy.sendRequestAsync(requestCache);
        }
    }

    /**
     * Swallows the error so the plan-state subscription does not fail the activity.
     */
    public static void ignoreError(Throwable throwable) throws Exception {
    }

    private void onWordsLoaded(List<ResultWord> result) throws Exception {
        // Both branches request statistics; only a non-empty list updates the words, the plan
        // state and the counts.
        if(result!=null && !result.isEmpty()){
            requestFormPlanState();
            learnedWords = result;
            wordCount = String.valueOf(result.size());
            if (learnFlow == 32) {
                int learntCntTemp = ReciteSettings.getInstance().getLearntCount();
                int extra = this.learntCountExtra;
                // For example, a stored count of 300 and an extra count of 20 store and show 320;
                // with an extra count of 0 nothing is written back.
                int total = learntCntTemp + extra;
                if (extra > 0) {
                    ReciteSettings.getInstance().setLearntCount(total);
                }
                learntCount = total;
            }
            loadLearnStatistic();
        }else {
            loadLearnStatistic();
        }
    }

    private void onWordsLoadError(Throwable throwable) throws Exception {
        // A failed word load skips statistics and shows the view with whatever the fields already
        // hold.
        showResultAfterLoad();
        throwable.printStackTrace();
    }

    public final void loadBanner() {
        // Requests banner position 2 for flow 32 and 3 for every other flow.
        BannerApi.getBanners(this.learnFlow == 32 ? 2 : 3)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<ArrayList<BannerItem>>>() {
                    @Override
                    public void accept(ApiResponse<ArrayList<BannerItem>> arrayListNetResponseBean) throws Exception {
                        // Banners can arrive before or after the view is bound, so this only
                        // checks that the view exists.
                        if(resultView==null){
                            return;
                        }
                        resultView.showBanner(arrayListNetResponseBean.getData(), true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseResultEvent(CloseResultEvent event) {
        // Posted by onSelect after starting a new learn flow, so the result screen closes behind
        // it.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepeatReviewEvent(OpenReviewEvent event) {
    }

    @Override
    public void activityInAnimation() {
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void activityOutAnimation() {
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onBackPressed() {
        // Flows 16384 and 1048576 open the main tab on the learn tag instead of the default back
        // action; the close click is tracked either way.
        if (learnFlow == 16384 || learnFlow == 1048576) {
            ActivityLauncher.openTabMain(this, "tag_learn");
        } else {
            super.onBackPressed();
        }
        trackClick("close");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (resultView != null) {
            // Banner scrolling stops while paused, and onResume restarts it and refreshes the
            // share hint.
            resultView.setBannerStopped(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resultView != null) {
            updateShareButton();
            resultView.setBannerStopped(false);
        }
    }

    public final void showReviewCount(int learntVocabulary) {
        // Shows the given count as a bonus on the view, together with the challenge flag.
        resultView.showBonus(learntVocabulary, challengeReview);
    }
}
