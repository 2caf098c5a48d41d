/*
 * Binds the views of the message tab item layout: a RelativeLayout root holding a view with id
 * new_message and a title TextView. inflate creates the tree and passes it to bind. bind resolves
 * new_message, then tv_title, and builds the binding, or throws NullPointerException naming the
 * first id it cannot find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutItemMessageTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View newMessage;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemMessageTabBinding(@NonNull RelativeLayout rootView,
      @NonNull View newMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.newMessage = newMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMessageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so root stays the item's own RelativeLayout. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_item_message_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMessageTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.new_message;
      View newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new LayoutItemMessageTabBinding((RelativeLayout) rootView, newMessage, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
