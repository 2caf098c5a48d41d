/*
 * Binds a layout made of a single TextView, which serves both as the root and as the tvRememberWay
 * field, so no child lookup is needed.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutSmartRootWayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRememberWay;

  private LayoutSmartRootWayBinding(@NonNull TextView rootView,
      @NonNull TextView tvRememberWay) {
    this.rootView = rootView;
    this.tvRememberWay = tvRememberWay;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartRootWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartRootWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_smart_root_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartRootWayBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException named rootView, because there is no lookup
    // step that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root; a view that is not a TextView fails this cast with
    // ClassCastException before any binding is built.
    TextView tvRememberWay = (TextView) rootView;

    return new LayoutSmartRootWayBinding((TextView) rootView, tvRememberWay);
  }
}
