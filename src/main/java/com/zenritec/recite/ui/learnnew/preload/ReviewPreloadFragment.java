/*
 * Shows the loading screen that comes before a review session. It reads the fragment arguments,
 * then shows either a five-day review chart or a loading image, and drives a timed progress bar
 * while the hosting ReviewActivity prepares the priority list and the first question's resources.
 * initView must run before initData, because startLoading and the view setup depend on the
 * arguments and bound views that initView prepares. A runnable posted to the handler advances the
 * bar every 16 ms and stalls it near the end until the Rx load clears canRetry. At the end it
 * opens the summary or the error layout, depending on dataReady, listRequested and the learn mode,
 * and the retry buttons restart the same sequence.
 */
package com.zenritec.recite.ui.learnnew.preload;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.VideoCacheManager;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.LearnPriorityList;
import com.zenritec.recite.ui.learnnew.ReviewActivity;
import com.zenritec.recite.ui.learnnew.widget.NoRestoreProgressBar;
import com.zenritec.recite.ui.tabmain.ReviewPlanHelper;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.reviewchart.DecoratedReviewChartView;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.GsonUtils;

import app.analytics.TrackingHelper;
import app.helper.TrafficLightState;
import app.lifecycle.AutoDisposeUtils;
import app.resource.ResourceManager;
import app.review.ReviewingWord;
import com.zenritec.recite.base.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import throttle.ClickThrottle;

/**
 * @desction 背单词复习页面的准备工作页面
 */
public class ReviewPreloadFragment extends BaseFragment {
    // 整个ViewGroup, 进行尺寸调整
    @BindView(R.id.root)
    public ConstraintLayout mRoot;

    @BindView(R.id.chart)
    public DecoratedReviewChartView mChart;

    @BindView(R.id.img_1)
    public ImageView mImg1;

    @BindView(R.id.review_chart_layout)
    public ViewGroup mReviewGroup;

    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(R.id.tv_des)
    public TextView mTvDes;

