/*
 * Gives typed access to the dialog_finish_reading layout, whose root is a LinearLayout with eight
 * children, among them a Fresco SimpleDraweeView and a RelativeLayout child whose id is root. That
 * child is separate from the object getRoot returns. The inflate overloads build the tree and pass
 * it to bind, which resolves all eight children or throws on the first one missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class DialogFinishReadingBinding implements ViewBinding {
  /**
   * The LinearLayout top view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final SimpleDraweeView img;

  /**
   * A child found by R.id.root, not the layout root held in rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCongratulation;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  /**
   * Private; bind supplies every argument, none null.
   */
  private DialogFinishReadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull View dividerLine1, @NonNull SimpleDraweeView img, @NonNull RelativeLayout root,
      @NonNull TextView tvClose, @NonNull TextView tvCongratulation, @NonNull TextView tvInfo1,
      @NonNull TextView tvInfo2) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.dividerLine1 = dividerLine1;
    this.img = img;
    this.root = root;
    this.tvClose = tvClose;
    this.tvCongratulation = tvCongratulation;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinishReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinishReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the freshly inflated top view, not the root field; attachment is left to
    // the next lines.
    View root = inflater.inflate(R.layout.dialog_finish_reading, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishReadingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The first id that fails to resolve ends the lookups, and only that one is reported.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.divider_line1;
      View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.img;
      // Must be a SimpleDraweeView, or the cast on assignment throws ClassCastException.
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_congratulation;
      TextView tvCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation == null) {
        break missingId;
      }

      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogFinishReadingBinding((LinearLayout) rootView, bottom, dividerLine1, img,
          root, tvClose, tvCongratulation, tvInfo1, tvInfo2);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
