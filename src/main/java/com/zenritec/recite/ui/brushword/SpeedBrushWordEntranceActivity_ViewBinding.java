/*
 * Binds the entry activity's title bar and brush container into its fields and clears them in
 * unbind; a missing or mistyped id throws during binding.
 */
package com.zenritec.recite.ui.brushword;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class SpeedBrushWordEntranceActivity_ViewBinding implements Unbinder {
  public SpeedBrushWordEntranceActivity target;

  @UiThread
  public SpeedBrushWordEntranceActivity_ViewBinding(SpeedBrushWordEntranceActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedBrushWordEntranceActivity_ViewBinding(SpeedBrushWordEntranceActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.brushContainer = Utils.findRequiredViewAsType(source, R.id.container_brush_word, "field 'brushContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedBrushWordEntranceActivity target = this.target;
    // Null means the bindings were already cleared, so a second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.brushContainer = null;
  }
}
