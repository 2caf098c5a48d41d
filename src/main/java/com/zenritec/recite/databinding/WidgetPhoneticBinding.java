/*
 * Gives typed access to the six required children of the widget_phonetic layout, whose views are
 * inflated straight into a caller-supplied container. inflate attaches the views to parent and
 * then binds against parent, so getRoot returns that container. bind checks each id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;

import java.util.Objects;

/**
 * Built only by bind after every lookup succeeded, so each public field is non-null for the
 * binding's lifetime.
 */
public final class WidgetPhoneticBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SupportLottieAnimationView iconLoading;

  @NonNull
  public final ImageView imagePhonetic;

  @NonNull
  public final FrameLayout imagePhoneticContainer;

  @NonNull
  public final ImageView ivTrumpet;

  @NonNull
  public final LinearLayout phoneticLayout;

  @NonNull
  public final TextView txtPhonetic;

  private WidgetPhoneticBinding(@NonNull View rootView,
      @NonNull SupportLottieAnimationView iconLoading, @NonNull ImageView imagePhonetic,
      @NonNull FrameLayout imagePhoneticContainer, @NonNull ImageView ivTrumpet,
      @NonNull LinearLayout phoneticLayout, @NonNull TextView txtPhonetic) {
    this.rootView = rootView;
    this.iconLoading = iconLoading;
    this.imagePhonetic = imagePhonetic;
    this.imagePhoneticContainer = imagePhoneticContainer;
    this.ivTrumpet = ivTrumpet;
    this.phoneticLayout = phoneticLayout;
    this.txtPhonetic = txtPhonetic;
  }

  /**
   * Returns the view bind received; after inflate that is the parent container, not a view from
   * the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout's views are attached to it; the null check fails fast
   * with the message "parent" before any inflation.
   */
  @NonNull
  public static WidgetPhoneticBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This inflate overload attaches the inflated views to parent, so they are in place before
    // bind searches parent for them.
    inflater.inflate(R.layout.widget_phonetic, parent);
    return bind(parent);
  }

  /**
   * rootView must be the container holding these views, such as the parent used by inflate; if
   * both icon_loading and txt_phonetic were absent, only icon_loading would be reported, since
   * lookups stop at the first null.
   */
  @NonNull
  public static WidgetPhoneticBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.icon_loading;
      SupportLottieAnimationView iconLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconLoading == null) {
        break missingId;
      }

      id = R.id.image_phonetic;
      ImageView imagePhonetic = ViewBindings.findChildViewById(rootView, id);
      if (imagePhonetic == null) {
        break missingId;
      }

      id = R.id.image_phonetic_container;
      FrameLayout imagePhoneticContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoneticContainer == null) {
        break missingId;
      }

      id = R.id.iv_trumpet;
      ImageView ivTrumpet = ViewBindings.findChildViewById(rootView, id);
      if (ivTrumpet == null) {
        break missingId;
      }

      id = R.id.phonetic_layout;
      LinearLayout phoneticLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneticLayout == null) {
        break missingId;
      }

      id = R.id.txt_phonetic;
      TextView txtPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (txtPhonetic == null) {
        break missingId;
      }

      return new WidgetPhoneticBinding(rootView, iconLoading, imagePhonetic,
          imagePhoneticContainer, ivTrumpet, phoneticLayout, txtPhonetic);
    }
    // id still holds the failed lookup, turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
