/*
 * Connects ListenScopeDialog to its inflated layout. The constructor looks up each view by id and
 * stores it in the dialog's field. For the eleven clickable options it also keeps the view and
 * installs a debouncing click listener that forwards to onViewClicked. unbind reverses this: it
 * clears the dialog's fields and detaches those listeners so the views no longer reach the dialog.
 * The constructor must run before the dialog reads its view fields, and unbind can succeed only
 * once per binding.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class ListenScopeDialog_ViewBinding implements Unbinder {
  /**
   * The dialog that receives the views. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ListenScopeDialog target;

  /**
   * Clickable views are kept here, apart from the dialog's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View allWordsView;

  private View masteredWordView;

  private View reviewingView;

  private View timeUndefinedView;

  private View timeTodayView;

  private View timeWeekView;

  private View timeMonthView;

  private View notLearnedView;

  private View learntMasterWordView;

  private View learnRecordView;

  private View reviewRecordView;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is missing or the view has
   * the wrong type, and the quoted description names the affected field and method in the message.
   */
  @UiThread
  public ListenScopeDialog_ViewBinding(ListenScopeDialog target, View source) {
    this.target = target;

    target.mTvReviewContent = Utils.findRequiredViewAsType(source, R.id.tv_review_content, "field 'mTvReviewContent'", TextView.class);
    // Reused for each clickable view: found as a plain View, cast into the dialog field,
    // remembered for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.all_words, "field 'mAllWords' and method 'onViewClicked'");
    target.mAllWords = Utils.castView(view, R.id.all_words, "field 'mAllWords'", LearnStatusTextView.class);
    allWordsView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable has
    // run, and that flag is shared by all such listeners. Quick double taps therefore reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so onViewClicked can dispatch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mastered_word, "field 'mMasteredWord' and method 'onViewClicked'");
    target.mMasteredWord = Utils.castView(view, R.id.mastered_word, "field 'mMasteredWord'", LearnStatusTextView.class);
    masteredWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reviewing, "field 'mReviewing' and method 'onViewClicked'");
    target.mReviewing = Utils.castView(view, R.id.reviewing, "field 'mReviewing'", LearnStatusTextView.class);
    reviewingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are assigned directly with a typed lookup and need no stored reference.
    target.mTvTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'mTvTimeSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_undefined, "field 'mTimeUndefined' and method 'onViewClicked'");
    target.mTimeUndefined = Utils.castView(view, R.id.time_undefined, "field 'mTimeUndefined'", LearnStatusTextView.class);
    timeUndefinedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_today, "field 'mTimeToday' and method 'onViewClicked'");
    target.mTimeToday = Utils.castView(view, R.id.time_today, "field 'mTimeToday'", LearnStatusTextView.class);
    timeTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_week, "field 'mTimeWeek' and method 'onViewClicked'");
    target.mTimeWeek = Utils.castView(view, R.id.time_week, "field 'mTimeWeek'", LearnStatusTextView.class);
    timeWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTimeSelect = Utils.findRequiredViewAsType(source, R.id.ll_time_select, "field 'mLlTimeSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.time_month, "field 'mTimeMonth' and method 'onViewClicked'");
    target.mTimeMonth = Utils.castView(view, R.id.time_month, "field 'mTimeMonth'", LearnStatusTextView.class);
    timeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTimeSelect2 = Utils.findRequiredViewAsType(source, R.id.ll_time_select2, "field 'mLlTimeSelect2'", LinearLayout.class);
    target.mTimeDisplay1 = Utils.findRequiredViewAsType(source, R.id.time_display_1, "field 'mTimeDisplay1'", LearnStatusTextView.class);
    target.mTimeDisplay2 = Utils.findRequiredViewAsType(source, R.id.time_display_2, "field 'mTimeDisplay2'", LearnStatusTextView.class);
    view = Utils.findRequiredView(source, R.id.not_learned, "field 'mNotLearned' and method 'onViewClicked'");
    target.mNotLearned = Utils.castView(view, R.id.not_learned, "field 'mNotLearned'", LearnStatusTextView.class);
    notLearnedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMasterLayout = Utils.findRequiredViewAsType(source, R.id.ll_master_layout, "field 'mMasterLayout'", LinearLayout.class);
    target.mLlNotLearn = Utils.findRequiredViewAsType(source, R.id.ll_not_learn, "field 'mLlNotLearn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.learnt_master_word, "field 'mLearntMasterWord' and method 'onViewClicked'");
    target.mLearntMasterWord = Utils.castView(view, R.id.learnt_master_word, "field 'mLearntMasterWord'", LearnStatusTextView.class);
    learntMasterWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, button bar and root container are bound the same way. The dialog sets up the
    // button clicks itself in onViewCreated.
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", DialogContainerView.class);
    target.mRecordSelectLayout = Utils.findRequiredViewAsType(source, R.id.ll_record_select, "field 'mRecordSelectLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.learn_record, "field 'mLearnRecordTv' and method 'onViewClicked'");
    target.mLearnRecordTv = Utils.castView(view, R.id.learn_record, "field 'mLearnRecordTv'", LearnStatusTextView.class);
    learnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_record, "field 'mReviewRecordTv' and method 'onViewClicked'");
    target.mReviewRecordTv = Utils.castView(view, R.id.review_record, "field 'mReviewRecordTv'", LearnStatusTextView.class);
    reviewRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the bindings exactly once. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ListenScopeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any field is cleared, so a repeated call fails at the check above.
    this.target = null;

    // Dropping these references means the dialog no longer holds any view from the layout.
    target.mTvReviewContent = null;
    target.mAllWords = null;
    target.mMasteredWord = null;
    target.mReviewing = null;
    target.mTvTimeSelect = null;
    target.mTimeUndefined = null;
    target.mTimeToday = null;
    target.mTimeWeek = null;
    target.mLlTimeSelect = null;
    target.mTimeMonth = null;
    target.mLlTimeSelect2 = null;
    target.mTimeDisplay1 = null;
    target.mTimeDisplay2 = null;
    target.mNotLearned = null;
    target.mMasterLayout = null;
    target.mLlNotLearn = null;
    target.mLearntMasterWord = null;
    target.mDialogTitle = null;
    target.mDialogButton = null;
    target.mRootView = null;
    target.mRecordSelectLayout = null;
    target.mLearnRecordTv = null;
    target.mReviewRecordTv = null;

    // The anonymous listeners capture the dialog, so removing each one breaks the link from view
    // to dialog. The stored view is then dropped as well.
    allWordsView.setOnClickListener(null);
    allWordsView = null;
    masteredWordView.setOnClickListener(null);
    masteredWordView = null;
    reviewingView.setOnClickListener(null);
    reviewingView = null;
    timeUndefinedView.setOnClickListener(null);
    timeUndefinedView = null;
    timeTodayView.setOnClickListener(null);
    timeTodayView = null;
    timeWeekView.setOnClickListener(null);
    timeWeekView = null;
    timeMonthView.setOnClickListener(null);
    timeMonthView = null;
    notLearnedView.setOnClickListener(null);
    notLearnedView = null;
    learntMasterWordView.setOnClickListener(null);
    learntMasterWordView = null;
    learnRecordView.setOnClickListener(null);
    learnRecordView = null;
    reviewRecordView.setOnClickListener(null);
    reviewRecordView = null;
  }
}
