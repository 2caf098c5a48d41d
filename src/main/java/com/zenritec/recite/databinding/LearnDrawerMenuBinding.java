/*
 * Binds learn_drawer_menu, whose root must be a DrawerMenu, to typed references for a left
 * container, a RecyclerView and two title TextViews. inflate creates the tree and passes it to
 * bind. bind checks left_container, recycler_view, tv_title and tv_title_tip in order and throws
 * on the first one absent. getRoot returns the root already typed as DrawerMenu, so callers reach
 * its methods without a cast.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.DrawerMenu;

public final class LearnDrawerMenuBinding implements ViewBinding {
  @NonNull
  private final DrawerMenu rootView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTip;

  private LearnDrawerMenuBinding(@NonNull DrawerMenu rootView,
      @NonNull LinearLayout leftContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleTip) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
  }

  @Override
  @NonNull
  public DrawerMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the view is attached afterwards with addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.learn_drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnDrawerMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the remaining ones and jump straight to the
    // error path, with id holding the missing view's id.
    missingId: {
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView,
          R.id.left_container);
      if (leftContainer == null) {
        id = R.id.left_container;
        break missingId;
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, R.id.tv_title_tip);
      if (tvTitleTip == null) {
        id = R.id.tv_title_tip;
        break missingId;
      }
      // Reached only when all four children exist; the cast then requires the inflated root to be
      // a DrawerMenu or throws ClassCastException.
      return new LearnDrawerMenuBinding((DrawerMenu) rootView, leftContainer, recyclerView, tvTitle,
          tvTitleTip);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message, so a
    // layout that lacks one of the four ids is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
