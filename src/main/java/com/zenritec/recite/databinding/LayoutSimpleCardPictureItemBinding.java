/*
 * Binds layout_simple_card_picture_item, a RelativeLayout root that holds an ImageView and a
 * TextView. inflate creates the tree and hands it to bind. bind finds sdv_picture and then
 * tv_media_type_name, and returns the binding only when both are present. Otherwise it raises a
 * NullPointerException that names the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutSimpleCardPictureItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sdvPicture;

  @NonNull
  public final TextView tvMediaTypeName;

  private LayoutSimpleCardPictureItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sdvPicture, @NonNull TextView tvMediaTypeName) {
    this.rootView = rootView;
    this.sdvPicture = sdvPicture;
    this.tvMediaTypeName = tvMediaTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCardPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies layout params; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_simple_card_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardPictureItemBinding bind(@NonNull View rootView) {
    int id;
    // sdv_picture is bound here as a plain ImageView, so any ImageView subclass under this id
    // passes the cast, and if it is missing the later lookup is skipped.
    missingId: {
      id = R.id.sdv_picture;
      ImageView sdvPicture = ViewBindings.findChildViewById(rootView, id);
      if (sdvPicture == null) {
        break missingId;
      }

      id = R.id.tv_media_type_name;
      TextView tvMediaTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTypeName == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type throws ClassCastException on this cast.
      return new LayoutSimpleCardPictureItemBinding((RelativeLayout) rootView, sdvPicture,
          tvMediaTypeName);
    }
    // id still holds whichever lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
