/*
 * Binds a row made of two ConstraintLayouts, layoutLeft and layoutRight, two role TextViews and
 * four further TextViews whose names end in L or R, for eight child views in all. inflate builds
 * R.layout.item_child_video_summary_dialogue and passes the tree to bind. bind looks up each id
 * and builds the instance only when every lookup is non-null. Otherwise it throws a
 * NullPointerException with the name of the first missing resource.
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

public final class ItemChildVideoSummaryDialogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields are only references into the inflated tree; this class sets no text or visibility
   * on them.
   */
  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final TextView role1;

  @NonNull
  public final TextView role2;

  @NonNull
  public final TextView tvCnL;

  @NonNull
  public final TextView tvCnR;

  @NonNull
  public final TextView tvEnglishL;

  @NonNull
  public final TextView tvEnglishR;

  /**
   * Private, and bind is the only route in; bind passes each argument only after checking it for
   * null, so the constructor adds no checks of its own.
   */
  private ItemChildVideoSummaryDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutLeft, @NonNull ConstraintLayout layoutRight,
      @NonNull TextView role1, @NonNull TextView role2, @NonNull TextView tvCnL,
      @NonNull TextView tvCnR, @NonNull TextView tvEnglishL, @NonNull TextView tvEnglishR) {
    this.rootView = rootView;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.role1 = role1;
    this.role2 = role2;
    this.tvCnL = tvCnL;
    this.tvCnR = tvCnR;
    this.tvEnglishL = tvEnglishL;
    this.tvEnglishR = tvEnglishR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildVideoSummaryDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildVideoSummaryDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent contributes only layout parameters, and attaching
    // happens in the addView below. That addView throws a NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.item_child_video_summary_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildVideoSummaryDialogueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order runs layout_left, layout_right, role_1, role_2, tv_cn_l, tv_cn_r, tv_english_l and
    // then tv_english_r. With only tv_cn_r and tv_english_r absent, six lookups run and tv_cn_r is
    // the name thrown.
    missingId: {
      id = R.id.layout_left;
      ConstraintLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      ConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.role_1;
      TextView role1 = ViewBindings.findChildViewById(rootView, id);
      if (role1 == null) {
        break missingId;
      }

      id = R.id.role_2;
      TextView role2 = ViewBindings.findChildViewById(rootView, id);
      if (role2 == null) {
        break missingId;
      }

      id = R.id.tv_cn_l;
      TextView tvCnL = ViewBindings.findChildViewById(rootView, id);
      if (tvCnL == null) {
        break missingId;
      }

      id = R.id.tv_cn_r;
      TextView tvCnR = ViewBindings.findChildViewById(rootView, id);
      if (tvCnR == null) {
        break missingId;
      }

      id = R.id.tv_english_l;
      TextView tvEnglishL = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishL == null) {
        break missingId;
      }

      id = R.id.tv_english_r;
      TextView tvEnglishR = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishR == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, the same type as the two side layouts;
      // any other root throws ClassCastException.
      return new ItemChildVideoSummaryDialogueBinding((ConstraintLayout) rootView, layoutLeft,
          layoutRight, role1, role2, tvCnL, tvCnR, tvEnglishL, tvEnglishR);
    }
    // Converts the failing integer id to its package:type/name string, so the message points at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
