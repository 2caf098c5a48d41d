/*
 * Connects an ImageMnemonicItemView to its inflated children. The constructor looks up each
 * required view by id, stores it in the target's fields, and gives the like and sound icons
 * debounced click listeners that both call onViewClicked. unbind reverses this by clearing the
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public class ImageMnemonicItemView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  public ImageMnemonicItemView target;

  /**
   * These clickable views are kept so that unbind can remove their listeners.
   */
  public android.view.View viewImgLike;

  public android.view.View viewImgTts;

  @UiThread
  public ImageMnemonicItemView_ViewBinding(ImageMnemonicItemView target) {
    // Uses the view itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public ImageMnemonicItemView_ViewBinding(final ImageMnemonicItemView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source, naming the field in its
    // message.
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onViewClicked'");
    target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
    viewImgLike = view;
    // The debounced listener ignores taps that arrive before the previous click has finished
    // posting, across both icons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", ConstraintLayout.class);
    target.exampleContainer = Utils.findRequiredViewAsType(source, R.id.example_container, "field 'exampleContainer'", LinearLayout.class);
    target.txtEnExample = Utils.findRequiredViewAsType(source, R.id.txt_en_example, "field 'txtEnExample'", TextView.class);
    target.txtCnExample = Utils.findRequiredViewAsType(source, R.id.txt_cn_example, "field 'txtCnExample'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_tts, "field 'imgTts' and method 'onViewClicked'");
    target.imgTts = Utils.castView(view, R.id.img_tts, "field 'imgTts'", ImageView.class);
    viewImgTts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageMnemonicItemView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLikeCount = null;
    target.imgLike = null;
    target.simpleDraweeView = null;
    target.titleContainer = null;
    target.exampleContainer = null;
    target.txtEnExample = null;
    target.txtCnExample = null;
    target.imgTts = null;

    // Detaching the listeners stops the views from holding on to target.
    viewImgLike.setOnClickListener(null);
    viewImgLike = null;
    viewImgTts.setOnClickListener(null);
    viewImgTts = null;
  }
}
