/*
 * Wraps the read-follow header layout, a ConstraintLayout root holding a title text, the auto-read
 * switch, a top bar view and the auto-close text. A caller gets an instance in one of two ways:
 * inflate builds the tree from layout_read_follow_header and passes its root to bind, or bind is
 * called directly on a tree that is already inflated. bind looks up each view by id and either
 * returns a fully filled binding or throws, so every public field is non-null once an instance
 * exists.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;

public final class LayoutReadFollowHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView readFollowTitle;

  @NonNull
  public final ShSwitchView switchAutoReadMine;

  @NonNull
  public final View topBar;

  @NonNull
  public final TextView tvAutoClose;

  private LayoutReadFollowHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView readFollowTitle, @NonNull ShSwitchView switchAutoReadMine,
      @NonNull View topBar, @NonNull TextView tvAutoClose) {
    this.rootView = rootView;
    this.readFollowTitle = readFollowTitle;
    this.switchAutoReadMine = switchAutoReadMine;
    this.topBar = topBar;
    this.tvAutoClose = tvAutoClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadFollowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadFollowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent,
    // while the inflater returns the layout's own root rather than parent. Attaching then happens
    // separately, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_read_follow_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadFollowHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and stop at the first miss, so id names that view. For example,
    // if top_bar is absent, the title and switch are found, id is R.id.top_bar at the break, and
    // tv_auto_close is never searched.
    missingId: {
      id = R.id.read_follow_title;
      TextView readFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (readFollowTitle == null) {
        break missingId;
      }

      id = R.id.switch_auto_read_mine;
      ShSwitchView switchAutoReadMine = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoReadMine == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_auto_close;
      TextView tvAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new LayoutReadFollowHeaderBinding((ConstraintLayout) rootView, readFollowTitle,
          switchAutoReadMine, topBar, tvAutoClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
