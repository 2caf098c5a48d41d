/*
 * Binds a guide layout rooted in a ConstraintLayout that carries a single required ImageView,
 * img_guide_ch_1. Both inflate overloads call bind after inflating, and bind can also be called
 * directly on a view inflated elsewhere. Either way the image view must exist under the root, or
 * construction is refused with an exception naming the id.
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

import com.zenritec.recite.R;

public final class LayoutGuideQuestionChinese1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGuideCh1;

  private LayoutGuideQuestionChinese1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGuideCh1) {
    this.rootView = rootView;
    this.imgGuideCh1 = imgGuideCh1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideQuestionChinese1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are dropped because no parent
    // exists to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideQuestionChinese1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_question_chinese_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideQuestionChinese1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_guide_ch_1;
      ImageView imgGuideCh1 = rootView.findViewById(id);
      if (imgGuideCh1 == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException.
      return new LayoutGuideQuestionChinese1Binding((ConstraintLayout) rootView, imgGuideCh1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
