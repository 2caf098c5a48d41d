/*
 * Binds a PlanWordFilterView's child views to its public fields and sends taps on its two
 * container layouts to the view's onViewClicked, then undoes this in unbind. The constructor finds
 * each required child in source by id, casts it to the field's type and stores it on target. The
 * two clickable containers are also kept in this object so that unbind can detach their listeners.
 * unbind may run only once, because a second call finds target already null and throws.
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

public class PlanWordFilterView_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  public PlanWordFilterView target;

  /**
   * Kept apart from target's field so that unbind can still remove the listener after target's
   * fields are cleared.
   */
  public View viewMasterContainer;

  public View viewReviewContainer;

  @UiThread
  public PlanWordFilterView_ViewBinding(PlanWordFilterView target) {
    this(target, target);
  }

  @UiThread
  public PlanWordFilterView_ViewBinding(final PlanWordFilterView target, View source) {
    this.target = target;

    View view;
    target.mTextMaster = Utils.findRequiredViewAsType(source, R.id.text_master, "field 'mTextMaster'", TextView.class);
    target.mTextMasterCount = Utils.findRequiredViewAsType(source, R.id.text_master_count, "field 'mTextMasterCount'", TextView.class);
    // The container is looked up once as a plain View so the same instance gets both the field
    // cast and the click listener. The description string names both bindings in the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_master_container, "field 'mRlMasterContainer' and method 'onViewClicked'");
    target.mRlMasterContainer = Utils.castView(view, R.id.rl_master_container, "field 'mRlMasterContainer'", RelativeLayout.class);
    viewMasterContainer = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one is
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the tapped view on so that onViewClicked can branch on its id, because both
        // containers share this handler.
        target.onViewClicked(clickedView);
      }
    });
    target.mTextReview = Utils.findRequiredViewAsType(source, R.id.text_review, "field 'mTextReview'", TextView.class);
    target.mTextReviewCount = Utils.findRequiredViewAsType(source, R.id.text_review_count, "field 'mTextReviewCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_review_container, "field 'mRlReviewContainer' and method 'onViewClicked'");
    target.mRlReviewContainer = Utils.castView(view, R.id.rl_review_container, "field 'mRlReviewContainer'", RelativeLayout.class);
    viewReviewContainer = view;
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
    PlanWordFilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the null check instead of
    // running again.
    this.target = null;

    target.mTextMaster = null;
    target.mTextMasterCount = null;
    target.mRlMasterContainer = null;
    target.mTextReview = null;
    target.mTextReviewCount = null;
    target.mRlReviewContainer = null;
    target.imgSelectedView = null;
    target.img2SelectedView = null;

    // Removing the listener drops the listener's captured reference to target.
    viewMasterContainer.setOnClickListener(null);
    viewMasterContainer = null;
    viewReviewContainer.setOnClickListener(null);
    viewReviewContainer = null;
  }
}
