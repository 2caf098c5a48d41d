/*
 * Binds the item_fast_key_green layout, holding its ConstraintLayout root and the child found by
 * id v_item_fast_key. Every path through either inflate overload ends in bind, the sole caller of
 * the private constructor, so a built instance never has null fields.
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

@SuppressWarnings("all")
public final class ItemDormeTiaGreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vItemDormeTia;

  private ItemDormeTiaGreenBinding(@NonNull ConstraintLayout rootView, @NonNull View vItemDormeTia) {
    this.rootView = rootView;
    this.vItemDormeTia = vItemDormeTia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDormeTiaGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDormeTiaGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and is added by hand only when attachToParent is set. A null
    // parent therefore works for the one-argument overload but fails when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fast_key_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDormeTiaGreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.v_item_fast_key;
      View vItemDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vItemDormeTia == null) {
        break missingId;
      }

      return new ItemDormeTiaGreenBinding((ConstraintLayout) rootView, vItemDormeTia);
    }
    // Reached only after the lookup returned null; the resource name of that id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
