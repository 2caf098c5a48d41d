/*
 * Binds a LinearLayout-rooted layout whose one required child is a TextView with the id title.
 * Each inflate path ends in bind, which returns the binding or throws with the missing view's
 * resource name.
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
 * Immutable holder; only bind constructs it, after the lookup succeeds.
 */
public final class LayoutPlanTitleRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Private, so title is always a view that bind found non-null.
   */
  private LayoutPlanTitleRightBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanTitleRightBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root comes back detached, with no layout params from a parent, for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanTitleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, not the parent. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_plan_title_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanTitleRightBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, the block is left with its id.
    int id;
    // The only way out of the block other than the return is the break, so the error below always
    // concerns title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutPlanTitleRightBinding((LinearLayout) rootView, title);
    }
    // Gives the full resource name of the missing title view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
