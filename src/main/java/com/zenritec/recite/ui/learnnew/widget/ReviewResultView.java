/*
 * Shows the result screen at the end of a review session. bindResult takes the session's word
 * results and counters and works out a correct rate, rounded up. It fills the count views, lists
 * up to ten words that were answered wrongly, and copies each value into the ReviewState
 * singleton. The correct rate picks the day-mode background and decides whether the number block
 * fades in at once or after 1240 ms. trackResultShow picks the continue button's label and
 * onViewClick picks its action, both with the same checks on reviewCount, hasRight and
 * continueCount. Each tap is throttled by ClickThrottle and then passed to the
 * ResultActionListener.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.ImportantWordAdapter;
import com.zenritec.recite.utils.AnimUtils;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.FontManager;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.widget.CustomNestedScrollView;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.ViewUtils;

import app.analytics.TrackingHelper;

import app.learn.flow.ReviewState;

import java.util.HashMap;
import java.util.List;

import app.review.ResultWord;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import throttle.ClickThrottle;

/**
 * Reads inherited state from ResultView: hasRight, isChallenge, hasBonus, bonusText, mBg,
 * mRootView, mLLTitleLayout and mResultAnimView.
 */
public class ReviewResultView extends ResultView {

    /**
     * A new adapter is created on each bindResult call that finds wrong words. It stays null when
     * no wrong words are found.
     */
    private ImportantWordAdapter wrongWordAdapter;

