/*
 * Binds the preview activity's player view and its two image buttons from a root view, and routes
 * both button clicks to the activity's onClick; unbind reverses this.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.PWPlayerView;

public class DubPreviewActivity_ViewBinding implements Unbinder {
  public DubPreviewActivity target;

  /**
   * Kept so unbind can detach the click listener later.
   */
  public View closeView;

  public View moreView;

  @UiThread
  public DubPreviewActivity_ViewBinding(DubPreviewActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DubPreviewActivity_ViewBinding(final DubPreviewActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, naming the field in its message.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", PWPlayerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onClick'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    closeView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks posted in the same frame
    // before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'onClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DubPreviewActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.mClose = null;
    target.mMore = null;

    // Listeners are removed so the views no longer reference the activity through them.
    closeView.setOnClickListener(null);
    closeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
