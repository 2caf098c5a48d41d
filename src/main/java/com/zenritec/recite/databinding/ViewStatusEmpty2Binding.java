/*
 * Binds view_status_empty2, a RelativeLayout root holding two image views, three text views and a
 * FrameLayout container, so each can be reached through a typed field. inflate builds the tree and
 * calls bind, which checks the six ids in a fixed order. bind builds the binding only when all six
 * exist. Any absent id ends the search at once and is reported by resource name in a
 * NullPointerException, so the first missing view in that order is the one named.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ViewStatusEmpty2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImg2;

  @NonNull
  public final FrameLayout svActionContainer;

  @NonNull
  public final ImageView svEmptyIcon;

  @NonNull
  public final TextView svEmptyRetry;

  @NonNull
  public final TextView svEmptyTip;

  @NonNull
  public final TextView tvEmptyText2;

  private ViewStatusEmpty2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyImg2, @NonNull FrameLayout svActionContainer,
      @NonNull ImageView svEmptyIcon, @NonNull TextView svEmptyRetry,
      @NonNull TextView svEmptyTip, @NonNull TextView tvEmptyText2) {
    this.rootView = rootView;
    this.emptyImg2 = emptyImg2;
    this.svActionContainer = svActionContainer;
    this.svEmptyIcon = svEmptyIcon;
    this.svEmptyRetry = svEmptyRetry;
    this.svEmptyTip = svEmptyTip;
    this.tvEmptyText2 = tvEmptyText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusEmpty2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusEmpty2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params here; when attachToParent is true the view is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_status_empty2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusEmpty2Binding bind(@NonNull View rootView) {
    int id;
    // Order decides the message: if both sv_empty_icon and tv_empty_text2 are missing, id is left
    // at R.id.sv_empty_icon when the block breaks, so only that one is named.
    missingId: {
      id = R.id.empty_img_2;
      ImageView emptyImg2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg2 == null) {
        break missingId;
      }

      id = R.id.sv_action_container;
      FrameLayout svActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (svActionContainer == null) {
        break missingId;
      }

      id = R.id.sv_empty_icon;
      ImageView svEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (svEmptyIcon == null) {
        break missingId;
      }

      id = R.id.sv_empty_retry;
      TextView svEmptyRetry = ViewBindings.findChildViewById(rootView, id);
      if (svEmptyRetry == null) {
        break missingId;
      }

      id = R.id.sv_empty_tip;
      TextView svEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (svEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_empty_text2;
      TextView tvEmptyText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText2 == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs last, after all six children have been found, so a root of
      // another type throws ClassCastException rather than a missing-id error.
      return new ViewStatusEmpty2Binding((RelativeLayout) rootView, emptyImg2, svActionContainer,
          svEmptyIcon, svEmptyRetry, svEmptyTip, tvEmptyText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
