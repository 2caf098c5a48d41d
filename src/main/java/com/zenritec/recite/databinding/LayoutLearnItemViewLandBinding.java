/*
 * Binds the views of the layout_learn_item_view_land layout to typed final fields, so callers can
 * reach each view directly instead of looking it up again. Control enters through inflate, which
 * inflates the layout resource and passes its top view to bind. bind can also be called directly
 * on a view that is already inflated. bind looks up every required child by resource ID in a fixed
 * order, casts it to its declared type, and stops at the first absent one with an exception naming
 * that ID. Only when every lookup succeeds does it call the private constructor to store the
 * references.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.ResultTickerView;
import com.zenritec.recite.ui.tabmain.view.PlanPrimarySchoolCardView;
import com.zenritec.recite.ui.tabmain.view.SearchWordContainer;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.MyLottieAnimationView;
import com.zenritec.recite.widget.WhiteCardBgView2;
import androidx.viewpager2.widget.ViewPager2;
import com.selbetro.lib_ui.ClickEffectLayout;
import com.wm.shadow.CustomShadowLayout;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final and assigned once, so a binding always refers to the same view objects it
 * was built with.
 */
public final class LayoutLearnItemViewLandBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot. It is the same object as the public root field,
   * because bind casts that one view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView animViewLearn;

  @NonNull
  public final CardView animViewLearnContainer;

  @NonNull
  public final SimpleDraweeView animViewReview;

  @NonNull
  public final CardView animViewReviewContainer;

  @NonNull
  public final ConstraintLayout clTopContainer;

  @NonNull
  public final FrameLayout flPContainer;

  @NonNull
  public final ConstraintLayout floatContainer;

  @NonNull
  public final SimpleDraweeView floatWindow;

  /**
   * Declared as plain View, so bind does no cast here and any view class under img_redeem
   * satisfies it. A caller needing a narrower type must cast it.
   */
  @NonNull
  public final View imgRedeem;

  @NonNull
  public final ImageView imgSearchWord;

  @NonNull
  public final SimpleDraweeView ivCheckIn;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final SimpleDraweeView ivGroupBrush;

  @NonNull
  public final ImageView ivNewUser;

  @NonNull
  public final ImageView ivNewUserTask;

  @NonNull
  public final FrameLayout llContainerCheckIn;

  @NonNull
  public final FrameLayout llContainerGroupBrush;

  @NonNull
  public final LinearLayout llContainerUfo;

  @NonNull
  public final ConstraintLayout llLearn;

  @NonNull
  public final RelativeLayout llLearntDay;

  @NonNull
  public final LinearLayout llNewUserTaskContainer;

  @NonNull
  public final LottieAnimationView lottieCheckIn;

  @NonNull
  public final MyLottieAnimationView lottieNewUserTask;

  @NonNull
  public final ViewPager2 planPager;

  /**
   * Not found by ID lookup. bind casts the root view itself into this field, so it is identical to
   * rootView and to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText searchBarEdit;

  @NonNull
  public final SearchWordContainer searchWordContainer;

  @NonNull
  public final CustomShadowLayout shadow1;

  @NonNull
  public final CustomShadowLayout shadow2;

  @NonNull
  public final ConstraintLayout toCalendarContainer;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDay;

  /**
   * Despite its prefix, this field is a ResultTickerView rather than a TextView. The view under
   * tv_persist_day must be that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final ResultTickerView tvPersistDay;

  @NonNull
  public final TextView tvSearchWord;

  @NonNull
  public final TextView tvTodayLearn;

  @NonNull
  public final TextView tvViewStudy;

  @NonNull
  public final ClickEffectLayout tvViewStudyContainer;

  @NonNull
  public final BtnTextView txtViewLearn;

  @NonNull
  public final BtnTextView txtViewReview;

  @NonNull
  public final PlanPrimarySchoolCardView vPrimayCardView;

  @NonNull
  public final WhiteCardBgView2 vPrimayCardViewBg;

  /**
   * Plain View like imgRedeem and viewGuideCheckBrushPosition, so bind casts neither of the two
   * guide views.
   */
  @NonNull
  public final View viewCheckInGuide;

  @NonNull
  public final View viewGuideCheckBrushPosition;

  /**
   * Does no null checks of its own and relies on bind, which reaches this call only after every
   * lookup returned non-null. The parameter order must match the argument order in bind. Many
   * parameters share a type (several TextView and ConstraintLayout), so swapped arguments would
   * still compile and bind the wrong views.
   */
  private LayoutLearnItemViewLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView animViewLearn, @NonNull CardView animViewLearnContainer,
      @NonNull SimpleDraweeView animViewReview, @NonNull CardView animViewReviewContainer,
      @NonNull ConstraintLayout clTopContainer, @NonNull FrameLayout flPContainer,
      @NonNull ConstraintLayout floatContainer, @NonNull SimpleDraweeView floatWindow,
      @NonNull View imgRedeem, @NonNull ImageView imgSearchWord,
      @NonNull SimpleDraweeView ivCheckIn, @NonNull ImageView ivClear,
      @NonNull SimpleDraweeView ivGroupBrush, @NonNull ImageView ivNewUser,
      @NonNull ImageView ivNewUserTask, @NonNull FrameLayout llContainerCheckIn,
      @NonNull FrameLayout llContainerGroupBrush, @NonNull LinearLayout llContainerUfo,
      @NonNull ConstraintLayout llLearn, @NonNull RelativeLayout llLearntDay,
      @NonNull LinearLayout llNewUserTaskContainer, @NonNull LottieAnimationView lottieCheckIn,
      @NonNull MyLottieAnimationView lottieNewUserTask, @NonNull ViewPager2 planPager,
      @NonNull ConstraintLayout root, @NonNull EditText searchBarEdit,
      @NonNull SearchWordContainer searchWordContainer, @NonNull CustomShadowLayout shadow1,
      @NonNull CustomShadowLayout shadow2, @NonNull ConstraintLayout toCalendarContainer,
      @NonNull TextView tvCountdown, @NonNull TextView tvDay, @NonNull ResultTickerView tvPersistDay,
      @NonNull TextView tvSearchWord, @NonNull TextView tvTodayLearn, @NonNull TextView tvViewStudy,
      @NonNull ClickEffectLayout tvViewStudyContainer, @NonNull BtnTextView txtViewLearn,
      @NonNull BtnTextView txtViewReview, @NonNull PlanPrimarySchoolCardView vPrimayCardView,
      @NonNull WhiteCardBgView2 vPrimayCardViewBg, @NonNull View viewCheckInGuide,
      @NonNull View viewGuideCheckBrushPosition) {
    this.rootView = rootView;
    this.animViewLearn = animViewLearn;
    this.animViewLearnContainer = animViewLearnContainer;
    this.animViewReview = animViewReview;
    this.animViewReviewContainer = animViewReviewContainer;
    this.clTopContainer = clTopContainer;
    this.flPContainer = flPContainer;
    this.floatContainer = floatContainer;
    this.floatWindow = floatWindow;
    this.imgRedeem = imgRedeem;
    this.imgSearchWord = imgSearchWord;
    this.ivCheckIn = ivCheckIn;
    this.ivClear = ivClear;
    this.ivGroupBrush = ivGroupBrush;
    this.ivNewUser = ivNewUser;
    this.ivNewUserTask = ivNewUserTask;
    this.llContainerCheckIn = llContainerCheckIn;
    this.llContainerGroupBrush = llContainerGroupBrush;
    this.llContainerUfo = llContainerUfo;
    this.llLearn = llLearn;
    this.llLearntDay = llLearntDay;
    this.llNewUserTaskContainer = llNewUserTaskContainer;
    this.lottieCheckIn = lottieCheckIn;
    this.lottieNewUserTask = lottieNewUserTask;
    this.planPager = planPager;
    this.root = root;
    this.searchBarEdit = searchBarEdit;
    this.searchWordContainer = searchWordContainer;
    this.shadow1 = shadow1;
    this.shadow2 = shadow2;
    this.toCalendarContainer = toCalendarContainer;
    this.tvCountdown = tvCountdown;
    this.tvDay = tvDay;
    this.tvPersistDay = tvPersistDay;
    this.tvSearchWord = tvSearchWord;
    this.tvTodayLearn = tvTodayLearn;
    this.tvViewStudy = tvViewStudy;
    this.tvViewStudyContainer = tvViewStudyContainer;
    this.txtViewLearn = txtViewLearn;
    this.txtViewReview = txtViewReview;
    this.vPrimayCardView = vPrimayCardView;
    this.vPrimayCardViewBg = vPrimayCardViewBg;
    this.viewCheckInGuide = viewCheckInGuide;
    this.viewGuideCheckBrushPosition = viewGuideCheckBrushPosition;
  }

  /**
   * Part of the ViewBinding contract: callers attach or display this view, and every other field
   * is a descendant of it found through bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearnItemViewLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the XML layout parameters of the top view are not resolved against any
    // container, and the result is attached nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnItemViewLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, whatever attachToParent says. With attachment, LayoutInflater
    // returns the parent instead of the inflated top view, and bind would then search and cast the
    // wrong view. Passing parent still lets its type supply layout parameters for the root.
    View root = inflater.inflate(R.layout.layout_learn_item_view_land, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it. With
    // attachToParent false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception or bad cast from bind propagates out of inflate unchanged, after
    // the view may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLearnItemViewLandBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is assigned before each lookup so that, after a
    // break, it still names the view that was absent.
    int id;
    // A labeled block used as a single failure exit. Any null lookup breaks to the code after the
    // block, and the return inside is reached only when all lookups succeed. Lookups run in the
    // order written, so when several views are absent only the first in that order is reported.
    missingId: {
      id = R.id.anim_view_learn;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. If a view with this ID exists but is another class, the cast throws
      // ClassCastException instead of the missing-ID error.
      SimpleDraweeView animViewLearn = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (animViewLearn == null) {
        break missingId;
      }

      id = R.id.anim_view_learn_container;
      CardView animViewLearnContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (animViewLearnContainer == null) {
        break missingId;
      }

      id = R.id.anim_view_review;
      SimpleDraweeView animViewReview = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (animViewReview == null) {
        break missingId;
      }

      id = R.id.anim_view_review_container;
      CardView animViewReviewContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (animViewReviewContainer == null) {
        break missingId;
      }

      id = R.id.cl_top_container;
      ConstraintLayout clTopContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTopContainer == null) {
        break missingId;
      }

      id = R.id.fl_p_container;
      FrameLayout flPContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPContainer == null) {
        break missingId;
      }

      id = R.id.float_container;
      ConstraintLayout floatContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatContainer == null) {
        break missingId;
      }

      id = R.id.float_window;
      SimpleDraweeView floatWindow = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (floatWindow == null) {
        break missingId;
      }

      id = R.id.img_redeem;
      // No cast, matching the field's plain View type.
      View imgRedeem = ViewBindings.findChildViewById(rootView, id);
      if (imgRedeem == null) {
        break missingId;
      }

      id = R.id.img_search_word;
      ImageView imgSearchWord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSearchWord == null) {
        break missingId;
      }

      id = R.id.iv_check_in;
      SimpleDraweeView ivCheckIn = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIn == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_group_brush;
      SimpleDraweeView ivGroupBrush = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivGroupBrush == null) {
        break missingId;
      }

      id = R.id.iv_new_user;
      ImageView ivNewUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewUser == null) {
        break missingId;
      }

      id = R.id.iv_new_user_task;
      ImageView ivNewUserTask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserTask == null) {
        break missingId;
      }

      id = R.id.ll_container_check_in;
      FrameLayout llContainerCheckIn = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainerCheckIn == null) {
        break missingId;
      }

      id = R.id.ll_container_group_brush;
      FrameLayout llContainerGroupBrush = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainerGroupBrush == null) {
        break missingId;
      }

      id = R.id.ll_container_ufo;
      LinearLayout llContainerUfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainerUfo == null) {
        break missingId;
      }

      id = R.id.ll_learn;
      ConstraintLayout llLearn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLearn == null) {
        break missingId;
      }

      id = R.id.ll_learnt_day;
      RelativeLayout llLearntDay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLearntDay == null) {
        break missingId;
      }

      id = R.id.ll_new_user_task_container;
      LinearLayout llNewUserTaskContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNewUserTaskContainer == null) {
        break missingId;
      }

      id = R.id.lottie_check_in;
      LottieAnimationView lottieCheckIn = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieCheckIn == null) {
        break missingId;
      }

      id = R.id.lottie_new_user_task;
      // The view under lottie_new_user_task must be a MyLottieAnimationView for this cast to
      // succeed. lottieCheckIn above only needs to be a LottieAnimationView.
      MyLottieAnimationView lottieNewUserTask = (MyLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieNewUserTask == null) {
        break missingId;
      }

      id = R.id.plan_pager;
      ViewPager2 planPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (planPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search would never return
      // rootView itself. If rootView is not a ConstraintLayout, this throws ClassCastException,
      // but only after every earlier lookup succeeded. A missing view earlier in the list is
      // reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The lookups resume after the root cast. A failure from here on still leaves id naming the
      // absent view, because id was never reassigned for root.
      id = R.id.search_bar_edit;
      EditText searchBarEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchBarEdit == null) {
        break missingId;
      }

      id = R.id.search_word_container;
      SearchWordContainer searchWordContainer = (SearchWordContainer) ViewBindings.findChildViewById(rootView, id);
      if (searchWordContainer == null) {
        break missingId;
      }

      id = R.id.shadow_1;
      CustomShadowLayout shadow1 = (CustomShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      id = R.id.shadow_2;
      CustomShadowLayout shadow2 = (CustomShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadow2 == null) {
        break missingId;
      }

      id = R.id.to_calendar_container;
      ConstraintLayout toCalendarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toCalendarContainer == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_persist_day;
      // Cast to ResultTickerView to match the field. Any other view class under tv_persist_day
      // fails here rather than at the missing-ID exit.
      ResultTickerView tvPersistDay = (ResultTickerView) ViewBindings.findChildViewById(rootView, id);
      if (tvPersistDay == null) {
        break missingId;
      }

      id = R.id.tv_search_word;
      TextView tvSearchWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWord == null) {
        break missingId;
      }

      id = R.id.tv_today_learn;
      TextView tvTodayLearn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLearn == null) {
        break missingId;
      }

      id = R.id.tv_view_study;
      TextView tvViewStudy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewStudy == null) {
        break missingId;
      }

      id = R.id.tv_view_study_container;
      ClickEffectLayout tvViewStudyContainer = (ClickEffectLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvViewStudyContainer == null) {
        break missingId;
      }

      id = R.id.txt_view_learn;
      BtnTextView txtViewLearn = (BtnTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewLearn == null) {
        break missingId;
      }

      id = R.id.txt_view_review;
      BtnTextView txtViewReview = (BtnTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewReview == null) {
        break missingId;
      }

      id = R.id.v_primay_card_view;
      PlanPrimarySchoolCardView vPrimayCardView = (PlanPrimarySchoolCardView) ViewBindings.findChildViewById(rootView, id);
      if (vPrimayCardView == null) {
        break missingId;
      }

      id = R.id.v_primay_card_view_bg;
      // The background view must be a WhiteCardBgView2, a type distinct from the
      // PlanPrimarySchoolCardView found just above.
      WhiteCardBgView2 vPrimayCardViewBg = (WhiteCardBgView2) ViewBindings.findChildViewById(rootView, id);
      if (vPrimayCardViewBg == null) {
        break missingId;
      }

      id = R.id.view_check_in_guide;
      // Plain View with no cast, so only presence is checked for this guide view.
      View viewCheckInGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckInGuide == null) {
        break missingId;
      }

      id = R.id.view_guide_check_brush_position;
      // The last lookup. Reaching the return below means all forty-three child lookups returned
      // non-null.
      View viewGuideCheckBrushPosition = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideCheckBrushPosition == null) {
        break missingId;
      }

      // Casts rootView again for the private rootView field while root carries the earlier cast,
      // so both constructor arguments are the same object.
      return new LayoutLearnItemViewLandBinding((ConstraintLayout) rootView, animViewLearn,
          animViewLearnContainer, animViewReview, animViewReviewContainer, clTopContainer,
          flPContainer, floatContainer, floatWindow, imgRedeem, imgSearchWord, ivCheckIn, ivClear,
          ivGroupBrush, ivNewUser, ivNewUserTask, llContainerCheckIn, llContainerGroupBrush,
          llContainerUfo, llLearn, llLearntDay, llNewUserTaskContainer, lottieCheckIn,
          lottieNewUserTask, planPager, root, searchBarEdit, searchWordContainer, shadow1, shadow2,
          toCalendarContainer, tvCountdown, tvDay, tvPersistDay, tvSearchWord, tvTodayLearn,
          tvViewStudy, tvViewStudyContainer, txtViewLearn, txtViewReview, vPrimayCardView,
          vPrimayCardViewBg, viewCheckInGuide, viewGuideCheckBrushPosition);
    }
    // Reached only through a break, with id set to the absent view's ID. getResourceName turns the
    // numeric ID into its package:type/entry name. For example, if search_bar_edit is absent, the
    // first twenty-four lookups pass, id becomes R.id.search_bar_edit, its lookup returns null,
    // and the name ends in id/search_bar_edit.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException carrying the resource name. No binding is
    // created, so a caller never gets a partly filled instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
