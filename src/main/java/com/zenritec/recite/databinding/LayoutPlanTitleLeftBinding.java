/*
 * Binds a LinearLayout-rooted layout that has one required child, a TextView with the id title.
 * Both inflate methods finish in bind, which finds the child or throws with its resource name.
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

/**
 * Immutable pair of views; bind is the only path that creates an instance.
 */
public final class LayoutPlanTitleLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Private, so both references are set only after bind has found the title view.
   */
  private LayoutPlanTitleLeftBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanTitleLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent layout params; the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanTitleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. A supplied parent only supplies
    // layout params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.layout_plan_title_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanTitleLeftBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, the block is left with its id.
    int id;
    // Leaving the block is only possible through the break, so the code after it always reports
    // the title id.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout.
      return new LayoutPlanTitleLeftBinding((LinearLayout) rootView, title);
    }
    // The message carries the full resource name of title, so the missing view is easy to
    // identify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
