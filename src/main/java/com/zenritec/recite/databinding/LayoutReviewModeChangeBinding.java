/*
 * Binds the layout_review_mode_change layout: a LinearLayout root with two CheckBoxes, a content
 * TextView and two inner LinearLayouts. inflate produces the view and forwards it to bind; bind
 * finds each child by id and either returns a holder with all five set or throws for the first one
 * that is absent. Nothing is kept beyond these final references.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutReviewModeChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  private LayoutReviewModeChangeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check1,
      @NonNull CheckBox check2, @NonNull TextView content, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.content = content;
    this.layout1 = layout1;
    this.layout2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewModeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewModeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the new root; a true attachToParent then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_review_mode_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewModeChangeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // findViewById searches the root and its descendants, so a matching id anywhere in the tree
    // satisfies a check.
    missingId: {
      id = R.id.check_1;
      CheckBox check1 = (CheckBox) rootView.findViewById(id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check_2;
      CheckBox check2 = (CheckBox) rootView.findViewById(id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = (LinearLayout) rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = (LinearLayout) rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutReviewModeChangeBinding((LinearLayout) rootView, check1, check2, content,
          layout1, layout2);
    }
    // getResourceName turns the int id into its package:type/name form; for example, an absent
    // check_2 yields a name ending in id/check_2 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
