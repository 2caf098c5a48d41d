/*
 * Wires a PlanWordReviewScopeView by finding each required child by id in source, casting it and
 * storing it on the target's public fields. Taps on the current and all containers go to
 * target.onViewClicked with the tapped view. unbind reverses this by nulling the target's fields
 * and removing both click listeners, and it may be called only once.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class PlanWordReviewScopeView_ViewBinding implements Unbinder {
  public PlanWordReviewScopeView target;

  /**
   * Stored here because unbind nulls target's field first but still needs this view to remove its
   * listener.
   */
  public View viewCurrentContainer;

  public View viewAllContainer;

  @UiThread
  public PlanWordReviewScopeView_ViewBinding(PlanWordReviewScopeView target) {
    this(target, target);
  }

  @UiThread
  public PlanWordReviewScopeView_ViewBinding(final PlanWordReviewScopeView target, View source) {
    this.target = target;

    View view;
    target.mTextCurrent = Utils.findRequiredViewAsType(source, R.id.text_current, "field 'mTextCurrent'", TextView.class);
    // Looking the container up as a plain View first lets one instance receive both the cast field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.rl_current_container, "field 'mRlCurrentContainer' and method 'onViewClicked'");
    target.mRlCurrentContainer = Utils.castView(view, R.id.rl_current_container, "field 'mRlCurrentContainer'", RelativeLayout.class);
    viewCurrentContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked switches on clickedView's id, so this same body serves both containers.
        target.onViewClicked(clickedView);
      }
    });
    target.mTextAll = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'mTextAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_container, "field 'mRlAllContainer' and method 'onViewClicked'");
    target.mRlAllContainer = Utils.castView(view, R.id.rl_all_container, "field 'mRlAllContainer'", RelativeLayout.class);
    viewAllContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgSelectedView = Utils.findRequiredViewAsType(source, R.id.img_selected_icon, "field 'imgSelectedView'", ImageView.class);
    target.img2SelectedView = Utils.findRequiredViewAsType(source, R.id.img2_selected_icon, "field 'img2SelectedView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanWordReviewScopeView target = this.target;
    // A second call finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCurrent = null;
    target.mRlCurrentContainer = null;
    target.mTextAll = null;
    target.mRlAllContainer = null;
    target.imgSelectedView = null;
    target.img2SelectedView = null;

    // Without this, the container's listener would keep the reference to target that it captured
    // when it was created.
    viewCurrentContainer.setOnClickListener(null);
    viewCurrentContainer = null;
    viewAllContainer.setOnClickListener(null);
    viewAllContainer = null;
  }
}
