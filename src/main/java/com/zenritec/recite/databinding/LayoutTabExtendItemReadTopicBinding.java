/*
 * Binds the three child views of one inflated layout to typed, non-null fields so callers skip
 * repeated lookups. The inflate overloads inflate the layout and pass the new root to bind, and
 * callers that already hold a root call bind directly. bind looks children up by id in a fixed
 * order and builds the binding only when all are found, so no half-filled binding is returned.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutTabExtendItemReadTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOralTitle;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final TextView tvTitle;

  private LayoutTabExtendItemReadTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOralTitle, @NonNull RecyclerView topicList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOralTitle = ivOralTitle;
    this.topicList = topicList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabExtendItemReadTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabExtendItemReadTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, so the parent only lends
    // layout params and the call returns the layout root; attaching by hand below keeps that root
    // as the value passed to bind.
    View root = inflater.inflate(R.layout.layout_tab_extend_item_read_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabExtendItemReadTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both topic_list and tv_title are absent, id still holds R.id.topic_list when the block
      // is left, so that earlier name is the one reported.
      id = R.id.iv_oral_title;
      ImageView ivOralTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivOralTitle == null) {
        break missingId;
      }

      id = R.id.topic_list;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTabExtendItemReadTopicBinding((LinearLayout) rootView, ivOralTitle,
          topicList, tvTitle);
    }
    // Gives a full name such as "com.zenritec.recite:id/tv_title" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
