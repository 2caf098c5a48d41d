/*
 * Binds view_new_sime_card_bottom_place_holder_view, whose views are inflated straight into a
 * caller's container rather than under a root of their own. That container becomes the root, and
 * bind finds view_place_holder beneath it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

import java.util.Objects;

public final class ViewNewSimeCardBottomPlaceHolderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewPlaceHolder;

  private ViewNewSimeCardBottomPlaceHolderViewBinding(@NonNull View rootView,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewSimeCardBottomPlaceHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory: requireNonNull throws a NullPointerException with the message parent
    // before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_new_sime_card_bottom_place_holder_view, parent);
    // Inflating with a parent and no attach flag adds the layout's views to parent, so bind
    // searches parent and getRoot later returns that same container.
    return bind(parent);
  }

  @NonNull
  public static ViewNewSimeCardBottomPlaceHolderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_place_holder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // No cast here: the root is kept as a plain View, whatever container type the caller
      // supplied.
      return new ViewNewSimeCardBottomPlaceHolderViewBinding(rootView, viewPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
