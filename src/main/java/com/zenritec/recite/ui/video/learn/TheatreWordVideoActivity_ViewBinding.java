/*
 * Binds the theatre video screen's card player and close button into the activity's fields, and
 * routes close-button clicks to the activity's close method. unbind clears both fields and
 * detaches the listener. Calling unbind a second time throws. The close view is kept here so its
 * listener can still be removed after the activity's field is nulled.
 */
package com.zenritec.recite.ui.video.learn;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.learn.widget.VideoLearnCardView;

public class TheatreWordVideoActivity_ViewBinding implements Unbinder {
  private TheatreWordVideoActivity target;

  private View closeView;

  @UiThread
  public TheatreWordVideoActivity_ViewBinding(TheatreWordVideoActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheatreWordVideoActivity_ViewBinding(final TheatreWordVideoActivity target, View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_card, "field 'mVideoPlayer'", VideoLearnCardView.class);
    View view;
    // Found once, because the same view serves as the ivClose field and as the close click source.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TheatreWordVideoActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.ivClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
