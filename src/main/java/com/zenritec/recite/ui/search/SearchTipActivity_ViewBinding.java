/*
 * Binds the four view fields of a SearchTipActivity from a view tree and routes clicks on
 * photo_image and btn_know to its onViewClicked through debounced listeners. unbind undoes this
 * once: it clears the target's fields and the two listeners, and a second call throws.
 */
package com.zenritec.recite.ui.search;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.img.PhotoImageView;

public class SearchTipActivity_ViewBinding implements Unbinder {
  public SearchTipActivity target;

  public View photoImageView;

  public View btnKnowView;

  @UiThread
  public SearchTipActivity_ViewBinding(SearchTipActivity target) {
    // With no explicit source, views are looked up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTipActivity_ViewBinding(final SearchTipActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.photo_image, "field 'mPhotoImage' and method 'onViewClicked'");
    target.mPhotoImage = Utils.castView(view, R.id.photo_image, "field 'mPhotoImage'", PhotoImageView.class);
    // The raw view is kept here so unbind can remove its listener after the target's field is
    // cleared.
    photoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
      target.onViewClicked(p0);
    }
  });
    view = Utils.findRequiredView(source, R.id.btn_know, "field 'mBtnKnow' and method 'onViewClicked'");
    target.mBtnKnow = view;
    btnKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
      target.onViewClicked(p0);
    }
  });
    target.mMaskView = Utils.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    target.mAnimView = Utils.findRequiredViewAsType(source, R.id.anim_view, "field 'mAnimView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTipActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoImage = null;
    target.mBtnKnow = null;
    target.mMaskView = null;
    target.mAnimView = null;

    photoImageView.setOnClickListener(null);
    photoImageView = null;
    btnKnowView.setOnClickListener(null);
    btnKnowView = null;
  }
}
