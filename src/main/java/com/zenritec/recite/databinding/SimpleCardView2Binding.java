/*
 * Binds the views of R.layout.simple_card_view_2 to typed fields so callers reach them without
 * their own lookups. inflate adds the layout's views straight into a given parent and hands that
 * parent to bind, so the parent itself becomes the binding's root. bind looks up each required
 * view by id under the root and wraps three included sections in their own bindings. It builds the
 * object only once all of them are found. The first id that is absent ends binding with a
 * NullPointerException naming it, and no partly filled binding is returned.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.NormalQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.simplemcard2.EdgeAwareTabLayout;
import com.zenritec.recite.ui.learnnew.simplemcard2.NoInterceptForDrawerLayoutRecyclerView;
import com.zenritec.recite.ui.learnnew.simplemcard2.NonInterceptingNestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;

/**
 * Holds one reference per required view, set once in the constructor and final afterwards, so
 * re-inflated views need a new binding.
 */
public final class SimpleCardView2Binding implements ViewBinding {
  /**
   * Whatever view was passed to bind; after inflate this is the caller's parent, not a view
   * created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout clColl;

  @NonNull
  public final ConstraintLayout clSection1;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBarLayout;

  @NonNull
  public final ImageView imgTabOrderMenu;

  /**
   * Binding for the included sentence section, built by LayoutSentenceBinding.bind from the view
   * with id layout_sentence; views inside that section are reached through it rather than through
   * this class.
   */
  @NonNull
  public final LayoutSentenceBinding layoutSentence;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTabLayoutContainer;

  /**
   * Wraps the view found under meaning_view; SimpleMCardMeaningBinding casts it to its own root
   * type.
   */
  @NonNull
  public final SimpleMCardMeaningBinding meaningView;

  @NonNull
  public final NormalQuestionProgressView normalQuestionProgress;

  @NonNull
  public final LinearLayout questionProgressView;

  @NonNull
  public final NoInterceptForDrawerLayoutRecyclerView rvFunction;

  @NonNull
  public final FrameLayout section2;

  @NonNull
  public final NestedScrollView section2Scroll;

  @NonNull
  public final NonInterceptingNestedScrollView sentenceScroll;

  /**
   * Built the same way from the view with id simple_word_view, through
   * SimpleMCardWordViewBinding.bind.
   */
  @NonNull
  public final SimpleMCardWordViewBinding simpleWordView;

  @NonNull
  public final SpiralLearnQuestionProgressView spiralQuestionProgress;

  @NonNull
  public final NestedScrollView tabScroll;

  @NonNull
  public final EdgeAwareTabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded;
   * the constructor itself checks nothing.
   */
  private SimpleCardView2Binding(@NonNull View rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout clColl, @NonNull ConstraintLayout clSection1,
      @NonNull CollapsingToolbarLayout collapsingToolBarLayout, @NonNull ImageView imgTabOrderMenu,
      @NonNull LayoutSentenceBinding layoutSentence, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTabLayoutContainer, @NonNull SimpleMCardMeaningBinding meaningView,
      @NonNull NormalQuestionProgressView normalQuestionProgress,
      @NonNull LinearLayout questionProgressView,
      @NonNull NoInterceptForDrawerLayoutRecyclerView rvFunction, @NonNull FrameLayout section2,
      @NonNull NestedScrollView section2Scroll,
      @NonNull NonInterceptingNestedScrollView sentenceScroll,
      @NonNull SimpleMCardWordViewBinding simpleWordView,
      @NonNull SpiralLearnQuestionProgressView spiralQuestionProgress,
      @NonNull NestedScrollView tabScroll, @NonNull EdgeAwareTabLayout tablayout,
      @NonNull Toolbar toolbar, @NonNull View viewDivider, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clColl = clColl;
    this.clSection1 = clSection1;
    this.collapsingToolBarLayout = collapsingToolBarLayout;
    this.imgTabOrderMenu = imgTabOrderMenu;
    this.layoutSentence = layoutSentence;
    this.llContent = llContent;
    this.llTabLayoutContainer = llTabLayoutContainer;
    this.meaningView = meaningView;
    this.normalQuestionProgress = normalQuestionProgress;
    this.questionProgressView = questionProgressView;
    this.rvFunction = rvFunction;
    this.section2 = section2;
    this.section2Scroll = section2Scroll;
    this.sentenceScroll = sentenceScroll;
    this.simpleWordView = simpleWordView;
    this.spiralQuestionProgress = spiralQuestionProgress;
    this.tabScroll = tabScroll;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.viewDivider = viewDivider;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root given to bind; after inflate that is the caller's parent, which also holds
   * any views it had before.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCardView2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" because the layout is inflated into this parent and the
    // parent also serves as the binding root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate attaches the new views to a non-null parent; its
    // return value is not kept because lookups run from parent.
    inflater.inflate(R.layout.simple_card_view_2, parent);
    // Every required id must be found somewhere beneath parent, since bind searches from there.
    return bind(parent);
  }

