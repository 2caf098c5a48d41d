/*
 * Binds a settings footer whose LinearLayout root holds one required TextView, tvLogout. Both
 * inflate overloads end in bind, which finds the view by ID and throws a NullPointerException with
 * the resource name when it is absent. Otherwise bind returns a holder exposing the root and the
 * view.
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

public final class LayoutSettingFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogout;

  private LayoutSettingFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but attaching waits for the
    // attachToParent check. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_setting_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingFooterBinding bind(@NonNull View rootView) {

      TextView tvLogout =
          ViewBindings.findChildViewById(rootView, R.id.tv_logout);
      if (tvLogout == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.tv_logout);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // The root must be a LinearLayout for this cast to succeed.
    return new LayoutSettingFooterBinding((LinearLayout) rootView, tvLogout);
  }
}
