/*
 * Binds the layout_mnemonic_triple_ite layout, a MnemonicTripleItem root that contains one
 * included text layout and two included square layouts. bind locates each include by ID and
 * delegates to that include's own binding class, producing three nested bindings. The fixed order,
 * text first, then the first square, then the second square, decides which failure is reported
 * when several views are absent.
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
import com.zenritec.recite.ui.learnnew.learn.widget.MnemonicTripleItem;

public final class LayoutMnemonicTripleIteBinding implements ViewBinding {
  @NonNull
  private final MnemonicTripleItem rootView;

  /**
   * A nested binding for the include found under R.id.mnemonic_text_view. Its inner views are
   * reached through ItemLayoutMenmonicText2Binding.
   */
  @NonNull
  public final ItemLayoutMenmonicText2Binding mnemonicTextView;

  @NonNull
  public final LayoutMnemonicSquareBinding mnemonicView1;

  @NonNull
  public final LayoutMnemonicSquareBinding mnemonicView2;

  private LayoutMnemonicTripleIteBinding(@NonNull MnemonicTripleItem rootView,
      @NonNull ItemLayoutMenmonicText2Binding mnemonicTextView,
      @NonNull LayoutMnemonicSquareBinding mnemonicView1,
      @NonNull LayoutMnemonicSquareBinding mnemonicView2) {
    this.rootView = rootView;
    this.mnemonicTextView = mnemonicTextView;
    this.mnemonicView1 = mnemonicView1;
    this.mnemonicView2 = mnemonicView2;
  }

  @Override
  @NonNull
  public MnemonicTripleItem getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMnemonicTripleIteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMnemonicTripleIteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand keeps the returned view this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.layout_mnemonic_triple_ite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMnemonicTripleIteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mnemonic_text_view;
      View mnemonicTextView = ViewBindings.findChildViewById(rootView, R.id.mnemonic_text_view);
      if (mnemonicTextView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged.
      ItemLayoutMenmonicText2Binding binding_mnemonicTextView = ItemLayoutMenmonicText2Binding.bind(mnemonicTextView);

      id = R.id.mnemonic_view_1;
      View mnemonicView1 = ViewBindings.findChildViewById(rootView, R.id.mnemonic_view_1);
      if (mnemonicView1 == null) {
        break missingId;
      }
      // Each nested bind searches only inside its own include, so the two squares can share the
      // same inner IDs without collision.
      LayoutMnemonicSquareBinding binding_mnemonicView1 = LayoutMnemonicSquareBinding.bind(mnemonicView1);

      id = R.id.mnemonic_view_2;
      View mnemonicView2 = ViewBindings.findChildViewById(rootView, R.id.mnemonic_view_2);
      if (mnemonicView2 == null) {
        break missingId;
      }
      LayoutMnemonicSquareBinding binding_mnemonicView2 = LayoutMnemonicSquareBinding.bind(mnemonicView2);

      // The cast to MnemonicTripleItem runs after all three nested binds have succeeded. A root of
      // another class throws ClassCastException.
      return new LayoutMnemonicTripleIteBinding((MnemonicTripleItem) rootView,
          binding_mnemonicTextView, binding_mnemonicView1, binding_mnemonicView2);
    }
    // The message uses the full resource name, for example com.zenritec.recite:id/mnemonic_view_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