  @NonNull
  public static SimpleCardView2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Labeled block: a failed lookup jumps past the return to the error code below; falling
    // through to the return means every view was found.
    missingId: {
      // Each step sets id before its lookup; if appBarLayout and cl_coll are found but cl_section1
      // is not, id is R.id.cl_section1 when the break happens.
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when no view has the id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_coll;
      LinearLayout clColl = ViewBindings.findChildViewById(rootView, id);
      if (clColl == null) {
        break missingId;
      }

      id = R.id.cl_section1;
      ConstraintLayout clSection1 = ViewBindings.findChildViewById(rootView, id);
      if (clSection1 == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar_layout;
      CollapsingToolbarLayout collapsingToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBarLayout == null) {
        break missingId;
      }

      id = R.id.img_tab_order_menu;
      ImageView imgTabOrderMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgTabOrderMenu == null) {
        break missingId;
      }

      id = R.id.layout_sentence;
      // Included sections are looked up as plain View and wrapped afterwards.
      View layoutSentence = ViewBindings.findChildViewById(rootView, id);
      if (layoutSentence == null) {
        break missingId;
      }
      // The nested bind runs its own checks and may throw its own NullPointerException for ids
      // inside the sentence section, before the remaining ids here are checked.
      LayoutSentenceBinding binding_layoutSentence = LayoutSentenceBinding.bind(layoutSentence);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout_container;
      LinearLayout llTabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.meaning_view;
      View meaningView = ViewBindings.findChildViewById(rootView, id);
      if (meaningView == null) {
        break missingId;
      }
      SimpleMCardMeaningBinding binding_meaningView = SimpleMCardMeaningBinding.bind(meaningView);

      id = R.id.normal_question_progress;
      NormalQuestionProgressView normalQuestionProgress = ViewBindings.findChildViewById(rootView, id);
      if (normalQuestionProgress == null) {
        break missingId;
      }

      id = R.id.question_progress_view;
      LinearLayout questionProgressView = ViewBindings.findChildViewById(rootView, id);
      if (questionProgressView == null) {
        break missingId;
      }

      id = R.id.rv_function;
      NoInterceptForDrawerLayoutRecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.section2;
      FrameLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.section2_scroll;
      NestedScrollView section2Scroll = ViewBindings.findChildViewById(rootView, id);
      if (section2Scroll == null) {
        break missingId;
      }

      id = R.id.sentence_scroll;
      NonInterceptingNestedScrollView sentenceScroll = ViewBindings.findChildViewById(rootView, id);
      if (sentenceScroll == null) {
        break missingId;
      }

      id = R.id.simple_word_view;
      View simpleWordView = ViewBindings.findChildViewById(rootView, id);
      if (simpleWordView == null) {
        break missingId;
      }
      SimpleMCardWordViewBinding binding_simpleWordView = SimpleMCardWordViewBinding.bind(simpleWordView);

      id = R.id.spiral_question_progress;
      SpiralLearnQuestionProgressView spiralQuestionProgress = ViewBindings.findChildViewById(rootView, id);
      if (spiralQuestionProgress == null) {
        break missingId;
      }

      id = R.id.tab_scroll;
      NestedScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      id = R.id.tablayout;
      EdgeAwareTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all constructor arguments are
      // set.
      return new SimpleCardView2Binding(rootView, appBarLayout, clColl, clSection1,
          collapsingToolBarLayout, imgTabOrderMenu, binding_layoutSentence, llContent,
          llTabLayoutContainer, binding_meaningView, normalQuestionProgress, questionProgressView,
          rvFunction, section2, section2Scroll, sentenceScroll, binding_simpleWordView,
          spiralQuestionProgress, tabScroll, tablayout, toolbar, viewDivider, viewPager);
    }
    // getResourceName gives the failed id's full name in package:type/entry form, so the message
    // names the view, such as id/cl_section1, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
