/*
 * Wires the fragment's views and vote clicks. The constructor looks up each required view in the
 * inflated layout, stores it in the fragment's fields, and attaches debounced click listeners to
 * the like and dislike images that call onViewClicked. unbind clears those fields and listeners,
 * and can succeed only once per binding.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeaningCardImageMnemonicFragment_ViewBinding implements Unbinder {
  public MeaningCardImageMnemonicFragment target;

  /**
   * Kept so that unbind can still detach the click listeners after the fragment's fields are
   * cleared.
   */
  public View unlikeView;
  public View likeView;

  /**
   * Runs on the UI thread once the layout is inflated. Each findRequired call throws if its id is
   * missing from source, naming the field in its message.
   */
  @UiThread
  public MeaningCardImageMnemonicFragment_ViewBinding(
      final MeaningCardImageMnemonicFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUnlikeCount =
        Utils.findRequiredViewAsType(source, R.id.tv_unlike_count, "field 'tvUnlikeCount'", TextView.class);
    // The same view object is cast into the field, kept for unbinding and given the listener. The
    // debouncing listener suppresses rapid repeated clicks, so a quick burst of taps toggles the
    // vote only once.
    View view = Utils.findRequiredView(source, R.id.img_unlike, "field 'imgUnlike' and method 'onViewClicked'");
    target.imgUnlike = Utils.castView(view, R.id.img_unlike, "field 'imgUnlike'", ImageView.class);
    unlikeView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onViewClicked'");
    target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
    likeView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tvMeaningCn = Utils.findRequiredViewAsType(source, R.id.tv_meaning_cn, "field 'tvMeaningCn'", TextView.class);
    target.simpleDraweeView =
        Utils.findRequiredViewAsType(source, R.id.simple_drawee_view, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.statusLayout =
        Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.scrollView =
        Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.titleContainer =
        Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", ConstraintLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Clearing target first makes any second call fail with the exception instead of touching the
    // fragment again.
    MeaningCardImageMnemonicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUnlikeCount = null;
    target.imgUnlike = null;
    target.tvLikeCount = null;
    target.imgLike = null;
    target.tvMeaningCn = null;
    target.simpleDraweeView = null;
    target.statusLayout = null;
    target.scrollView = null;
    target.titleContainer = null;

    // Removing the listeners stops the image views from calling into the fragment after unbinding.
    unlikeView.setOnClickListener(null);
    unlikeView = null;
    likeView.setOnClickListener(null);
    likeView = null;
  }
}