    @BindView(R.id.tv_learn_days)
    protected TextView learnDaysTv;
    @BindView(R.id.tv_word_count)
    protected TextView wordCountTv;
    @BindView(R.id.tv_credit)
    protected TextView mCredit;
    @BindView(R.id.tv_jigsaw_count)
    protected TextView jigsawCountTv;
    @BindView(R.id.title_bar)
    protected TitleBar titleBar;
    @BindView(R.id.tv_share)
    protected TextView mTvShare;
    @BindView(R.id.tv_continue)
    protected TextView mTvContinue;
    @BindView(R.id.ll_review_tip)
    LinearLayout mLlReviewTip;
    @BindView(R.id.ll_credit)
    protected RelativeLayout mLLCredit;
    @BindView(R.id.tv_credit_count)
    protected TextView mCreditCount;
    @BindView(R.id.ll_continue)
    protected LinearLayout mLLContinue;
    @BindView(R.id.recycler_wrong)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.sv_review_result)
    protected CustomNestedScrollView mNestedScrollView;
    @BindView(R.id.root_view)
    protected ConstraintLayout rootView;
    @BindView(R.id.container_number)
    protected ConstraintLayout groupNumber;
    private ResultActionListener actionListener;

    private int continueCount;
    /**
     * Capped at 10 in bindResult. Any value above zero makes the continue button start another
     * review rather than new learning.
     */
    private int reviewCount;

    public ReviewResultView(@NonNull Context context) {
        super(context, null);
    }

    public ReviewResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReviewResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_review_result;
    }

    @Override
    public void initViews() {
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        titleBar.setRightText("排行榜");
        // The top padding equals the status bar height, so the title bar's contents start below
        // the status bar.
        titleBar.setPadding(0, statusBarHeight, 0, 0);
        titleBar.setRightTextColor(getResources().getColor(R.color.color_text_title_main));
        // The right-hand text reports completion through the listener, the same action as tapping
        // the correct-rate view.
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                if (null != actionListener) {
                    actionListener.onComplete();
                }
            }
        });
        mNestedScrollView.setScrollListener(new CustomNestedScrollView.ScrollListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar becomes solid once the scroll reaches 325 dp less its own height,
                // and it is transparent above that point. Example: with a 56 dp bar, the switch
                // happens at 269 dp of scroll.
                if (scrollY >= ScreenUtils2.dp2px(325F) - titleBar.getHeight()) {
                    titleBar.setBackground(getResources().getDrawable(R.color.color_background));
                } else {
                    titleBar.setBackground(getResources().getDrawable(R.color.transparent));
                }
            }
        });
        // Night mode only sets the root background here. In day mode, bindResult later picks mBg's
        // background from the correct rate.
        if (NightModeUtils.getInstance().isNightModeEnabled()) {
            mRootView.setBackgroundResource(R.drawable.bg_check_result_dark);
        }
        jigsawCountTv.setTypeface(FontManager.getInstance().getDinCondensedBoldFont());
        learnDaysTv.setTypeface(FontManager.getInstance().getDinCondensedBoldFont());
        wordCountTv.setTypeface(FontManager.getInstance().getDinCondensedBoldFont());
        // bonusText is looked up by id here because it has no binding of its own.
        bonusText = findViewById(R.id.tv_word_count_bubble);
        // This is run again from onConfigurationChanged, so the tablet guideline follows rotation.
        updateGuideLine();
    }

    @Override
    public void setActionListener(ResultActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void setHasRight(boolean hasRight) {
        super.setHasRight(hasRight);
    }

    /**
     * Set in bindResult. showReviewTip does nothing while this is false, so a showHint call made
     * before binding schedules nothing.
     */
    private boolean dataLoaded;

    @Override
    public void bindResult(long learnTimeLength, List<ResultWord> resultWords, String learnDays,
                           int totalLearntCount, int reviewCountToday, int continueCount, int reviewCount,
                           int jigsawCount) {
        this.continueCount = continueCount;
        this.reviewCount = Math.min(reviewCount,10);
        ReviewState.getInstance().setTotalCount(totalLearntCount);
        int questionCount = 0;
        int questionTime = 0;
        List<ResultWord> wrongWords = null;
        if (resultWords != null) {
            // questionCount sums the counts from getQuestionCount, and questionTime adds each
            // word's wrong count on top. The rate is therefore questionCount / (questionCount +
            // wrong answers).
            for (ResultWord resultWord : resultWords) {
                questionCount += resultWord.getQuestionCount();
                int wrongCount = resultWord.getCurrent_period_wrong_count();
                questionTime += resultWord.getQuestionCount() + wrongCount;
            }
            if (resultWords.size() > 0) {
                // Only the first ten results are filtered, so at most ten words are listed, in
                // their given order. The size check skips an empty list.
                wrongWords = CollectionUtils.filterList(resultWords.subList(0, Math.min(resultWords.size(), 10)), resultWord -> resultWord.getCurrent_period_wrong_count() > 0);
            }
        }
        // This covers both a null resultWords and the case of no wrong answers in the first ten.
        // In either case ReviewState's word list is set to null.
        if (CollectionUtils.isEmpty(wrongWords)) {
            mRecyclerView.setVisibility(GONE);
            ReviewState.getInstance().setReviewWords(null);
        } else {
            wrongWordAdapter = new ImportantWordAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            wrongWordAdapter.setNewInstance(wrongWords);
            ReviewState.getInstance().setReviewWords(wrongWords);
            // The header is built in code: 16 dp bold text with 16 dp top and left margins. The
            // show event is tracked each time the list is built.
            AppCompatTextView textView = new AppCompatTextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = ScreenUtils2.dp2px(16F);
            layoutParams.leftMargin = ScreenUtils2.dp2px(16F);
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.getPaint().setFakeBoldText(true);
            textView.setTextColor(getResources().getColor(R.color.color_text_title_main));
            textView.setText("重点单词回顾");
            TrackingHelper.trackEvent("key_word_card_show");
            wrongWordAdapter.addHeaderView(textView);
            mRecyclerView.setAdapter(wrongWordAdapter);
            wrongWordAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Positions outside the data list are ignored before the item is cast to
                    // ResultWord.
                    if (position >= 0 && position < adapter.getData().size()) {
                        if (ClickThrottle.isWithinInterval()) {
                            return;
                        }
                        ResultWord resultWord = (ResultWord) adapter.getItem(position);
                        wrongWordAdapter.onWordCardClick(resultWord, position);
                    }
                }
            });
        }
        int correctRate = 0;
        // With no questions the rate stays 0. This avoids dividing by zero and selects the lowest
        // background and the immediate fade-in.
        if (questionTime > 0) {
            // 不能整除时向上取整
            if (questionCount * 100 % questionTime == 0)
            {
                correctRate = questionCount * 100 / questionTime;
            } else {
                // Example: questionCount 5 and questionTime 6 give 83.33, which rounds up to 84. A
                // whole result such as 4 of 5 takes the integer branch above and gives exactly 80.
                correctRate = (int) Math.ceil(questionCount * 1f * 100f / questionTime);
            }
        }

        // This must be set before showReviewTip, which returns early while it is false.
        dataLoaded = true;
        // trackResultShow also sets the continue button's label.
        trackResultShow();
        showReviewTip();
        wordCountTv.setText(String.valueOf(reviewCountToday));
        ReviewState.getInstance().setCreditCount(reviewCountToday);
        learnDaysTv.setText(learnDays);
        ReviewState.getInstance().setHoldDay(learnDays);
        jigsawCountTv.setText(String.valueOf(jigsawCount));
        ReviewState.getInstance().setJingawCount(jigsawCount);
        if (!NightModeUtils.getInstance().isNightModeEnabled()) {
            ViewUtils.resetView(mBg);
            // The thresholds are 90 and above, 60 to 89, and below 60. For example, a rate of 89
            // gets the middle background.
            if (correctRate >= 90) {
                mBg.setBackgroundResource(R.drawable.bg_check_result_review_90);
            } else if (correctRate >= 60) {
                mBg.setBackgroundResource(R.drawable.bg_check_result_top_learn);
            } else {
                mBg.setBackgroundResource(R.drawable.bg_check_result_review_0);
            }
            AnimUtils.animateAlpha(mBg, 160, 0, 1);
        }
        // Below 60 the numbers appear at once. At 60 or more they wait 1240 ms, and
        // onDetachedFromWindow cancels that delayed post.
        if (correctRate < 60) {
            showResultAnim.run();
        } else {
            postDelayed(showResultAnim, 1240);
        }

        mResultAnimView.setCorrectRate(correctRate);
        ReviewState.getInstance().setRate(correctRate);
        mResultAnimView.setCorrectRateClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                if (null != actionListener) {
                    actionListener.onComplete();
                }
            }
        });
    }

    /**
     * On tablets only, sets guideline v_guide_line to the smaller of the content width and the
     * screen width. Phones keep the guideline defined in the layout.
     */
    private void updateGuideLine() {
        if (ScreenUtil.isPadDevice()) {
            new ConstraintBuilder(rootView)
                    .beginBuild()
                    .setGuideline(R.id.v_guide_line, Math.min(ScreenUtil.getContentWidth(), ScreenUtils.getScreenWidth()))
                    .applyOriginal();
        }
    }

    /**
     * Makes showReviewTip a one-time action per view.
     */
    private boolean reviewTipShown = false;

    /**
     * Called from both bindResult and showHint. It acts only when data is bound, reviewCount is
     * nonzero, the credit row is hidden and it has not run before. It then hides mLlReviewTip
     * after 2000 ms.
     */
    private void showReviewTip() {
        if (!dataLoaded) {
            return;
        }
        if (reviewCount == 0) {
            return;
        }
        if (mLLCredit.getVisibility() == VISIBLE) {
            return;
        }
        if (reviewTipShown) {
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mLlReviewTip.setVisibility(GONE);
            }
        }, 2000);
        reviewTipShown = true;
    }

    /**
     * A null or empty credit shows the share text and the continue row, and may schedule the tip.
     * Otherwise the credit row replaces both, and the tip is not scheduled from this branch.
     */
    @Override
    public void showHint(String text, String credit, int count) {
        if (TextUtils.isEmpty(credit)) {
            mLLCredit.setVisibility(GONE);
            mTvShare.setText(text);
            mTvShare.setVisibility(VISIBLE);
            mLLContinue.setVisibility(VISIBLE);
            showReviewTip();
        } else {
            mLLCredit.setVisibility(VISIBLE);
            mCredit.setText(credit);
            // count fills the %d placeholder.
            mCreditCount.setText(String.format("赚%d星钻", count));
            mTvShare.setVisibility(GONE);
            mLLContinue.setVisibility(GONE);
        }
    }

    /**
     * Stops early when no listener is set. Otherwise it maps each view to one action: continue
     * leads to review or select, share to onBack, credit to onClose, and the jigsaw count to
     * onNext.
     */
    @OnClick({R.id.tv_credit, R.id.ll_continue, R.id.tv_share, R.id.tv_jigsaw_count})
    public void onViewClick(View view) {
        if (actionListener == null) {
            return;
        }
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        int id = view.getId();
        // Follows the same order as trackResultShow. Any reviewCount above zero leads to onReview.
        // Otherwise, having hasRight and a positive continueCount leads to onSelect. The last
        // branch calls onReview with 0.
        if (id == R.id.ll_continue) {
            if (reviewCount > 0) {
                actionListener.onReview(reviewCount);
            } else if (hasRight && continueCount > 0) {
                actionListener.onSelect(continueCount);
                TrackingHelper.trackEvent("review_result_click", "position", "learn_more");
            } else {
                actionListener.onReview(reviewCount);
            }
        } else if (id == R.id.tv_share) {
            actionListener.onBack();
        } else if (id == R.id.tv_credit) {
            actionListener.onClose();
        } else if (id == R.id.tv_jigsaw_count) {
            actionListener.onNext();
        }
    }

    /**
     * Builds the result_show event. from reflects the subjective-learn setting, and fromPage
     * prefers challenge over reviewearly when both flags are set. type names the action the
     * continue button will take, and the button's label is set here too, so the two always agree.
     */
    private void trackResultShow() {
        String type;
        String from = !ReciteSettings.getInstance().isSubjectiveLearnEnabled() ? "review-quickoff" : "review-quickon";
        HashMap<String, Object> data = new HashMap<>();
        if (isChallenge) {
            data.put("fromPage", "challenge");
        } else if (hasBonus) {
            data.put("fromPage", "reviewearly");
        }
        data.put("from", from);
        if (reviewCount > 0) {
            mTvContinue.setText(("继续复习"));
            type = "review_result_review";
            data.put("type", type);
        } else {
            if (hasRight && continueCount > 0) {
                mTvContinue.setText(LearnApp.getInstance().getString(R.string.continue_learn, continueCount));
                type = "review_result_learn";
            } else {
                type = "review_result_gym";
                mTvContinue.setText("今日回顾训练");
            }
            data.put("type", type);
        }
        TrackingHelper.uploadEventWithParams("result_show", data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateGuideLine();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending delayed fade-in so it cannot run after the view leaves the window.
        removeCallbacks(showResultAnim);
    }

    /**
     * Makes both blocks visible at alpha 0 so the 160 ms fade starts from transparent. The end
     * listener sets both to alpha 1 when the fade finishes.
     */
    protected Runnable showResultAnim = new Runnable() {
        @Override
        public void run() {
            groupNumber.setVisibility(VISIBLE);
            groupNumber.setAlpha(0);
            mLLTitleLayout.setVisibility(VISIBLE);
            mLLTitleLayout.setAlpha(0);
            AnimUtils.animateAlpha(mLLTitleLayout, 160, 0, 1);
            AnimUtils.animateAlphaWithListener(groupNumber, 160, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    groupNumber.setAlpha(1);
                    mLLTitleLayout.setAlpha(1);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }, 0, 1);
        }
    };
}
