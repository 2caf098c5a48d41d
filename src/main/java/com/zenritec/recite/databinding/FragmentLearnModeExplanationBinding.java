/*
 * Gives typed access to the three required children of the fragment_learn_mode_explanation layout.
 * The inflate overloads inflate the resource and pass the root to bind. bind checks each child in
 * turn and returns a binding holding all of them, or throws naming the first missing id.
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
import com.zenritec.recite.widget.BtnTextView;

/** @noinspection ALL*/
public final class FragmentLearnModeExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final BtnTextView tvBottom;

  @NonNull
  public final TextView tvDesc;

  private FragmentLearnModeExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDesc, @NonNull BtnTextView tvBottom, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivDesc = ivDesc;
    this.tvBottom = tvBottom;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnModeExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnModeExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, and attaching happens next;
    // attachToParent set to true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_learn_mode_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnModeExplanationBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, id keeps that child's id, so the message below names iv_desc,
    // tv_bottom or tv_desc, whichever is checked first and missing.
    missingId: {
      id = R.id.iv_desc;
      ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      BtnTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must itself be a ConstraintLayout, or
      // this cast throws a ClassCastException.
      return new FragmentLearnModeExplanationBinding((ConstraintLayout) rootView, ivDesc, tvBottom,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
