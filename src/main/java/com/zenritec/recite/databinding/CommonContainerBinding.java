/*
 * Wraps common_container, whose root view is itself the only exposed container, so bind performs
 * no child lookups and never reports a missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

import java.util.Objects;

public final class CommonContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerCommon;

  private CommonContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerCommon) {
    this.rootView = rootView;
    this.containerCommon = containerCommon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonContainerBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView, before either
    // cast runs.
    Objects.requireNonNull(rootView, "rootView");

    // containerCommon and the root are the same FrameLayout object, so changes through either
    // field affect one view; a root of another type throws ClassCastException.
    FrameLayout containerCommon = (FrameLayout) rootView;

    return new CommonContainerBinding((FrameLayout) rootView, containerCommon);
  }
}
