/*
 * Binds layout_guide_follow_speech_result, whose ConstraintLayout root holds two required
 * children: an ImageView and a LinearLayout. inflate builds the tree and passes it to bind. bind
 * looks both up by id and builds the binding only when both are present; otherwise it throws
 * naming the first one missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutGuideFollowSpeechResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHand;

  @NonNull
  public final LinearLayout llPointContainer;

  private LayoutGuideFollowSpeechResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHand, @NonNull LinearLayout llPointContainer) {
    this.rootView = rootView;
    this.imgHand = imgHand;
    this.llPointContainer = llPointContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideFollowSpeechResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideFollowSpeechResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_guide_follow_speech_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideFollowSpeechResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so if both children are missing the message names img_hand, the
    // first one checked.
    int id;
    missingId: {
      id = R.id.img_hand;
      ImageView imgHand = ViewBindings.findChildViewById(rootView, id);
      if (imgHand == null) {
        break missingId;
      }

      id = R.id.ll_point_container;
      LinearLayout llPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPointContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when both
      // children were found.
      return new LayoutGuideFollowSpeechResultBinding((ConstraintLayout) rootView, imgHand,
          llPointContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
