/*
 * Binds the layout_face_to_face_dialog layout by holding its ConstraintLayout root and three
 * TextViews found by ID. inflate inflates the layout and hands the root to bind. bind checks
 * tv_hint_answer, tv_hint_hide and tv_hint_title in that order and throws a NullPointerException
 * naming the first one that is absent.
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

public final class LayoutFaceToFaceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHintAnswer;

  @NonNull
  public final TextView tvHintHide;

  @NonNull
  public final TextView tvHintTitle;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private LayoutFaceToFaceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHintAnswer, @NonNull TextView tvHintHide, @NonNull TextView tvHintTitle) {
    this.rootView = rootView;
    this.tvHintAnswer = tvHintAnswer;
    this.tvHintHide = tvHintHide;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no parent layout params.
   */
  @NonNull
  public static LayoutFaceToFaceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaceToFaceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the root itself; attaching, when asked for,
    // is done on the next lines and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_face_to_face_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaceToFaceDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the missing view's ID.
    missingId: {
      id = R.id.tv_hint_answer;
      TextView tvHintAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvHintAnswer == null) {
        break missingId;
      }

      id = R.id.tv_hint_hide;
      TextView tvHintHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHintHide == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      return new LayoutFaceToFaceDialogBinding((ConstraintLayout) rootView, tvHintAnswer,
          tvHintHide, tvHintTitle);
    }
    // For example, if tv_hint_hide is absent, id is R.id.tv_hint_hide and the message ends with
    // its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
