/*
 * Binds the layou_spell_tip_dark layout, a LinearLayout root holding an ImageView and a tip
 * TextView. Both inflate paths end in bind, which looks up the two children in order. If either is
 * missing, bind throws a NullPointerException naming the first absent id, so a returned binding
 * always has both views.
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

import com.zenritec.recite.R;

public final class LayouSpellTipDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvTip;

  private LayouSpellTipDarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.img = img;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayouSpellTipDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayouSpellTipDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the LinearLayout root; the parent supplies
    // layout params only.
    View root = inflater.inflate(R.layout.layou_spell_tip_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayouSpellTipDarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // img is checked before tv_tip, so if both are absent the message names img.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once both children
      // are found.
      return new LayouSpellTipDarkBinding((LinearLayout) rootView, img, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
