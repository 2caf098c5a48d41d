/*
 * Gives typed access to the two required children of the widget_simple_video_comtroller layout,
 * inflated straight into a caller-supplied container that also becomes the binding's root. bind
 * looks up icon_loading, then iv_play, and throws a NullPointerException naming the first one
 * absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;

import java.util.Objects;

public final class WidgetSimpleVideoComtrollerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SupportLottieAnimationView iconLoading;

  @NonNull
  public final ImageView ivPlay;

  private WidgetSimpleVideoComtrollerBinding(@NonNull View rootView,
      @NonNull SupportLottieAnimationView iconLoading, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.iconLoading = iconLoading;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null, because the views are attached to it before bind searches it for
   * them.
   */
  @NonNull
  public static WidgetSimpleVideoComtrollerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_simple_video_comtroller, parent);
    return bind(parent);
  }

  /**
   * If both views were absent, only icon_loading is reported, since the lookup stops at the first
   * null.
   */
  @NonNull
  public static WidgetSimpleVideoComtrollerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.icon_loading;
      SupportLottieAnimationView iconLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconLoading == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      return new WidgetSimpleVideoComtrollerBinding(rootView, iconLoading, ivPlay);
    }
    // id still holds the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
