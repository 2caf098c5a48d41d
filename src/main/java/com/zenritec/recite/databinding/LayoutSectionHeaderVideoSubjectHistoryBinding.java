/*
 * Wraps an inflated layout_section_header_video_subject_history tree in a holder of its
 * ConstraintLayout root, the tv_header text view and a plain View whose id is view. bind looks up
 * both children, tv_header first, and throws NullPointerException naming the first one that is
 * absent. Both inflate overloads go through bind.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutSectionHeaderVideoSubjectHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final View view;

  private LayoutSectionHeaderVideoSubjectHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeader, @NonNull View view) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionHeaderVideoSubjectHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionHeaderVideoSubjectHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_section_header_video_subject_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionHeaderVideoSubjectHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when tv_header was found. If view is absent, id still holds R.id.view here,
      // so the message names view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutSectionHeaderVideoSubjectHistoryBinding((ConstraintLayout) rootView,
          tvHeader, view);
    }
    // Reached only through a break, so id always holds the id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
