/*
 * Connects ExampleTipView's annotated fields to the views of its inflated layout. The constructor
 * looks up each id under the source view and stores it with the expected type, and unbind clears
 * the fields again.
 */
package com.zenritec.recite.ui.learnnew.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.avatar.RoundImageView;

public class ExampleTipView_ViewBinding implements Unbinder {
  public ExampleTipView target;

  @UiThread
  public ExampleTipView_ViewBinding(ExampleTipView target) {
    // The view is its own source, since it inflated its layout into itself.
    this(target, target);
  }

  @UiThread
  public ExampleTipView_ViewBinding(ExampleTipView target, View source) {
    this.target = target;

    // The quoted text names the field in the failure raised when the id is missing or has another
    // type.
    target.mIvTipSound = Utils.findRequiredViewAsType(source, R.id.iv_tip_sound, "field 'mIvTipSound'", ImageView.class);
    target.mTvTipEnExample = Utils.findRequiredViewAsType(source, R.id.tv_tip_en_example, "field 'mTvTipEnExample'", TextView.class);
    target.mTvTipCnExample = Utils.findRequiredViewAsType(source, R.id.tv_tip_cn_example, "field 'mTvTipCnExample'", TextView.class);
    target.mBgExampleTip = Utils.findRequiredViewAsType(source, R.id.bg_example_tip, "field 'mBgExampleTip'", RoundImageView.class);
    target.exampleEnLayout = Utils.findRequiredViewAsType(source, R.id.example_en_layout, "field 'exampleEnLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExampleTipView target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTipSound = null;
    target.mTvTipEnExample = null;
    target.mTvTipCnExample = null;
    target.mBgExampleTip = null;
    target.exampleEnLayout = null;
  }
}
