/*
 * Wraps the layout_meaning_card_item layout, whose root is itself a MeaningCardContainerView with
 * no children looked up by id. The same view object is therefore exposed both as the root and as
 * meaningCardContainer. inflate inflates the layout detached, adds it to a parent on request, and
 * then calls bind, which only null-checks and casts.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardContainerView;

public final class LayoutMeaningCardItemBinding implements ViewBinding {
  @NonNull
  private final MeaningCardContainerView rootView;

  /**
   * Refers to the same object as rootView. It exists so the container can be reached under its own
   * field name as well as through getRoot.
   */
  @NonNull
  public final MeaningCardContainerView meaningCardContainer;

  private LayoutMeaningCardItemBinding(@NonNull MeaningCardContainerView rootView,
      @NonNull MeaningCardContainerView meaningCardContainer) {
    this.rootView = rootView;
    this.meaningCardContainer = meaningCardContainer;
  }

  @Override
  @NonNull
  public MeaningCardContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeaningCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeaningCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, not the parent; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_meaning_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeaningCardItemBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail first, and casting null succeeds in Java. Without
    // this check, a null rootView would produce a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed because the root is the container. Any view that is not a
    // MeaningCardContainerView fails here with a ClassCastException.
    MeaningCardContainerView meaningCardContainer = (MeaningCardContainerView) rootView;

    return new LayoutMeaningCardItemBinding((MeaningCardContainerView) rootView,
        meaningCardContainer);
  }
}
