/*
 * Binds a guide layout rooted in a ConstraintLayout whose only required child is the ImageView
 * img_guide_ch_2. bind is the single point of checking: inflate calls it on the fresh view, and
 * callers may call it on a view they already hold. A missing child ends in a NullPointerException
 * naming the resource, never in a half-built binding.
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

public final class LayoutGuideQuestionChinese2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGuideCh2;

  private LayoutGuideQuestionChinese2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGuideCh2) {
    this.rootView = rootView;
    this.imgGuideCh2 = imgGuideCh2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideQuestionChinese2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideQuestionChinese2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; attaching is done explicitly
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide_question_chinese_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideQuestionChinese2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_guide_ch_2;
      ImageView imgGuideCh2 = rootView.findViewById(id);
      if (imgGuideCh2 == null) {
        break missingId;
      }

      return new LayoutGuideQuestionChinese2Binding((ConstraintLayout) rootView, imgGuideCh2);
    }
    // Only reached through the break; id still holds img_guide_ch_2, turned into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
