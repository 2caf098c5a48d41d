/*
 * Binds the live player cover, a RelativeLayout root with two TextViews. inflate builds the tree
 * without attaching it, optionally adds it to the parent, then calls bind. bind finds both text
 * views by id and returns the handle only when both exist.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class IncludeLivePlayerCoverLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPrepareLive;

  @NonNull
  public final TextView tvPrepareLiveDesc;

  private IncludeLivePlayerCoverLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPrepareLive, @NonNull TextView tvPrepareLiveDesc) {
    this.rootView = rootView;
    this.tvPrepareLive = tvPrepareLive;
    this.tvPrepareLiveDesc = tvPrepareLiveDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLivePlayerCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLivePlayerCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the parent's layout params apply to the root;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_live_player_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLivePlayerCoverLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // tv_prepare_live is checked before its description view, so when both are missing the error
    // names tv_prepare_live.
    missingId: {
      id = R.id.tv_prepare_live;
      TextView tvPrepareLive = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareLive == null) {
        break missingId;
      }

      id = R.id.tv_prepare_live_desc;
      TextView tvPrepareLiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareLiveDesc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of another type throws ClassCastException here,
      // after both lookups have already succeeded.
      return new IncludeLivePlayerCoverLayoutBinding((RelativeLayout) rootView, tvPrepareLive,
          tvPrepareLiveDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
