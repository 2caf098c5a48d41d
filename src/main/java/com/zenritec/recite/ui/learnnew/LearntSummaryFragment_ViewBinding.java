/*
 * Binds the views of a learnt-summary fragment layout to the fragment's fields and sends taps on
 * the next-button row to the fragment's onViewClick. The constructor looks up each required view
 * in source by id and casts it to the field's type. It also keeps the clickable view so that
 * unbind can detach its listener later. unbind is meant to run once, after the constructor, on the
 * UI thread. It nulls every bound field and the listener so the fragment no longer holds the
 * views.
 */
package com.zenritec.recite.ui.learnnew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.MyRecyclerView;
import com.zenritec.recite.widget.TitleBar;
import com.wm.shadow.CustomShadowLayout;

public class LearntSummaryFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; a null value is how a second unbind call is
   * detected.
   */
  public LearntSummaryFragment target;

  /**
   * Holds the same view as mNextBtnLayout so that unbind can still remove its listener after the
   * fragment field is nulled.
   */
  public View nextBtnView;

  @UiThread
  public LearntSummaryFragment_ViewBinding(final LearntSummaryFragment target, View source) {
    this.target = target;

    target.summaryRootView = Utils.findRequiredViewAsType(source, R.id.summary_root, "field 'summaryRootView'", ConstraintLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
    View view;
    // The row is looked up once as a plain View and then cast, because the same object serves as
    // both the field and the click source.
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'mNextBtnLayout' and method 'onViewClick'");
    target.mNextBtnLayout = Utils.castView(view, R.id.rl_next, "field 'mNextBtnLayout'", RelativeLayout.class);
    nextBtnView = view;
    // ButterKnife's debouncing listener drops taps that come in quick succession, so a double tap
    // calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mNextBtn'", TextView.class);
    target.mNextIv = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'mNextIv'", ImageView.class);
    target.mExplainTv = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mExplainTv'", TextView.class);
    target.flBgLearntSummaryBottom = Utils.findRequiredViewAsType(source, R.id.fl_bg_learnt_summary_bottom, "field 'flBgLearntSummaryBottom'", FrameLayout.class);
    target.containerMiddleSchoolQuestion = Utils.findRequiredViewAsType(source, R.id.shadow_ms_question, "field 'containerMiddleSchoolQuestion'", CustomShadowLayout.class);
    target.tvBadgeMiddleSchoolQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question_badge, "field 'tvBadgeMiddleSchoolQuestion'", TextView.class);
    target.vGuideLine = Utils.findRequiredView(source, R.id.v_guide_line, "field 'vGuideLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LearntSummaryFragment target = this.target;
    // A second unbind finds target null and throws here rather than touching the views again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.summaryRootView = null;
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mNextBtnLayout = null;
    target.mNextBtn = null;
    target.mNextIv = null;
    target.mExplainTv = null;
    target.flBgLearntSummaryBottom = null;
    target.containerMiddleSchoolQuestion = null;
    target.tvBadgeMiddleSchoolQuestion = null;
    target.vGuideLine = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
