/*
 * Gives typed access to an item_open_question_test_kp row: a LinearLayout root holding two
 * EditText fields, editKp and editWeight. The inflate overloads create the views and pass the root
 * to bind. bind fetches both EditTexts by id and builds the binding. If either is missing,
 * construction stops with an exception, so no field is ever left null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemOpenQuestionTestKpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is non-null after bind and holds the view with id edit_kp.
   */
  @NonNull
  public final EditText editKp;

  @NonNull
  public final EditText editWeight;

  private ItemOpenQuestionTestKpBinding(@NonNull LinearLayout rootView, @NonNull EditText editKp,
      @NonNull EditText editWeight) {
    this.rootView = rootView;
    this.editKp = editKp;
    this.editWeight = editWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenQuestionTestKpBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenQuestionTestKpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, and parent is used only to generate layout params.
    View root = inflater.inflate(R.layout.item_open_question_test_kp, parent, false);
    // This step requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenQuestionTestKpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.edit_kp;
      EditText editKp = ViewBindings.findChildViewById(rootView, id);
      if (editKp == null) {
        break missingId;
      }

      id = R.id.edit_weight;
      // This lookup runs only after edit_kp was found. If edit_weight is absent, id now points at
      // it for the message below.
      EditText editWeight = ViewBindings.findChildViewById(rootView, id);
      if (editWeight == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemOpenQuestionTestKpBinding((LinearLayout) rootView, editKp, editWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
