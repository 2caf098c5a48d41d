/*
 * Renders one learning plan as a card in the home pager. bindPlan fills the name, type label,
 * category badge, remaining-day text and learnt count, and wires a click that opens the plan page
 * or the finished-plan page. The learnt count is also stored per plan id as a JSON map in
 * preferences. On each bind the stored count is compared with the plan's current count: when it is
 * lower, the progress bar and the ticker animate from the stored value up to the current one;
 * otherwise both are set at once. Views are bound in onFinishInflate, so bindPlan and the margin
 * setters must run after inflation, and the two Rx subscriptions held in fields are disposed when
 * the view leaves the window.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.ui.learn.plan.DalviRixActivity;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.robinhood.ticker.TickerView;

import app.base.core.util.ClickUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.GsonUtils;
import app.recite.core.data.dict.DictCategory;
import app.recite.core.data.dict.DictCategoryDao;
import app.analytics.TrackingHelper;
import app.recite.core.ui.router.PageRouter;
import app.recite.core.util.InterpolatorUtil;
import com.torlalin.enviornment.utils.PreferenceHelper;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 首页viewPager中计划界面
 */

public class PlanItemView extends FrameLayout {
    /**
     * The progress bar works in permille: 0 is empty and 1000 is full; animateProgress clamps the
     * bar to this value.
     */
    public static final int PROGRESS_MAX = 1000;
    public static final int PROGRESS_DONE = 1000;
    @BindView(R.id.txt_plan_name)
    public TextView mTxtPlanName;
    @BindView(R.id.txt_plan_type)
    public TextView mTxtPlanType;
    @BindView(R.id.txt_learnt_ratio)
    public TickerView mTxtLearnRatio;
    @BindView(R.id.txt_learnt_ratio_later)
    public TextView mTxtLearnRatioLater;
    @BindView(R.id.txt_remaining_day_count)
    public TextView mTxtRemainingDayCount;
    @BindView(R.id.tv_category)
    public View mTxtCategory;
    @BindView(R.id.progress)
    public ProgressBar progress;

    @BindView(R.id.cl_pager_container)
    public ConstraintLayout mPagerContainer;

    @BindView(R.id.tv_update_plan)
    public TextView mUpdatePlanTv;

    /**
     * The plan shown by the last bindPlan call; it is null if that call passed null, and the
     * private helpers read it without a null check.
     */
    public Plan plan;
    public Disposable categoryDisposable, progressDisposable;
    /**
     * elapsedTime counts up by the tick interval during animateProgress, and currentProgress is
     * the permille value the animation has reached so far.
     */
    public int elapsedTime, currentProgress;  // 时间单位是ms
    /**
     * The learnt count the animation starts from: the value stored in preferences for this plan if
     * present, else the plan's current learnt count.
     */
    public int displayedLearnt;

    public FragmentManager fragmentManager;

    public PlanItemView(Context context) {
        this(context, null);
    }

    public PlanItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setPagerMarginsDefault() {
        // The cast requires the container's parent to use FrameLayout params; setLayoutParams is
        // called again so the new margins are applied on the next layout.
        FrameLayout.LayoutParams params = (LayoutParams) mPagerContainer.getLayoutParams();
        params.leftMargin = ScreenUtils2.dp2px(15);
        params.rightMargin = ScreenUtils2.dp2px(15);

        mPagerContainer.setLayoutParams(params);
    }

    public void setPagerMarginsLeftOnly() {
        FrameLayout.LayoutParams params = (LayoutParams) mPagerContainer.getLayoutParams();
        params.leftMargin = ScreenUtils2.dp2px(15);
        params.rightMargin = ScreenUtils2.dp2px(0);

        mPagerContainer.setLayoutParams(params);
    }

    public void setPagerMarginsRightOnly() {
        FrameLayout.LayoutParams params = (LayoutParams) mPagerContainer.getLayoutParams();
        params.leftMargin = ScreenUtils2.dp2px(0);
        params.rightMargin = ScreenUtils2.dp2px(15);

        mPagerContainer.setLayoutParams(params);
    }

