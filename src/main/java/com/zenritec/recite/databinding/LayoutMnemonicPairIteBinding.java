/*
 * Binds the layout_mnemonic_pair_ite layout, whose MnemonicPairItem root holds two included square
 * layouts. bind finds the root of each include by ID and passes it to
 * LayoutMnemonicSquareBinding.bind, so this object exposes two nested bindings rather than raw
 * views. A failure anywhere inside either nested tree aborts the whole bind.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.MnemonicPairItem;

public final class LayoutMnemonicPairIteBinding implements ViewBinding {
  @NonNull
  private final MnemonicPairItem rootView;

  @NonNull
  public final LayoutMnemonicSquareBinding mnemonicView1;

  @NonNull
  public final LayoutMnemonicSquareBinding mnemonicView2;

  private LayoutMnemonicPairIteBinding(@NonNull MnemonicPairItem rootView,
      @NonNull LayoutMnemonicSquareBinding mnemonicView1,
      @NonNull LayoutMnemonicSquareBinding mnemonicView2) {
    this.rootView = rootView;
    this.mnemonicView1 = mnemonicView1;
    this.mnemonicView2 = mnemonicView2;
  }

  @Override
  @NonNull
  public MnemonicPairItem getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMnemonicPairIteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMnemonicPairIteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with attachToRoot false, so bind gets this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.layout_mnemonic_pair_ite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMnemonicPairIteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mnemonic_view_1;
      View mnemonicView1 = ViewBindings.findChildViewById(rootView, R.id.mnemonic_view_1);
      if (mnemonicView1 == null) {
        break missingId;
      }
      // If a child is missing inside the included layout, LayoutMnemonicSquareBinding.bind throws
      // with that child's own ID, such as tv_tag, not with mnemonic_view_1.
      LayoutMnemonicSquareBinding binding_mnemonicView1 = LayoutMnemonicSquareBinding.bind(mnemonicView1);

      id = R.id.mnemonic_view_2;
      View mnemonicView2 = ViewBindings.findChildViewById(rootView, R.id.mnemonic_view_2);
      if (mnemonicView2 == null) {
        break missingId;
      }
      LayoutMnemonicSquareBinding binding_mnemonicView2 = LayoutMnemonicSquareBinding.bind(mnemonicView2);

      // The root is cast to MnemonicPairItem last, after both nested binds have succeeded. A root
      // of any other class throws ClassCastException.
      return new LayoutMnemonicPairIteBinding((MnemonicPairItem) rootView, binding_mnemonicView1,
          binding_mnemonicView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
