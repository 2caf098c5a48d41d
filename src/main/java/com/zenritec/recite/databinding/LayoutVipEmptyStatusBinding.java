/*
 * Binds the layout_vip_empty_status layout, a ConstraintLayout root with one required TextView.
 * The inflate methods create the view and pass it to bind. bind either returns the binding or
 * throws naming the TextView's id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutVipEmptyStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNoVipContent;

  private LayoutVipEmptyStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNoVipContent) {
    this.rootView = rootView;
    this.tvNoVipContent = tvNoVipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipEmptyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. The caller attaches the returned root and supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipEmptyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching, then add to parent only on request. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_vip_empty_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipEmptyStatusBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, the only id that can reach the error path is tv_no_vip_content.
      id = R.id.tv_no_vip_content;
      TextView tvNoVipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVipContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new LayoutVipEmptyStatusBinding((ConstraintLayout) rootView, tvNoVipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
