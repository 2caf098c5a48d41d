/*
 * Gives typed access to the three required children of the fragment_teen_mode_forget layout, an
 * ImageView and two TextViews, under a ConstraintLayout root. inflate creates the tree and defers
 * to bind. bind either builds the instance through the private constructor with every view found,
 * or throws a NullPointerException naming the first missing id in lookup order.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class FragmentTeenModeForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgUmbrella;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtTitle;

  private FragmentTeenModeForgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgUmbrella, @NonNull TextView txtTip, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgUmbrella = imgUmbrella;
    this.txtTip = txtTip;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeenModeForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeenModeForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attaching is a separate addView,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_teen_mode_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeenModeForgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_umbrella;
      ImageView imgUmbrella = ViewBindings.findChildViewById(rootView, id);
      if (imgUmbrella == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentTeenModeForgetBinding((ConstraintLayout) rootView, imgUmbrella, txtTip,
          txtTitle);
    }
    // Only the first missing view is named. For example, if txt_tip is absent, id still holds
    // R.id.txt_tip, the message ends in id/txt_tip, and txt_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
