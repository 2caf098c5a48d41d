/*
 * Builds a binding for the error-state layout, which holds a tip text view and a refresh text
 * view. Whether the root comes from inflate or from the caller, bind resolves both views by ID and
 * either returns a complete binding or throws.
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

public final class LayoutInspirationErrorStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inspirationErrorTip;

  @NonNull
  public final TextView tvInspirationRefresh;

  /**
   * Private, and reached only from bind after both lookups succeed, so neither view field is ever
   * null.
   */
  private LayoutInspirationErrorStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inspirationErrorTip, @NonNull TextView tvInspirationRefresh) {
    this.rootView = rootView;
    this.inspirationErrorTip = inspirationErrorTip;
    this.tvInspirationRefresh = tvInspirationRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspirationErrorStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspirationErrorStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is attached below only when asked, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_inspiration_error_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInspirationErrorStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order. For example, if inspiration_error_tip exists but
    // tv_inspiration_refresh does not, id still holds R.id.tv_inspiration_refresh at the break,
    // and the message names that view.
    missingId: {
      id = R.id.inspiration_error_tip;
      TextView inspirationErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (inspirationErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_inspiration_refresh;
      TextView tvInspirationRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationRefresh == null) {
        break missingId;
      }

      return new LayoutInspirationErrorStatusBinding((ConstraintLayout) rootView,
          inspirationErrorTip, tvInspirationRefresh);
    }
    // Turns the numeric ID into its resource name, so the exception names the layout entry that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
