/*
 * Binds layout_simple_card_picture_item_freso, a RelativeLayout root that holds a SimpleDraweeView
 * and a TextView. The inflate overloads inflate the layout and delegate to bind, which finds
 * sdv_picture and then tv_media_type_name. It builds the binding once both exist, and otherwise
 * throws with the resource name of the first id not found. The ids match the picture item binding,
 * but sdv_picture has a narrower type here.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutSimpleCardPictureItemFresoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvPicture;

  @NonNull
  public final TextView tvMediaTypeName;

  private LayoutSimpleCardPictureItemFresoBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView sdvPicture, @NonNull TextView tvMediaTypeName) {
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
  public static LayoutSimpleCardPictureItemFresoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardPictureItemFresoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the root is added afterward only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_card_picture_item_freso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardPictureItemFresoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sdv_picture;
      // The assignment casts to SimpleDraweeView, so a layout with a plain ImageView under
      // sdv_picture throws ClassCastException here rather than taking the missing-id path.
      SimpleDraweeView sdvPicture = ViewBindings.findChildViewById(rootView, id);
      if (sdvPicture == null) {
        break missingId;
      }

      id = R.id.tv_media_type_name;
      TextView tvMediaTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTypeName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the two children are stored exactly as
      // found.
      return new LayoutSimpleCardPictureItemFresoBinding((RelativeLayout) rootView, sdvPicture,
          tvMediaTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
