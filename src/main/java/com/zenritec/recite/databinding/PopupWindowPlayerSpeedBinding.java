/*
 * Gives typed access to the popup_window_player_speed layout: a ConstraintLayout root holding a
 * FrameLayout, an ImageView and a RecyclerView. inflate creates the tree and passes it to bind.
 * bind resolves the three IDs in order and returns a holder with final references to each, or
 * throws naming the first ID it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class PopupWindowPlayerSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivArrowTop;

  @NonNull
  public final RecyclerView rvSpeeds;

  private PopupWindowPlayerSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivArrowTop,
      @NonNull RecyclerView rvSpeeds) {
    this.rootView = rootView;
    this.container = container;
    this.ivArrowTop = ivArrowTop;
    this.rvSpeeds = rvSpeeds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowPlayerSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowPlayerSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root, which bind casts, rather than the
    // parent. Attaching is manual, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_player_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowPlayerSpeedBinding bind(@NonNull View rootView) {
    // Order is container, iv_arrow_top, rv_speeds, and the labeled block breaks out at the first
    // null. If container and iv_arrow_top exist but rv_speeds does not, id holds R.id.rv_speeds
    // and the exception message names it.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_arrow_top;
      ImageView ivArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTop == null) {
        break missingId;
      }

      id = R.id.rv_speeds;
      RecyclerView rvSpeeds = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeeds == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new PopupWindowPlayerSpeedBinding((ConstraintLayout) rootView, container, ivArrowTop,
          rvSpeeds);
    }
    // Converts the failed numeric ID into its full resource name for the message. This throws
    // Resources.NotFoundException if the ID is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
