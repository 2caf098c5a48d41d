/*
 * Binds tvTip and img of SpellTipView with ButterKnife and clears both in unbind. Binding fails
 * with IllegalStateException if either id is missing or holds another view class.
 */
package com.zenritec.recite.ui.learnnew.question.widget.spell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class SpellTipView_ViewBinding implements Unbinder {
  public SpellTipView target;

  @UiThread
  public SpellTipView_ViewBinding(SpellTipView target) {
    this(target, target);
  }

  @UiThread
  public SpellTipView_ViewBinding(SpellTipView target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellTipView target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.img = null;
  }
}