    private int calcRemainingDays(@NonNull Plan plan) {
        // Ceiling division of the words left by the daily quota, e.g. 100 words, 37 learnt and 10
        // a day give 63 / 10 = 6 with remainder 3, so 7 days. The daily count must be non-zero,
        // because integer division by zero throws.
        int remainingWordCount = plan.getWord_count() - plan.getLearnt_count();
        int remainingDay = remainingWordCount / plan.getDaily_count();
        if (remainingWordCount % plan.getDaily_count() > 0) {
            remainingDay++;
        }
        return remainingDay;
    }

    private void setPlanTypeView(@NonNull Plan planInfo) {
        String text;
        int colorId, bgResId;
        // Belong type 3 gets the collection styling; every other type is shown as a word book.
        if (3 == planInfo.getBelong_type()) {
            bgResId = R.drawable.bg_plan_word_collect;
            colorId = R.color.color_fa8968;
            text = "单词本";
        } else {
            bgResId = R.drawable.bg_plan_word_book;
            colorId = R.color.color_00C192;
            text = "词书";
        }
        mTxtPlanType.setText(text);
        mTxtPlanType.setBackgroundResource(bgResId);
        mTxtPlanType.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    private int calcProgressPermille(int learntWordNum) {
        // Scales learnt words to 0..1000, e.g. 250 of 1000 words gives 250. A word count of zero
        // yields 0 instead of dividing by zero.
        return plan.getWord_count() > 0 ? (int) (learntWordNum * 1.0f / plan.getWord_count() * 1000f) : 0;
    }

    private void setLearntRatio(int progress) {
        // The first call sets the starting digits without animating, so the following call scrolls
        // the ticker from the old count to the plan's current learnt count. The parameter holds a
        // word count, not a permille value.
        mTxtLearnRatio.setText(String.valueOf(progress), false);
        mTxtLearnRatio.setText(String.valueOf(plan.getLearnt_count()));
    }

    private void refreshLearnt() {
        // Sets the ticker with no animation, records the count so the next bind does not animate
        // again, then sets the bar directly.
        mTxtLearnRatio.setText(String.valueOf(plan.getLearnt_count()), false);
        saveLearntCount(plan);
        progress.setProgress(calcProgressPermille(plan.getLearnt_count()));
    }

    private void saveLearntCount(Plan plan) {
        String learntStr = PreferenceHelper.getInstance().getPlanLearntProgress();
        // Reads the existing map so the entries of other plans are kept; a missing or unparsable
        // string gives a fresh map holding only this plan.
        HashMap<String, Integer> savedProgressMap = GsonUtils.fromJsonType(learntStr, new TypeToken<HashMap<String, Integer>>() {
        }.getType());
        if (savedProgressMap == null) {
            savedProgressMap = new HashMap<>();
        }
        savedProgressMap.put(plan.getPlan_id(), Integer.valueOf(plan.getLearnt_count()));
        PreferenceHelper.getInstance().setPlanLearntProgress(GsonUtils.toJsonSafe(savedProgressMap));
    }

    private void animateProgress(Plan plan, int progress) {

        // Cancels a running animation so two tickers never step the same bar.
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
            progressDisposable = null;
        }

        int interval = 20;
        // Per-tick increment for 50 ticks of 20 ms, about one second. With 1000 words, 200 already
        // shown and 100 new, the step is 100*1000/1000/50 = 2, the bar starts at 200 and reaches
        // 300 after 50 ticks. With 3000 words and 100 new the step rounds down to 0, and the bar
        // only moves when the final snap runs. The word count must be above zero, since it is a
        // divisor here.
        int stepPermille = progress * PROGRESS_DONE / plan.getWord_count() / (1000 / interval);
        int targetProgress = Math.min((displayedLearnt + progress) * PROGRESS_DONE / plan.getWord_count(), PROGRESS_MAX);
        currentProgress = displayedLearnt * PROGRESS_DONE / plan.getWord_count();
        elapsedTime = 0;

        progressDisposable = Flowable.interval(0, interval, TimeUnit.MILLISECONDS).onBackpressureLatest().observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            // After 1000 ms only the else branch runs. It snaps the bar to the current learnt
            // count, which covers the part lost to integer rounding.
            if (elapsedTime < PROGRESS_DONE) {
                currentProgress += stepPermille;
                this.progress.setProgress(Math.min(currentProgress, PROGRESS_MAX));
            } else {
                this.progress.setProgress(targetProgress);
            }

            elapsedTime += interval;
            // The tick index starts at 0, so the subscription ends after about 1001 ticks, roughly
            // 20 seconds, although the bar is final after the first second.
            if (aLong == 1000) {
                progressDisposable.dispose();
            }
        }, throwable -> {

        });

    }

    private void showSwitchPlanDialog(@NonNull Plan planInfo) {
        String text = "";
        if (3 == planInfo.getBelong_type()) {
            text = "当前单词本已完成，是否添加新计划？";
        } else {
            text = "当前词书已完成，是否添加新计划？";
        }
        SelectDialog confirmDialog = new SelectDialog.Builder().setContent(text).setPositiveAction(new BaseDialog.ConfirmAction() {
            @Override
            public void run() {
                String type = "book";
                if (3 == planInfo.getBelong_type()) {
                    type = "collect";
                }
                // Opens plan selection for the same kind of source: collect for belong type 3,
                // book otherwise.
                DalviRixActivity.start(PlanItemView.this.getContext(), type, 0);
            }
        }).build();
        // The host context must be a BaseActivity, or this cast throws.
        confirmDialog.showDialog(((BaseActivity) getContext()).getSupportFragmentManager());
    }

    @Override
    public void onDetachedFromWindow() {
        // Disposing here stops a pending category lookup and a running bar animation from touching
        // this view after it is detached.
        if (categoryDisposable != null && !categoryDisposable.isDisposed()) {
            categoryDisposable.dispose();
            categoryDisposable = null;
        }

        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
            progressDisposable = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Must run first, because the ticker configuration below and every other method use the
        // bound views.
        ButterKnife.bind(this);
        // Only digits are listed, so the ticker can scroll through numeric text; it starts 300 ms
        // after a change and lasts 1000 ms.
        mTxtLearnRatio.setCharacterLists("9876543210");
        mTxtLearnRatio.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
        mTxtLearnRatio.setGravity(Gravity.CENTER);
        mTxtLearnRatio.setAnimationInterpolator(InterpolatorUtil.TICKER_INTERPOLATOR);
        mTxtLearnRatio.setAnimationDelay(300);
        mTxtLearnRatio.setAnimationDuration(1000);

    }

    /**
     * 填充数据
     */
    public void bindPlan(Plan data, FragmentManager fm) {
        this.plan = data;
        this.fragmentManager = fm;
        if (this.plan == null) {
            return;
        }

        if (plan.getBelong_type() == 1) {//词书设置图片标签
            String belongId = plan.getBelong_id();


            // Drops an earlier lookup so a slow result for a previously bound plan cannot
            // overwrite this plan's badge.
            if (categoryDisposable != null && !categoryDisposable.isDisposed()) {
                categoryDisposable.dispose();
                categoryDisposable = null;
            }
            // Cleared first so a reused view shows no stale badge while the lookup runs; a
            // category outside the list below, or a failed or null lookup (RxJava reports a null
            // callable result as an error), leaves the badge empty.
            mTxtCategory.setBackground(null);
            // The database read runs off the main thread and the badge is set back on it, through
            // the ioToMain transformer.
            categoryDisposable = Observable.fromCallable(() -> {
                DictCategory cate = DictCategoryDao.getByBookId(belongId);
                return cate;
            }).compose(RxSchedulers.ioToMain()).subscribe(dictCate -> {
                if (TextUtils.equals(dictCate.getCategory(), "研博")) {
                    mTxtCategory.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.doctor));
                } else if (TextUtils.equals(dictCate.getCategory(), "大学")) {
                    mTxtCategory.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.college));
                } else if (TextUtils.equals(dictCate.getCategory(), "高中")) {
                    mTxtCategory.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.middle_high_school));
                } else if (TextUtils.equals(dictCate.getCategory(), "初中")) {
                    mTxtCategory.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.junior_high_school));
                } else if (TextUtils.equals(dictCate.getCategory(), "小学")) {
                    mTxtCategory.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.primary_school));
                } else if (TextUtils.equals(dictCate.getCategory(), "出国")) {
                    mTxtCategory.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.aboard));
                } else if (TextUtils.equals(dictCate.getCategory(), "综合")) {
                    mTxtCategory.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.comprehensive));
                }
            }, throwable -> {

            });
        } else {//单词本不设置标签
            mTxtCategory.setBackground(null);
        }

        setPlanTypeView(plan);
        mTxtPlanName.setText(plan.getName());

        mTxtLearnRatioLater.setText(String.format(Locale.getDefault(), " / %d词", plan.getWord_count()));

        setOnClickListener(v -> {
            //屏幕防抖动
            if (ClickUtil.isFastClick()) return;
            String tabId = "book";
            if (3 == plan.getBelong_type()) {
                TrackingHelper.trackEvent("home_word_list_enter");
                tabId = "collect";
                if (plan.isDone()) {
                    PageRouter.startDonePlanPage(getContext(), tabId);
                } else
                    PageRouter.startPlanPage(getContext(), tabId);
            } else {
                TrackingHelper.trackEvent("home_word_book_enter");
                if (plan.isDone()) {
                    PageRouter.startDonePlanPage(getContext(), tabId);
                } else
                    PageRouter.startPlanPage(getContext(), tabId);
            }


        });

        // A finished plan shows a completed label and a switch action; otherwise the remaining
        // days and a modify action are shown.
        if (plan.isDone()) {
            String text = "已学完";
            mTxtRemainingDayCount.setText(text);
            String updateText = "";
            if (3 == plan.getBelong_type()) {
                updateText = "切换单词本";
            } else {
                updateText = "切换词书";
            }
            mUpdatePlanTv.setText(updateText);
        } else {
            String updateText = "";
            String text = "剩" + calcRemainingDays(plan) + "天";
            mTxtRemainingDayCount.setText(text);
            updateText = "修改计划";
            mUpdatePlanTv.setText(updateText);
        }

        mTxtRemainingDayCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bdbdc7));





        // Defaults to the current count, so with no stored entry there is nothing to animate.
        displayedLearnt = plan.getLearnt_count();

        String learntStr = PreferenceHelper.getInstance().getPlanLearntProgress();
        if (!TextUtils.isEmpty(learntStr)) {
            HashMap<String, Integer> savedProgressMap = GsonUtils.fromJsonType(learntStr, new TypeToken<HashMap<String, Integer>>() {
            }.getType());
            if (savedProgressMap != null && savedProgressMap.containsKey(plan.getPlan_id())) {
                // E.g. stored 180 and learnt 200 gives an increase of 20, which is animated.
                // Stored 200 or more, or no entry, falls through to refreshLearnt, which
                // overwrites the stored value with the current count.
                displayedLearnt = savedProgressMap.get(plan.getPlan_id());
            }
            if (displayedLearnt < plan.getLearnt_count()) {
                int progress = plan.getLearnt_count() - displayedLearnt;
                if (progress > 0) {
                    // The new count is saved before animating, so binding again at once does not
                    // replay the same animation.
                    saveLearntCount(plan);
                    animateProgress(plan, progress);
                    setLearntRatio(displayedLearnt);
                    return;
                }
            }
        }
        // Also reached when the preference string is empty; the save inside creates the stored
        // map.
        refreshLearnt();
    }

}
