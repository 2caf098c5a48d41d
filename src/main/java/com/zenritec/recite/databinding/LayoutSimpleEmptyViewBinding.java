/*
 * Attaches the views of layout_simple_empty_view directly into a caller's container and binds the
 * two required text views found there. No new view becomes the root: the container itself is the
 * root, so getRoot returns the parent passed to inflate.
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

public final class LayoutSimpleEmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView emptyDesc;

  private LayoutSimpleEmptyViewBinding(@NonNull View rootView, @NonNull TextView btnAction,
      @NonNull TextView emptyDesc) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.emptyDesc = emptyDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is parent, because the inflated views
    // have nowhere else to go.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent
    // rather than a returned root.
    inflater.inflate(R.layout.layout_simple_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSimpleEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_action);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.empty_desc;
      TextView emptyDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_desc);
      if (emptyDesc == null) {
        break missingId;
      }

      return new LayoutSimpleEmptyViewBinding(rootView, btnAction, emptyDesc);
    }
    // btn_action is searched before empty_desc, so if both are absent only btn_action is named in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
