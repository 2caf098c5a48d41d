/*
 * Wraps the hot-topic section of the reading main screen: a LinearLayout root containing an
 * ImageView and a RecyclerView for the topic list. inflate builds layout_read_main_hottopic and
 * hands its root to bind. bind resolves iv and then topic_list, and throws with the resource name
 * of the first one it cannot find. The RecyclerView is only exposed here; no adapter or layout
 * manager is set on it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutReadMainHottopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView topicList;

  private LayoutReadMainHottopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull RecyclerView topicList) {
    this.rootView = rootView;
    this.iv = iv;
    this.topicList = topicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadMainHottopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadMainHottopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the section's own root, which bind
    // needs to cast. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_read_main_hottopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadMainHottopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The order matters for the error: if iv is missing, id stays R.id.iv and topic_list is not
    // searched, so the message names iv even when both are absent.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.topic_list;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      // Both children can be found and construction still fail here if the root is not a
      // LinearLayout, because the cast throws ClassCastException.
      return new LayoutReadMainHottopicBinding((LinearLayout) rootView, iv, topicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
