/*
 * Binds R.layout.fragment_bursh_word_guide: a ConstraintLayout root with btn_start, cl_tip,
 * icon_good, tv_brush_tip_content and tv_brush_tip_title. Inflate passes the inflated root to
 * bind, which looks up these five children in order and builds the binding only when all are
 * present. A missing child makes bind throw a NullPointerException whose message names the first
 * ID that was not found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class FragmentBurshWordGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStart;

  /**
   * A nested ConstraintLayout found beneath the root, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ImageView iconGood;

  @NonNull
  public final TextView tvBrushTipContent;

  @NonNull
  public final TextView tvBrushTipTitle;

  private FragmentBurshWordGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStart, @NonNull ConstraintLayout clTip, @NonNull ImageView iconGood,
      @NonNull TextView tvBrushTipContent, @NonNull TextView tvBrushTipTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.clTip = clTip;
    this.iconGood = iconGood;
    this.tvBrushTipContent = tvBrushTipContent;
    this.tvBrushTipTitle = tvBrushTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBurshWordGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBurshWordGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bursh_word_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBurshWordGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each lookup reassigns id before searching, so at any break, id names exactly the view that
      // was not found.
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.icon_good;
      ImageView iconGood = ViewBindings.findChildViewById(rootView, id);
      if (iconGood == null) {
        break missingId;
      }

      id = R.id.tv_brush_tip_content;
      TextView tvBrushTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushTipContent == null) {
        break missingId;
      }

      // The last lookup; reaching the return means all five views were found.
      id = R.id.tv_brush_tip_title;
      TextView tvBrushTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushTipTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new FragmentBurshWordGuideBinding((ConstraintLayout) rootView, btnStart, clTip,
          iconGood, tvBrushTipContent, tvBrushTipTitle);
    }
    // For example, if btn_start and cl_tip exist but icon_good does not, the break leaves id as
    // R.id.icon_good and the message ends in id/icon_good.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
