/*
 * Exposes the five required children of the fragment_teen_mode_popup layout under its
 * ConstraintLayout root: two views typed only as View, two TextViews and an ImageView. inflate
 * builds the tree from the layout and passes it to bind, which can also be used on a tree inflated
 * elsewhere. bind checks the children in order and stops at the first absent one, so a returned
 * binding always has every field set.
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

public final class FragmentTeenModePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imgClose and topImage are declared as plain View. The lookup therefore accepts any widget
   * type, and callers must cast to use subclass methods.
   */
  @NonNull
  public final View imgClose;

  @NonNull
  public final View topImage;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtOpen;

  @NonNull
  public final ImageView umbrella;

  private FragmentTeenModePopupBinding(@NonNull ConstraintLayout rootView, @NonNull View imgClose,
      @NonNull View topImage, @NonNull TextView txtDesc, @NonNull TextView txtOpen,
      @NonNull ImageView umbrella) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.topImage = topImage;
    this.txtDesc = txtDesc;
    this.txtOpen = txtOpen;
    this.umbrella = umbrella;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeenModePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeenModePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching below requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_teen_mode_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeenModePopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_close;
      View imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.top_image;
      View topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_open;
      TextView txtOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtOpen == null) {
        break missingId;
      }

      id = R.id.umbrella;
      ImageView umbrella = ViewBindings.findChildViewById(rootView, id);
      if (umbrella == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type fails
      // here with ClassCastException.
      return new FragmentTeenModePopupBinding((ConstraintLayout) rootView, imgClose, topImage,
          txtDesc, txtOpen, umbrella);
    }
    // The resource name, not the numeric id, goes into the message. If img_close and umbrella are
    // both missing, only img_close is reported, because the block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
