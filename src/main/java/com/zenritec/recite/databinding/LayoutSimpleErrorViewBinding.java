/*
 * Inflates layout_simple_error_view into an existing container and returns typed references to its
 * btnRetry and errorDesc text views. No view is created to serve as the root. The container passed
 * to inflate becomes the root, so getRoot returns it.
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

public final class LayoutSimpleErrorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView errorDesc;

  private LayoutSimpleErrorViewBinding(@NonNull View rootView, @NonNull TextView btnRetry,
      @NonNull TextView errorDesc) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.errorDesc = errorDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with a NullPointerException carrying the message parent, before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate call adds the views to parent, which is why bind is then
    // given parent itself.
    inflater.inflate(R.layout.layout_simple_error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSimpleErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_retry;
      TextView btnRetry = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_retry);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.error_desc;
      TextView errorDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.error_desc);
      if (errorDesc == null) {
        break missingId;
      }

      return new LayoutSimpleErrorViewBinding(rootView, btnRetry, errorDesc);
    }
    // btn_retry is searched first, so if both views are absent only btn_retry is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
