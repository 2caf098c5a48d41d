/*
 * A ButterKnife view binder for the book selection title bar: it looks up its five child views by
 * id and stores them in the bar's public fields. Calling unbind nulls those fields and may be done
 * only once.
 */
package com.zenritec.recite.ui.newcomer.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class BookSelectionTitleBar_ViewBinding implements Unbinder {
  public BookSelectionTitleBar target;

  @UiThread
  public BookSelectionTitleBar_ViewBinding(BookSelectionTitleBar target) {
    // The bar is itself the view root, because its children were inflated into it.
    this(target, target);
  }

  @UiThread
  public BookSelectionTitleBar_ViewBinding(BookSelectionTitleBar target, View source) {
    this.target = target;

    // A required lookup: it throws if the id is missing or the view has another type, so the
    // layout must contain all five views.
    target.imgLeftFirst = Utils.findRequiredViewAsType(source, R.id.img_left_first, "field 'imgLeftFirst'", ImageView.class);
    target.imgLeftSecond = Utils.findRequiredViewAsType(source, R.id.img_left_second, "field 'imgLeftSecond'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookSelectionTitleBar target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    target.imgLeftFirst = null;
    target.imgLeftSecond = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvCenter = null;
  }
}
