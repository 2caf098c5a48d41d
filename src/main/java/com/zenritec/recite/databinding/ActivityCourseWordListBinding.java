/*
 * Binds the views of the activity_course_word_list layout to typed fields, so callers reach them
 * without repeating lookups. Callers can inflate the layout through either inflate method or pass
 * an already inflated root to bind. Both paths end in bind, which finds six required children by
 * id and then builds the holder. A missing child stops construction with an exception that names
 * the absent id, so a returned holder has every field set.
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

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportImageView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityCourseWordListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the root it receives to
   * ConstraintLayout, so a layout with a different root type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportImageView bgLearnPlanImg;

  @NonNull
  public final TextView btnGoOn;

  @NonNull
  public final RecyclerView rvWords;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final View vGuideView;

  private ActivityCourseWordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportImageView bgLearnPlanImg, @NonNull TextView btnGoOn,
      @NonNull RecyclerView rvWords, @NonNull TitleBar titleBar, @NonNull TextView tvSummary,
      @NonNull View vGuideView) {
    this.rootView = rootView;
    this.bgLearnPlanImg = bgLearnPlanImg;
    this.btnGoOn = btnGoOn;
    this.rvWords = rvWords;
    this.titleBar = titleBar;
    this.tvSummary = tvSummary;
    this.vGuideView = vGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is left
    // to the addView step below, which runs only when asked; with attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_course_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseWordListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so when a break leaves this block, id holds
    // the first id not found in the order listed here. Ids after it are never checked.
    missingId: {
      id = R.id.bg_learn_plan_img;
      SupportImageView bgLearnPlanImg = ViewBindings.findChildViewById(rootView, id);
      if (bgLearnPlanImg == null) {
        break missingId;
      }

      id = R.id.btn_go_on;
      TextView btnGoOn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoOn == null) {
        break missingId;
      }

      id = R.id.rv_words;
      RecyclerView rvWords = ViewBindings.findChildViewById(rootView, id);
      if (rvWords == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.v_guide_view;
      View vGuideView = ViewBindings.findChildViewById(rootView, id);
      if (vGuideView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, and the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityCourseWordListBinding((ConstraintLayout) rootView, bgLearnPlanImg,
          btnGoOn, rvWords, titleBar, tvSummary, vGuideView);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
