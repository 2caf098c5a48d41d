/*
 * Binds layout_young_open, a LinearLayout root holding one required TextView, btn_close_teen.
 * Either inflate overload builds the tree and calls bind. bind throws a NullPointerException
 * naming the id if that view is absent, and otherwise wraps the root and the button.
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

public final class LayoutYoungOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCloseTeen;

  private LayoutYoungOpenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCloseTeen) {
    this.rootView = rootView;
    this.btnCloseTeen = btnCloseTeen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoungOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the combination that needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoungOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the view is added afterwards
    // through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_young_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoungOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView btnCloseTeen = ViewBindings.findChildViewById(rootView, R.id.btn_close_teen);
      if (btnCloseTeen == null) {
        id = R.id.btn_close_teen;
        break missingId;
      }
      // Requires the root to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new LayoutYoungOpenBinding((LinearLayout) rootView, btnCloseTeen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
