/*
 * Binds the landscape learn item layout, whose root is itself a LearnItemViewLand, so one view
 * fills both rootView and learnItem. inflate builds the tree from layout_item_learn_land and
 * passes it to bind. bind only checks for null and casts, because there are no children to look
 * up.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.LearnItemViewLand;

public final class LayoutItemLearnLandBinding implements ViewBinding {
  @NonNull
  private final LearnItemViewLand rootView;

  @NonNull
  public final LearnItemViewLand learnItem;

  private LayoutItemLearnLandBinding(@NonNull LearnItemViewLand rootView,
      @NonNull LearnItemViewLand learnItem) {
    this.rootView = rootView;
    this.learnItem = learnItem;
  }

  @Override
  @NonNull
  public LearnItemViewLand getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLearnLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLearnLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_learn_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLearnLandBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check bind could return a binding whose root
    // and item are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LearnItemViewLand, such as the portrait item view, fails here with
    // ClassCastException.
    LearnItemViewLand learnItem = (LearnItemViewLand) rootView;

    return new LayoutItemLearnLandBinding((LearnItemViewLand) rootView, learnItem);
  }
}
