/*
 * Binds the fragment_search_empty layout, whose root must be a LinearLayout, to one ImageView and
 * one TextView found by id. inflate creates the tree and bind checks the two ids in order,
 * throwing a NullPointerException that names the first one missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class FragmentSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotFound;

  @NonNull
  public final TextView tvNotFound;

  private FragmentSearchEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotFound,
      @NonNull TextView tvNotFound) {
    this.rootView = rootView;
    this.ivNotFound = ivNotFound;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it names the missing view. If
    // iv_not_found is found but tv_not_found is not, the exception names tv_not_found.
    missingId: {
      id = R.id.iv_not_found;
      ImageView ivNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNotFound == null) {
        break missingId;
      }

      id = R.id.tv_not_found;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSearchEmptyBinding((LinearLayout) rootView, ivNotFound, tvNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
