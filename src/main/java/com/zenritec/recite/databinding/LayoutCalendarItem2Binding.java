/*
 * Gives typed access to the views of R.layout.layout_calendar_item_2: a set of image and animation
 * views, a date label and the ConstraintLayout root. inflate builds the tree and passes its root
 * to bind. bind looks up six descendants in a fixed order and fails with a NullPointerException
 * naming the first id it cannot find. The same root object is kept in two fields, one private and
 * one public.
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

public final class LayoutCalendarItem2Binding implements ViewBinding {
  /**
   * This field backs getRoot(). bind stores the same cast root here and in the public rootView
   * field, so both names refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView colorBg;

  @NonNull
  public final ImageView colorBgLeft;

  @NonNull
  public final ImageView colorBgRight;

  @NonNull
  public final ImageView ivAttend;

  @NonNull
  public final LottieAnimationView lottieAttend;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  private LayoutCalendarItem2Binding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView colorBg, @NonNull ImageView colorBgLeft, @NonNull ImageView colorBgRight,
      @NonNull ImageView ivAttend, @NonNull LottieAnimationView lottieAttend,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvDate) {
    this.rootView_ = rootView_;
    this.colorBg = colorBg;
    this.colorBgLeft = colorBgLeft;
    this.colorBgRight = colorBgRight;
    this.ivAttend = ivAttend;
    this.lottieAttend = lottieAttend;
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutCalendarItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the layout's own root reaches bind. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_calendar_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarItem2Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first lookup that returns null ends binding. A layout lacking both iv_attend and
      // tv_date is therefore reported as missing iv_attend, and tv_date is never searched.
      id = R.id.color_bg;
      ImageView colorBg = ViewBindings.findChildViewById(rootView, id);
      if (colorBg == null) {
        break missingId;
      }

      id = R.id.color_bg_left;
      ImageView colorBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (colorBgLeft == null) {
        break missingId;
      }

      id = R.id.color_bg_right;
      ImageView colorBgRight = ViewBindings.findChildViewById(rootView, id);
      if (colorBgRight == null) {
        break missingId;
      }

      id = R.id.iv_attend;
      ImageView ivAttend = ViewBindings.findChildViewById(rootView, id);
      if (ivAttend == null) {
        break missingId;
      }

      id = R.id.lottie_attend;
      LottieAnimationView lottieAttend = ViewBindings.findChildViewById(rootView, id);
      if (lottieAttend == null) {
        break missingId;
      }

      // This local goes into the public rootView field, while the cast argument goes into the
      // private rootView_, and both are the same ConstraintLayout. A root of any other class
      // throws ClassCastException here, before tv_date is looked up.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutCalendarItem2Binding((ConstraintLayout) rootView, colorBg, colorBgLeft,
          colorBgRight, ivAttend, lottieAttend, rootView_, tvDate);
    }
    // id names the lookup that broke out, and the message is built from its full resource name
    // rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
