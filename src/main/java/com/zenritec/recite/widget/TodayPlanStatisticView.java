/*
 * Shows today's learning and review progress for a list of plans, and switches to a "plan
 * finished" summary once both are done. setPlanData is the entry point: it stores the plans and
 * DayStatus, then either shows the in-progress layout and starts both statistic refreshes, or
 * fills the bars and posts showPlanFinished. Each refresh runs a compute method inside
 * Observable.create, composed with RxSchedulers.ioToMain(), which writes the four count fields;
 * the matching update method then reads those fields to set the progress bars and labels.
 * showPlanFinished also requests an accumulated summary from the remote API and shows it in the
 * brief text.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;


import com.google.gson.JsonObject;
import com.zenritec.recite.R;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.learn.LearningWordDaoProxy;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.status.DayStatus;
import com.zenritec.recite.net.bean.NetResponseBean;
import com.zenritec.recite.ui.learn.bean.LearnStatistic;
import com.zenritec.recite.ui.learn.bean.StudyStats;
import app.base2.ApiResponse;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 今日计划的统计视图
 */
public final class TodayPlanStatisticView extends FrameLayout {

    @BindView(R.id.txt_plan_statistic_title)
    TextView mTxtPlanStatisticTitle; // 标题文本
    @BindView(R.id.txt_learn_statistic_brief)
    TextView mTxtBrief; // 学习统计的概括信息
    @BindView(R.id.learning_container)
    View mLearningContainer; // 正在学习的进度视图
    @BindView(R.id.learn_progress_bar)
    RoundProgressBar mLearnProgressBar; // 学习进度条
    @BindView(R.id.review_progress_bar)
    RoundProgressBar mReviewProgressBar; // 复习进度条
    @BindView(R.id.learn_finish_container)
    View mLearnFinishContainer; // 完成的视图
    @BindView(R.id.txt_finish_count)
    TextView mFinishCount; // 完成的单词数
    @BindView(R.id.txt_learnt_title)
    TextView mTxtLearntTitle; // 学习标题
    @BindView(R.id.txt_learnt_count)
    TextView mTxtLearntCount; // 今日学习的单词数
    @BindView(R.id.txt_extra_learnt_count)
    TextView mTxtExtraLearntCount; // 今日额外学习的单词数
    @BindView(R.id.txt_review_title)
    TextView mTxtReviewTitle; // 复习标题
    @BindView(R.id.txt_review_count)
    TextView mTxtReviewCount; // 今日复习的单词数
    @BindView(R.id.txt_random_review_count)
    TextView mTxtRandomReviewCount; // 今日随机复习的单词数

    /**
     * Set only by setPlanData, so computeLearnCounts needs setPlanData to have run with a non-null
     * list.
     */
    private List<Plan> plans; // 当前正在学习的计划列表
    private DayStatus dayStatus; // 今天的学习信息
    /**
     * Reset to true whenever an incomplete status arrives and cleared on the first completed
     * render, so the fill animation and 600 ms delay happen once per switch to completed.
     */
    private boolean firstRender = true; // 首次渲染

    /**
     * These four totals are written by computeLearnCounts and computeReviewCounts, then read by
     * updateLearnView and updateReviewView after the emission.
     */
    private int learntCount = 0; // 今天已学习的单词数

    private int learnTotal = 0; // 今天学习的单词总数

    private int reviewedCount = 0; // 今天已复习的单词数

    private int reviewTotal = 0; // 今天需要复习的单词总数

    /**
     * Delegates with null attributes, so no XML attributes reach the FrameLayout.
     */
    public TodayPlanStatisticView(@NonNull Context context) {
        this(context, null);
    }

