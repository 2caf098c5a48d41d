/*
 * Shows four learning totals (words learned, days studied, words mastered and time) in text views
 * inflated from widget_learn_statistic. requestStatistic asks the recite API for the user's
 * statistics from time zero to now; on success onStatisticLoaded fills all four views from the
 * response. On failure onStatisticError fills them from local data instead: a stored setting for
 * time and three separate asynchronous queries for the rest, each of which shows 0 if its own
 * query fails. Each chain is composed with RxSchedulers.ioToMain before its callbacks write to the
 * views.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;


import com.google.gson.JsonObject;
import com.zenritec.recite.R;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.learn.LifeWordDaoProxy;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.status.DayStatusDaoProxy;
import com.zenritec.recite.net.bean.NetResponseBean;
import com.zenritec.recite.ui.learn.bean.LearnStatistic;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.TimeUtils;

import io.reactivex.Single;
import com.zenritec.recite.ui.learn.bean.StudyStats;
import app.base2.ApiResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LearnStatisticView extends FrameLayout {
    /**
     * These fields are null until ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.txt_learnt_count)
    TextView mTxtLearntCount;
    @BindView(R.id.txt_learnt_days)
    TextView mTxtLearntDays;
    @BindView(R.id.txt_learnt_master)
    TextView mTxtLearntMaster;
    @BindView(R.id.txt_learnt_time)
    TextView mTxtLearntTime;

    /**
     * The only public constructor, so the view is built in code with no XML attributes.
     */
    public LearnStatisticView(@NonNull Context context) {
        this(context, null);
    }

    private LearnStatisticView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
    }

    /**
     * Inflating with this as root attaches the layout as the view's child, and binding must follow
     * so the fields find those children.
     */
    private LearnStatisticView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.widget_learn_statistic, this);
        ButterKnife.bind(this);
    }

    /**
     * Runs on whichever thread its Single subscribes on, so the database read stays off the view
     * code path.
     */
    private static Integer queryLifeWordCount() {
        Integer lifeCount = LifeWordDaoProxy.getCount();
        return lifeCount;
    }

    /**
     * Sums two stored counts; unboxing throws NullPointerException if either is null, which the
     * Single passes to onLearntCountError and so shows 0.
     */
    private static Integer queryTotalWordCount() {
        Integer lifeCount = LifeWordDaoProxy.getCount();
        Integer reviewCount = ReviewWordDaoProxy.getReviewWordCount2();
        return Integer.valueOf(lifeCount.intValue() + reviewCount.intValue());
    }

    /**
     * The request is a map of cmd, subcmd and debug entries plus a "req" entry holding the JSON
     * body as a string.
     */
    public final void requestStatistic(final List<Plan> plans) {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "1800");
        map.put("subcmd", "6");
        map.put("debug", "1");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uid", UserSession.getInstance().getUid());
        // Starting from time 0 makes the range cover the whole history up to now.
        String startTime = TimeUtils.formatDate(0L);
        String endTime = TimeUtils.formatDate(TimeUtils.getNowMillis());
        jsonObject.addProperty("start_time", startTime);
        jsonObject.addProperty("end_time", endTime);
        map.put("req", jsonObject.toString());
        app.api.ApiHolder.getReciteApi().getUserLearnStatistic(map).compose(RxSchedulers.ioToMain())
                .subscribe(response -> onStatisticLoaded(response), throwable -> onStatisticError(plans, throwable));
    }

    private void onStatisticLoaded(ApiResponse<StudyStats> response) {
        StudyStats learnStatistic = response.getData();
        this.mTxtLearntDays.setText(learnStatistic.getDayCnt());
        this.mTxtLearntMaster.setText(learnStatistic.getMasterCnt());
        String duration = learnStatistic.getDuration();
        // For example a duration of "3600" is shown as "60", while "900" is shown unchanged
        // because only values over 1000 are divided.
        int totalTime = Integer.parseInt(duration);
        // Values above 1000 are shown divided by 60
        if (totalTime > 1000) {
            duration = String.valueOf(totalTime / 60);
        }
        this.mTxtLearntTime.setText(duration);
        this.mTxtLearntCount.setText(learnStatistic.getLearntCnt());
    }

    // Falls back to locally stored statistics when the request fails
    private void onStatisticError(List plans, Throwable throwable) {
        // The three queries run independently and may finish in any order, each updating only its
        // own text view.
        DayStatusDaoProxy.getTotalLearntDayCount().compose(RxSchedulers.ioToMain())
                .subscribe(count -> onLearntDaysLoaded(count), error -> onLearntDaysError(error));
        Single.fromCallable(() -> queryLifeWordCount()).compose(RxSchedulers.ioToMain())
                .subscribe(count -> onLearntMasterLoaded(count), error -> onLearntMasterError(error));
        long learnMillis = com.zenritec.recite.utils.ReciteSettings.getInstance().getLearnTimeLength();
        // Converts milliseconds to whole minutes, truncating: 150000 ms is 150 s, shown as 2.
        long learnMinutes = (learnMillis / 1000) / 60;
        this.mTxtLearntTime.setText(String.valueOf(learnMinutes));
        Single.fromCallable(() -> queryTotalWordCount()).compose(RxSchedulers.ioToMain())
                .subscribe(count -> onLearntCountLoaded(count), error -> onLearntCountError(error));
    }

    private void onLearntMasterLoaded(Integer count) {
        showLearntMaster(count.intValue());
    }

    /**
     * A failed local query shows 0 rather than leaving the previous value.
     */
    private void onLearntMasterError(Throwable throwable) {
        showLearntMaster(0);
    }

    private void showLearntMaster(int count) {
        this.mTxtLearntMaster.setText(String.valueOf(count));
    }

    private void onLearntDaysLoaded(Integer count) {
        showLearntDays(count.intValue());
    }

    private void onLearntDaysError(Throwable throwable) {
        showLearntDays(0);
    }

    private void showLearntDays(int count) {
        this.mTxtLearntDays.setText(String.valueOf(count));
    }

    private void onLearntCountLoaded(Integer count) {
        showLearntCount(count.intValue());
    }

    private void onLearntCountError(Throwable throwable) {
        showLearntCount(0);
    }

    private void showLearntCount(int count) {
        this.mTxtLearntCount.setText(String.valueOf(count));
    }
}
