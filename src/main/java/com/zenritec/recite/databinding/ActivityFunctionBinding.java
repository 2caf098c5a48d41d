/*
 * Gives typed access to the activity_function layout: a TitleBar and three BtnTextView children
 * inside a ConstraintLayout root. The inflate overloads create the tree unattached, add it to a
 * parent only when asked, and hand the root to bind. bind finds the four ids in order and either
 * builds the binding or throws NullPointerException naming the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BtnTextView tvLearnDb;

  @NonNull
  public final BtnTextView tvLog;

  @NonNull
  public final BtnTextView tvNet;

  /**
   * Private; bind calls it only after all four views are found, so every field is non-null.
   */
  private ActivityFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar titleBar,
      @NonNull BtnTextView tvLearnDb, @NonNull BtnTextView tvLog, @NonNull BtnTextView tvNet) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvLearnDb = tvLearnDb;
    this.tvLog = tvLog;
    this.tvNet = tvNet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is title_bar, tv_learn_db, tv_log, tv_net; when several are missing, the
    // earliest in that order is reported.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_learn_db;
      BtnTextView tvLearnDb = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnDb == null) {
        break missingId;
      }

      id = R.id.tv_log;
      BtnTextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_net;
      BtnTextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      return new ActivityFunctionBinding((ConstraintLayout) rootView, titleBar, tvLearnDb, tvLog,
          tvNet);
    }
    // Reached only through a break, so id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