    private TodayPlanStatisticView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
    }

    private TodayPlanStatisticView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.widget_today_plan_statistic, this);
        ButterKnife.bind(this);
    }

    /**
     * Counting runs when subscribed, and updateLearnView handles the single emitted value; errors
     * go to onLearnError.
     */
    private void refreshLearnStatistic() {
        Observable.create((ObservableOnSubscribe<Object>) this::computeLearnCounts)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::updateLearnView, TodayPlanStatisticView::onLearnError);
    }

    /**
     * For each plan, adds the learnt words to one sum and today's target to another; only after
     * the loop are the sums stored in the fields.
     */
    private void computeLearnCounts(ObservableEmitter<Object> emitter) {
        Plan plan;
        int learntCount;
        int learnTotal;
        int todayLearnCount;
        int sumLearnCount;
        int sumLearnTotal;
        sumLearnCount = 0;
        sumLearnTotal = 0;
        for (int i = 0; i < plans.size(); i++) {
            plan = plans.get(i);
            learntCount = LearningWordDaoProxy.countLearntWordsInPlan(
                    plan.getPlan_id(), 0);
            sumLearnCount += learntCount;
            // 获取当前计划今天的学习总数 不大于0时取剩余单词数与每日数的较小值
            learnTotal = LearningWordDaoProxy.countWordsByPlan(plan.getPlan_id(), 0);
            // With no words counted for the plan, the target becomes the smaller of remaining and
            // daily words; e.g. word_count 100, learnt_count 90, daily_count 20 adds min(10, 20) =
            // 10.
            if (learnTotal <= 0) {
                todayLearnCount = Math.min(plan.getWord_count() - plan.getLearnt_count(), plan.getDaily_count());
                sumLearnTotal += todayLearnCount;
                continue;
            }
            sumLearnTotal += learnTotal;
        }
        this.learntCount = sumLearnCount;
        this.learnTotal = sumLearnTotal;
        emitter.onNext(true);
    }

    /**
     * The bar uses the totals from computeLearnCounts; the label shows either the learnt numbers
     * from DayStatus or the number still to learn.
     */
    private void updateLearnView(Object ignore) {
        mLearnProgressBar.setMax(learnTotal);
        mLearnProgressBar.setProgress(learntCount);
        if (dayStatus.isLearnComplete()) {
            mTxtLearntTitle.setText("已学习");
            mTxtLearntCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_877ae9));
            if (dayStatus == null) {
                return;
            }
            int planLearnt = dayStatus.getPlanLearnt();
            int extraLearnt = dayStatus.getExtraLearnt();
            mTxtLearntCount.setText(String.valueOf(planLearnt));
            // Extra words appear as a "+N" badge only when positive; otherwise the badge is
            // hidden.
            if (extraLearnt > 0) {
                mTxtExtraLearntCount.setVisibility(View.VISIBLE);
                mTxtExtraLearntCount.setText("+" + extraLearnt);
            } else {
                mTxtExtraLearntCount.setVisibility(View.GONE);
            }
            return;
        }
        mTxtLearntTitle.setText("待学习");
        mTxtLearntCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3b3c4f));
        // 显示待学习
        mTxtLearntCount.setText(String.valueOf(Math.max(0, learnTotal - learntCount)));
        mTxtExtraLearntCount.setVisibility(View.GONE);
    }

    private static void onLearnError(Throwable th) {

    }

    /**
     * Badge visibility is set right away, before the counts are computed; the "+N" random-review
     * badge appears only when review is complete and the count is positive.
     */
    private void refreshReviewStatistic() {
        // 显示固定复习+随机复习
        if (dayStatus.isReviewComplete()) {
            int randomCount = dayStatus != null ? dayStatus.getRandomReviewed() : 0;
            if (randomCount > 0) {
                mTxtRandomReviewCount.setVisibility(VISIBLE);
                mTxtRandomReviewCount.setText("+" + randomCount);
            } else {
                mTxtRandomReviewCount.setVisibility(GONE);
            }
        } else {
            mTxtRandomReviewCount.setVisibility(GONE);
        }
        Observable.create((ObservableOnSubscribe<Object>) this::computeReviewCounts)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::updateReviewView, TodayPlanStatisticView::onReviewError);
    }

    /**
     * Reviewed count comes from DayStatus and the still-due count from the database at the current
     * time; e.g. 40 reviewed and 10 due gives a bar with max 50 at progress 40.
     */
    private void computeReviewCounts(ObservableEmitter<Object> emitter) {
        int dbReviewCount;
        int planReviewed;
        if (dayStatus != null) {
            planReviewed = dayStatus.getPlanReviewed();
        } else {
            planReviewed = 0;
        }
        // 复习总数 = 已复习数 + 数据库中仍需复习的单词数
        dbReviewCount = ReviewWordDaoProxy.getNeedReviewWordCount2(TimeUtils.getNowMillis());
        reviewedCount = planReviewed;
        reviewTotal = planReviewed + dbReviewCount;
        emitter.onNext(true);
    }

    private void updateReviewView(Object ignore) {
        mReviewProgressBar.setMax(reviewTotal);
        mReviewProgressBar.setProgress(reviewedCount);
        // 只有复习任务完成且有复习过的单词时才显示 已复习+数量
        if (dayStatus.isReviewComplete() && (reviewTotal > 0 || dayStatus.getRandomReviewed() > 0)) {
            mTxtReviewTitle.setText("已复习");
            mTxtReviewCount.setText(String.valueOf(reviewedCount));
            mTxtReviewCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f4b06d));
        } else {
            mTxtReviewTitle.setText("待复习");
            // 显示待复习
            int noReviewed = Math.max(0, reviewTotal - reviewedCount);
            mTxtReviewCount.setText(String.valueOf(noReviewed));
            mTxtReviewCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3b3c4f));
        }
    }

    private static void onReviewError(Throwable th) {

    }

    /**
     * Swaps to the finished container, asks the API for a summary whose reply fills mTxtBrief,
     * shows today's combined count and refreshes both statistics.
     */
    private void showPlanFinished() {
        mTxtPlanStatisticTitle.setText("今日计划已完成");
        mLearningContainer.setVisibility(GONE);
        mLearnFinishContainer.setVisibility(VISIBLE);
        // 用于显示完成时的概括信息
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "1800");
        params.put("subcmd", "6");
        params.put("debug", "1");
        JsonObject json = new JsonObject();
        json.addProperty("uid", UserSession.getInstance().getUid());
        // The requested range runs from epoch millis 0 to now, both formatted with
        // dateTimePattern.
        json.addProperty("start_time", TimeUtils.formatWithPattern(TimeUtils.dateTimePattern, 0L));
        json.addProperty("end_time", TimeUtils.formatWithPattern(TimeUtils.dateTimePattern, TimeUtils.getNowMillis()));
        params.put("req", json.toString());
        app.api.ApiHolder.getReciteApi().getUserLearnStatistic(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::showBriefStatistic, TodayPlanStatisticView::onStatisticError);
        if (dayStatus != null) {
            // Sums all four DayStatus counters, e.g. 20 planned + 5 extra + 40 reviewed + 3 random
            // = 68.
            int finishedCount = dayStatus.getPlanLearnt() +
                    dayStatus.getExtraLearnt() +
                    dayStatus.getPlanReviewed() +
                    dayStatus.getRandomReviewed();
            mFinishCount.setText(String.valueOf(finishedCount));
        }
        refreshLearnStatistic();
        refreshReviewStatistic();
    }

    /**
     * Concatenates the day count and learnt count strings from the response data into one line.
     */
    private void showBriefStatistic(ApiResponse<StudyStats> bean) {
        StudyStats statistic = bean.getData();
        String dayCount = statistic.getDayCnt();
        String learntCount = statistic.getLearntCnt();
        mTxtBrief.setText("累计学习" + dayCount + "天  累计学习" + learntCount);
    }

    private static void onStatisticError(Throwable th) {

    }


    /**
     * Null arguments are ignored and the previously stored plans and status are kept.
     */
    public final void setPlanData(List<Plan> plans, DayStatus dayStatus) {
        if (plans == null || dayStatus == null) {
            return;
        }
        this.plans = plans;
        this.dayStatus = dayStatus;
        boolean learnCompleted = this.dayStatus.isLearnComplete();
        boolean reviewCompleted = this.dayStatus.isReviewComplete();
        long showFinishDelay = 0; // 控制延迟显示的计划完成视图
        boolean completed = learnCompleted && reviewCompleted;
        // Incomplete path: restores the in-progress layout, clears the brief text and recomputes
        // both statistics.
        if (!completed) {
            firstRender = true;
            mTxtPlanStatisticTitle.setText("今日计划");
            mTxtBrief.setText("");
            mLearningContainer.setVisibility(VISIBLE);
            mLearnFinishContainer.setVisibility(GONE);
            mTxtExtraLearntCount.setVisibility(GONE);
            // 若是未完成 显示随机复习数
            mTxtRandomReviewCount.setVisibility(VISIBLE);
            refreshLearnStatistic();
            refreshReviewStatistic();
            return;
        } else {
            // On the first completed render both bars animate to their max and the finished view
            // waits 600 ms; on later calls the bars are set directly and the delay stays 0.
            if (firstRender) {
                // 学习和复习进度都满
                mLearnProgressBar.setProgressAnimated(mLearnProgressBar.getMax(), true);
                mReviewProgressBar.setProgressAnimated(mReviewProgressBar.getMax(), true);
                showFinishDelay = 600;
                firstRender = false;
            } else {
                mLearnProgressBar.setProgress(mLearnProgressBar.getMax());
                mReviewProgressBar.setProgress(mReviewProgressBar.getMax());
            }
        }
        // Posting goes through the view's message queue, so even with a delay of 0,
        // showPlanFinished runs after this call returns.
        postDelayed(this::showPlanFinished, showFinishDelay);
    }

}
