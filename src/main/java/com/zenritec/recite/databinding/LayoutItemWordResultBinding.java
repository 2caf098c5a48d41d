/*
 * Wraps the layout_item_word_result layout, a ConstraintLayout holding eighteen required views: a
 * background view, a divider, five nested ConstraintLayout sections, a cover image, a RecyclerView
 * for phonemes and nine text views. inflate builds the tree from that resource and passes the root
 * to bind. bind looks the views up one by one in a fixed order and either returns a binding
 * holding every one of them or throws on the first that is absent. The binding holds no state
 * beyond these references.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutItemWordResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget class carrying the bg_1 id satisfies the lookup.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final ConstraintLayout clInEvaluate;

  @NonNull
  public final ConstraintLayout clPhonemeDetail;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ConstraintLayout clResultDetail;

  /**
   * A child ConstraintLayout found by the container id, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleDraweeView ivCover;

  /**
   * The RecyclerView type is enforced at lookup; this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView phonemeRecycler;

  @NonNull
  public final TextView resultScore;

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvInEvaluate;

  @NonNull
  public final TextView tvPhonetic;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvStressDesc;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView unit;

  private LayoutItemWordResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull ConstraintLayout clInEvaluate, @NonNull ConstraintLayout clPhonemeDetail,
      @NonNull ConstraintLayout clResult, @NonNull ConstraintLayout clResultDetail,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull SimpleDraweeView ivCover, @NonNull RecyclerView phonemeRecycler,
      @NonNull TextView resultScore, @NonNull TextView tvDetailContent,
      @NonNull TextView tvDetailTitle, @NonNull TextView tvInEvaluate,
      @NonNull TextView tvPhonetic, @NonNull TextView tvResultDesc,
      @NonNull TextView tvStressDesc, @NonNull TextView tvWord, @NonNull TextView unit) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.clInEvaluate = clInEvaluate;
    this.clPhonemeDetail = clPhonemeDetail;
    this.clResult = clResult;
    this.clResultDetail = clResultDetail;
    this.container = container;
    this.divider = divider;
    this.ivCover = ivCover;
    this.phonemeRecycler = phonemeRecycler;
    this.resultScore = resultScore;
    this.tvDetailContent = tvDetailContent;
    this.tvDetailTitle = tvDetailTitle;
    this.tvInEvaluate = tvInEvaluate;
    this.tvPhonetic = tvPhonetic;
    this.tvResultDesc = tvResultDesc;
    this.tvStressDesc = tvStressDesc;
    this.tvWord = tvWord;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params and
    // returns the root itself, not the parent. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_item_word_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWordResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, and each records its id first, so the first missing view
    // ends the block with id pointing at it and no later lookup runs. For example, with every view
    // present except divider and tv_word, bg_1 through container succeed, divider fails and the
    // exception names divider; tv_word is never checked.
    missingId: {
      id = R.id.bg_1;
      // findChildViewById searches beneath rootView, and the result is cast to the declared type
      // on assignment. An id attached to a different widget class therefore throws
      // ClassCastException instead of being reported as missing.
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.cl_in_evaluate;
      ConstraintLayout clInEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (clInEvaluate == null) {
        break missingId;
      }

      id = R.id.cl_phoneme_detail;
      ConstraintLayout clPhonemeDetail = ViewBindings.findChildViewById(rootView, id);
      if (clPhonemeDetail == null) {
        break missingId;
      }

      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.cl_result_detail;
      ConstraintLayout clResultDetail = ViewBindings.findChildViewById(rootView, id);
      if (clResultDetail == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.phoneme_recycler;
      // Same typed check: a view with id phoneme_recycler that is not a RecyclerView fails here.
      RecyclerView phonemeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (phonemeRecycler == null) {
        break missingId;
      }

      id = R.id.result_score;
      TextView resultScore = ViewBindings.findChildViewById(rootView, id);
      if (resultScore == null) {
        break missingId;
      }

      id = R.id.tv_detail_content;
      TextView tvDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_in_evaluate;
      TextView tvInEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvInEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_result_desc;
      TextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_stress_desc;
      TextView tvStressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStressDesc == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Two views of the same type swapped
      // here would still compile but would bind the wrong widgets.
      return new LayoutItemWordResultBinding((ConstraintLayout) rootView, bg1, clInEvaluate,
          clPhonemeDetail, clResult, clResultDetail, container, divider, ivCover, phonemeRecycler,
          resultScore, tvDetailContent, tvDetailTitle, tvInEvaluate, tvPhonetic, tvResultDesc,
          tvStressDesc, tvWord, unit);
    }
    // Reached only through a break. The id is turned into its resource name so the
    // NullPointerException message identifies the missing child by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
