/*
 * Binds the eight views of the fragment_line_to_line_question_refactor layout to final fields,
 * either by inflating that layout or by wrapping a root that is already inflated. Both inflate
 * overloads hand the new root to bind. bind looks up each view by id in a fixed order and builds
 * the binding only when none is missing; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class FragmentLineToLineQuestionRefactorBinding implements ViewBinding {
  /**
   * Root of the bound layout; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLine;

  @NonNull
  public final Guideline topGuideLine;

  @NonNull
  public final Guideline topGuideWrongTimes;

  @NonNull
  public final TextView tvCheckExplanation;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLineTitle;

  @NonNull
  public final TextView tvWrongTimes;

  @NonNull
  public final View vGuideView;

  /**
   * Only bind calls this, after every view has been found, so all nine references stored here are
   * non-null.
   */
  private FragmentLineToLineQuestionRefactorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLine, @NonNull Guideline topGuideLine,
      @NonNull Guideline topGuideWrongTimes, @NonNull TextView tvCheckExplanation,
      @NonNull TextView tvContinue, @NonNull TextView tvLineTitle, @NonNull TextView tvWrongTimes,
      @NonNull View vGuideView) {
    this.rootView = rootView;
    this.rvLine = rvLine;
    this.topGuideLine = topGuideLine;
    this.topGuideWrongTimes = topGuideWrongTimes;
    this.tvCheckExplanation = tvCheckExplanation;
    this.tvContinue = tvContinue;
    this.tvLineTitle = tvLineTitle;
    this.tvWrongTimes = tvWrongTimes;
    this.vGuideView = vGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineToLineQuestionRefactorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, and no parent supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineToLineQuestionRefactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching, if asked for, happens in the next
    // step so that bind gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_line_to_line_question_refactor, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineToLineQuestionRefactorBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each break leaves id at the lookup that failed; with all eight present the block returns and
    // the code after it never runs.
    missingId: {
      id = R.id.rv_line;
      RecyclerView rvLine = ViewBindings.findChildViewById(rootView, id);
      if (rvLine == null) {
        break missingId;
      }

      // Guideline ids are looked up like any other view, so both guidelines must exist in the
      // layout, or bind throws for them too.
      id = R.id.top_guide_line;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.top_guide_wrong_times;
      Guideline topGuideWrongTimes = ViewBindings.findChildViewById(rootView, id);
      if (topGuideWrongTimes == null) {
        break missingId;
      }

      id = R.id.tv_check_explanation;
      TextView tvCheckExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckExplanation == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_line_title;
      TextView tvLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTitle == null) {
        break missingId;
      }

      id = R.id.tv_wrong_times;
      TextView tvWrongTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTimes == null) {
        break missingId;
      }

      // Typed as plain View, so any kind of view with this id is accepted.
      id = R.id.v_guide_view;
      View vGuideView = ViewBindings.findChildViewById(rootView, id);
      if (vGuideView == null) {
        break missingId;
      }

      // The cast makes a root that is not a ConstraintLayout fail here with ClassCastException,
      // after all lookups have passed.
      return new FragmentLineToLineQuestionRefactorBinding((ConstraintLayout) rootView, rvLine,
          topGuideLine, topGuideWrongTimes, tvCheckExplanation, tvContinue, tvLineTitle,
          tvWrongTimes, vGuideView);
    }
    // Converts the failed id into its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
