/*
 * Holds references to the layou_spell_tip layout: a ConstraintLayout root with an image view and a
 * tip text view. Both inflate overloads produce the view and pass it to bind, which finds img and
 * then tv_tip. It builds the holder only when both exist. A missing id ends the lookup and is
 * reported by resource name in a NullPointerException.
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

public final class LayouSpellTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvTip;

  private LayouSpellTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
                               @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.img = img;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayouSpellTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayouSpellTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; adding to it happens below when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layou_spell_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayouSpellTipBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // id is reassigned before each lookup so that after a break it names the missing view; with
    // img absent the message names img and tv_tip is never searched.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayouSpellTipBinding((ConstraintLayout) rootView, img, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
