/*
 * Binds the two child views of ShowMeaningLayout: the constructor finds each id under the source
 * view and assigns it to the matching target field, and unbind clears both fields and the target.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;

public class ShowMeaningLayout_ViewBinding implements Unbinder {
  public ShowMeaningLayout target;

  @UiThread
  public ShowMeaningLayout_ViewBinding(ShowMeaningLayout target) {
    // The target is also the root searched for the ids, since the layout binds its own children.
    this(target, target);
  }

  @UiThread
  public ShowMeaningLayout_ViewBinding(ShowMeaningLayout target, View source) {
    this.target = target;

    target.mIvShowMeaning = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_show_meaning, "field 'mIvShowMeaning'", ImageView.class);
    target.mTvShowMeaning = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_show_meaning, "field 'mTvShowMeaning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowMeaningLayout target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShowMeaning = null;
    target.mTvShowMeaning = null;
  }
}
