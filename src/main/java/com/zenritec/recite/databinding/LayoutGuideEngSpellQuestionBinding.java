/*
 * Binds layout_guide_eng_spell_question, whose ConstraintLayout root holds one required ImageView,
 * imgTip. inflate builds the tree and passes it to bind, which finds the image by id and either
 * returns a binding or throws naming the missing id.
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

public final class LayoutGuideEngSpellQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTip;

  private LayoutGuideEngSpellQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTip) {
    this.rootView = rootView;
    this.imgTip = imgTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideEngSpellQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideEngSpellQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches when asked, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_guide_eng_spell_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideEngSpellQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Single lookup, so a failed bind always reports img_tip.
      id = R.id.img_tip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new LayoutGuideEngSpellQuestionBinding((ConstraintLayout) rootView, imgTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
