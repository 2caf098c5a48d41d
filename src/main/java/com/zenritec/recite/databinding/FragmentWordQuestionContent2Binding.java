/*
 * Binds the fragment_word_question_content2 layout to typed fields, so callers can use its views
 * without their own findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up twenty child views by id in a fixed order, wraps two of them in
 * nested DormeTiaLayoutBinding objects, and passes everything to the private constructor. Every
 * field is final and set once, so the instance does not change after it is built. A missing view
 * stops construction with a NullPointerException naming the first id not found, so a partly filled
 * binding is never returned.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.img.CollectImageView;
import com.zenritec.recite.widget.video.PWPlayerView;

public final class FragmentWordQuestionContent2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as the public rootView
   * field, because bind passes its one root view, cast twice, to both constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final SimpleDraweeView bgView;

  @NonNull
  public final ConstraintLayout bottomViewBg;

  @NonNull
  public final View bottomViewBgOne;

  @NonNull
  public final View bottomViewBgTwo;

  @NonNull
  public final ConstraintLayout clNextContainer;

  @NonNull
  public final CollectImageView collect;

  @NonNull
  public final FrameLayout flNextContainer;

  @NonNull
  public final FrameLayout flOptionLeftContainer;

  @NonNull
  public final FrameLayout flOptionRightContainer;

  @NonNull
  public final FrameLayout flSimpleMCardContainer;

  /**
   * A ConstraintLayout Group helper, looked up by id and held like any other view.
   */
  @NonNull
  public final Group groupVideoAndCover;

  @NonNull
  public final LinearLayout llNotRemember;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final PWPlayerView questionPlayer;

  @NonNull
  public final View questionTopBg;

  /**
   * Not a separate child: bind fills it with the root itself, so it duplicates rootLayout for
   * callers that want the root through a field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNotRemember1;

  @NonNull
  public final View vGuideLine;

  /**
   * Holds a nested binding built from the child with id v_left_dormeTia_next, not the raw view;
   * vRightDormeTiaNext does the same for v_right_dormeTia_next.
   */
  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTiaNext;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTiaNext;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null; the constructor only stores the references.
   */
  private FragmentWordQuestionContent2Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull SimpleDraweeView bgView, @NonNull ConstraintLayout bottomViewBg,
      @NonNull View bottomViewBgOne, @NonNull View bottomViewBgTwo,
      @NonNull ConstraintLayout clNextContainer, @NonNull CollectImageView collect,
      @NonNull FrameLayout flNextContainer, @NonNull FrameLayout flOptionLeftContainer,
      @NonNull FrameLayout flOptionRightContainer, @NonNull FrameLayout flSimpleMCardContainer,
      @NonNull Group groupVideoAndCover, @NonNull LinearLayout llNotRemember,
      @NonNull LinearLayout optionContainer, @NonNull PWPlayerView questionPlayer,
      @NonNull View questionTopBg, @NonNull ConstraintLayout rootView, @NonNull TextView tvNext,
      @NonNull TextView tvNotRemember1, @NonNull View vGuideLine,
      @NonNull DormeTiaLayoutBinding vLeftDormeTiaNext,
      @NonNull DormeTiaLayoutBinding vRightDormeTiaNext) {
    this.rootLayout = rootLayout;
    this.bgView = bgView;
    this.bottomViewBg = bottomViewBg;
    this.bottomViewBgOne = bottomViewBgOne;
    this.bottomViewBgTwo = bottomViewBgTwo;
    this.clNextContainer = clNextContainer;
    this.collect = collect;
    this.flNextContainer = flNextContainer;
    this.flOptionLeftContainer = flOptionLeftContainer;
    this.flOptionRightContainer = flOptionRightContainer;
    this.flSimpleMCardContainer = flSimpleMCardContainer;
    this.groupVideoAndCover = groupVideoAndCover;
    this.llNotRemember = llNotRemember;
    this.optionContainer = optionContainer;
    this.questionPlayer = questionPlayer;
    this.questionTopBg = questionTopBg;
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.tvNotRemember1 = tvNotRemember1;
    this.vGuideLine = vGuideLine;
    this.vLeftDormeTiaNext = vLeftDormeTiaNext;
    this.vRightDormeTiaNext = vRightDormeTiaNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWordQuestionContent2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and its XML layout parameters are
    // not applied; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordQuestionContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. A non-null parent here only supplies layout
    // params, and the call then returns the layout's own root, which bind needs, rather than
    // parent. Attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_word_question_content2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordQuestionContent2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, with id holding that
    // view's id. Only the path where all lookups succeed returns from inside the block.
    missingId: {
      id = R.id.bg_view;
      // findChildViewById returns a View typed to the local variable. A view found under this id
      // but of another class fails the implicit cast with ClassCastException instead of reaching
      // the null check.
      SimpleDraweeView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_view_bg;
      ConstraintLayout bottomViewBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewBg == null) {
        break missingId;
      }

      id = R.id.bottom_view_bg_one;
      View bottomViewBgOne = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewBgOne == null) {
        break missingId;
      }

      id = R.id.bottom_view_bg_two;
      View bottomViewBgTwo = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewBgTwo == null) {
        break missingId;
      }

      id = R.id.cl_next_container;
      ConstraintLayout clNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNextContainer == null) {
        break missingId;
      }

      id = R.id.collect;
      CollectImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.fl_next_container;
      FrameLayout flNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (flNextContainer == null) {
        break missingId;
      }

      id = R.id.fl_option_left_container;
      FrameLayout flOptionLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOptionLeftContainer == null) {
        break missingId;
      }

      id = R.id.fl_option_right_container;
      FrameLayout flOptionRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOptionRightContainer == null) {
        break missingId;
      }

      id = R.id.fl_simple_m_card_container;
      FrameLayout flSimpleMCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSimpleMCardContainer == null) {
        break missingId;
      }

      id = R.id.group_video_and_cover;
      Group groupVideoAndCover = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoAndCover == null) {
        break missingId;
      }

      id = R.id.ll_not_remember;
      LinearLayout llNotRemember = ViewBindings.findChildViewById(rootView, id);
      if (llNotRemember == null) {
        break missingId;
      }

      id = R.id.option_container;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.question_player;
      PWPlayerView questionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (questionPlayer == null) {
        break missingId;
      }

      id = R.id.question_top_bg;
      View questionTopBg = ViewBindings.findChildViewById(rootView, id);
      if (questionTopBg == null) {
        break missingId;
      }

      // The root is cast, not looked up, because it is the tree itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining ids are checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_not_remember_1;
      TextView tvNotRemember1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRemember1 == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      id = R.id.v_left_dormeTia_next;
      View vLeftDormeTiaNext = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDormeTiaNext == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding before the right-hand lookup runs. If
      // v_right_dormeTia_next is then missing, this binding is discarded along with everything
      // else.
      DormeTiaLayoutBinding binding_vLeftDormeTiaNext = DormeTiaLayoutBinding.bind(vLeftDormeTiaNext);

      id = R.id.v_right_dormeTia_next;
      View vRightDormeTiaNext = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTiaNext == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTiaNext = DormeTiaLayoutBinding.bind(vRightDormeTiaNext);

      // Reached only when all twenty lookups succeed. The root goes in twice: cast here for
      // getRoot, and as rootView1 for the public rootView field.
      return new FragmentWordQuestionContent2Binding((ConstraintLayout) rootView, bgView,
          bottomViewBg, bottomViewBgOne, bottomViewBgTwo, clNextContainer, collect, flNextContainer,
          flOptionLeftContainer, flOptionRightContainer, flSimpleMCardContainer, groupVideoAndCover,
          llNotRemember, optionContainer, questionPlayer, questionTopBg, rootView1, tvNext,
          tvNotRemember1, vGuideLine, binding_vLeftDormeTiaNext, binding_vRightDormeTiaNext);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // failure at tv_next reports the name of R.id.tv_next rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
