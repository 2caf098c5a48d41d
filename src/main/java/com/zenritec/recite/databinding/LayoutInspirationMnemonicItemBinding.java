/*
 * Binds the inflated layout_inspiration_mnemonic_item tree to typed references: a ConstraintLayout
 * root holding an ImageMnemonicItemView and a LegitimacyMnemonicItemView. Both inflate overloads
 * lead into bind, which looks up the two children in a fixed order, casts the root and builds an
 * immutable holder. If either child is absent, bind throws a NullPointerException naming that id
 * instead of returning a partial binding.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.ImageMnemonicItemView;
import com.zenritec.recite.ui.learnnew.learn.widget.LegitimacyMnemonicItemView;

public final class LayoutInspirationMnemonicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageMnemonicItemView imageMnemonic;

  @NonNull
  public final LegitimacyMnemonicItemView legitimacyMnemonic;

  private LayoutInspirationMnemonicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageMnemonicItemView imageMnemonic,
      @NonNull LegitimacyMnemonicItemView legitimacyMnemonic) {
    this.rootView = rootView;
    this.imageMnemonic = imageMnemonic;
    this.legitimacyMnemonic = legitimacyMnemonic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspirationMnemonicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params, and the view is
    // never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspirationMnemonicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater turns the root's layout_ attributes into params
    // for that parent type. Attaching stays false here and is done by addView below, so bind
    // always receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.layout_inspiration_mnemonic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInspirationMnemonicItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block either returns a finished binding or is left by break, so control
    // reaching the code after it means the view whose id is in id was not found.
    missingId: {
      id = R.id.image_mnemonic;
      ImageMnemonicItemView imageMnemonic = (ImageMnemonicItemView) ViewBindings.findChildViewById(rootView,
          R.id.image_mnemonic);
      if (imageMnemonic == null) {
        break missingId;
      }

      id = R.id.legitimacy_mnemonic;
      LegitimacyMnemonicItemView legitimacyMnemonic = (LegitimacyMnemonicItemView) ViewBindings.findChildViewById(
          rootView, R.id.legitimacy_mnemonic);
      if (legitimacyMnemonic == null) {
        break missingId;
      }

      // The root cast is unchecked. A layout whose top-level view is not a ConstraintLayout fails
      // here with ClassCastException, and only after both children were found.
      return new LayoutInspirationMnemonicItemBinding((ConstraintLayout) rootView, imageMnemonic,
          legitimacyMnemonic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
