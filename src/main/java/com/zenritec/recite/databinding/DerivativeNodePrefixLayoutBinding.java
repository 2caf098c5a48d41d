/*
 * Binds the two text views of derivative_node_prefix_layout onto a container the caller supplies.
 * inflate adds the layout's views into parent, and bind then finds both of them under that same
 * parent. As a result, getRoot returns the parent itself rather than a newly inflated view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

import java.util.Objects;

public final class DerivativeNodePrefixLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvContentDetail;

  @NonNull
  public final TextView tvPre;

  private DerivativeNodePrefixLayoutBinding(@NonNull View rootView,
      @NonNull TextView tvContentDetail, @NonNull TextView tvPre) {
    this.rootView = rootView;
    this.tvContentDetail = tvContentDetail;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DerivativeNodePrefixLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and id is set before each one, so the first miss breaks out with id
    // naming the absent view; tvPre is never searched if tvContentDetail is missing.
    missingId: {
      id = R.id.tv_content_detail;
      TextView tvContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDetail == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      return new DerivativeNodePrefixLayoutBinding((View) rootView, tvContentDetail, tvPre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DerivativeNodePrefixLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated, because the
    // views need a container to land in and bind searches that container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.derivative_node_prefix_layout, parent);
    return bind(parent);
  }
}
