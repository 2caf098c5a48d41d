/*
 * Binds the layout_vip_left_count layout. The layout contains an ImageView, a LinearLayout, a
 * nested ConstraintLayout, a CountDownTextView and a TextView, and its root is also exposed as a
 * public field. The inflate methods inflate the resource and delegate to bind. bind finds the five
 * children in order and then takes vipRoot directly from the root. Any missing child stops the
 * lookup with an exception naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.CountDownTextView;

public final class LayoutVipLeftCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipLeft;

  @NonNull
  public final LinearLayout layoutVipCountdown;

  @NonNull
  public final ConstraintLayout leftCountContainer;

  @NonNull
  public final CountDownTextView tvCountdownDes;

  @NonNull
  public final TextView tvVipLeft;

  /**
   * Same object as rootView and getRoot, assigned by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout vipRoot;

  private LayoutVipLeftCountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVipLeft,
      @NonNull LinearLayout layoutVipCountdown, @NonNull ConstraintLayout leftCountContainer,
      @NonNull CountDownTextView tvCountdownDes, @NonNull TextView tvVipLeft,
      @NonNull ConstraintLayout vipRoot) {
    this.rootView = rootView;
    this.ivVipLeft = ivVipLeft;
    this.layoutVipCountdown = layoutVipCountdown;
    this.leftCountContainer = leftCountContainer;
    this.tvCountdownDes = tvCountdownDes;
    this.tvVipLeft = tvVipLeft;
    this.vipRoot = vipRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipLeftCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout parameters stay
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipLeftCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here, and the explicit addView attaches.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vip_left_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipLeftCountBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup exits with its id kept. For example, if tv_countdown_des is absent, id is
    // R.id.tv_countdown_des and tv_vip_left is never searched.
    missingId: {
      id = R.id.iv_vip_left;
      ImageView ivVipLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLeft == null) {
        break missingId;
      }

      id = R.id.layout_vip_countdown;
      LinearLayout layoutVipCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipCountdown == null) {
        break missingId;
      }

      id = R.id.left_count_container;
      ConstraintLayout leftCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftCountContainer == null) {
        break missingId;
      }

      id = R.id.tv_countdown_des;
      CountDownTextView tvCountdownDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownDes == null) {
        break missingId;
      }

      id = R.id.tv_vip_left;
      TextView tvVipLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLeft == null) {
        break missingId;
      }

      // Not looked up, so vipRoot can never be the reported missing id. The cast requires a
      // ConstraintLayout root.
      ConstraintLayout vipRoot = (ConstraintLayout) rootView;

      return new LayoutVipLeftCountBinding((ConstraintLayout) rootView, ivVipLeft,
          layoutVipCountdown, leftCountContainer, tvCountdownDes, tvVipLeft, vipRoot);
    }
    // The failed id's full resource name goes into the message, identifying which of the five
    // children the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
