/*
 * Binds R.layout.layout_communication_group_num, a LinearLayout root with two required TextViews,
 * tv_content and tv_group_num. inflate builds the tree and passes it to bind. bind returns the
 * holder only when both views are present, and otherwise throws, naming the missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutCommunicationGroupNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGroupNum;

  private LayoutCommunicationGroupNumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvGroupNum) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvGroupNum = tvGroupNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunicationGroupNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunicationGroupNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_communication_group_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunicationGroupNumBinding bind(@NonNull View rootView) {
    int id;
    // tv_content is checked first, so a layout that lacks both views reports tv_content.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other type throws ClassCastException after
      // both lookups pass.
      return new LayoutCommunicationGroupNumBinding((LinearLayout) rootView, tvContent, tvGroupNum);
    }
    // Turns the id of the failed lookup into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
