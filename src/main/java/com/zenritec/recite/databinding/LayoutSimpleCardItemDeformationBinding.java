/*
 * Binds the layout_simple_card_item_deformation layout, a LinearLayout root with an inner
 * llContainer LinearLayout and a tvItemDeformation TextView, to a holder with typed fields. The
 * inflate overloads create the tree and defer to bind. bind resolves the two children by id and
 * builds the holder, or throws a NullPointerException naming whichever id it failed on first.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutSimpleCardItemDeformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvItemDeformation;

  private LayoutSimpleCardItemDeformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvItemDeformation) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvItemDeformation = tvItemDeformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCardItemDeformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardItemDeformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root instead of the parent, so bind sees the right
    // view. The parent's only role is layout parameters until the optional addView.
    View root = inflater.inflate(R.layout.layout_simple_card_item_deformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardItemDeformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If ll_container is missing the break fires before tv_item_deformation is ever searched,
      // and the message names ll_container.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_deformation;
      TextView tvItemDeformation = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeformation == null) {
        break missingId;
      }

      return new LayoutSimpleCardItemDeformationBinding((LinearLayout) rootView, llContainer,
          tvItemDeformation);
    }
    // Only the break path arrives here; id holds the failed lookup's id, which getResourceName
    // expands to its package:type/entry name, such as one ending in id/tv_item_deformation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
