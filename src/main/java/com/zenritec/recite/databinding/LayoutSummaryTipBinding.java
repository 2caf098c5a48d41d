/*
 * Binds the RelativeLayout-rooted R.layout.layout_summary_tip, whose one required child is
 * iv_summary_tip_close. inflate feeds the new root to bind, which throws a NullPointerException
 * naming that id if the child is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutSummaryTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSummaryTipClose;

  private LayoutSummaryTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSummaryTipClose) {
    this.rootView = rootView;
    this.ivSummaryTipClose = ivSummaryTipClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand so the inflater returns this root, not the parent; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.layout_summary_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_summary_tip_close;
      ImageView ivSummaryTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryTipClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutSummaryTipBinding((RelativeLayout) rootView, ivSummaryTipClose);
    }
    // Reached only when the lookup failed, so id still holds R.id.iv_summary_tip_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
