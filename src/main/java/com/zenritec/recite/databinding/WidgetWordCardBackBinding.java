/*
 * Gives typed access to the nine required children of the widget_word_card_back layout, inflated
 * directly into a caller-supplied container that becomes the binding's root. inflate attaches the
 * views to parent before binding against it. bind resolves each id in a fixed order and throws a
 * NullPointerException that names the first absent id, so every successful binding carries nine
 * non-null views.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;

import java.util.Objects;

public final class WidgetWordCardBackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A Space, so it takes part in layout but draws nothing.
   */
  @NonNull
  public final Space guide1;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ShapeableImageView ivBack;

  /**
   * Typed as plain View, so a view of any class under line1 satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final CardView loading;

  @NonNull
  public final ImageView point;

  @NonNull
  public final RecyclerView rvBack;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvRoot;

  private WidgetWordCardBackBinding(@NonNull View rootView, @NonNull Space guide1,
      @NonNull ConstraintLayout header, @NonNull ShapeableImageView ivBack, @NonNull View line1,
      @NonNull CardView loading, @NonNull ImageView point, @NonNull RecyclerView rvBack,
      @NonNull TextView tvMeaning, @NonNull TextView tvRoot) {
    this.rootView = rootView;
    this.guide1 = guide1;
    this.header = header;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.loading = loading;
    this.point = point;
    this.rvBack = rvBack;
    this.tvMeaning = tvMeaning;
    this.tvRoot = tvRoot;
  }

  /**
   * Returns the view given to bind; after inflate, the parent container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent fails fast with the message "parent"; otherwise the views are attached to parent
   * before bind searches it.
   */
  @NonNull
  public static WidgetWordCardBackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_word_card_back, parent);
    return bind(parent);
  }

  /**
   * rootView must hold all nine views; lookups run from guide_1 to tv_root and stop at the first
   * null, so if header and rv_back were both absent the message names header.
   */
  @NonNull
  public static WidgetWordCardBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.guide_1;
      // The local's declared type sets the cast applied to each result, so a view of another class
      // under an id fails with a ClassCastException rather than a null.
      Space guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.loading;
      CardView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.rv_back;
      RecyclerView rvBack = ViewBindings.findChildViewById(rootView, id);
      if (rvBack == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_root;
      TextView tvRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvRoot == null) {
        break missingId;
      }

      return new WidgetWordCardBackBinding(rootView, guide1, header, ivBack, line1, loading, point,
          rvBack, tvMeaning, tvRoot);
    }
    // Reached only by a break; id still holds the failed lookup, turned into a package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
