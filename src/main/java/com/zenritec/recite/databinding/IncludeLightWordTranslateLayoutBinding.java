/*
 * Binds the light-word translation panel: a ConstraintLayout root with a preview area, a style
 * ImageView, a ShSwitchView and three TextViews. inflate produces the tree and passes it to bind,
 * which resolves the six children in declaration order. It stops at the first absent child and
 * throws with its resource name. On success, the private constructor stores the root and each
 * child in final fields that callers read directly.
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
import com.zenritec.recite.widget.ShSwitchView;

public final class IncludeLightWordTranslateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPreviewLayout;

  @NonNull
  public final ImageView ivShowTranslateStyle;

  /**
   * The lookup for this field is generic, so a view with this id but another class fails with
   * ClassCastException on assignment, not with the missing-view error.
   */
  @NonNull
  public final ShSwitchView switcher;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvShowTranslateBottom;

  @NonNull
  public final TextView tvShowTranslateSide;

  private IncludeLightWordTranslateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreviewLayout, @NonNull ImageView ivShowTranslateStyle,
      @NonNull ShSwitchView switcher, @NonNull TextView tvPreview,
      @NonNull TextView tvShowTranslateBottom, @NonNull TextView tvShowTranslateSide) {
    this.rootView = rootView;
    this.clPreviewLayout = clPreviewLayout;
    this.ivShowTranslateStyle = ivShowTranslateStyle;
    this.switcher = switcher;
    this.tvPreview = tvPreview;
    this.tvShowTranslateBottom = tvShowTranslateBottom;
    this.tvShowTranslateSide = tvShowTranslateSide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLightWordTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLightWordTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off and added by hand, so bind always receives the layout's own
    // ConstraintLayout root, never the parent.
    View root = inflater.inflate(R.layout.include_light_word_translate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLightWordTranslateLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump to the shared error path with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.cl_preview_layout;
      ConstraintLayout clPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewLayout == null) {
        break missingId;
      }

      id = R.id.iv_show_translate_style;
      ImageView ivShowTranslateStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTranslateStyle == null) {
        break missingId;
      }

      id = R.id.switcher;
      ShSwitchView switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_show_translate_bottom;
      TextView tvShowTranslateBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTranslateBottom == null) {
        break missingId;
      }

      id = R.id.tv_show_translate_side;
      TextView tvShowTranslateSide = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTranslateSide == null) {
        break missingId;
      }

      return new IncludeLightWordTranslateLayoutBinding((ConstraintLayout) rootView,
          clPreviewLayout, ivShowTranslateStyle, switcher, tvPreview, tvShowTranslateBottom,
          tvShowTranslateSide);
    }
    // Runs only after a break; a tree missing both tv_preview and switcher reports switcher,
    // because switcher is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
