/*
 * Binds the other-function item layout: a ConstraintLayout root with an image, a LinearLayout and
 * two text views. inflate builds R.layout.layout_item_gym_other_funcion and passes its root to
 * bind. bind looks up the four children in order, exposes the root again as rootCopy, and throws
 * an exception naming the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutItemGymOtherFuncionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout rootCopy;

  /**
   * Bound from R.id.iv_type as a LinearLayout. The view under that id must be one, or the
   * assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivType;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemGymOtherFuncionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull ConstraintLayout rootCopy, @NonNull LinearLayout ivType,
      @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.rootCopy = rootCopy;
    this.ivType = ivType;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGymOtherFuncionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGymOtherFuncionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back for bind. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_item_gym_other_funcion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGymOtherFuncionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The same object as the root. It is set without a lookup, so it can never cause the
      // missing-view error.
      ConstraintLayout rootCopy = (ConstraintLayout) rootView;

      id = R.id.iv_type;
      LinearLayout ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // By this point all four lookups have succeeded, and only the cast of the root to
      // ConstraintLayout can still fail.
      return new LayoutItemGymOtherFuncionBinding((ConstraintLayout) rootView, img, rootCopy,
          ivType, tvDes, tvTitle);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
