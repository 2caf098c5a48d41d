/*
 * Connects the @BindView fields of SimpleVipFragment to views in an inflated layout and later
 * releases them. The constructor looks up each id under source and assigns the view to the
 * fragment, and unbind sets the same fields back to null. Views the fragment finds itself, such as
 * the status views, are untouched.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.simplecard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public class SimpleVipFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards.
   */
  public SimpleVipFragment target;

  @UiThread
  public SimpleVipFragment_ViewBinding(SimpleVipFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type,
    // naming the field in the message, so each id here must exist in the layout.
    target.examPointContent = Utils.findRequiredViewAsType(source, R.id.tv_exam_point_content, "field 'examPointContent'", TextView.class);
    target.examPointContainer = Utils.findRequiredViewAsType(source, R.id.exam_point_container, "field 'examPointContainer'", ConstraintLayout.class);
    target.tvUsuallyUse = Utils.findRequiredViewAsType(source, R.id.tv_usually_use, "field 'tvUsuallyUse'", TextView.class);
    target.tvTopicTag = Utils.findRequiredViewAsType(source, R.id.tv_topic_tag, "field 'tvTopicTag'", TextView.class);
    target.exampleExPlainTip = Utils.findRequiredViewAsType(source, R.id.example_explain_tip, "field 'exampleExPlainTip'", TextView.class);
    target.tvPhraseTag = Utils.findRequiredViewAsType(source, R.id.tv_phrase_tag, "field 'tvPhraseTag'", TextView.class);
    target.topicPhraseContainer = Utils.findRequiredViewAsType(source, R.id.usually_phrase_container, "field 'topicPhraseContainer'", LinearLayout.class);
    target.topicUsuallyUserContainer = Utils.findRequiredViewAsType(source, R.id.usually_phrase_all_container, "field 'topicUsuallyUserContainer'", ConstraintLayout.class);
    target.contentLinearLayout = Utils.findRequiredViewAsType(source, R.id.content_cont, "field 'contentLinearLayout'", LinearLayout.class);
    target.vipRootContainer = Utils.findRequiredViewAsType(source, R.id.vip_root_container, "field 'vipRootContainer'", ConstraintLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleVipFragment target = this.target;
    // A second unbind fails instead of doing nothing; target is cleared first, so every later call
    // reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examPointContent = null;
    target.examPointContainer = null;
    target.tvUsuallyUse = null;
    target.tvTopicTag = null;
    target.exampleExPlainTip = null;
    target.tvPhraseTag = null;
    target.topicPhraseContainer = null;
    target.topicUsuallyUserContainer = null;
    target.contentLinearLayout = null;
    target.vipRootContainer = null;
    target.statusLayout = null;
  }
}
