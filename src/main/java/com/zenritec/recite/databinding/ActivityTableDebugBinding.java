/*
 * Binds the debug table layout, whose root is a single FrameLayout. That root is exposed both by
 * getRoot and as the public content field. bind does no id lookups, only a null check and a cast.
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

public final class ActivityTableDebugBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ActivityTableDebugBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_table_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableDebugBinding bind(@NonNull View rootView) {
    // Explicit check, since the @NonNull annotation is not enforced at run time. The exception
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content is the root itself, so a root that is not a FrameLayout throws ClassCastException
    // here.
    FrameLayout content = (FrameLayout) rootView;

    return new ActivityTableDebugBinding((FrameLayout) rootView, content);
  }
}
