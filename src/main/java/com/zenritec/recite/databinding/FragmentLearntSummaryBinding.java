/*
 * Binds the fragment_learnt_summary layout, giving typed references to its required child views
 * and to its root. The inflate overloads inflate the resource and hand the root to bind. bind
 * resolves each child by id in a fixed order and returns a binding, or throws naming the first
 * missing id. The root ConstraintLayout is held twice: as the private rootView behind getRoot and
 * as the public summaryRoot field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.MyRecyclerView;
import com.zenritec.recite.widget.TitleBar;
import com.wm.shadow.CustomShadowLayout;

/** @noinspection ALL*/
public final class FragmentLearntSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBgLearntSummaryBottom;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final CustomShadowLayout shadowMsQuestion;

  /**
   * The same object as rootView, since bind fills both from the view it was given; it is the
   * public way to reach the root as a ConstraintLayout without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout summaryRoot;

  @NonNull
  public final Space tipsSpace;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvQuestionBadge;

  @NonNull
  public final View vGuideLine;

  /**
   * Private; bind is the only caller and passes rootView twice, once as the root and once as
   * summaryRoot.
   */
  private FragmentLearntSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBgLearntSummaryBottom, @NonNull ImageView ivNext,
      @NonNull LinearLayout llBtnContainer, @NonNull MyRecyclerView recyclerView,
      @NonNull RelativeLayout rlNext, @NonNull CustomShadowLayout shadowMsQuestion,
      @NonNull ConstraintLayout summaryRoot, @NonNull Space tipsSpace, @NonNull TitleBar titleBar,
      @NonNull TextView tvExplain, @NonNull TextView tvNext, @NonNull TextView tvQuestionBadge,
      @NonNull View vGuideLine) {
    this.rootView = rootView;
    this.flBgLearntSummaryBottom = flBgLearntSummaryBottom;
    this.ivNext = ivNext;
    this.llBtnContainer = llBtnContainer;
    this.recyclerView = recyclerView;
    this.rlNext = rlNext;
    this.shadowMsQuestion = shadowMsQuestion;
    this.summaryRoot = summaryRoot;
    this.tipsSpace = tipsSpace;
    this.titleBar = titleBar;
    this.tvExplain = tvExplain;
    this.tvNext = tvNext;
    this.tvQuestionBadge = tvQuestionBadge;
    this.vGuideLine = vGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearntSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearntSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_learnt_summary, parent, false);
    // attachToParent set to true needs a non-null parent; the root is added before bind, so a
    // missing child leaves it attached when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearntSummaryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the id it tried, and the lookups stop there, so
    // later ids are never checked.
    missingId: {
      id = R.id.fl_bg_learnt_summary_bottom;
      FrameLayout flBgLearntSummaryBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBgLearntSummaryBottom == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      // The variable's type makes the library cast the found view to MyRecyclerView, so a plain
      // RecyclerView with this id throws a ClassCastException instead of the missing-view message.
      id = R.id.recycler_view;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.shadow_ms_question;
      CustomShadowLayout shadowMsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (shadowMsQuestion == null) {
        break missingId;
      }

      // summary_root is the root view itself, and findChildViewById searches only below the root,
      // so it is taken by a cast instead of a lookup. This cast throws a ClassCastException if the
      // root is not a ConstraintLayout, even before the later children are checked.
      ConstraintLayout summaryRoot = (ConstraintLayout) rootView;

      id = R.id.tips_space;
      Space tipsSpace = ViewBindings.findChildViewById(rootView, id);
      if (tipsSpace == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_question_badge;
      TextView tvQuestionBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBadge == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded for
      // summaryRoot.
      return new FragmentLearntSummaryBinding((ConstraintLayout) rootView, flBgLearntSummaryBottom,
          ivNext, llBtnContainer, recyclerView, rlNext, shadowMsQuestion, summaryRoot, tipsSpace,
          titleBar, tvExplain, tvNext, tvQuestionBadge, vGuideLine);
    }
    // Example: if every view up to title_bar exists but tv_explain does not, id still equals
    // R.id.tv_explain, and the message ends with its package:id/tv_explain resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
