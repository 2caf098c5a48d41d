/*
 * A result screen for a primary-level session. bindResult pushes the session numbers into the
 * ReviewStatsState singleton and fills the word, time and day counters. It then picks a background
 * from continueCount, fades mBg in, and schedules showResultRunnable for 1240 ms later. That
 * runnable fades in the title and count rows, then rolls the ticker from the remaining count up to
 * the total learnt count. The bottom button calls onClose or onBack depending on whether showHint
 * received an empty hint. On tablets, margins and background width are recalculated at init and
 * after each configuration change.
 */
package com.zenritec.recite.ui.teaching.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.ResultView;
import com.zenritec.recite.utils.AnimUtils;
import com.zenritec.recite.utils.FontManager;
import com.zenritec.recite.utils.ScreenUtil;
import com.selbetro.lib_ui.ClickEffectLayout;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.ViewUtils;
import com.robinhood.ticker.TickerView;

import app.learn.flow.ReviewStatsState;

import java.util.List;

import app.review.ResultWord;
import throttle.ClickThrottle;

public class PrimaryResultView extends ResultView {

    @BindView(R.id.ib_summary_to_result)
    public ImageButton imSummaryResult;

    /**
     * When null, clicks on the bottom button and on the jigsaw are ignored.
     */
    public ResultActionListener actionListener;

    /**
     * Copied from bindResult; it also chooses the background tier and is passed to
     * mResultAnimView.
     */
    public int continueCount;

    public int reviewCount;
    /**
     * Computed as total learnt minus remaining review, floored at 0. The ticker shows this number
     * first, without animation.
     */
    public int remainingCount;

    /**
     * The value the ticker rolls to once the count row has faded in.
     */
    public int totalLearntCount;

    @BindView(R.id.tv_word_count)
    public TickerView learnCountTv;
    @BindView(R.id.tv_time_count)
    public TextView learnTime;
    @BindView(R.id.tv_learn_days)
    public TextView learnDaysTv;
    @BindView(R.id.tv_title_duration)
    public  TextView titleLearnDuration;

    @BindView(R.id.ll_count_layout)
    public LinearLayout mLLCountLayout;

    @BindView(R.id.scrollWebView)
    public BridgeWebView nestedScrollWebView;

    @BindView(R.id.btn_container)
    public ClickEffectLayout btnContainer;

    @BindView(R.id.btn_submit)
    public TextView btnSubmit;

    /**
     * Set to true by showHint when the hint is empty, and never reset in this class. When true,
     * the button calls onBack instead of onClose.
     */
    public boolean submitTextOnly = false;
    @BindView(R.id.fl_bg)
    public FrameLayout flBg;

    @BindView(R.id.view_guide)
    public View  viewGuide;

    public PrimaryResultView(@NonNull Context context) {
        super(context, null);
    }

