/*
 * Wraps the views of the layout_item_ugc_type_tab layout so callers reach them as typed fields
 * instead of repeated lookups. Both inflate overloads build the tree from that resource and pass
 * its root to bind, which finds the one required child, tvUgcType, and throws if it is absent.
 * getRoot returns the LinearLayout that heads the tree.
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

public final class LayoutItemUgcTypeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUgcType;

  /**
   * Private, so every instance comes from bind, which has already checked that both views exist.
   */
  private LayoutItemUgcTypeTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUgcType) {
    this.rootView = rootView;
    this.tvUgcType = tvUgcType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemUgcTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemUgcTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout params
    // while the call still returns the inflated root, not the parent. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_item_ugc_type_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemUgcTypeTabBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_ugc_type;
      TextView tvUgcType = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcType == null) {
        break missingId;
      }

      return new LayoutItemUgcTypeTabBinding((LinearLayout) rootView, tvUgcType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
