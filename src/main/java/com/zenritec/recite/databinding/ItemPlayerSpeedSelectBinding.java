/*
 * Wraps an item_player_speed_select row: a LinearLayout root with an ImageView ivSpeed and a
 * TextView tvSpeed. inflate creates the row and passes it to bind, which finds both children and
 * builds the binding. If a child is missing, bind throws instead, naming the first one that is
 * missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemPlayerSpeedSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final TextView tvSpeed;

  private ItemPlayerSpeedSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpeed,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivSpeed = ivSpeed;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerSpeedSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // There is neither a parent nor attachment, so the root's layout_ attributes have no container
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerSpeedSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the return value the row root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_player_speed_select, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerSpeedSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_speed;
      // If iv_speed is absent, the tv_speed lookup is never tried and the message names iv_speed.
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root; any other root throws ClassCastException.
      return new ItemPlayerSpeedSelectBinding((LinearLayout) rootView, ivSpeed, tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
