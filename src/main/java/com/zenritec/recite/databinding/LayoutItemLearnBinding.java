/*
 * Binds the learn item layout, whose root is itself a LearnItemView, so the binding holds that one
 * view twice, as rootView and as learnItem. inflate builds the tree from layout_item_learn and
 * passes it to bind. bind needs no child lookups, only a null check and a cast.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.LearnItemView;

public final class LayoutItemLearnBinding implements ViewBinding {
  @NonNull
  private final LearnItemView rootView;

  @NonNull
  public final LearnItemView learnItem;

  private LayoutItemLearnBinding(@NonNull LearnItemView rootView,
      @NonNull LearnItemView learnItem) {
    this.rootView = rootView;
    this.learnItem = learnItem;
  }

  @Override
  @NonNull
  public LearnItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLearnBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, so this check keeps a binding from ever holding a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    LearnItemView learnItem = (LearnItemView) rootView;

    return new LayoutItemLearnBinding((LearnItemView) rootView, learnItem);
  }
}
