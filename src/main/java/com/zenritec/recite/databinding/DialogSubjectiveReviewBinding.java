/*
 * Binds the dialog_subjective_review layout: a RelativeLayout root holding a DialogButtonView, a
 * DialogTitleView and a DialogContainerView with id rootView. bind finds the button, then the
 * title, then the container. It builds the holder only when all three are present, and otherwise
 * throws naming the first absent id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class DialogSubjectiveReviewBinding implements ViewBinding {
  /**
   * The top-level layout, returned by getRoot(); not the same view as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  /**
   * Found by id R.id.rootView beneath the root, so it is a descendant even though its name matches
   * the parameter in bind.
   */
  @NonNull
  public final DialogContainerView rootView;

  private DialogSubjectiveReviewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull DialogButtonView dialogButton, @NonNull DialogTitleView dialogTitle,
      @NonNull DialogContainerView rootView) {
    this.rootLayout = rootLayout;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSubjectiveReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching, so the caller must add getRoot() to a container itself
    // if one is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubjectiveReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subjective_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubjectiveReviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.dialog_button;
      DialogButtonView dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      DialogTitleView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Stored under a different local name so the parameter rootView stays usable for the cast in
      // the return.
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast parameter becomes rootLayout and rootView_ becomes the rootView field; getRoot()
      // depends on this argument order.
      return new DialogSubjectiveReviewBinding((RelativeLayout) rootView, dialogButton, dialogTitle,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
