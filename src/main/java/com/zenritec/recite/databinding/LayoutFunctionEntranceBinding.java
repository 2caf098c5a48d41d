/*
 * Binds the views of layout_function_entrance to typed fields, including a StrokeTextView and a
 * LottieAnimationView. inflate builds the tree from that layout, optionally adds it to a parent,
 * and passes the root to bind. bind requires five children by id and reuses the ConstraintLayout
 * root as entranceBg, so a binding is returned only when all five exist.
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

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.StrokeTextView;

public final class LayoutFunctionEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Same object as rootView; bind assigns it from the root rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout entranceBg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconNew;

  @NonNull
  public final StrokeTextView tvGetNumber;

  @NonNull
  public final LottieAnimationView vAttendanceLottie;

  private LayoutFunctionEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ConstraintLayout entranceBg, @NonNull ImageView icon,
      @NonNull ImageView iconNew, @NonNull StrokeTextView tvGetNumber,
      @NonNull LottieAnimationView vAttendanceLottie) {
    this.rootView = rootView;
    this.content = content;
    this.entranceBg = entranceBg;
    this.icon = icon;
    this.iconNew = iconNew;
    this.tvGetNumber = tvGetNumber;
    this.vAttendanceLottie = vAttendanceLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.layout_function_entrance, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionEntranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id here before searching, so the thrown message names the first
    // missing child in lookup order, e.g. content before icon.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Placed between lookups while id still holds content's id. This step cannot break, so that
      // stale value is never reported. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining ids are checked.
      ConstraintLayout entranceBg = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_new;
      ImageView iconNew = ViewBindings.findChildViewById(rootView, id);
      if (iconNew == null) {
        break missingId;
      }

      id = R.id.tv_get_number;
      StrokeTextView tvGetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGetNumber == null) {
        break missingId;
      }

      id = R.id.v_attendance_lottie;
      LottieAnimationView vAttendanceLottie = ViewBindings.findChildViewById(rootView, id);
      if (vAttendanceLottie == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as entranceBg.
      return new LayoutFunctionEntranceBinding((ConstraintLayout) rootView, content, entranceBg,
          icon, iconNew, tvGetNumber, vAttendanceLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
