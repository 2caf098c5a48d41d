/*
 * Home-screen panel with two rolling-digit counters: consecutive learning days and total learned
 * words. After inflation it binds the views and configures both tickers. bindFragment then
 * requests the stats from the server, raises the stored counts when the server's are higher, and
 * shows the server values. When the data is null or the request fails, it shows the stored counts
 * instead. The static animated flag makes only the first display in the process roll the digits up
 * from zeros.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import app.api.ApiHolder;
import com.zenritec.recite.ui.learn.bean.StudyStats;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSession;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.robinhood.ticker.TickerView;

import com.torlalin.enviornment.utils.ParamsMaps;

import java.util.HashMap;

/**
 * 首页 个人统计连续学习天数 总单词数
 */
public class LearnPersonStatisticView extends LinearLayout {
    /**
     * Static, so it is shared by every instance in the process: once any instance has shown
     * numbers, later ones set text without the roll-up.
     */
    public static boolean animated;
    BaseFragment fragment;

    @BindView(R.id.tv_insistent_day)
    TickerView mTickerInsistentDay;
    @BindView(R.id.tv_total_learn_word)
    TextView mTxtTotalLearnWord;
    @BindView(R.id.total_ticker_view)
    TickerView mTickerView;


    public LearnPersonStatisticView(Context context) {
        super(context);
    }

    public LearnPersonStatisticView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LearnPersonStatisticView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only digits are listed, so the ticker animates them by scrolling up through this list for
     * one second, easing in and out.
     */
    private void setupTicker(TickerView tickerView) {
        String numbers = "9876543210";
        tickerView.setCharacterLists(numbers);
        tickerView.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
        tickerView.setGravity(Gravity.CENTER);
        tickerView.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        tickerView.setAnimationDuration(1000L);
    }

    private void refreshCounts() {
        // The days ticker shows getLearntDays and the total ticker shows getLearntCount.
        int localDayCnt = ReciteSettings.getInstance().getLearntCount();
        int localLearnCnt = ReciteSettings.getInstance().getLearntDays();
        if (!animated) {
            //如果没有设置过数字，那么就设置数字而不进行动画
            setPaddedNumber(mTickerInsistentDay, localLearnCnt, false);
            mTickerInsistentDay.setText(String.valueOf(localLearnCnt), true);
            setPaddedNumber(mTickerView, localDayCnt, false);
            mTickerView.setText(String.valueOf(localDayCnt), true);
            animated = true;
        } else {
            mTickerInsistentDay.setText(String.valueOf(localLearnCnt), false);
            mTickerView.setText(String.valueOf(localDayCnt), false);
        }
    }

    /**
     * Sets as many zeros as i has digits. Values below 0 or above 99,999 leave the text unchanged.
     */
    private void setPaddedNumber(TickerView tickerView, int i, boolean animate) {
        if (i >= 0 && i <= 9) {
            tickerView.setText("0", animate);
        } else if (i >= 10 && i <= 99) {
            tickerView.setText("00", animate);
        } else if (i >= 100 && i <= 999) {
            tickerView.setText("000", animate);
        } else if (i >= 1000 && i <= 9999) {
            tickerView.setText("0000", animate);
        } else if (i >= 10000 && i <= 99999) {
            tickerView.setText("00000", animate);
        }
    }

    /**
     * 拉取用户学习统计数据
     */
    private final void loadStatistics(BaseFragment fragment) {
        HashMap<String, String> params = ParamsMaps.of("cmd", "1800", "subcmd", "6");
        params.put("debug", "1");
        JsonObject object = new JsonObject();
        object.addProperty("uid", UserSession.getInstance().getUid());
        // The start time is formatted from 0 ms and the end time from now, so the request spans
        // from the epoch to the present.
        String startTime = TimeUtils.formatDate(0L);
        String endTime = TimeUtils.formatDate(TimeUtils.getNowMillis());
        object.addProperty("start_time", startTime);
        object.addProperty("end_time", endTime);
        params.put("req", object.toString());
        // Network work runs on the io scheduler and the result on the main thread, where ticker
        // text can be set. AutoDispose ends the subscription with the fragment's lifecycle.
        ApiHolder.getReciteApi().getUserLearnStatistic(params).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(fragment))
                .subscribe(
                        response -> {
                            StudyStats learnStatistic = response.getData();
                            if (learnStatistic != null) {
                                int localDayCnt = ReciteSettings.getInstance().getLearntCount();
                                int localLearnCnt = ReciteSettings.getInstance().getLearntDays();
                                // Stored counts are only raised, never lowered, so they keep the
                                // highest value seen.
                                if (learnStatistic.getLearntCntInteger() > localDayCnt) {
                                    ReciteSettings.getInstance().setLearntCount(learnStatistic.getLearntCntInteger());
                                }
                                if (learnStatistic.dayCountInteger() > localLearnCnt) {
                                    ReciteSettings.getInstance().setLearntDays(learnStatistic.dayCountInteger());
                                }
                                if (!animated) {
                                    //如果没有设置过数字，那么就设置数字而不进行动画
                                    setPaddedNumber(mTickerInsistentDay, Integer.parseInt(learnStatistic.getDayCnt()), false);
                                    mTickerInsistentDay.setText(learnStatistic.getDayCnt(), true);
                                    setPaddedNumber(mTickerView, Integer.parseInt(learnStatistic.getLearntCnt()), false);
                                    mTickerView.setText(learnStatistic.getLearntCnt(), true);
                                    animated = true;
                                } else {
                                    mTickerInsistentDay.setText(learnStatistic.getDayCnt(), false);
                                    mTickerView.setText(learnStatistic.getLearntCnt(), false);
                                }
                            } else {
                                // With no data, the stored counts are shown, the same as on error.
                                refreshCounts();
                            }
                        }
                        , throwable -> {
                            // 从本地取数据
                            refreshCounts();
                        });
    }

    public void bindFragment(BaseFragment fragment) {
        // Call only after inflation, since the response handlers write to the bound tickers.
        this.fragment = fragment;
        loadStatistics(fragment);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating into this view must happen before ButterKnife.bind so the ids exist, and the
        // tickers are configured only after binding fills the fields.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_learn_person_statistic, this);
        ButterKnife.bind(this);
        // 初始化滚动数字控件
        setupTicker(mTickerInsistentDay);
        setupTicker(mTickerView);
    }
}
