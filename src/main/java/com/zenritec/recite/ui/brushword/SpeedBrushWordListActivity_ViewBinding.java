/*
 * Builds on the base list-activity binding: the super constructor binds the shared views first,
 * then this class sends the next and finish buttons to the activity's btnClick. unbind removes
 * these two listeners and then runs the base cleanup.
 */
package com.zenritec.recite.ui.brushword;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class SpeedBrushWordListActivity_ViewBinding extends BaseBrushWordListActivity_ViewBinding {
  /**
   * Kept separately from the base binding's target so this level can detect a repeated unbind on
   * its own.
   */
  public SpeedBrushWordListActivity target4;

  public View btnNextView;

  public View btnFinishView;

  @UiThread
  public SpeedBrushWordListActivity_ViewBinding(SpeedBrushWordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedBrushWordListActivity_ViewBinding(final SpeedBrushWordListActivity target,
      View source) {
    super(target, source);

    this.target4 = target;

    // Only the click method is bound here, not a field, so the description names just btnClick.
    View view = Utils.findRequiredView(source, R.id.btn_next, "method 'btnClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'btnClick'");
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target4 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target4 = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;

    // The base cleanup runs last, after this level's own listeners are gone.
    super.unbind();
  }
}
