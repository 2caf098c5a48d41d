/*
 * Binds the layout_guide_postion_mine1_life_word_3_11 layout, whose root is a FrameLayout with one
 * required ImageView below it. Both inflate overloads inflate the layout and pass its root to
 * bind, which looks up the child by id and builds a holder whose fields do not change. bind can
 * also wrap a view that was inflated elsewhere. The root can be reached both through getRoot and
 * through llGuidePositionMineTabMyLearningData.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutGuidePostionMine1LifeWord311Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgGuide1;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final FrameLayout llGuidePositionMineTabMyLearningData;

  private LayoutGuidePostionMine1LifeWord311Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgGuide1, @NonNull FrameLayout llGuidePositionMineTabMyLearningData) {
    this.rootView = rootView;
    this.imgGuide1 = imgGuide1;
    this.llGuidePositionMineTabMyLearningData = llGuidePositionMineTabMyLearningData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidePostionMine1LifeWord311Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePostionMine1LifeWord311Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view, so addView runs only when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_guide_postion_mine1_life_word_3_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePostionMine1LifeWord311Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the missing view's id, so
    // the exception below names that exact view.
    missingId: {
      id = R.id.img_guide_1;
      ImageView imgGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide1 == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this line throws ClassCastException.
      FrameLayout llGuidePositionMineTabMyLearningData = (FrameLayout) rootView;

      return new LayoutGuidePostionMine1LifeWord311Binding((FrameLayout) rootView, imgGuide1,
          llGuidePositionMineTabMyLearningData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
