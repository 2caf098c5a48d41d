/*
 * Wraps the evaluation dialog layout, whose top element must be a RelativeLayout, and holds typed
 * references to its button, title, container view and three LearnStatusTextView children. inflate
 * builds the tree and hands the new root to bind. bind looks up all six children by ID in a fixed
 * order and throws on the first one that is absent. Callers then use getRoot for the whole tree
 * and the public fields for the children.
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
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class LayoutEvaluateDialogBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is a different view from the public rootView field
   * below.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  @NonNull
  public final LearnStatusTextView example;

  /**
   * The child found by the ID rootView inside the root, so it differs from what getRoot returns.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final LearnStatusTextView word;

  @NonNull
  public final LearnStatusTextView wordAndExample;

  private LayoutEvaluateDialogBinding(@NonNull RelativeLayout rootView_,
      @NonNull DialogButtonView dialogButton, @NonNull DialogTitleView dialogTitle,
      @NonNull LearnStatusTextView example, @NonNull DialogContainerView rootView,
      @NonNull LearnStatusTextView word, @NonNull LearnStatusTextView wordAndExample) {
    this.rootView_ = rootView_;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.example = example;
    this.rootView = rootView;
    this.word = word;
    this.wordAndExample = wordAndExample;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutEvaluateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvaluateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a given parent supply layout parameters.
    // Adding the view is a separate step, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_evaluate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvaluateDialogBinding bind(@NonNull View rootView) {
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

      id = R.id.example;
      LearnStatusTextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The names swap here: the local rootView_ is the container child, while the parameter
      // rootView is the layout root that fills the constructor's first slot.
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.word;
      LearnStatusTextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.word_and_example;
      LearnStatusTextView wordAndExample = ViewBindings.findChildViewById(rootView, id);
      if (wordAndExample == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it runs only
      // after all six lookups succeed.
      return new LayoutEvaluateDialogBinding((RelativeLayout) rootView, dialogButton, dialogTitle,
          example, rootView_, word, wordAndExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
