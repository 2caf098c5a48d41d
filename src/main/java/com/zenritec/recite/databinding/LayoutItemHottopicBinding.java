/*
 * Wraps the hot topic item layout, a ConstraintLayout with an image, a new tag and a title, in
 * typed fields so callers need no manual view lookups. The inflate overloads build the view tree
 * and pass it to bind, and a caller holding an already built root can call bind directly. bind
 * resolves each child by id and throws if any one is absent, so a returned binding always has
 * every field set.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutItemHottopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind casts the root itself instead of looking it
   * up by id.
   */
  @NonNull
  public final ConstraintLayout hotTopicRoot;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final TextView tvNewTag;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemHottopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hotTopicRoot, @NonNull SimpleDraweeView img,
      @NonNull TextView tvNewTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hotTopicRoot = hotTopicRoot;
    this.img = img;
    this.tvNewTag = tvNewTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHottopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHottopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and attach is
    // false. The view is added below only on request, and then parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_item_hottopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHottopicBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout fails here with
    // ClassCastException, ahead of any missing-id error.
    ConstraintLayout hotTopicRoot = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view. For
    // example, if tv_new_tag and tv_title are both absent, the message names tv_new_tag.
    missingId: {
      id = R.id.img;
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      TextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutItemHottopicBinding((ConstraintLayout) rootView, hotTopicRoot, img, tvNewTag,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
