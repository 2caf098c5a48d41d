/*
 * Gives typed access to the twelve required children of the widget_reading_bottom_bar layout,
 * whose views are inflated directly into a caller-supplied container. inflate attaches them to
 * parent and then binds against parent, so the binding's root is that container rather than a view
 * from the layout. bind resolves every id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so no binding is ever built with an absent view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.wm.shadow.CustomShadowLayout;

import java.util.Objects;

/**
 * Instances exist only through bind, so all twelve public fields are non-null.
 */
public final class WidgetReadingBottomBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animPlay;

  @NonNull
  public final LinearLayout btnCenter;

  /**
   * Resolved from its own id btn_center_1, distinct from the btn_center id behind btnCenter.
   */
  @NonNull
  public final CustomShadowLayout btnCenter1;

  @NonNull
  public final LinearLayout btnLeft;

  @NonNull
  public final LinearLayout btnRight;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final SimpleDraweeView ivReadWave;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private WidgetReadingBottomBarBinding(@NonNull View rootView,
      @NonNull LottieAnimationView animPlay, @NonNull LinearLayout btnCenter,
      @NonNull CustomShadowLayout btnCenter1, @NonNull LinearLayout btnLeft,
      @NonNull LinearLayout btnRight, @NonNull ImageView ivButton, @NonNull ImageView ivLeft,
      @NonNull SimpleDraweeView ivReadWave, @NonNull ImageView ivRight, @NonNull TextView tvButton,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.animPlay = animPlay;
    this.btnCenter = btnCenter;
    this.btnCenter1 = btnCenter1;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivButton = ivButton;
    this.ivLeft = ivLeft;
    this.ivReadWave = ivReadWave;
    this.ivRight = ivRight;
    this.tvButton = tvButton;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  /**
   * Returns whatever bind received; after inflate, that is the parent container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires parent since the layout's views are attached to it; a null parent fails with the
   * message "parent" before inflation starts.
   */
  @NonNull
  public static WidgetReadingBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate overload attaches the views, which must happen before
    // bind looks for them under parent.
    inflater.inflate(R.layout.widget_reading_bottom_bar, parent);
    return bind(parent);
  }

  /**
   * rootView must contain every view below; lookups stop at the first null, so with anim_play
   * present but btn_center and tv_right absent, the message names btn_center. The order here
   * therefore decides which id is reported when several are absent.
   */
  @NonNull
  public static WidgetReadingBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.anim_play;
      LottieAnimationView animPlay = ViewBindings.findChildViewById(rootView, id);
      if (animPlay == null) {
        break missingId;
      }

      id = R.id.btn_center;
      LinearLayout btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_center_1;
      CustomShadowLayout btnCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter1 == null) {
        break missingId;
      }

      id = R.id.btn_left;
      LinearLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      LinearLayout btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_button;
      ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_read_wave;
      SimpleDraweeView ivReadWave = ViewBindings.findChildViewById(rootView, id);
      if (ivReadWave == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // All twelve lookups succeeded here, so the constructor receives only non-null views.
      return new WidgetReadingBottomBarBinding(rootView, animPlay, btnCenter, btnCenter1, btnLeft,
          btnRight, ivButton, ivLeft, ivReadWave, ivRight, tvButton, tvLeft, tvRight);
    }
    // Reached only through a break; id still holds the failed lookup, and getResourceName turns it
    // into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
