/*
 * Result screen shown after a learning session. bindResult records the session's figures in
 * ReviewStatsState and shows the count before this session. After a delay it reveals the count and
 * title blocks and moves the ticker to the new total. initViews sets up the title bar, ticker,
 * fonts and duration label. Clicks on the share, review and credit views and the jigsaw all go
 * through a throttle to the ResultActionListener set by setActionListener.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.learn.flow.ReviewPlanManager;
import app.learn.flow.ReviewStatsState;
import app.review.ResultWord;
import app.analytics.TrackingHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.AnimUtils;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.FontManager;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.ViewUtils;
import com.robinhood.ticker.TickerView;

import java.util.List;
import throttle.ClickThrottle;

public class LearnResultView extends ResultView {

    @BindView(R.id.root_view)
    public ConstraintLayout rootView;
    @BindView(R.id.tv_word_count)
    public TickerView learnCountTv;
    @BindView(R.id.tv_time_count)
    public TextView learnTime;
    @BindView(R.id.tv_learn_days)
    public TextView learnDaysTv;
    @BindView(R.id.tv_share)
    public TextView learnShareTv;
    @BindView(R.id.tv_review)
    public TextView mTvReview;
    @BindView(R.id.ll_review)
    public LinearLayout mReviewLayout;
    @BindView(R.id.ll_credit)
    public RelativeLayout mLLCredit;
    @BindView(R.id.tv_credit)
    public TextView mCredit;
    @BindView(R.id.tv_credit_count)
    public TextView mCreditCount;
    @BindView(R.id.tv_title_duration)
    public TextView titleLearnDuration;
    @BindView(R.id.ll_count_layout)
    public LinearLayout mLLCountLayout;
    /**
     * The total after this session; previousCount is the total before it and is the ticker's
     * starting value.
     */
    public int totalCount;

    public int previousCount;

    public int continueCount;

    public int reviewCount;

    /**
     * Null until setActionListener is called; every click path returns early while it is null.
     */
    public ResultActionListener listener;

    public LearnResultView(@NonNull Context context) {
        super(context, null);
    }

    public LearnResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LearnResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        //状态栏高度
        int statusHeight = ScreenUtils2.getStatusBarHeight(getContext());
        titleBar.setTitle("排行榜");
        titleBar.setPadding(0, statusHeight, 0, 0);
        titleBar.setTitleColorRes(R.color.color_text_title_main);
        // The right button of the title bar, throttled, reports completion.
        titleBar.setRightClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });

        // The ticker animates only through these digit characters, so its text must be digits.
        learnCountTv.setCharacterLists("9876543210");
        learnCountTv.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
        learnCountTv.setGravity(Gravity.CENTER);

        learnCountTv.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        // Each count change rolls for 1000 ms after a 250 ms delay.
        learnCountTv.setAnimationDuration(1000L);
        learnCountTv.setAnimationDelay(250L);

        if (NightModeUtils.getInstance().isNightModeEnabled()) {
            mRootView.setBackgroundResource(R.drawable.bg_check_result_dark);
        }

        // Only "(分)" gets the 10dp size: spanStart is 4, after the four-character prefix, and
        // spanEnd is 7.
        AbsoluteSizeSpan statusSpan = new AbsoluteSizeSpan(ScreenUtils2.dp2px(10.0F));
        SpannableStringBuilder builder = new SpannableStringBuilder("学习时长");
        int spanStart = builder.length();
        builder.append("(分)");
        int spanEnd = builder.length();
        builder.setSpan(statusSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleLearnDuration.setText(builder);

        mResultAnimView.setJigsawClick((view) -> onJigsawClick(view));
        learnCountTv.setTypeface(FontManager.getInstance().getDinCondensedBoldFont());
        learnDaysTv.setTypeface(FontManager.getInstance().getDinCondensedBoldFont());
        learnTime.setTypeface(FontManager.getInstance().getDinCondensedBoldFont());
        updateGuideLine();
    }

    private void onJigsawClick(View view) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        if (listener != null) {
            listener.onNext();
        }
    }

    @Override
    public void bindResult(long learnTime, List<ResultWord> resultWords, String learnDays, int totalCount, int learnCount, int continueCount, int reviewCount, int gameLevel) {
        ReviewStatsState.getInstance().setTodayLearnCount(learnCount);
        ReviewStatsState.getInstance().setCreditCount(totalCount);
        ReviewStatsState.getInstance().setTotalSize(totalCount);

        this.continueCount = continueCount;
        this.reviewCount = reviewCount;
        this.previousCount = Math.max(totalCount - resultWords.size(), 0);
        this.totalCount = totalCount;
        //精确到分钟
        int leanTimeMinute = (int) Math.ceil((1.0 * learnTime / 1000.0 / 60.0));
        if (leanTimeMinute < 0) {
            leanTimeMinute = 0;
        }
        // Set without animation, so the ticker starts at the pre-session count; revealRunnable
        // later moves it to the total.
        learnCountTv.setText(String.valueOf(previousCount), false);
        this.learnTime.setText(String.valueOf(leanTimeMinute));
        ReviewStatsState.getInstance().setTitleLearnDuration(leanTimeMinute);
        learnDaysTv.setText(learnDays);
        ReviewStatsState.getInstance().setHoldDay(learnDays);
        mResultAnimView.showNormalWithJigsaw(false, learnCount, gameLevel);
        // The background fade-in runs only when night mode is off.
        if (!NightModeUtils.getInstance().isNightModeEnabled()) {
            ViewUtils.resetAlpha(mBg);
            AnimUtils.animateAlpha(mBg, 160L, 0.0F, 1.0F);
        }
        // The reveal runs 1240 ms later; onDetachedFromWindow cancels it if the view leaves first.
        postDelayed(revealRunnable, 1240L);
        updateReviewText();
    }

    /**
     * Shows the title and count layouts at alpha 0 and fades both in over 160 ms. When the count
     * fade ends, it sets the ticker to totalCount.
     */
    public Runnable revealRunnable = new Runnable() {
        @Override
        public void run() {
            mLLCountLayout.setVisibility(View.VISIBLE);
            mLLCountLayout.setAlpha(0F);
            mLLTitleLayout.setVisibility(View.VISIBLE);
            mLLTitleLayout.setAlpha(0F);
            AnimUtils.animateAlpha(mLLTitleLayout, 160L, 0F, 1F);
            AnimUtils.animateAlphaWithListener(mLLCountLayout, 160L, new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Pins both layouts at full opacity once the fade ends.
                    mLLCountLayout.setAlpha(1F);
                    mLLTitleLayout.setAlpha(1F);
                    learnCountTv.setText(String.valueOf(totalCount));
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            }, 0.0F, 1.0F);
        }
    };

    @Override
    public void showHint(String visitor, String from, int giveUpWordCount) {
        if (TextUtils.isEmpty(from)) {
            mLLCredit.setVisibility(View.GONE);
            learnShareTv.setText(visitor);
            learnShareTv.setVisibility(VISIBLE);
            mReviewLayout.setVisibility(VISIBLE);
        } else {
            mLLCredit.setVisibility(VISIBLE);
            mCredit.setText(from);
            mCreditCount.setText(String.format("赚%d星钻", giveUpWordCount));
            learnShareTv.setVisibility(GONE);
            mReviewLayout.setVisibility(GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_learn_result;
    }

    /**
     * Applies only on pad devices: the guideline goes to the smaller of the content width and the
     * screen height. It is called at init and on every configuration change.
     */
    public final void updateGuideLine() {
        if (ScreenUtil.isPadDevice()) {
            new ConstraintBuilder(rootView)
                    .beginBuild().setGuideline(R.id.v_guide_line,
                            Math.min(ScreenUtil.getContentWidth(), ScreenUtils.getScreenHeight())).applyOriginal();

        }
    }

    /**
     * The tracking source is "original" when the learn state is 1 and "intensive" otherwise. A
     * reviewCount of 1 to 999 is formatted into the string, above 999 a fixed capped string is
     * shown, and 0 or less shows the gym text. Each branch logs one result_show event with its
     * type.
     */
    public final void updateReviewText() {
        String from = "original";

        if (ReviewPlanManager.getLearnState() != 1) {
            from = "intensive";
        }
        if (reviewCount > 0 && reviewCount <= 999) {
            mTvReview.setText(String.format(LearnApp.getInstance().getString(R.string.need_review), reviewCount));
            TrackingHelper.trackEvent("result_show",
                    "type", "learn_result_review",
                    "from", from);
        } else if (reviewCount > 999) {
            mTvReview.setText(LearnApp.getInstance().getString(R.string.need_review_999));
            TrackingHelper.trackEvent("result_show",
                    "type", "learn_result_review",
                    "from", from);
        } else {
            mTvReview.setText("今日回顾训练");
            TrackingHelper.trackEvent("result_show",
                    "type", "learn_result_gym",
                    "from", from);
        }

    }

    /**
     * The listener check comes before the throttle, so clicks without a listener never consume a
     * throttle interval. reviewCount is passed with the review action.
     */
    @OnClick({R.id.tv_share, R.id.ll_review, R.id.tv_credit})
    public void onViewClick(View view) {
        if (listener == null) {
            return;
        }
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_share:
                listener.onBack();
                break;
            case R.id.ll_review:
                listener.onReview(reviewCount);
                break;
            case R.id.tv_credit:
                listener.onClose();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateGuideLine();
    }

    /**
     * Cancels the pending reveal so it cannot run on views that are no longer attached.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(revealRunnable);
    }

    @Override
    public void setActionListener(ResultActionListener listener) {
        this.listener = listener;
    }
}
