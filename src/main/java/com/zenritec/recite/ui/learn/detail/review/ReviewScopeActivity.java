/*
 * Lets the user pick which words a review covers: mastered words or words under review; for words
 * under review, whether they come from all plans or only active ones; and a time window
 * (unlimited, today, week, month or a custom day range). Each group is a set of
 * LearnStatusTextView items, and the code enables one item per group; initView restores the
 * choices from the saved ReviewScopeEvent. After every change, refreshCount rebuilds an event from
 * the widget states through buildScopeEvent and shows how many words match. Confirming saves that
 * same built event, posts it on RxBus and closes the screen.
 */
package com.zenritec.recite.ui.learn.detail.review;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimeType;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.learn.LifeWordDaoProxy;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.plan.PlanDaoProxy;
import com.zenritec.recite.event.ReviewScopeEvent;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.TimePickerDialog;
import com.zenritec.recite.widget.TitleBar;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Date;

public final class ReviewScopeActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.txt_total_selected)
    TextView mTxtTotalSelected;

    @BindView(R.id.reviewing_word)
    LearnStatusTextView mReviewingWord;

    @BindView(R.id.mastered_word)
    LearnStatusTextView mMasteredWord;

    @BindView(R.id.word_source_container)
    View mSourceContainer;

    @BindView(R.id.tv_all_plan)
    LearnStatusTextView mTvAllPlan;

    @BindView(R.id.tv_learning_plan)
    LearnStatusTextView mTvLearningPlan;

    @BindView(R.id.time_undefined)
    LearnStatusTextView mTimeUndefined;

    @BindView(R.id.time_today)
    LearnStatusTextView mTimeToday;

    @BindView(R.id.time_week)
    LearnStatusTextView mTimeWeek;

    @BindView(R.id.time_month)
    LearnStatusTextView mTimeMonth;

    @BindView(R.id.time_custom)
    LearnStatusTextView mTimeCustom;

    @BindView(R.id.time_start)
    TextView mTxtTimeStart;

    @BindView(R.id.time_end)
    TextView mTxtTimeEnd;

    @BindView(R.id.divider)
    View mDivider;

    /**
     * One date picker is shared by the start and end labels; its select listener is swapped before
     * each show.
     */
    private TimePickerDialog timePicker;
    /**
     * Custom-range bounds in epoch milliseconds, with start snapped to the start of a day and end
     * to the end of a day; buildScopeEvent reads them only while the custom item is enabled.
     */
    private long startTime;
    private long endTime;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_review_scope;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // The picker offers year, month and day only, with wheels that wrap around.
        timePicker = new TimePickerDialog(ReviewScopeActivity.this, TimeType.YEAR_MONTH_DAY);
        timePicker.setCyclic(true);

        // The title bar's right text confirms the scope and its left image leaves without saving.
        mTitleBar.setRightTextClickListener(this::onConfirmClick);
        mTitleBar.setLeftImageClickListener(this::onBackClick);

        ReviewScopeEvent event = ReviewScopeEvent.load();
        // Each group is cleared first and then the saved code is enabled, so a stored value
        // outside the listed codes leaves that group with nothing selected.
        mReviewingWord.setWidgetEnabled(false);
        mMasteredWord.setWidgetEnabled(false);
        // learn state: 0 = mastered words, 1 = words under review
        if (event.getLearnState() == 0) {
            mMasteredWord.setWidgetEnabled(true);
            // Mastered words are counted without a plan filter, so the plan choice is hidden.
            mSourceContainer.setVisibility(View.GONE);
        } else if (event.getLearnState() == 1) {
            mReviewingWord.setWidgetEnabled(true);
            mSourceContainer.setVisibility(View.VISIBLE);
        }

        mTvAllPlan.setWidgetEnabled(false);
        mTvLearningPlan.setWidgetEnabled(false);
        // word source: 0 = all plans, 1 = active plans only
        if (event.getWordSource() == 0) {
            mTvAllPlan.setWidgetEnabled(true);
        } else if (event.getWordSource() == 1) {
            mTvLearningPlan.setWidgetEnabled(true);
        }

        // The time group is cleared the same way, and the custom range labels start hidden.
        mTimeUndefined.setWidgetEnabled(false);
        mTimeToday.setWidgetEnabled(false);
        mTimeWeek.setWidgetEnabled(false);
        mTimeMonth.setWidgetEnabled(false);
        mTimeCustom.setWidgetEnabled(false);
        mTxtTimeStart.setVisibility(View.GONE);
        mTxtTimeEnd.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);

        // time item: 0 = unlimited, 1 = today, 2 = week, 3 = month, 4 = custom range
        if (event.getTimeItem() == 0) {
            mTimeUndefined.setWidgetEnabled(true);
        } else if (event.getTimeItem() == 1) {
            mTimeToday.setWidgetEnabled(true);
        } else if (event.getTimeItem() == 2) {
            mTimeWeek.setWidgetEnabled(true);
        } else if (event.getTimeItem() == 3) {
            mTimeMonth.setWidgetEnabled(true);
        } else if (event.getTimeItem() == 4) {
            mTimeCustom.setWidgetEnabled(true);
            // The custom range restores the saved bounds, so reopening the screen shows the last
            // chosen days rather than today.
            startTime = event.getStartTimeMillis();
            endTime = event.getEndTimeMillis();
            mTxtTimeStart.setVisibility(View.VISIBLE);
            mTxtTimeEnd.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            mTxtTimeStart.setText(TimeUtils.formatDate(this.startTime));
            mTxtTimeEnd.setText(TimeUtils.formatDate(this.endTime));
        }

        refreshCount();
    }

    @Override
    protected final void onPause() {
        super.onPause();

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @OnClick({
            R.id.reviewing_word,
            R.id.mastered_word,
            R.id.tv_all_plan,
            R.id.tv_learning_plan,
            R.id.time_undefined,
            R.id.time_today,
            R.id.time_start,
            R.id.time_custom,
            R.id.time_week,
            R.id.time_month,
            R.id.time_end,
    })
    final void onViewClick(@NonNull View source) {
        // Each branch updates the widget states and then recounts; clicks on the start and end
        // labels only open the picker.
        switch (source.getId()) {
            case R.id.reviewing_word:
                selectWordSource(mReviewingWord);
                break;
            case R.id.mastered_word:
                selectWordSource(mMasteredWord);
                break;
            case R.id.tv_all_plan:
                selectPlan(mTvAllPlan);
                break;
            case R.id.tv_learning_plan:
                selectPlan(mTvLearningPlan);
                break;
            case R.id.time_undefined:
                selectTimeRange(mTimeUndefined);
                break;
            case R.id.time_today:
                selectTimeRange(mTimeToday);
                break;
            case R.id.time_week:
                selectTimeRange(mTimeWeek);
                break;
            case R.id.time_month:
                selectTimeRange(mTimeMonth);
                break;
            case R.id.time_custom:
                // The bounds are reset to the start and end of today only when custom is newly
                // chosen, so tapping custom again keeps the range already picked. Example: a range
                // from the 3rd to the 5th survives a second tap on custom, but is replaced by
                // today after switching to week and back.
                if (!mTimeCustom.isWidgetEnabled()) {
                    startTime = TimeUtils.getDayStart(TimeUtils.getNowMillis());
                    endTime = TimeUtils.getDayEnd(TimeUtils.getNowMillis());
                    mTxtTimeStart.setText(TimeUtils.formatDate(startTime));
                    endTime = TimeUtils.getDayEnd(endTime);
                    mTxtTimeEnd.setText(TimeUtils.formatDate(endTime));
                }
                selectTimeRange(mTimeCustom);
                // selectTimeRange hides the range labels, so they must be shown after it runs; in
                // the reverse order they would stay hidden.
                mTxtTimeStart.setVisibility(View.VISIBLE);
                mTxtTimeEnd.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                break;
            case R.id.time_start:
                // The picker opens only while custom is selected, and the listener is set just
                // before show so the date lands in the bound that was tapped.
                if (mTimeCustom.isWidgetEnabled()) {
                    timePicker.setOnTimeSelectListener(this::onStartDateSelected);
                    timePicker.show();
                }
                break;
            case R.id.time_end:
                if (mTimeCustom.isWidgetEnabled()) {
                    timePicker.setOnTimeSelectListener(this::onEndDateSelected);
                    timePicker.show();
                }
                break;
            default:
                break;
        }
    }

    private void onStartDateSelected(Date date) {
        // Start snaps to the beginning of the chosen day so the whole day is included.
        startTime = TimeUtils.getDayStart(date.getTime());
        mTxtTimeStart.setText(TimeUtils.formatDate(startTime));
        refreshCount();
    }

    private void onEndDateSelected(Date date) {
        // End snaps to the end of the chosen day, so picking the same day for both bounds covers
        // that full day.
        endTime = TimeUtils.getDayEnd(date.getTime());
        mTxtTimeEnd.setText(TimeUtils.formatDate(endTime));
        refreshCount();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        boolean ok = true;
        // Only a custom range can be inverted. Start and end on the same day pass, because start
        // is that day's beginning and end is its end.
        if (mTimeCustom.isWidgetEnabled()) {
            if (startTime > endTime) {
                ToastHelper.showMessage(this, "开始时间不能超过截止时间");
                ok = false;
            }
        }

        if (ok) {
            ReviewScopeActivity activity = this;
            // The scope is submitted from the success callback of a Single that only emits true,
            // after it passes through RxSchedulers.ioToMain.
            Single.create((SingleOnSubscribe<Object>) ReviewScopeActivity::emitTrue)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(o -> activity.submitScope());
        }
    }

    private static void emitTrue(SingleEmitter<Object> emitter) {
        emitter.onSuccess(Boolean.TRUE);
    }

    private void submitScope() {
        // The event is built from the current widget states, so what is saved matches the scope
        // the count was shown for. save lets the next load restore it, and the RxBus post tells
        // subscribers of the new scope before the screen closes.
        ReviewScopeEvent event = buildScopeEvent();
        ReviewScopeEvent.save(event);
        RxBus.getDefault().post(event);
        onBackPressed();
    }

    private void selectWordSource(@NonNull LearnStatusTextView t) {
        mReviewingWord.setWidgetEnabled(false);
        mMasteredWord.setWidgetEnabled(false);

        t.setWidgetEnabled(true);

        // Choosing mastered hides the plan choice. Choosing reviewing shows it and resets the
        // source to all plans, so an earlier active-plans choice is not kept.
        if (mMasteredWord.isWidgetEnabled()) {
            mSourceContainer.setVisibility(View.GONE);
        } else if (mReviewingWord.isWidgetEnabled()) {
            mSourceContainer.setVisibility(View.VISIBLE);

            mTvLearningPlan.setWidgetEnabled(false);
            mTvAllPlan.setWidgetEnabled(true);
        }

        refreshCount();
    }

    private void selectPlan(@NonNull LearnStatusTextView t) {
        mTvAllPlan.setWidgetEnabled(false);
        mTvLearningPlan.setWidgetEnabled(false);

        t.setWidgetEnabled(true);

        refreshCount();
    }

    private void selectTimeRange(@NonNull LearnStatusTextView t) {
        // Tapping the item that is already selected changes nothing and skips the recount; in
        // particular, the custom range labels stay visible.
        if (t.isWidgetEnabled()) {
            return;
        }

        mTimeUndefined.setWidgetEnabled(false);
        mTimeToday.setWidgetEnabled(false);
        mTimeWeek.setWidgetEnabled(false);
        mTimeMonth.setWidgetEnabled(false);
        mTimeCustom.setWidgetEnabled(false);
        mTxtTimeStart.setVisibility(View.GONE);
        mTxtTimeEnd.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);

        t.setWidgetEnabled(true);

        refreshCount();
    }

    private ReviewScopeEvent buildScopeEvent() {
        mMasteredWord.isWidgetEnabled();
        // Learn state is 1 only when reviewing is enabled, otherwise 0. Word source is 1 only when
        // active plans is enabled and all plans is not, so a state with neither plan item selected
        // is saved as all plans.
        int learnState = mReviewingWord.isWidgetEnabled() ? 1 : 0;
        int wordSource = mTvAllPlan.isWidgetEnabled() || !mTvLearningPlan.isWidgetEnabled() ? 0 : 1;
        int timeItem = 0;
        long startTime = 0;
        long endTime = 0;

        // Unlimited spans 0 to Long.MAX_VALUE. If no time item is enabled, timeItem stays 0 but
        // both bounds stay 0.
        if (mTimeUndefined.isWidgetEnabled()) {
            timeItem = 0;
            endTime = Long.MAX_VALUE;
        } else if (mTimeToday.isWidgetEnabled()) {
            timeItem = 1;
            startTime = TimeUtils.getDayStart(TimeUtils.getNowMillis());
            endTime = TimeUtils.getDayEnd(TimeUtils.getNowMillis());
        } else if (mTimeWeek.isWidgetEnabled()) {
            timeItem = 2;
            // Week and month start from TimeUtils.minusDaysFromBusinessEnd with 6 and 29 days and
            // end at the end of today. These bounds are recomputed from the clock on every build,
            // so they follow the day the scope is built, not the day it was picked.
            startTime = TimeUtils.minusDaysFromBusinessEnd(TimeUtils.getNowMillis(), 6);
            endTime = TimeUtils.getDayEnd(TimeUtils.getNowMillis());
        } else if (mTimeMonth.isWidgetEnabled()) {
            timeItem = 3;
            startTime = TimeUtils.minusDaysFromBusinessEnd(TimeUtils.getNowMillis(), 29);
            endTime = TimeUtils.getDayEnd(TimeUtils.getNowMillis());
        } else if (mTimeCustom.isWidgetEnabled()) {
            timeItem = 4;
            startTime = this.startTime;
            endTime = this.endTime;
        }

        return ReviewScopeEvent.newBuilder()
                .setLearnState(learnState)
                .setTimeItem(timeItem)
                .setStartTimeMillis(startTime)
                .setEndTimeMillis(endTime)
                .setWordSource(wordSource)
                .build();
    }

    private void refreshCount() {
        ReviewScopeEvent event = buildScopeEvent();
        // Words under review are counted by plan source in countWordsInScope; mastered words are
        // counted over the time bounds alone, with no plan filter.
        if (event.getLearnState() == 1) {
            ReviewScopeActivity activity = this;
            Single.create((SingleOnSubscribe<Object>) e -> countWordsInScope(event, e))
                .compose(RxSchedulers.ioToMain())
                .subscribe(activity::showSelectedCountAny, activity::showZeroSelectedError);
        } else if (event.getLearnState() == 0) {
            LifeWordDaoProxy.countLifeWordBetween(event.getStartTimeMillis(), event.getEndTimeMillis())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(this::showSelectedCount, this::showCountError);
        }
    }

    private static void countWordsInScope(ReviewScopeEvent event, SingleEmitter<Object> emitter) {
        int count = 0;
        if (event.getWordSource() == 1) {
            try {
                // blockingGet waits for the active plan IDs on whatever thread runs the emitter.
                // Any exception while loading or counting gives a count of 0 instead of an error.
                String[] plans = PlanDaoProxy.activePlanIDList().blockingGet();
                count = ReviewWordDaoProxy.countAddingBetween(plans, event.getStartTimeMillis(), event.getEndTimeMillis());
            } catch (Exception e) {
                count = 0;
            }
        } else if (event.getWordSource() == 0) {
            // A null plan array stands for all plans; a word source outside 0 and 1 emits 0.
            count = ReviewWordDaoProxy.countAddingBetween(null, event.getStartTimeMillis(), event.getEndTimeMillis());
        }

        emitter.onSuccess(count);
    }

    private void showSelectedCount(Integer t) {
        mTxtTotalSelected.setText("已选" + t + "词");
    }

    /**
     * This is the same label update as showSelectedCount, but it takes Object because the count
     * for words under review arrives from an untyped Single.
     */
    private void showSelectedCountAny(Object o) {
        mTxtTotalSelected.setText("已选" + o + "词");
    }

    /**
     * Both error paths show a zero count rather than leaving the previous number.
     */
    private void showZeroSelectedError(Throwable throwable) {
        mTxtTotalSelected.setText("已选0词");
    }

    private void showCountError(Throwable th) {
        mTxtTotalSelected.setText("已选0词");
    }
}
