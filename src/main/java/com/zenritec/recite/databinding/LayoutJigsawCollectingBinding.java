/*
 * Wraps the layout_jigsaw_collecting layout: a ConstraintLayout root holding a Lottie animation
 * view and two plain views. inflate builds the tree and hands the root to bind. bind looks up
 * lottie, v_open_close and v_show_jigsaw in that order and throws, naming the first one absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public final class LayoutJigsawCollectingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * The same object as the root returned by getRoot; bind assigns it from rootView instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout vBg;

  @NonNull
  public final View vOpenClose;

  @NonNull
  public final View vShowJigsaw;

  private LayoutJigsawCollectingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull ConstraintLayout vBg,
      @NonNull View vOpenClose, @NonNull View vShowJigsaw) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.vBg = vBg;
    this.vOpenClose = vOpenClose;
    this.vShowJigsaw = vShowJigsaw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJigsawCollectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJigsawCollectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params and
    // returns the root itself. The manual addView needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_jigsaw_collecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJigsawCollectingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // There is no lookup or null check for vBg because the root is reused. This step can fail
      // only with a ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout vBg = (ConstraintLayout) rootView;

      id = R.id.v_open_close;
      View vOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (vOpenClose == null) {
        break missingId;
      }

      // Reached only after lottie and v_open_close were found. If this view is missing, id still
      // holds v_show_jigsaw and the exception names it.
      id = R.id.v_show_jigsaw;
      View vShowJigsaw = ViewBindings.findChildViewById(rootView, id);
      if (vShowJigsaw == null) {
        break missingId;
      }

      return new LayoutJigsawCollectingBinding((ConstraintLayout) rootView, lottie, vBg, vOpenClose,
          vShowJigsaw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
