/*
 * Binds the title item layout. inflate builds the tree from layout_item_gym_title, and bind finds
 * the one required descendant, typed as an ImageView, and keeps it with the ConstraintLayout root.
 * Binding throws rather than return an instance holding a null view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutItemGymTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so the view with ID tv_ability must be an ImageView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvAbility;

  private LayoutItemGymTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tvAbility) {
    this.rootView = rootView;
    this.tvAbility = tvAbility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGymTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGymTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; attaching,
    // when requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_gym_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGymTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_ability;
      ImageView tvAbility = ViewBindings.findChildViewById(rootView, id);
      if (tvAbility == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new LayoutItemGymTitleBinding((ConstraintLayout) rootView, tvAbility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
