/*
 * Binds update_app_download_tip and exposes only its LinearLayout root, since bind looks up no
 * child views. inflate builds the tree and bind wraps the root, so the only ways to fail are a
 * null root or a root of another type.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class UpdateAppDownloadTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UpdateAppDownloadTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppDownloadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppDownloadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, when asked for, is done below.
    View root = inflater.inflate(R.layout.update_app_download_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppDownloadTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Besides the null test, this cast is the only check, and it throws ClassCastException for a
    // root that is not a LinearLayout.
    return new UpdateAppDownloadTipBinding((LinearLayout) rootView);
  }
}
