package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dormetia.DormeTiaView;

/**
 * Typed view references for fast_key_layout, whose root is a DormeTiaView rather than a plain
 * layout.
 */
public final class DormeTiaLayoutBinding implements ViewBinding {
  @NonNull
  private final DormeTiaView rootView;

  @NonNull
  public final RecyclerView dormeTiaRv;

  @NonNull
  public final TextView tvLeftTip;

  @NonNull
  public final TextView tvRightTip;

  private DormeTiaLayoutBinding(@NonNull DormeTiaView rootView, @NonNull RecyclerView dormeTiaRv,
      @NonNull TextView tvLeftTip, @NonNull TextView tvRightTip) {
    this.rootView = rootView;
    this.dormeTiaRv = dormeTiaRv;
    this.tvLeftTip = tvLeftTip;
    this.tvRightTip = tvRightTip;
  }

  @Override
  @NonNull
  public DormeTiaView getRoot() {
    return rootView;
  }

  @NonNull
  public static DormeTiaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DormeTiaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the DormeTiaView root, not parent, reaches bind. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fast_key_layout, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DormeTiaLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Stops at the first absent view, and id then names that view in the exception.
    missingId: {
      id = R.id.fast_key_rv;
      RecyclerView dormeTiaRv = ViewBindings.findChildViewById(rootView, id);
      if (dormeTiaRv == null) {
        break missingId;
      }

      id = R.id.tv_left_tip;
      TextView tvLeftTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTip == null) {
        break missingId;
      }

      id = R.id.tv_right_tip;
      TextView tvRightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a DormeTiaView.
      return new DormeTiaLayoutBinding((DormeTiaView) rootView, dormeTiaRv, tvLeftTip, tvRightTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
