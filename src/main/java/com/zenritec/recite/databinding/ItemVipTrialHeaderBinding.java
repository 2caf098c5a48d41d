/*
 * Binds a header whose layout is inflated straight into a caller's parent, so the parent itself
 * becomes the binding's root. bind finds tv_days and tv_open among the root's descendants and
 * throws on the first one that is missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

import java.util.Objects;

public final class ItemVipTrialHeaderBinding implements ViewBinding {
  /**
   * Typed as a plain View, because the root is whatever view was passed to bind; after inflate,
   * that is the caller's parent, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvOpen;

  private ItemVipTrialHeaderBinding(@NonNull View rootView, @NonNull TextView tvDays,
      @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.tvDays = tvDays;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTrialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent; a null parent fails here with a message naming
    // parent, before any inflating happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, and bind then receives
    // parent itself. Calling this twice on one parent therefore adds a second set of views to it.
    inflater.inflate(R.layout.item_vip_trial_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemVipTrialHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View of any type.
      return new ItemVipTrialHeaderBinding(rootView, tvDays, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
