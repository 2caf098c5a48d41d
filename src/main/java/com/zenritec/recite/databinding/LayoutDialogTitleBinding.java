/*
 * Builds a typed holder for the dialog title layout, giving direct access to its root
 * ConstraintLayout and its four child views. Both inflate overloads inflate the layout resource
 * and hand the new root to bind, which looks up each child by id and constructs the holder only
 * once all four are found. The fields are final and set once in the private constructor, so a
 * holder keeps pointing at the one view tree it was bound to.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutDialogTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgDialogTitle;

  @NonNull
  public final LinearLayout llDialogTitleContainer;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDialogTitleExtra;

  private LayoutDialogTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View bgDialogTitle,
      @NonNull LinearLayout llDialogTitleContainer, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvDialogTitleExtra) {
    this.rootView = rootView;
    this.bgDialogTitle = bgDialogTitle;
    this.llDialogTitleContainer = llDialogTitleContainer;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogTitleExtra = tvDialogTitleExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params are built from it; attachToRoot stays
    // false so the inflated view, not the parent, is returned. Attaching is done separately, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bg_dialog_title;
      View bgDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogTitle == null) {
        break missingId;
      }

      id = R.id.ll_dialog_title_container;
      LinearLayout llDialogTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDialogTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title_extra;
      TextView tvDialogTitleExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleExtra == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException, not with the missing-id message.
      return new LayoutDialogTitleBinding((ConstraintLayout) rootView, bgDialogTitle,
          llDialogTitleContainer, tvDialogTitle, tvDialogTitleExtra);
    }
    // After a break, id holds the failed lookup: if tv_dialog_title is absent, id is
    // R.id.tv_dialog_title and the message ends with a name of the form
    // package:id/tv_dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
