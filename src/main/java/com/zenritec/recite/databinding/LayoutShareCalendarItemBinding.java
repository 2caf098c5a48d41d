/*
 * Binds the share-calendar item layout to typed view fields. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required child by ID and throws if one
 * is absent. The root ConstraintLayout is stored twice, as the private rootView_ returned by
 * getRoot and as the public rootView field, and both hold the same object.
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

public final class LayoutShareCalendarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView ivAttend;

  @NonNull
  public final LottieAnimationView lottieAttend;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  private LayoutShareCalendarItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView ivAttend, @NonNull LottieAnimationView lottieAttend,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvDate) {
    this.rootView_ = rootView_;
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
  public static LayoutShareCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take layout params from it, but the inflater is never
    // told to attach. Attaching happens through addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_share_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareCalendarItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first child that is not found, and id still holds that
    // child's ID, so the exception names it. For example, a missing lottie_attend gives a message
    // ending in id/lottie_attend.
    missingId: {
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

      // The root is cast rather than looked up by ID, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutShareCalendarItemBinding(rootView_, ivAttend,
          lottieAttend, rootView_, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
