/*
 * Looks up PreviewImageActivity's title bar and image view by id, stores them in its fields, and
 * clears them on unbind. The one-argument constructor searches the activity's decor view, so it
 * only works once the content view is set. A missing id, or a view of the wrong type, throws when
 * binding instead of failing later.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  public PreviewImageActivity target;

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target, View source) {
    this.target = target;

    // Both ids must exist in activity_preview_image, the layout that getContentViewResId returns.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws because target is cleared here first.
    this.target = null;

    target.mTitleBar = null;
    target.imgShow = null;
  }
}