    @BindView(R.id.review_status)
    public StatusLayout statusLayout;
    @BindView(R.id.progress)
    public NoRestoreProgressBar progressBar;
    @BindView(R.id.tv_load)
    public View tv_load;
    @BindView(R.id.tv_des2)
    public View tv_des2;
    @BindView(R.id.table_layout)
    public TableLayout mTableLayout;
    public static final String TAG = "ReviewPreloadFragment";
    /**
     * Five (label, word count) pairs for today and the next four days, filled by loadReviewChart
     * and passed to the chart; rebuilt with zero counts when that load fails.
     */
    public List<Pair<String, Integer>> reviewCounts = new ArrayList<>();
    /**
     * Number of today's review words already mastered, counted during chart loading and compared
     * with today's planned count to choose the title.
     */
    public int finishedCount = 0;
    public int learnFlow;
    public int gymSourceType;
    public boolean reviewAll;
    /**
     * Learn mode read when the fragment is created and again on each retry; loadWords and
     * onLoadResult use it to decide when the bar may stop stalling: mode 2 releases it as soon as
     * the list arrives, mode 1 only after the resources have loaded.
     */
    public int netState = ReciteSettings.getInstance().getLearnMode(); // 初始值为学习相关配置
    /**
     * Subscription of the current load; startLoading disposes it before starting another, so an
     * older load cannot overwrite the flags.
     */
    public Disposable loadDisposable;
    public boolean extraReview; // 是否是加赛的复习

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_review_preload;
    }

    @Override
    public void initData() {
        super.initData();
        // Reports false to the activity's visibility callback while this preload page is shown;
        // onHiddenChanged repeats this whenever the page becomes visible again.
        if (getActivity() instanceof BaseLearnActivity) {
            ((BaseLearnActivity) getActivity()).onVisibleChanged(false);
        }
        VideoCacheManager.getInstance().release();
        startLoading();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Arguments must be read first, because the source-type and learn-flow checks below depend
        // on them.
        readArguments();
        adjustLayout();
        statusLayout.setBackViewVisibility(View.GONE);
        if (NightModeUtils.getInstance().isSystemInDarkMode()) {
            statusLayout.setBgColor(ResourceUtils.getColor(R.color.error_bg_color));
        }
        // Retry from the status layout is throttled; it hides any popup, turns stalling back on
        // through canRetry, re-reads the learn mode and restarts loading. The custom error view's
        // retry button below does the same steps.
        statusLayout.setOnRetryListener(() -> {
            if (ClickThrottle.isWithinInterval()) {
                return;
            }
            if (getActivity() instanceof ReviewActivity) {
                ((ReviewActivity) getActivity()).dismissPopup();
                statusLayout.hide();
            }
            canRetry = true;
            netState = ReciteSettings.getInstance().getLearnMode();
            startLoading();
            TrackingHelper.trackEvent("no_net_click", "position", "refresh");
        });
        // 加载失败时的布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_status_error_learn, null);
        statusLayout.setCustomErrorView(view);
        view.findViewById(R.id.sv_error_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                if (getActivity() instanceof ReviewActivity) {
                    ((ReviewActivity) getActivity()).dismissPopup();
                    statusLayout.hide();
                }
                canRetry = true;
                netState = ReciteSettings.getInstance().getLearnMode();
                startLoading();
                TrackingHelper.trackEvent("no_net_click", "position", "refresh");
            }
        });

        TextView descView = view.findViewById(R.id.sv_desc);
        View closeVideo = view.findViewById(R.id.close_video);

        // Turning video off stores 3 as the subjective tip count, reports status 0, and asks
        // ReviewActivity to switch to mode 2; the callback then sets video mode 2.
        closeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReciteSettings.getInstance().setOpenSubjectiveTipCount(3);
                HashMap<String, Object> params = new HashMap<>();
                params.put("status", "0");
                TrackingHelper.uploadEventWithParams("set_turnon_video_click", params);
                if (getActivity() instanceof ReviewActivity) {
                    ((ReviewActivity) getActivity()).switchMode(2, aBoolean -> {
                        onModeSwitched(aBoolean);
                    });
                }
            }

            private void onModeSwitched(Boolean aBoolean) {
                ((ReviewActivity) getActivity()).setVideoMode(2);
            }
        });

        // Source types 64, 512 and 256 get a network message without the close-video option; all
        // other sources get the video-failure message with that option.
        if (gymSourceType == 64 || gymSourceType == 512 || gymSourceType == 256) {
            closeVideo.setVisibility(View.GONE);
            descView.setText("网络连接异常，请检查后重试");
        } else {
            descView.setText("视频领读加载失败");
            closeVideo.setVisibility(View.VISIBLE);
        }
        // 根据学习流程选择显示复习图表或加载背景图
        if (learnFlow != 32768 && learnFlow != 1048576 && learnFlow != 2097152
                && !reviewAll && !extraReview) {
            mRoot.setBackground(getResources().getDrawable(R.color.color_background));
            mImg1.setVisibility(View.GONE);
            mReviewGroup.setVisibility(View.VISIBLE);
            mReviewGroup.requestLayout();
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.loadign_progress_purple));
            loadReviewChart();
            tv_des2.setVisibility(View.VISIBLE);
            tv_load.setVisibility(View.GONE);
        } else {
            mRoot.setBackground(getResources().getDrawable(R.color.color_background));
            mImg1.setVisibility(View.VISIBLE);
            mReviewGroup.setVisibility(View.GONE);
            mReviewGroup.requestLayout();
            // When online, a non-empty resource path is shown directly and an empty one falls back
            // to the bundled loading image; when offline, the no-network image is shown; each
            // choice has a night variant.
            String imgUrl = ResourceManager.getInstance().getResourcePath(1,
                    NightModeUtils.getInstance().isNightModeEnabled());
            if (NetworkUtils2.isConnected()) {
                if (TextUtils.isEmpty(imgUrl)) {
                    if (NightModeUtils.getInstance().isNightModeEnabled()) {
                        mImg1.setImageResource(R.drawable.img_study_loading_dark);
                    } else {
                        mImg1.setImageResource(R.drawable.img_study_loading);
                    }
                } else {
                    mImg1.setImageURI(Uri.parse(imgUrl));
                }
            } else {
                if (NightModeUtils.getInstance().isNightModeEnabled()) {
                    mImg1.setImageResource(R.drawable.ic_preload_no_net_dark);
                } else {
                    mImg1.setImageResource(R.drawable.ic_preload_no_net);
                }
            }
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.loadign_progress_green));
            tv_des2.setVisibility(View.GONE);
            tv_load.setVisibility(View.VISIBLE);
        }

        // After either layout is chosen, the table gets a fixed 50dp left margin.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mTableLayout.getLayoutParams();
        marginLayoutParams.leftMargin = ScreenUtils2.dp2px(50f);
        mTableLayout.setLayoutParams(marginLayoutParams);

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the pad margins, since the screen offset may change with the new
        // configuration.
        adjustLayout();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getActivity() instanceof BaseLearnActivity) {
            ((BaseLearnActivity) getActivity()).onVisibleChanged(false);
        }
    }

    /**
     * Without arguments, or for missing keys, learnFlow and gymSourceType stay 0 and both flags
     * stay false.
     */
    public final void readArguments() {
        if (getArguments() != null) {
            learnFlow = getArguments().getInt("learnFlow");
            reviewAll = getArguments().getBoolean("review_all");
            gymSourceType = getArguments().getInt("key_gym_source_type");
            extraReview = getArguments().getBoolean("extra_review");
        }
    }

    /**
     * 平板设备上为根布局设置左右边距
     */
    public final void adjustLayout() {
        // Only on pad devices does the root get equal left and right margins from ScreenUtil's
        // vertical offset; other devices keep the layout's own margins.
        if (ScreenUtil.isPadDevice()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRoot.getLayoutParams();
            layoutParams.leftMargin = ScreenUtil.getVerticalOffset();
            layoutParams.rightMargin = ScreenUtil.getVerticalOffset();
            mRoot.setLayoutParams(layoutParams);
        }
    }

    /**
     * These three flags are written from the load callbacks and read by progressRunnable on every
     * tick. dataReady says whether the latest load succeeded, listRequested whether the priority
     * list arrived in this attempt, and while canRetry is true the bar stalls past 1000.
     */
    public volatile boolean dataReady;
    public volatile boolean listRequested;
    public volatile boolean canRetry = true;

    /**
     * Each tick reposts itself 16 ms later until the bar reaches its max, then decides the
     * outcome. Worked example: from 0, steps of +16 reach 1000 in about 63 ticks (about 1 s).
     * While canRetry stays true, steps of +2 then take 450 ticks (about 7.2 s) to reach 1900,
     * where the bar holds. Once canRetry is false, the last branch resumes steps of +16 up to the
     * max.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // 进度条走满后，根据加载结果进入下一页或显示错误
            if (progressBar.getProgress() == progressBar.getMax()) {
                int mode = ReciteSettings.getInstance().getLearnMode();
                // Java's operator precedence groups the first branch as (dataReady && mode 1 &&
                // cached videos) || mode 2, so learn mode 2 counts as ready on its own; source
                // types 64, 512 and 256 always need both loaded data and cached videos.
                boolean isOk = gymSourceType != 64 && gymSourceType != 512 && gymSourceType != 256
                        ? dataReady && mode == 1 && TodayLearningDataManager.getInstance().hasCachedVideos() || mode == 2
                        : dataReady && TodayLearningDataManager.getInstance().hasCachedVideos();
                // Success also needs the priority list to have arrived in this attempt; otherwise
                // the error layout is shown and the title restored.
                if (isOk && listRequested) {
                    if (getActivity() instanceof ReviewActivity) {
                        ((ReviewActivity) getActivity()).showSummary();
                    }
                } else {
                    TrackingHelper.trackEvent("no_net_show", "source", "loading");
                    statusLayout.showError();
                    if (getActivity() instanceof ReviewActivity) {
                        ((ReviewActivity) getActivity()).showTitle();
                    }
                }

            } else if (progressBar.getProgress() >= 1000 && progressBar.getProgress() < 1900 && canRetry) {
                LogUtil.debug("progress >= 1000 progress < 1900");
                mHandler.postDelayed(progressRunnable, 16);
                int progress = progressBar.getProgress() + 2;
                progressBar.setProgress(progress);
            } else if (progressBar.getProgress() >= 1900 && canRetry) {
                LogUtil.debug("progress >= 2900");
                mHandler.postDelayed(progressRunnable, 16);
            } else {
                mHandler.postDelayed(progressRunnable, 16);
                int progress = progressBar.getProgress() + 16;
                progressBar.setProgress(progress);
            }

        }
    };

    public final void startLoading() {
        if (getActivity() instanceof ReviewActivity) {
            ((ReviewActivity) getActivity()).hideTitle();
        }
        // Resets the progress and listRequested and removes any pending tick, so only one loop
        // runs after a retry.
        progressBar.setProgress(0);
        listRequested = false;
        mHandler.removeCallbacks(progressRunnable);
        // Flows 32768 and 2097152 start the bar at 2000, past both slowdown thresholds, and wait a
        // full second before the first tick.
        if (learnFlow == 32768 || learnFlow == 2097152) {
            progressBar.setProgress(2000);
            mHandler.postDelayed(progressRunnable, 1000);
        } else {
            mHandler.postDelayed(progressRunnable, 16);
        }
        if (getActivity() instanceof ReviewActivity) {
            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                loadDisposable.dispose();
            }
            // The priority list moves to the main thread and then switchMaps into loadWords, so a
            // newer list cancels the resource load started for an older one; the subscription ends
            // with the activity's lifecycle.
            loadDisposable = ((ReviewActivity) getActivity()).prepareLearnPriority()
                    .compose(RxSchedulers.ioToMain())
                    .switchMap(this::loadWords)
                    .as(AutoDisposeUtils.bindLifecycle(getActivity()))
                    .subscribe(this::onLoadResult, this::onLoadError);
        }

    }

    private ObservableSource<Boolean> loadWords(LearnPriorityList list) throws Exception {
        listRequested = true;
        // In mode 2, receiving the list alone is enough to release the stall.
        if (netState == 2) {
            canRetry = false;
        }
        // An empty list stores nothing and makes dataReady true at once; otherwise the list is
        // stored and only the first question's resources are loaded.
        if (!list.isEmpty()) {
            TodayLearningDataManager.getInstance().setPriorityList(list);
            return TodayLearningDataManager.getInstance().loadQuestionResources(list.getQuestion(0));
        }
        return Observable.just(true);
    }

    private void onLoadResult(Boolean aBoolean) throws Exception {
        dataReady = aBoolean;
        // In mode 1, the stall is released only once the resource load reports a result, whether
        // true or false.
        if (netState == 1) {
            canRetry = false;
        }
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // An error marks the data as not ready and releases the stall, so the bar runs to its max
        // and the error layout appears.
        dataReady = false;
        canRetry = false;
    }

    /**
     * Builds the chart in steps: plan words off the main thread, counts per day, traffic-light
     * counts for today, then rendering on the main thread bound to this fragment's lifecycle.
     */
    public final void loadReviewChart() {

        // 加载K线图的内容，使用异步的方法
        TodayLearningDataManager.getInstance().getTodayData().map(new Function<TodayLearningDataManager.TodayData,
                List<List<ReviewingWord>>>() {
            @Override
            public List<List<ReviewingWord>> apply(TodayLearningDataManager.TodayData todayData) throws Exception {
                LogUtil.error("ryg: get 5 days from db start");
                // Asks for five days of plan words, bounded by today's daily review limit and the
                // review-learning-only setting.
                List<List<ReviewingWord>> plan = ReviewPlanHelper.INSTANCE.getReviewPlanWords(5,
                        ReciteSettings.getInstance().isReviewLearningOnly(),
                        todayData.dailyReviewLimit, false);
                LogUtil.error("ryg: get 5 days from db end");
                return plan;
            }
        }).flatMap(new Function<List<List<ReviewingWord>>, ObservableSource<List<ReviewingWord>>>() {
            @Override
            public ObservableSource<List<ReviewingWord>> apply(List<List<ReviewingWord>> lists) throws Exception {
                // 保存到Review Count数组中
                reviewCounts.clear();
                if (CollectionUtils.isEmpty(lists)) {
                    return null;
                }
                // Pads the result to five lists so the five indexed reads below stay in range; for
                // example, size 2 gets empty lists appended at i = 2, 3 and 4.
                int size = lists.size();
                for (int i = 0; i < 5; i++) {
                    if (i >= size) {
                        lists.add(new ArrayList<>());
                    }
                }

                // 今天所有需要复习的单词列表
                List<ReviewingWord> newReviews = lists.get(0);
                reviewCounts.add(new Pair<String, Integer>("Today", lists.get(0).size()));
                reviewCounts.add(new Pair<String, Integer>("2Day", lists.get(1).size()));
                reviewCounts.add(new Pair<String, Integer>("3Day", lists.get(2).size()));
                reviewCounts.add(new Pair<String, Integer>("4Day", lists.get(3).size()));
                reviewCounts.add(new Pair<String, Integer>("5Day", lists.get(4).size()));
                return Observable.just(newReviews);

            }
        }).map(new Function<List<ReviewingWord>, TrafficLightState>() {
            @Override
            public TrafficLightState apply(List<ReviewingWord> reviewingWords) throws Exception {

                // 根据灯计算规则，计算出灯的个数, 缓存到本地
                finishedCount = 0;
                for (ReviewingWord reviewingWord : reviewingWords) {
                    if (reviewingWord.isMastered()) {
                        finishedCount++;
                    }
                }
                // A non-empty stored light value is reused as it is; counts are computed and saved
                // only when it is empty, so later loads show the saved counts.
                String lightRules = ReciteSettings.getInstance().getRedYellowGreen();
                TrafficLightState trafficLightState = new TrafficLightState();
                if (TextUtils.isEmpty(lightRules)) {
                    int red = 0;
                    int yellow = 0;
                    int green = 0;
                    for (ReviewingWord word : reviewingWords) {
                        // Memory is cut to an int and then bucketed: 85 counts as green, 70 as
                        // yellow and 59 as red.
                        float memory = word.getMemory().intValue();
                        if (memory >= 80f) {
                            green++;
                        } else if (memory >= 60f) {
                            yellow++;
                        } else {
                            red++;
                        }
                    }
                    trafficLightState.red = red;
                    trafficLightState.yellow = yellow;
                    trafficLightState.green = green;
                    ReciteSettings.getInstance().saveRedYellowGreen(GsonUtils.toJsonSafe(trafficLightState), true);
                } else {
                    trafficLightState = GsonUtils.parseObject(TrafficLightState.class, lightRules);
                }
                LogUtil.error("ryg: prepare data end");
                return trafficLightState;
            }
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<TrafficLightState>() {
                    @Override
                    public void accept(TrafficLightState trafficLightState) throws Exception {

                        // The user's review limit is passed to the chart as its target.
                        int reviewTarget = UserSettings.getInstance().getReviewCountLimit();

                        // The done title appears when the mastered count reaches today's planned
                        // count, which also holds when nothing is planned for today.
                        if (finishedCount >= reviewCounts.get(0).second &&
                                finishedCount >= 0) {
                            mTitle.setText("已完成今日复习");
                            mTvDes.setText("再次复习不影响记忆算法");
                        } else {
                            mTitle.setText("智能抗遗忘");
                            mTvDes.setText("依据记忆曲线及答题情况，安排每日复习词量");
                        }
                        ArrayList<Float> list = new ArrayList<>();
                        list.add((float) trafficLightState.getRed());
                        list.add((float) trafficLightState.getYellow());
                        list.add((float) trafficLightState.getGreen());
                        // The chart gets the day counts, the mastered count, the target, and red,
                        // yellow and green as floats.
                        mChart.setData(reviewCounts, finishedCount, reviewTarget, list);
                        mChart.refresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the chart gets zero counts and equal light weights of 1;
                        // unlike the success path, refresh is not called here.
                        reviewCounts.clear();
                        reviewCounts.add(new Pair<String, Integer>("Today", 0));
                        reviewCounts.add(new Pair<String, Integer>("2Day", 0));
                        reviewCounts.add(new Pair<String, Integer>("3Day", 0));
                        reviewCounts.add(new Pair<String, Integer>("4Day", 0));
                        reviewCounts.add(new Pair<String, Integer>("5Day", 0));
                        // 发生异常，按照默认方式进行渲染
                        ArrayList<Float> list = new ArrayList<>();
                        list.add(1f);
                        list.add(1f);
                        list.add(1f);
                        mChart.setData(reviewCounts, 0, 0, list);
                        if (throwable != null) {
                            Log.e("error", throwable.getMessage());
                        }
                    }
                });
    }
}
