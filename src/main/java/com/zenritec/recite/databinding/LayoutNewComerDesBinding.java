/*
 * Binds the newcomer description layout: inflate reads R.layout.layout_new_comer_des and passes
 * its root to bind, which finds two text views by id and stores them with the root. If either is
 * absent, bind stops at the first missing one and throws a NullPointerException naming its id;
 * otherwise the returned object exposes both texts, and getRoot returns the ConstraintLayout root.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutNewComerDesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final AppCompatTextView tvNewComerDes;

  private LayoutNewComerDesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescription, @NonNull AppCompatTextView tvNewComerDes) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvNewComerDes = tvNewComerDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewComerDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewComerDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching by hand keeps the layout root, not parent, as the
    // view handed to bind.
    View root = inflater.inflate(R.layout.layout_new_comer_des, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewComerDesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tv_description is looked up first, so it is the id reported when both views are missing.
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_new_comer_des;
      AppCompatTextView tvNewComerDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNewComerDes == null) {
        break missingId;
      }

      return new LayoutNewComerDesBinding((ConstraintLayout) rootView, tvDescription,
          tvNewComerDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
