/*
 * Binds the item_learning_grid layout. inflate builds the view tree, and bind resolves three
 * children by ID and returns an instance holding them along with the root FrameLayout. The root is
 * exposed twice: privately through getRoot and publicly as frMyLearningContainer. Lookups stop at
 * the first missing child with a NullPointerException naming it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemLearningGridBinding implements ViewBinding {
  /**
   * This is the same object as frMyLearningContainer, because bind casts the root view once for
   * each.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frMyLearningContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMyLearningContainerChild;

  @NonNull
  public final TextView tvTitle;

  private ItemLearningGridBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frMyLearningContainer, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llMyLearningContainerChild, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frMyLearningContainer = frMyLearningContainer;
    this.ivIcon = ivIcon;
    this.llMyLearningContainerChild = llMyLearningContainerChild;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. Attaching then
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_learning_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // There is no lookup and no id assignment here: the container is the root, cast to
      // FrameLayout. A different root type throws ClassCastException before any child is searched.
      FrameLayout frMyLearningContainer  = (FrameLayout) rootView;

      // From here on, id is set before each search so that a break reports that exact ID.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_my_learning_container_child;
      LinearLayout llMyLearningContainerChild = ViewBindings.findChildViewById(rootView, id);
      if (llMyLearningContainerChild == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLearningGridBinding((FrameLayout) rootView, frMyLearningContainer, ivIcon,
          llMyLearningContainerChild, tvTitle);
    }
    // Turns the numeric ID from the failed lookup into its resource name. For example, if only
    // tvTitle is missing, the name ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
