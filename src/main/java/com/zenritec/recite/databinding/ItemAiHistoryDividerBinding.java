/*
 * Wraps the root LinearLayout of R.layout.item_ai_history_divider, which exposes no child views,
 * so bind only checks for null and casts.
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

import java.util.Objects;

public final class ItemAiHistoryDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAiHistoryDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHistoryDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHistoryDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_ai_history_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHistoryDividerBinding bind(@NonNull View rootView) {
    // There is no id lookup here, so a null root fails at this check with the message rootView,
    // and a root that is not a LinearLayout fails the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemAiHistoryDividerBinding((LinearLayout) rootView);
  }
}
