/*
 * Wraps the layout_message_fragment layout and keeps typed references to its RelativeLayout root
 * and nine child views: a notification ConstraintLayout, a RecyclerView, a spring view, a status
 * layout, a top FrameLayout and four TextViews. Both inflate methods build the view tree and then
 * hand its root to bind. Callers can also call bind directly on a tree that was inflated
 * elsewhere. bind looks up every child by ID in a fixed order and returns an instance only when
 * all of them are found. All fields are final, so each instance stays tied to one view tree.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;

public final class LayoutMessageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final FixedSpringView springView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvNewMessageCount;

  @NonNull
  public final TextView tvOpenDesc;

  @NonNull
  public final TextView tvOpenNotification;

  @NonNull
  public final TextView tvOpenTitle;

  private LayoutMessageFragmentBinding(@NonNull RelativeLayout rootView_,
      @NonNull ConstraintLayout notificationLayout, @NonNull RelativeLayout rootView,
      @NonNull RecyclerView rv,
      @NonNull FixedSpringView springView, @NonNull StatusLayout statusLayout,
      @NonNull FrameLayout topLayout, @NonNull TextView tvNewMessageCount,
      @NonNull TextView tvOpenDesc, @NonNull TextView tvOpenNotification,
      @NonNull TextView tvOpenTitle) {
    this.rootView_ = rootView_;
    this.notificationLayout = notificationLayout;
    this.rootView = rootView;
    this.rv = rv;
    this.springView = springView;
    this.statusLayout = statusLayout;
    this.topLayout = topLayout;
    this.tvNewMessageCount = tvNewMessageCount;
    this.tvOpenDesc = tvOpenDesc;
    this.tvOpenNotification = tvOpenNotification;
    this.tvOpenTitle = tvOpenTitle;
  }

  /**
   * Returns the exact RelativeLayout that bind received, so the caller can attach it to a
   * container or hand it to a host as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * so its layout width and height attributes are dropped until the caller adds the view
   * somewhere.
   */
  @NonNull
  public static LayoutMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false and attaching is done by hand below, so bind always receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.layout_message_fragment, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, id is set to the ID being searched. The first null breaks out of the
   * labeled block, and the exception below then names that view. For example, if both rv and
   * tv_open_title are absent, the search stops at rv, the message names rv, and the later views
   * are never searched.
   */
  @NonNull
  public static LayoutMessageFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notification_layout;
      ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, R.id.notification_layout);
      if (notificationLayout == null) {
        break missingId;
      }

      // The cast runs only after the first lookup has succeeded. A root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout rootView2 = (RelativeLayout) rootView;
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.spring_view;
      // Each lookup result is assigned to its declared class. A layout element of another class
      // under this ID therefore fails with ClassCastException, not with the missing-view message.
      FixedSpringView springView = ViewBindings.findChildViewById(rootView, R.id.spring_view);
      if (springView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, R.id.status_layout);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.top_layout);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_new_message_count;
      TextView tvNewMessageCount = ViewBindings.findChildViewById(rootView, R.id.tv_new_message_count);
      if (tvNewMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_open_desc;
      TextView tvOpenDesc = ViewBindings.findChildViewById(rootView, R.id.tv_open_desc);
      if (tvOpenDesc == null) {
        break missingId;
      }

      id = R.id.tv_open_notification;
      TextView tvOpenNotification = ViewBindings.findChildViewById(rootView, R.id.tv_open_notification);
      if (tvOpenNotification == null) {
        break missingId;
      }

      id = R.id.tv_open_title;
      TextView tvOpenTitle = ViewBindings.findChildViewById(rootView, R.id.tv_open_title);
      if (tvOpenTitle == null) {
        break missingId;
      }

      // rootView2 fills both the private root slot and the public rootView field.
      return new LayoutMessageFragmentBinding(rootView2, notificationLayout, rootView2, rv,
          springView, statusLayout, topLayout, tvNewMessageCount, tvOpenDesc, tvOpenNotification,
          tvOpenTitle);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, for example
    // com.zenritec.recite:id/rv, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
