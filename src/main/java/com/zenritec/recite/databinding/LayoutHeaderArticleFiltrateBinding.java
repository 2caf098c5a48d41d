/*
 * Binds the layout_header_article_filtrate layout, whose ConstraintLayout root contains a
 * ConstraintLayout, an ImageView and a TextView. inflate passes the inflated root to bind. bind
 * looks up filtrate_layout, iv_filtrate and tv_filtrate in that order and throws for the first one
 * absent. headerRoot is the root itself, not a child, so it and getRoot return the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutHeaderArticleFiltrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout filtrateLayout;

  /**
   * Aliases rootView. bind assigns the cast root here without a lookup.
   */
  @NonNull
  public final ConstraintLayout headerRoot;

  @NonNull
  public final ImageView ivFiltrate;

  @NonNull
  public final TextView tvFiltrate;

  private LayoutHeaderArticleFiltrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filtrateLayout, @NonNull ConstraintLayout headerRoot,
      @NonNull ImageView ivFiltrate, @NonNull TextView tvFiltrate) {
    this.rootView = rootView;
    this.filtrateLayout = filtrateLayout;
    this.headerRoot = headerRoot;
    this.ivFiltrate = ivFiltrate;
    this.tvFiltrate = tvFiltrate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderArticleFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderArticleFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached afterwards through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_header_article_filtrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderArticleFiltrateBinding bind(@NonNull View rootView) {
    int id;
    // The exception names only the first missing id. If iv_filtrate and tv_filtrate are both
    // absent, iv_filtrate is reported.
    missingId: {
      id = R.id.filtrate_layout;
      ConstraintLayout filtrateLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtrateLayout == null) {
        break missingId;
      }

      // Runs only after filtrate_layout is found. A root that is not a ConstraintLayout then fails
      // here with ClassCastException, before the remaining lookups.
      ConstraintLayout headerRoot = (ConstraintLayout) rootView;

      id = R.id.iv_filtrate;
      ImageView ivFiltrate = ViewBindings.findChildViewById(rootView, id);
      if (ivFiltrate == null) {
        break missingId;
      }

      id = R.id.tv_filtrate;
      TextView tvFiltrate = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltrate == null) {
        break missingId;
      }

      // The root is cast once more for the private root field. It is the same instance as
      // headerRoot.
      return new LayoutHeaderArticleFiltrateBinding((ConstraintLayout) rootView, filtrateLayout,
          headerRoot, ivFiltrate, tvFiltrate);
    }
    // id keeps the value from the failed lookup, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
