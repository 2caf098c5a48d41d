/*
 * Holds the root LinearLayout of layout_simple_card_item_associate along with its inner
 * llContainer LinearLayout and its tvItemAssociate TextView. The inflate overloads build the view
 * tree and call bind. bind resolves both children by id and returns the holder, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class LayoutSimpleCardItemAssociateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvItemAssociate;

  private LayoutSimpleCardItemAssociateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvItemAssociate) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvItemAssociate = tvItemAssociate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCardItemAssociateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardItemAssociateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, which bind expects. Attaching to
    // the parent is done afterward, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_simple_card_item_associate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardItemAssociateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // ll_container is checked before tv_item_associate, so when both are missing the message
      // names ll_container only.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_associate;
      TextView tvItemAssociate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAssociate == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view given to bind is not a LinearLayout.
      return new LayoutSimpleCardItemAssociateBinding((LinearLayout) rootView, llContainer,
          tvItemAssociate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
