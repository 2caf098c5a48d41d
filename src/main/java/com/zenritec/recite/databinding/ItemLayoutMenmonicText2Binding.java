/*
 * Binds item_layout_menmonic_text_2, whose root is the custom MnemonicTextItem view, and exposes
 * its three TextViews tv1, tv2 and tv3. inflate inflates the layout and delegates to bind. bind
 * checks the children in numeric order and casts the root to MnemonicTextItem, so the layout's top
 * element must be that class.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.MnemonicTextItem;

public final class ItemLayoutMenmonicText2Binding implements ViewBinding {
  @NonNull
  private final MnemonicTextItem rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private ItemLayoutMenmonicText2Binding(@NonNull MnemonicTextItem rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public MnemonicTextItem getRoot() {
    // Returns the root typed as MnemonicTextItem rather than View, narrowing the ViewBinding
    // return type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemLayoutMenmonicText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMenmonicText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_menmonic_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMenmonicText2Binding bind(@NonNull View rootView) {
    // Holds the ID of the first required view that is missing.
    int id;
    // Each lookup either stores its view or records the missing ID and breaks out. With tv_2
    // absent, for example, tv_1 is found, the tv_2 check breaks, tv_3 is never looked up, and the
    // message names tv_2.
    missingId: {
      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv_1);
      if (tv1 == null) {
        id = R.id.tv_1;
        break missingId;
      }

      TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv_2);
      if (tv2 == null) {
        id = R.id.tv_2;
        break missingId;
      }

      TextView tv3 = ViewBindings.findChildViewById(rootView, R.id.tv_3);
      if (tv3 == null) {
        id = R.id.tv_3;
        break missingId;
      }

      return new ItemLayoutMenmonicText2Binding((MnemonicTextItem) rootView, tv1, tv2, tv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
