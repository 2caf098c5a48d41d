/*
 * Binds a history row for the URL list. inflate builds the tree from
 * layout_item_helper_url_list_history, and bind looks up four descendants, two ImageViews and two
 * TextViews, and pairs them with the root, which doubles as itemRoot. Views are checked in a fixed
 * order, and the first missing ID stops binding with an exception that names it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutItemHelperUrlListHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMore;

  /**
   * Refers to the same ConstraintLayout as rootView, not to a nested view.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvWebName;

  private LayoutItemHelperUrlListHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMore, @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivType,
      @NonNull TextView tvCreateTime, @NonNull TextView tvWebName) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.itemRoot = itemRoot;
    this.ivType = ivType;
    this.tvCreateTime = tvCreateTime;
    this.tvWebName = tvWebName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHelperUrlListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHelperUrlListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the row root for bind instead of returning
    // the parent.
    View root = inflater.inflate(R.layout.layout_item_helper_url_list_history, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHelperUrlListHistoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always holds the ID being searched when a break occurs.
    int id;
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so the root is obtained by cast instead of
      // by ID.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_web_name;
      TextView tvWebName = ViewBindings.findChildViewById(rootView, id);
      if (tvWebName == null) {
        break missingId;
      }

      return new LayoutItemHelperUrlListHistoryBinding((ConstraintLayout) rootView, imgMore,
          itemRoot, ivType, tvCreateTime, tvWebName);
    }
    // For example, a layout lacking img_more stops at the first check, and the message names
    // img_more without iv_type or any later ID being tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
