/*
 * Holds typed references to the two text views of the item_child_video_summary_usage layout and to
 * its ConstraintLayout root. Both inflate overloads end in bind, the one place the views are found
 * and checked, and bind can also wrap a view inflated elsewhere.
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

public final class ItemChildVideoSummaryUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUseage;

  @NonNull
  public final TextView tvUseageCn;

  private ItemChildVideoSummaryUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUseage, @NonNull TextView tvUseageCn) {
    this.rootView = rootView;
    this.tvUseage = tvUseage;
    this.tvUseageCn = tvUseageCn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildVideoSummaryUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildVideoSummaryUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout params, but attaching is done separately
    // below. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_child_video_summary_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildVideoSummaryUsageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id; if
    // tv_useage is found but tv_useage_cn is not, the message names tv_useage_cn.
    missingId: {
      id = R.id.tv_useage;
      TextView tvUseage = ViewBindings.findChildViewById(rootView, id);
      if (tvUseage == null) {
        break missingId;
      }

      id = R.id.tv_useage_cn;
      TextView tvUseageCn = ViewBindings.findChildViewById(rootView, id);
      if (tvUseageCn == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemChildVideoSummaryUsageBinding((ConstraintLayout) rootView, tvUseage,
          tvUseageCn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
