/*
 * Wraps the layout_item_word_level layout, which is a single TextView. The root itself is the
 * tvLevel view, so bind does no child lookup, and getRoot and tvLevel return the same object.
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

public final class LayoutItemWordLevelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLevel;

  private LayoutItemWordLevelBinding(@NonNull TextView rootView, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWordLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWordLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_word_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWordLevelBinding bind(@NonNull View rootView) {
    // With no child lookup there is no missing-id case, so the only failure checked is a null
    // root, reported under the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // This is the same cast as the root argument below, so a root that is not a TextView fails
    // here with ClassCastException.
    TextView tvLevel = (TextView) rootView;

    return new LayoutItemWordLevelBinding((TextView) rootView, tvLevel);
  }
}
