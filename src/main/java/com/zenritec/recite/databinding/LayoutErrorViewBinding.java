/*
 * Binds a layout that is inflated straight into a caller-supplied parent, and exposes a retry text
 * view, a description text view and a TitleBar as typed fields. Because inflate binds the parent
 * itself, getRoot returns that parent and not a separate layout root.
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
import com.zenritec.recite.widget.TitleBar;

import java.util.Objects;

public final class LayoutErrorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final TitleBar errorTopBar;

  private LayoutErrorViewBinding(@NonNull View rootView, @NonNull TextView btnRetry,
      @NonNull TextView errorDesc, @NonNull TitleBar errorTopBar) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.errorDesc = errorDesc;
    this.errorTopBar = errorTopBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.error_desc;
      TextView errorDesc = ViewBindings.findChildViewById(rootView, id);
      if (errorDesc == null) {
        break missingId;
      }

      id = R.id.error_top_bar;
      TitleBar errorTopBar = ViewBindings.findChildViewById(rootView, id);
      if (errorTopBar == null) {
        break missingId;
      }

      return new LayoutErrorViewBinding(rootView, btnRetry, errorDesc, errorTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when btn_retry is found but error_desc is not, the message names error_desc's
    // resource, and the error_top_bar lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this call attaches the inflated views to it, and bind then searches
    // that parent for them.
    inflater.inflate(R.layout.layout_error_view, parent);
    return bind(parent);
  }
}
