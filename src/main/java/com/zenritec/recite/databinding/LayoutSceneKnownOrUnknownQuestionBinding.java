/*
 * Binds a view tree inflated from R.layout.layout_scene_known_or_unknown_question to typed final
 * fields, one for each required child view. inflate creates the tree, optionally attaches it to a
 * parent, and then delegates to bind. bind checks each ID in a fixed order and either throws
 * naming the first one it cannot find or constructs the binding. Instances are immutable holders;
 * getRoot() and the public rootView field return the same ConstraintLayout.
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
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.VagueOptionView;
import com.zenritec.recite.widget.WordTextView;

public final class LayoutSceneKnownOrUnknownQuestionBinding implements ViewBinding {
  /**
   * Backs getRoot(). The trailing underscore keeps it apart from the public rootView field, which
   * bind fills with the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * findChildViewById is generic, so a view with this ID that is not a Guideline would fail with
   * ClassCastException when assigned in bind, not with the missing-view exception.
   */
  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineBottom2;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final VagueOptionView optionView;

  @NonNull
  public final SpiralLearnQuestionProgressView progress;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView spiralLearnTip;

  @NonNull
  public final TextView tvPhoneticSymbol;

  @NonNull
  public final View vGuideLine;

  @NonNull
  public final WordTextView vWord;

  /**
   * Only bind calls this constructor, so each argument has already passed its null check.
   */
  private LayoutSceneKnownOrUnknownQuestionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineBottom2,
      @NonNull LinearLayout llContentContainer, @NonNull VagueOptionView optionView,
      @NonNull SpiralLearnQuestionProgressView progress, @NonNull ConstraintLayout rootView,
      @NonNull TextView spiralLearnTip, @NonNull TextView tvPhoneticSymbol, @NonNull View vGuideLine,
      @NonNull WordTextView vWord) {
    this.rootView_ = rootView_;
    this.guideLineBottom = guideLineBottom;
    this.guideLineBottom2 = guideLineBottom2;
    this.llContentContainer = llContentContainer;
    this.optionView = optionView;
    this.progress = progress;
    this.rootView = rootView;
    this.spiralLearnTip = spiralLearnTip;
    this.tvPhoneticSymbol = tvPhoneticSymbol;
    this.vGuideLine = vGuideLine;
    this.vWord = vWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * A shortcut for inflate(inflater, null, false): no parent is used for layout params, and
   * nothing is attached.
   */
  @NonNull
  public static LayoutSceneKnownOrUnknownQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneKnownOrUnknownQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional attach is done separately so that bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_scene_known_or_unknown_question, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneKnownOrUnknownQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order of the checks decides which ID is reported when several are absent; for example,
    // if both progress and v_word are missing, progress is named.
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

      id = R.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.option_view;
      VagueOptionView optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.progress;
      SpiralLearnQuestionProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast, not searched for. If it has another type, ClassCastException is thrown
      // before spiral_learn_tip and the remaining IDs are checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.spiral_learn_tip;
      TextView spiralLearnTip = ViewBindings.findChildViewById(rootView, id);
      if (spiralLearnTip == null) {
        break missingId;
      }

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

      id = R.id.v_word;
      WordTextView vWord = ViewBindings.findChildViewById(rootView, id);
      if (vWord == null) {
        break missingId;
      }

      // The first and seventh arguments refer to the same view, filling rootView_ and rootView.
      return new LayoutSceneKnownOrUnknownQuestionBinding((ConstraintLayout) rootView,
          guideLineBottom, guideLineBottom2, llContentContainer, optionView, progress, rootView1,
          spiralLearnTip, tvPhoneticSymbol, vGuideLine, vWord);
    }
    // id still holds the ID of the check that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
