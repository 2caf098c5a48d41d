/*
 * Binds a recommendation row for the URL list. inflate creates the tree from
 * layout_item_helper_url_list_recommend, and bind finds two descendants, an ImageView and a
 * TextView, and keeps them with the root, which is exposed both through getRoot and as itemRoot. A
 * missing descendant makes bind throw instead of returning a partial binding.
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

public final class LayoutItemHelperUrlListRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvWebName;

  private LayoutItemHelperUrlListRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivType,
      @NonNull TextView tvWebName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivType = ivType;
    this.tvWebName = tvWebName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHelperUrlListRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHelperUrlListRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; attaching happens afterwards only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_helper_url_list_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHelperUrlListRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any ID is assigned; every break below follows an assignment to id, so the
      // error path always has an ID to report.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_web_name;
      TextView tvWebName = ViewBindings.findChildViewById(rootView, id);
      if (tvWebName == null) {
        break missingId;
      }

      return new LayoutItemHelperUrlListRecommendBinding((ConstraintLayout) rootView, itemRoot,
          ivType, tvWebName);
    }
    // If iv_type is present but tv_web_name is not, id holds R.id.tv_web_name and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
