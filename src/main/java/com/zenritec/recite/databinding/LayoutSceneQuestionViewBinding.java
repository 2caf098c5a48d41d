/*
 * Binds the views of the layout_scene_question_view layout: two guidelines, a LinearLayout, a
 * VagueOptionView, a phonetic-symbol TextView, a guide view and a WordTextView. inflate creates
 * the tree and calls bind on it, and bind checks the required ids in a fixed order. A missing id
 * ends in a NullPointerException that names it. This layout includes no sub-layouts, so every
 * field is a plain view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.VagueOptionView;
import com.zenritec.recite.widget.WordTextView;

public final class LayoutSceneQuestionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineBottom2;

  @NonNull
  public final LinearLayout llVagueContent;

  @NonNull
  public final VagueOptionView optionView;

  /**
   * Same instance as rootView and getRoot, taken directly from the root view passed to bind.
   */
  @NonNull
  public final ConstraintLayout qRootView;

  @NonNull
  public final TextView tvPhoneticSymbol;

  @NonNull
  public final View vGuideLine;

  @NonNull
  public final WordTextView vWord;

  private LayoutSceneQuestionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineBottom2,
      @NonNull LinearLayout llVagueContent, @NonNull VagueOptionView optionView,
      @NonNull ConstraintLayout qRootView, @NonNull TextView tvPhoneticSymbol,
      @NonNull View vGuideLine, @NonNull WordTextView vWord) {
    this.rootView = rootView;
    this.guideLineBottom = guideLineBottom;
    this.guideLineBottom2 = guideLineBottom2;
    this.llVagueContent = llVagueContent;
    this.optionView = optionView;
    this.qRootView = qRootView;
    this.tvPhoneticSymbol = tvPhoneticSymbol;
    this.vGuideLine = vGuideLine;
    this.vWord = vWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSceneQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned root is always this layout's root.
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_scene_question_view, parent, false);
    if (attachToParent) {
      // Attaching after inflation requires a non-null parent whenever the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneQuestionViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after any break it holds the id of the first view not
    // found. With several views missing, the one checked earliest wins, for example
    // guide_line_bottom before option_view.
    missingId: {
      id = R.id.guide_line_bottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.guide_line_bottom2;
      Guideline guideLineBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom2 == null) {
        break missingId;
      }

      id = R.id.ll_vague_content;
      LinearLayout llVagueContent = ViewBindings.findChildViewById(rootView, id);
      if (llVagueContent == null) {
        break missingId;
      }

      id = R.id.option_view;
      VagueOptionView optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      // Cast instead of looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout qRootView = (ConstraintLayout) rootView;

      id = R.id.tv_phonetic_symbol;
      TextView tvPhoneticSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbol == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // Last required lookup. Passing it means every field below is non-null.
      id = R.id.v_word;
      WordTextView vWord = ViewBindings.findChildViewById(rootView, id);
      if (vWord == null) {
        break missingId;
      }

      return new LayoutSceneQuestionViewBinding((ConstraintLayout) rootView, guideLineBottom,
          guideLineBottom2, llVagueContent, optionView, qRootView, tvPhoneticSymbol, vGuideLine,
          vWord);
    }
    // The resource name gives the package-qualified id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
