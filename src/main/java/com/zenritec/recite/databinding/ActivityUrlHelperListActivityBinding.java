/*
 * Binds the activity_url_helper_list_activity layout, a ConstraintLayout with one required
 * FrameLayout child, to typed fields. Both inflate overloads defer to bind, which looks up that
 * FrameLayout and throws if it is absent. The private rootView_ and the public rootView end up as
 * the same root object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ActivityUrlHelperListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout flHistoryLayout;

  @NonNull
  public final ConstraintLayout rootView;

  private ActivityUrlHelperListActivityBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout flHistoryLayout, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.flHistoryLayout = flHistoryLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityUrlHelperListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlHelperListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root, not parent, because attach is false here; addView then
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_url_helper_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlHelperListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_history_layout;
      FrameLayout flHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (flHistoryLayout == null) {
        break missingId;
      }

      // This local is just the cast root. It is passed as the public rootView argument, while the
      // first argument fills the private rootView_, so both fields refer to one object. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ActivityUrlHelperListActivityBinding((ConstraintLayout) rootView, flHistoryLayout,
          rootView_);
    }
    // The only id that can reach this point is fl_history_layout, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
