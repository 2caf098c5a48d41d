/*
 * Binds SimpleVipFragment's annotated fields to the views of the inflated layout and routes search
 * taps to its onViewClick. The constructor looks up each id and fails if a required view is
 * missing or has the wrong type. unbind clears every field and the click listener, and may run
 * only once per binding.
 */
package com.zenritec.recite.ui.video.learn.fragment.simplecard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public class SimpleVipFragment_ViewBinding implements Unbinder {
  private SimpleVipFragment target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View viewTvSearch;

  @UiThread
  public SimpleVipFragment_ViewBinding(final SimpleVipFragment target, View source) {
    this.target = target;

    View view;
    target.examPointContent = Utils.findRequiredViewAsType(source, R.id.tv_exam_point_content, "field 'examPointContent'", TextView.class);
    target.examPointContainer = Utils.findRequiredViewAsType(source, R.id.exam_point_container, "field 'examPointContainer'", ConstraintLayout.class);
    target.tvUsuallyUse = Utils.findRequiredViewAsType(source, R.id.tv_usually_use, "field 'tvUsuallyUse'", TextView.class);
    target.exampleExPlainTip = Utils.findRequiredViewAsType(source, R.id.example_explain_tip, "field 'exampleExPlainTip'", TextView.class);
    target.topicPhraseContainer = Utils.findRequiredViewAsType(source, R.id.usually_phrase_container, "field 'topicPhraseContainer'", LinearLayout.class);
    target.topicUsuallyUserContainer = Utils.findRequiredViewAsType(source, R.id.usually_phrase_all_container, "field 'topicUsuallyUserContainer'", ConstraintLayout.class);
    target.contentLinearLayout = Utils.findRequiredViewAsType(source, R.id.content_cont, "field 'contentLinearLayout'", LinearLayout.class);
    // The search view is both bound to a field and wired to onViewClick, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // A debouncing listener drops rapid repeat taps, so one burst opens the dictionary only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.vipRootContainer = Utils.findRequiredViewAsType(source, R.id.vip_root_container, "field 'vipRootContainer'", ConstraintLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleVipFragment target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examPointContent = null;
    target.examPointContainer = null;
    target.tvUsuallyUse = null;
    target.exampleExPlainTip = null;
    target.topicPhraseContainer = null;
    target.topicUsuallyUserContainer = null;
    target.contentLinearLayout = null;
    target.tvSearch = null;
    target.vipRootContainer = null;
    target.statusLayout = null;

    // Detaching the listener drops its reference to target held by the view.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
