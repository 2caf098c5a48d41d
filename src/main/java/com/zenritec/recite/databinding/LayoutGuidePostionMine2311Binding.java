/*
 * Binds the layout_guide_postion_mine2_3_11 layout, whose root is a LinearLayout with one required
 * ImageView below it. The inflate overloads inflate the layout and send its root through bind.
 * bind resolves img_guide_1 or throws, then stores that view together with the root.
 * llGuidePositionMineTabMyLearningData and getRoot return the same LinearLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutGuidePostionMine2311Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGuide1;

  /**
   * Aliases rootView. The bind method assigns the cast root here, not a looked-up child.
   */
  @NonNull
  public final LinearLayout llGuidePositionMineTabMyLearningData;

  private LayoutGuidePostionMine2311Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGuide1, @NonNull LinearLayout llGuidePositionMineTabMyLearningData) {
    this.rootView = rootView;
    this.imgGuide1 = imgGuide1;
    this.llGuidePositionMineTabMyLearningData = llGuidePositionMineTabMyLearningData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidePostionMine2311Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePostionMine2311Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. The root is attached by the addView
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide_postion_mine2_3_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePostionMine2311Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: a null lookup jumps past the return to the error
    // path, and id tells that path which view was missing.
    missingId: {
      id = R.id.img_guide_1;
      ImageView imgGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide1 == null) {
        break missingId;
      }

      // A missing img_guide_1 is reported before this cast runs. A root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout llGuidePositionMineTabMyLearningData = (LinearLayout) rootView;

      return new LayoutGuidePostionMine2311Binding((LinearLayout) rootView, imgGuide1,
          llGuidePositionMineTabMyLearningData);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