    public PrimaryResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrimaryResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wired to mResultAnimView in initViews. It is throttled like the button, then asks the
     * listener for the next step.
     */
    private void onJigsawClick(View view) {
        if(ClickThrottle.isWithinInterval()){
            return;
        }
        if (actionListener != null) {
            actionListener.onNext();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_result_primary;
    }

    /**
     * Picks one of three backgrounds. Values of 90 or more get the review_90 image, 60 to 89 get
     * top_learn, and anything lower, including negatives, gets review_0. For example, 75 selects
     * top_learn.
     */
    private void setFlBg(int learnNum) {
        if (learnNum >= 90) {
            flBg.setBackgroundResource(R.drawable.bg_check_result_review_90);
        } else if (learnNum >= 60) {
            flBg.setBackgroundResource(R.drawable.bg_check_result_top_learn);
        } else {
            flBg.setBackgroundResource(R.drawable.bg_check_result_review_0);
        }
    }

    @Override
    public void initViews() {
        // Pads the title bar by the status bar height, so its content starts below the status bar.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        titleBar.setPadding(0, statusBarHeight, 0, 0);
        titleBar.setRightTextColor(getResources().getColor(R.color.color_text_title_main));

        // The ticker animates only through the characters in this list. With setText, scrolling
        // goes upward over 1000 ms after a 250 ms delay.
        learnCountTv.setCharacterLists("9876543210");
        learnCountTv.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
        learnCountTv.setGravity(Gravity.CENTER);
        learnCountTv.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        learnCountTv.setAnimationDuration(1000);
        learnCountTv.setAnimationDelay(250);

        // Hands jigsaw taps from the result animation to onJigsawClick.
        mResultAnimView.setJigsawClick(this::onJigsawClick);
        learnCountTv.setTypeface(FontManager.getInstance().getDinCondensedBoldFont());
        learnDaysTv.setTypeface(FontManager.getInstance().getDinCondensedBoldFont());
        this.learnTime.setTypeface(FontManager.getInstance().getDinCondensedBoldFont());
        // Runs last, after the bound views exist, because it reads their layout params.
        adjustLayoutForScreen();
    }

    @Override
    public void bindResult(long solveUseTime, List<ResultWord> resultWords, String learnDay, int totalLearnCount, int todayLearnCount, int continueCount, int reviewCount, int remainReviewCount) {
        // Publishes the session figures to the shared ReviewStatsState. totalLearnCount is used as
        // both credit count and total size, and continueCount becomes today's score.
        ReviewStatsState.getInstance().setTodayLearnCount(todayLearnCount);
        ReviewStatsState.getInstance().setCreditCount(totalLearnCount);
        ReviewStatsState.getInstance().setTotalSize(totalLearnCount);
        ReviewStatsState.getInstance().setTodayLearnScore(continueCount);

        this.continueCount = continueCount;
        this.reviewCount = reviewCount;
        // Example: total 50 with 20 left to review gives 30. If 60 are left, the result would be
        // -10, which is clamped to 0.
        this.remainingCount = Math.max(totalLearnCount - remainReviewCount, 0);
        this.totalLearntCount = totalLearnCount;
        //学习耗时
        int durMin = (int)Math.ceil(solveUseTime * 1.0 / 1000 / 60);
        // Minutes are rounded up: 61000 ms gives 1.02, which becomes 2. A negative time such as
        // -90000 ms gives -1, which this check clamps to 0.
        if (durMin < 0) {
            durMin = 0;
        }
        String learnCountText=String.valueOf(remainingCount);
        // The false argument sets the starting number without animating; the later runnable
        // animates from it.
        this.learnCountTv.setText(learnCountText,false);
        this.learnTime.setText(String.valueOf(durMin));
        ReviewStatsState.getInstance().setTitleLearnDuration(durMin);
        this.learnDaysTv.setText(learnDay);
        ReviewStatsState.getInstance().setHoldDay(learnDay);

        this.mResultAnimView.setResult(continueCount, 0);
        setFlBg(continueCount);
        ViewUtils.resetAlpha(mBg);
        AnimUtils.animateAlpha(mBg, 160, 0f, 1f);
        // The count and title rows appear only after this delay. onDetachedFromWindow cancels the
        // callback if the view leaves the window first.
        postDelayed(showResultRunnable, 1240);
    }

    @Override
    public void showHint(String progress, String hint, int proID) {
        // A non-empty hint is shown and leaves submitTextOnly as it is. A null or empty hint shows
        // the progress text and switches the button to onBack.
        if (!TextUtils.isEmpty(hint)) {
            btnSubmit.setText(hint);
        } else {
            submitTextOnly = true;
            btnSubmit.setText(progress);
        }
    }

    /**
     * Does nothing except on pad devices. Requires viewGuide's parent to supply
     * MarginLayoutParams; otherwise the cast throws.
     */
    public final void adjustLayoutForScreen() {
        if(ScreenUtil.isPadDevice()){
            //布局约束
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewGuide.getLayoutParams();
            marginLayoutParams.setMarginStart(ScreenUtil.getVerticalOffset());
            marginLayoutParams.setMarginEnd(ScreenUtil.getVerticalOffset());
            viewGuide.setLayoutParams(marginLayoutParams);
            //背景宽度
            ViewGroup.LayoutParams layoutParams2 = flBg.getLayoutParams();
            // Makes the background span the full screen width, which is read again on each call so
            // it follows rotation.
            layoutParams2.width = ScreenUtils.getScreenWidth();
            flBg.setLayoutParams(layoutParams2);
            requestLayout();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the pad layout, because screen width can change with orientation.
        adjustLayoutForScreen();
    }

    /**
     * The rows are made visible at alpha 0 and then faded in. This keeps them from showing at full
     * opacity before the fade starts.
     */
    public Runnable showResultRunnable = new Runnable() {
        @Override
        public void run() {
            mLLCountLayout.setVisibility(VISIBLE);
            mLLCountLayout.setAlpha(0f);
            mLLTitleLayout.setVisibility(VISIBLE);
            mLLTitleLayout.setAlpha(0f);
            // The title row fades without a listener; the count row's end callback below also
            // finalises the title row.
            AnimUtils.animateAlpha(mLLTitleLayout, 160, 0f, 1f);
            AnimUtils.animateAlphaWithListener(mLLCountLayout, 160, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Both rows are pinned fully opaque when the count fade ends.
                    mLLCountLayout.setAlpha(1f);
                    mLLTitleLayout.setAlpha(1f);
                    // Animates the ticker from remainingCount to the total. For example, 30 rolls
                    // up to 50.
                    learnCountTv.setText(String.valueOf(totalLearntCount));
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }, 0f, 1f);
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending showResultRunnable from touching views after detach.
        removeCallbacks(showResultRunnable);
    }

    @OnClick({R.id.btn_container})
    public void onViewClick(View view) {
        // The listener check runs before the throttle, so a click with no listener does not start
        // a throttle interval.
        if (actionListener == null) {
            return;
        }
        if(ClickThrottle.isWithinInterval()){
            return;
        }
        if (view.getId() == R.id.btn_container) {
            // By default the button closes the screen; after showHint received an empty hint, it
            // goes back instead.
            if (!submitTextOnly) {
                actionListener.onClose();
            } else {
                actionListener.onBack();
            }
        }
    }

    public void loadWebUrl(String url){
        // Passes the URL to the BridgeWebView unchanged.
        nestedScrollWebView.loadUrl(url);
    }

    @Override
    public void setActionListener(ResultActionListener listener) {
        this.actionListener = listener;
    }
}
