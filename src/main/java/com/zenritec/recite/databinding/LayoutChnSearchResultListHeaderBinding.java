/*
 * Wraps R.layout.layout_chn_search_result_list_header, whose only bound view is its LinearLayout
 * root. bind looks up no descendants, so no missing-id failure can occur. Only a null root or one
 * of the wrong class can make binding throw.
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

public final class LayoutChnSearchResultListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutChnSearchResultListHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChnSearchResultListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChnSearchResultListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chn_search_result_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChnSearchResultListHeaderBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored. Here it
    // fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutChnSearchResultListHeaderBinding((LinearLayout) rootView);
  }
}
