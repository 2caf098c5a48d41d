/*
 * Binds the simple_word_root_layout_item row, a LinearLayout holding a content TextView and a tag
 * TextView. inflate builds the row and passes it to bind. bind casts the root first, then resolves
 * tv_content and tv_tag in order. It returns a binding whose three non-root fields are all set, or
 * it throws naming the missing view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class SimpleWordRootLayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llPrefixContainer is the root LinearLayout itself, not a nested container, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout llPrefixContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTag;

  private SimpleWordRootLayoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrefixContainer, @NonNull TextView tvContent,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.llPrefixContainer = llPrefixContainer;
    this.tvContent = tvContent;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleWordRootLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleWordRootLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.simple_word_root_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleWordRootLayoutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting first means a non-LinearLayout root fails with ClassCastException before either
      // child lookup runs.
      LinearLayout llPrefixContainer = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new SimpleWordRootLayoutItemBinding((LinearLayout) rootView, llPrefixContainer,
          tvContent, tvTag);
    }
    // Reached only through a break, when id holds the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
