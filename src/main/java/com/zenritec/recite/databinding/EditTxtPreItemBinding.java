/*
 * Binds one row of edit_txt_pre_item: a ConstraintLayout root with a delete image, a content text
 * and two number labels, tvNum and tvNum99. inflate(inflater) delegates with a null parent and no
 * attachment. Every path ends in bind, which finds the four children by id in order and builds the
 * binding only when all of them exist.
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

public final class EditTxtPreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum99;

  private EditTxtPreItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDel,
      @NonNull TextView tvContent, @NonNull TextView tvNum, @NonNull TextView tvNum99) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
    this.tvNum99 = tvNum99;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTxtPreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTxtPreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the row's root view. A non-null parent only lends layout
    // params, and attachToParent true requires that parent for addView.
    View root = inflater.inflate(R.layout.edit_txt_pre_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTxtPreItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Control leaves this block either by returning the binding or by break with id set to the
    // absent child. For example, id is R.id.tv_num99 when only that label is missing, and the
    // lines after the block turn it into a resource name.
    missingId: {
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num99;
      TextView tvNum99 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum99 == null) {
        break missingId;
      }

      return new EditTxtPreItemBinding((ConstraintLayout) rootView, imgDel, tvContent, tvNum,
          tvNum99);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
