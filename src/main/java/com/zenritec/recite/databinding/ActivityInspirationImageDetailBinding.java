/*
 * Binds the inspiration image detail layout, which has a ConstraintLayout root holding a fragment
 * container, a bottom view and a title bar. inflate creates the tree from the layout resource and
 * passes its root to bind. bind finds the three views by id in that order and returns them in a
 * new instance, or throws naming the first one that is missing. The constructor is private, so an
 * instance exists only once all three views have been found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationMediaBottomView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityInspirationImageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final InspirationMediaBottomView inspirationBottomView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityInspirationImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull InspirationMediaBottomView inspirationBottomView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.inspirationBottomView = inspirationBottomView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspirationImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspirationImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. The addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inspiration_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspirationImageDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the missing view. Any lookups
    // after that one are skipped.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.inspiration_bottom_view;
      InspirationMediaBottomView inspirationBottomView = ViewBindings.findChildViewById(rootView, id);
      if (inspirationBottomView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ActivityInspirationImageDetailBinding((ConstraintLayout) rootView,
          fragmentContainer, inspirationBottomView, titleBar);
    }
    // Reached only after a break. For example, if fragment_container is found but
    // inspiration_bottom_view is not, the message names inspiration_bottom_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
