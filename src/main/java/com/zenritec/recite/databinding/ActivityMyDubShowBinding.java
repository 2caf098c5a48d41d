/*
 * Inflates or wraps the activity_my_dub_show layout and keeps typed references to a RecyclerView,
 * a FixedSpringView, a status layout and a title bar under a ConstraintLayout root. Both inflate
 * methods hand the tree to bind. bind looks the four children up in a fixed order and either
 * returns a full instance or throws, naming the first missing id. The fields are only exposed, and
 * no wiring between the refresh view and the list is done here.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityMyDubShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FixedSpringView refresh;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar title;

  private ActivityMyDubShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull FixedSpringView refresh,
      @NonNull StatusLayout statusLayout, @NonNull TitleBar title) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.statusLayout = statusLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDubShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDubShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The parent only supplies layout params, and a true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_my_dub_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is recycler, refresh, status_layout, title. For example, with refresh and title both
   * missing, the scan stops at refresh, and only refresh is reported.
   */
  @NonNull
  public static ActivityMyDubShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      FixedSpringView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs after all four lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      return new ActivityMyDubShowBinding((ConstraintLayout) rootView, recycler, refresh,
          statusLayout, title);
    }
    // Reached only by a break, with id left at the lookup that returned null. Its
    // package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
