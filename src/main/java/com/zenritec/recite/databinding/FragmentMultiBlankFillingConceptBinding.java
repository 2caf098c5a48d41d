/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout: a
 * submit button and its container, a scroll view, an animation view, a list and several text
 * views. Either inflate overload builds the view tree and passes it to bind. bind resolves all ten
 * required children by id and constructs the instance only when every one is found; otherwise it
 * throws a NullPointerException naming the first missing id. All fields are final and set once, so
 * an instance never changes which views it points to.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.selbetro.lib_ui.ClickEffectLayout;

public final class FragmentMultiBlankFillingConceptBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires; it is the very View given
   * to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ClickEffectLayout btnSubmitContainer;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final NestedScrollView clScrollVieChild;

  @NonNull
  public final LottieAnimationView commonLottie;

  /**
   * A Guideline draws nothing, but it is looked up like any other child, so bind fails if the
   * layout no longer contains it.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RecyclerView rvBlankBottom;

  @NonNull
  public final TextView tvAnswerExplain;

  @NonNull
  public final TextView tvAnswerExplainTitle;

  @NonNull
  public final TextView tvTopQuestion;

  private FragmentMultiBlankFillingConceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull ClickEffectLayout btnSubmitContainer,
      @NonNull ConstraintLayout clContentContainer, @NonNull NestedScrollView clScrollVieChild,
      @NonNull LottieAnimationView commonLottie, @NonNull Guideline guidelineTop,
      @NonNull RecyclerView rvBlankBottom, @NonNull TextView tvAnswerExplain,
      @NonNull TextView tvAnswerExplainTitle, @NonNull TextView tvTopQuestion) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnSubmitContainer = btnSubmitContainer;
    this.clContentContainer = clContentContainer;
    this.clScrollVieChild = clScrollVieChild;
    this.commonLottie = commonLottie;
    this.guidelineTop = guidelineTop;
    this.rvBlankBottom = rvBlankBottom;
    this.tvAnswerExplain = tvAnswerExplain;
    this.tvAnswerExplainTitle = tvAnswerExplainTitle;
    this.tvTopQuestion = tvTopQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiBlankFillingConceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiBlankFillingConceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the inflated layout and not
    // parent; parent is still passed so the root gets layout params built for that container.
    View root = inflater.inflate(R.layout.fragment_multi_blank_filling_concept, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiBlankFillingConceptBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the labeled block it still holds the id of
    // the view that was not found.
    int id;
    // Lookups run in this fixed order and each breaks out on null, so when several views are
    // missing only the first in this sequence is reported.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_container;
      ClickEffectLayout btnSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitContainer == null) {
        break missingId;
      }

      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.cl_scroll_vie_child;
      NestedScrollView clScrollVieChild = ViewBindings.findChildViewById(rootView, id);
      if (clScrollVieChild == null) {
        break missingId;
      }

      id = R.id.common_lottie;
      LottieAnimationView commonLottie = ViewBindings.findChildViewById(rootView, id);
      if (commonLottie == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.rv_blank_bottom;
      RecyclerView rvBlankBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBlankBottom == null) {
        break missingId;
      }

      id = R.id.tv_answer_explain;
      TextView tvAnswerExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerExplain == null) {
        break missingId;
      }

      id = R.id.tv_answer_explain_title;
      TextView tvAnswerExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerExplainTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_question;
      TextView tvTopQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvTopQuestion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the children were found.
      return new FragmentMultiBlankFillingConceptBinding((ConstraintLayout) rootView, btnSubmit,
          btnSubmitContainer, clContentContainer, clScrollVieChild, commonLottie, guidelineTop,
          rvBlankBottom, tvAnswerExplain, tvAnswerExplainTitle, tvTopQuestion);
    }
    // Reached only through a break. It turns the numeric id into its resource name, so the message
    // names the missing entry (for example tv_top_question) rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
