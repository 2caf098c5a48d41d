/*
 * Binds an item_plan_list row: a RelativeLayout root holding TextViews count, learnState, name and
 * time, ImageViews more and recite, and a Fresco SimpleDraweeView icon. inflate builds the tree,
 * and bind resolves the seven children one by one before constructing the binding. The public
 * field root is not a separate child. bind takes it from the root view itself, so root and
 * getRoot() return the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class ItemPlanListBinding implements ViewBinding {
  /**
   * This is the same object as the public root field; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView learnState;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView recite;

  /**
   * This field refers to the row's root view, not to a child.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView time;

  private ItemPlanListBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull SimpleDraweeView icon, @NonNull TextView learnState, @NonNull ImageView more,
      @NonNull TextView name, @NonNull ImageView recite, @NonNull RelativeLayout root,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.count = count;
    this.icon = icon;
    this.learnState = learnState;
    this.more = more;
    this.name = name;
    this.recite = recite;
    this.root = root;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // This produces an unattached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below.
    View root = inflater.inflate(R.layout.item_plan_list, parent, false);
    // A null parent combined with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      // This type is Fresco's drawee view, so an icon element of another class fails with
      // ClassCastException at this assignment.
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.learn_state;
      TextView learnState = ViewBindings.findChildViewById(rootView, id);
      if (learnState == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recite;
      ImageView recite = ViewBindings.findChildViewById(rootView, id);
      if (recite == null) {
        break missingId;
      }

      // root is taken from the view passed in rather than looked up, so there is no missing-id
      // check here. The cast throws ClassCastException if that view is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The same RelativeLayout is passed twice, once as rootView and once as root.
      return new ItemPlanListBinding((RelativeLayout) rootView, count, icon, learnState, more, name,
          recite, root, time);
    }
    // id never refers to the root here, because that step makes no lookup. It names whichever of
    // the seven children was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
