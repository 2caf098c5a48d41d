/*
 * Binds the list_item_date layout, a RelativeLayout root holding a txt_date text view and a view
 * with id clicked, to typed fields. inflate builds the tree, and bind looks both views up and
 * wraps them with the root.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ListItemDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View clicked;

  @NonNull
  public final TextView txtDate;

  private ListItemDateBinding(@NonNull RelativeLayout rootView, @NonNull View clicked,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.clicked = clicked;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below attaches the root and throws a
    // NullPointerException when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clicked;
      // clicked is typed as a plain View, so any widget with this id is accepted; only its absence
      // fails the bind.
      View clicked = ViewBindings.findChildViewById(rootView, id);
      if (clicked == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ListItemDateBinding((RelativeLayout) rootView, clicked, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
