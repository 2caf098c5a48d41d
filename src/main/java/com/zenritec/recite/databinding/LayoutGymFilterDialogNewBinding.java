/*
 * Binds the layout_gym_filter_dialog_new layout: a RelativeLayout root that holds a title view, a
 * button view, a MaxHeightRecyclerView and a ConstraintLayout whose id is rootView. inflate passes
 * the inflated root to bind. bind resolves the four children in a fixed order and throws for the
 * first one that is missing. Because the child's id is rootView, the field named rootView holds
 * that child, while the real root is kept in rootView_ and returned by getRoot.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.MaxHeightRecyclerView;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class LayoutGymFilterDialogNewBinding implements ViewBinding {
  /**
   * This is the actual layout root. Callers attaching or showing the layout must use getRoot, not
   * the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  /**
   * This is a child ConstraintLayout with id R.id.rootView, not the root of the layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The parameter rootView is stored in rootView_, and rootView1 is stored in the public rootView
   * field.
   */
  private LayoutGymFilterDialogNewBinding(@NonNull RelativeLayout rootView,
      @NonNull DialogButtonView dialogButton, @NonNull DialogTitleView dialogTitle,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull ConstraintLayout rootView1) {
    this.rootView_ = rootView;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.recyclerView = recyclerView;
    this.rootView = rootView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutGymFilterDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGymFilterDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gym_filter_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inside this method the name rootView is the parameter, which is the real root. The child with
   * that id is held as rootView1.
   */
  @NonNull
  public static LayoutGymFilterDialogNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is dialog_button, dialog_title, recycler_view, rootView. If dialog_title and
      // recycler_view are both absent, only dialog_title is reported.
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

      id = R.id.recycler_view;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The search starts from the real root, so this finds the inner ConstraintLayout, not the
      // parameter itself.
      ConstraintLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      return new LayoutGymFilterDialogNewBinding((RelativeLayout) rootView, dialogButton,
          dialogTitle, recyclerView, rootView1);
    }
    // id still holds the value from the failed lookup, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
