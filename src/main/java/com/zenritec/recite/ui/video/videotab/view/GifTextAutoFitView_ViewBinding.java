/*
 * Connects GifTextAutoFitView's two annotated fields to their child views and releases them again.
 * The constructor finds each required view by id under the source view and assigns it to the
 * target. The one-argument form searches inside the target view itself. unbind clears the target
 * reference first and then nulls both fields. A second call finds the target already null and
 * throws IllegalStateException.
 */
package com.zenritec.recite.ui.video.videotab.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class GifTextAutoFitView_ViewBinding implements Unbinder {
  public GifTextAutoFitView target;

  @UiThread
  public GifTextAutoFitView_ViewBinding(GifTextAutoFitView target) {
    this(target, target);
  }

  @UiThread
  public GifTextAutoFitView_ViewBinding(GifTextAutoFitView target, View source) {
    this.target = target;

    target.tvTextLayout = Utils.findRequiredViewAsType(source, R.id.tv_text_layout, "field 'tvTextLayout'", FrameLayout.class);
    target.tvGif = Utils.findRequiredViewAsType(source, R.id.tv_gif, "field 'tvGif'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GifTextAutoFitView target = this.target;
    // Clearing target before nulling the fields makes any later unbind call fail fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTextLayout = null;
    target.tvGif = null;
  }
}
