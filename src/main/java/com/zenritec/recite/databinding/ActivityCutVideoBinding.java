/*
 * Binds activity_cut_video, whose only required child is a view that CutVideoLayoutBinding wraps
 * in turn. bind finds that child by id and hands it to CutVideoLayoutBinding.bind, so the outer
 * holder exposes the inner holder through videoCutLayout instead of exposing raw views.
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

import com.zenritec.recite.R;

public final class ActivityCutVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CutVideoLayoutBinding videoCutLayout;

  private ActivityCutVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CutVideoLayoutBinding videoCutLayout) {
    this.rootView = rootView;
    this.videoCutLayout = videoCutLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cut_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_cut_layout;
      View videoCutLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCutLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view. Anything
      // it throws passes straight to the caller.
      CutVideoLayoutBinding binding_videoCutLayout = CutVideoLayoutBinding.bind(videoCutLayout);

      return new ActivityCutVideoBinding((ConstraintLayout) rootView, binding_videoCutLayout);
    }
    // Reached only when video_cut_layout is absent, since that is the block's single break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
