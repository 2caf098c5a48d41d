/*
 * Binds the mnemonic image layout, a ConstraintLayout holding a corner image view and a card
 * description text, to typed fields through bind. The root sits in two fields: the private
 * rootView_ returned by getRoot and the public rootView, both set to the same object. bind checks
 * iv and then tv_card_desc, and throws an exception naming the first one missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.CornerImageView;

public final class LayoutMenmonicImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CornerImageView iv;

  /**
   * Public reference to the root; the private field takes the underscore suffix because this name
   * is already used.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCardDesc;

  private LayoutMenmonicImageBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CornerImageView iv, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvCardDesc) {
    this.rootView_ = rootView_;
    this.iv = iv;
    this.rootView = rootView;
    this.tvCardDesc = tvCardDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutMenmonicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenmonicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachToParent alone decides whether parent.addView runs,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_menmonic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenmonicImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so if iv is found and tv_card_desc is not, the break leaves id
    // equal to R.id.tv_card_desc for the message below.
    missingId: {
      id = R.id.iv;
      CornerImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Taken from the root itself, so this step cannot break out; a root of another type throws
      // ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_card_desc;
      TextView tvCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDesc == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the first argument and rootView_ are the same
      // ConstraintLayout, so getRoot and the public rootView return one object.
      return new LayoutMenmonicImageBinding((ConstraintLayout) rootView, iv, rootView_, tvCardDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
