/*
 * Connects ReviewScopeActivity's annotated fields and its onViewClick handler to the layout. The
 * constructor looks up each required view, casts it to its field's type and, for the eleven
 * clickable items, installs a debouncing listener that forwards the clicked view to onViewClick.
 * Views that are only displayed, namely the title bar, count label, plan source container and
 * divider, are assigned directly and get no listener. unbind may run once; it nulls every bound
 * field and removes every listener through the private view fields kept for that purpose.
 */
package com.zenritec.recite.ui.learn.detail.review;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.TitleBar;

public final class ReviewScopeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ReviewScopeActivity target;

  /**
   * Each clickable view is also kept here, so unbind can reach it to detach its listener after the
   * activity's field has been cleared.
   */
  private View reviewingWordView;

  private View masteredWordView;

  private View allPlanView;

  private View learningPlanView;

  private View timeUndefinedView;

  private View timeTodayView;

  private View timeWeekView;

  private View timeMonthView;

  private View timeCustomView;

  private View timeStartView;

  private View timeEndView;

  @UiThread
  public ReviewScopeActivity_ViewBinding(final ReviewScopeActivity target, View source) {
    this.target = target;

    View view;
    // Every id must exist in the layout. The lookup fails, quoting the description string, if a
    // view is missing or has a different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTxtTotalSelected = Utils.findRequiredViewAsType(source, R.id.txt_total_selected, "field 'mTxtTotalSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reviewing_word, "field 'mReviewingWord' and method 'onViewClick'");
    target.mReviewingWord = Utils.castView(view, R.id.reviewing_word, "field 'mReviewingWord'", LearnStatusTextView.class);
    reviewingWordView = view;
    // Each listener passes the clicked view on, so onViewClick dispatches on its id; the
    // debouncing listener drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mastered_word, "field 'mMasteredWord' and method 'onViewClick'");
    target.mMasteredWord = Utils.castView(view, R.id.mastered_word, "field 'mMasteredWord'", LearnStatusTextView.class);
    masteredWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The plan source container is only shown or hidden by the activity, so it is bound without a
    // listener or a kept view field.
    target.mSourceContainer = Utils.findRequiredView(source, R.id.word_source_container, "field 'mSourceContainer'");
    view = Utils.findRequiredView(source, R.id.tv_all_plan, "field 'mTvAllPlan' and method 'onViewClick'");
    target.mTvAllPlan = Utils.castView(view, R.id.tv_all_plan, "field 'mTvAllPlan'", LearnStatusTextView.class);
    allPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learning_plan, "field 'mTvLearningPlan' and method 'onViewClick'");
    target.mTvLearningPlan = Utils.castView(view, R.id.tv_learning_plan, "field 'mTvLearningPlan'", LearnStatusTextView.class);
    learningPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_undefined, "field 'mTimeUndefined' and method 'onViewClick'");
    target.mTimeUndefined = Utils.castView(view, R.id.time_undefined, "field 'mTimeUndefined'", LearnStatusTextView.class);
    timeUndefinedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_today, "field 'mTimeToday' and method 'onViewClick'");
    target.mTimeToday = Utils.castView(view, R.id.time_today, "field 'mTimeToday'", LearnStatusTextView.class);
    timeTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_week, "field 'mTimeWeek' and method 'onViewClick'");
    target.mTimeWeek = Utils.castView(view, R.id.time_week, "field 'mTimeWeek'", LearnStatusTextView.class);
    timeWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_month, "field 'mTimeMonth' and method 'onViewClick'");
    target.mTimeMonth = Utils.castView(view, R.id.time_month, "field 'mTimeMonth'", LearnStatusTextView.class);
    timeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_custom, "field 'mTimeCustom' and method 'onViewClick'");
    target.mTimeCustom = Utils.castView(view, R.id.time_custom, "field 'mTimeCustom'", LearnStatusTextView.class);
    timeCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The start and end date labels take clicks too; onViewClick opens the date picker from them
    // only while the custom range is selected.
    view = Utils.findRequiredView(source, R.id.time_start, "field 'mTxtTimeStart' and method 'onViewClick'");
    target.mTxtTimeStart = Utils.castView(view, R.id.time_start, "field 'mTxtTimeStart'", TextView.class);
    timeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_end, "field 'mTxtTimeEnd' and method 'onViewClick'");
    target.mTxtTimeEnd = Utils.castView(view, R.id.time_end, "field 'mTxtTimeEnd'", TextView.class);
    timeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The divider is only shown or hidden with the range labels, so it is bound without a
    // listener.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    ReviewScopeActivity target = this.target;
    // A second unbind call stops here instead of touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field keeps the activity from holding the views after unbinding.
    target.mTitleBar = null;
    target.mTxtTotalSelected = null;
    target.mReviewingWord = null;
    target.mMasteredWord = null;
    target.mSourceContainer = null;
    target.mTvAllPlan = null;
    target.mTvLearningPlan = null;
    target.mTimeUndefined = null;
    target.mTimeToday = null;
    target.mTimeWeek = null;
    target.mTimeMonth = null;
    target.mTimeCustom = null;
    target.mTxtTimeStart = null;
    target.mTxtTimeEnd = null;
    target.mDivider = null;

    // Detaching each listener drops the anonymous listener, which holds a reference to the
    // activity, from the view.
    reviewingWordView.setOnClickListener(null);
    reviewingWordView = null;
    masteredWordView.setOnClickListener(null);
    masteredWordView = null;
    allPlanView.setOnClickListener(null);
    allPlanView = null;
    learningPlanView.setOnClickListener(null);
    learningPlanView = null;
    timeUndefinedView.setOnClickListener(null);
    timeUndefinedView = null;
    timeTodayView.setOnClickListener(null);
    timeTodayView = null;
    timeWeekView.setOnClickListener(null);
    timeWeekView = null;
    timeMonthView.setOnClickListener(null);
    timeMonthView = null;
    timeCustomView.setOnClickListener(null);
    timeCustomView = null;
    timeStartView.setOnClickListener(null);
    timeStartView = null;
    timeEndView.setOnClickListener(null);
    timeEndView = null;
  }
}
