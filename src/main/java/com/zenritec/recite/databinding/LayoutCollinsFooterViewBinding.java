/*
 * Wraps a footer layout whose root is a LinearLayout and exposes its single required TextView.
 * Both inflate overloads end in bind, which finds the view by id and throws before construction if
 * it is absent, so every returned instance holds non-null views. getRoot returns the very view
 * handed to bind.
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

import com.zenritec.recite.R;

public final class LayoutCollinsFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLookMeaning;

  private LayoutCollinsFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLookMeaning) {
    this.rootView = rootView;
    this.tvLookMeaning = tvLookMeaning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollinsFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollinsFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; when
    // attachToParent is true the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_collins_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollinsFooterViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_look_meaning;
      TextView tvLookMeaning = rootView.findViewById(id);
      if (tvLookMeaning == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new LayoutCollinsFooterViewBinding((LinearLayout) rootView, tvLookMeaning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
