/*
 * Binds one inflated list-item layout to typed references for each of its identified child views.
 * Callers either hand an existing view to bind, or use one of the inflate overloads, which create
 * the layout and then delegate to bind. bind looks up each id in a fixed order and builds the
 * binding only when every lookup succeeds. Otherwise it throws at the first missing id, naming it.
 * Each reference is stored once in a final field, so a binding always points at the same view tree
 * it was built from.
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
import com.zenritec.recite.widget.VGradientView;
import androidx.viewpager2.widget.ViewPager2;
import com.selbetro.lib_ui.ClickEffectLayout;
import com.wm.shadow.CustomShadowLayout;

/**
 * Instances hold only view references and no other state. Because the constructor is private, an
 * instance exists only after bind has found every required view. Code holding a binding can
 * therefore use any field without a null check.
 */
public final class LayoutLearnItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object here and to the public root field, so both
   * always refer to one view.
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
   * Declared as a plain View, so callers get only View methods here unless they cast to a more
   * specific type.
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
  public final SimpleDraweeView learnBgImg;

  /**
   * Also typed as a plain View. Only its View properties, such as position and visibility, are
   * reachable through this field.
   */
  @NonNull
  public final View learnPlanGuideLine;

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
   * The same instance as rootView: bind casts the passed view once and hands it to the constructor
   * in both places. This field gives public typed access to the root alongside getRoot.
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
  public final VGradientView vLearnBgGradientBottom;

  @NonNull
  public final VGradientView vLearnBgGradientTop;

  @NonNull
  public final VGradientView vPrimaryBgGradientBottom;

  @NonNull
  public final PlanPrimarySchoolCardView vPrimayCardView;

  @NonNull
  public final View viewCheckInGuide;

  @NonNull
  public final View viewGuideCheckBrushPosition;

  /**
   * Only bind calls this, after every lookup has returned a non-null view. The NonNull annotations
   * therefore describe a guarantee that bind enforces, not a check made here.
   */
  private LayoutLearnItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView animViewLearn, @NonNull CardView animViewLearnContainer,
      @NonNull SimpleDraweeView animViewReview, @NonNull CardView animViewReviewContainer,
      @NonNull ConstraintLayout clTopContainer, @NonNull FrameLayout flPContainer,
      @NonNull ConstraintLayout floatContainer, @NonNull SimpleDraweeView floatWindow,
      @NonNull View imgRedeem, @NonNull ImageView imgSearchWord, @NonNull SimpleDraweeView ivCheckIn,
      @NonNull ImageView ivClear, @NonNull SimpleDraweeView ivGroupBrush,
      @NonNull ImageView ivNewUser, @NonNull ImageView ivNewUserTask,
      @NonNull SimpleDraweeView learnBgImg, @NonNull View learnPlanGuideLine,
      @NonNull FrameLayout llContainerCheckIn, @NonNull FrameLayout llContainerGroupBrush,
      @NonNull LinearLayout llContainerUfo, @NonNull ConstraintLayout llLearn,
      @NonNull RelativeLayout llLearntDay, @NonNull LinearLayout llNewUserTaskContainer,
      @NonNull LottieAnimationView lottieCheckIn, @NonNull MyLottieAnimationView lottieNewUserTask,
      @NonNull ViewPager2 planPager, @NonNull ConstraintLayout root,
      @NonNull EditText searchBarEdit, @NonNull SearchWordContainer searchWordContainer,
      @NonNull CustomShadowLayout shadow1, @NonNull CustomShadowLayout shadow2,
      @NonNull ConstraintLayout toCalendarContainer, @NonNull TextView tvCountdown,
      @NonNull TextView tvDay, @NonNull ResultTickerView tvPersistDay,
      @NonNull TextView tvSearchWord, @NonNull TextView tvTodayLearn, @NonNull TextView tvViewStudy,
      @NonNull ClickEffectLayout tvViewStudyContainer, @NonNull BtnTextView txtViewLearn,
      @NonNull BtnTextView txtViewReview, @NonNull VGradientView vLearnBgGradientBottom,
      @NonNull VGradientView vLearnBgGradientTop, @NonNull VGradientView vPrimaryBgGradientBottom,
      @NonNull PlanPrimarySchoolCardView vPrimayCardView, @NonNull View viewCheckInGuide,
      @NonNull View viewGuideCheckBrushPosition) {
    // Each argument is stored as given, with no validation or copying. The binding shares the live
    // views, so changes made through a field show on screen.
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
    this.learnBgImg = learnBgImg;
    this.learnPlanGuideLine = learnPlanGuideLine;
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
    this.vLearnBgGradientBottom = vLearnBgGradientBottom;
    this.vLearnBgGradientTop = vLearnBgGradientTop;
    this.vPrimaryBgGradientBottom = vPrimaryBgGradientBottom;
    this.vPrimayCardView = vPrimayCardView;
    this.viewCheckInGuide = viewCheckInGuide;
    this.viewGuideCheckBrushPosition = viewGuideCheckBrushPosition;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout. This matches the cast bind
   * applies to the root view before constructing the instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot build
   * layout params for the layout's root, so its XML layout attributes are not applied. Use the
   * three-argument overload when the view will go into a known container.
   */
  @NonNull
  public static LayoutLearnItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params even when attachToParent is false. This lets a list
   * adapter inflate an item against its container and leave attaching to the container itself.
   */
  @NonNull
  public static LayoutLearnItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs. Attachment, when requested, is done separately below.
    View root = inflater.inflate(R.layout.layout_learn_item_view, parent, false);
    // When attachToParent is true the caller must supply a non-null parent. The root is added at
    // the end of the parent's children with the layout params built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any required id fails the same way whether
    // it was inflated or bound directly.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, such as one recycled by a list. It checks that the view has
   * every required child before any field is exposed. The lookups run in a fixed order and stop at
   * the first failure, so only one missing id is ever reported, even if several are absent.
   */
  @NonNull
  public static LayoutLearnItemViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that failed,
    // which the error path below turns into a readable name.
    int id;
    // A labeled block, not a loop: each break jumps straight to the code after the block. The only
    // way out of the block without throwing is the return at its end.
    missingId: {
      id = R.id.anim_view_learn;
      // findChildViewById returns null when no matching view is found, which triggers the break. A
      // view that exists but has a different class fails differently: the assignment's implicit
      // cast throws ClassCastException rather than reaching the missing-id message.
      SimpleDraweeView animViewLearn = ViewBindings.findChildViewById(rootView, id);
      if (animViewLearn == null) {
        break missingId;
      }

      id = R.id.anim_view_learn_container;
      CardView animViewLearnContainer = ViewBindings.findChildViewById(rootView, id);
      if (animViewLearnContainer == null) {
        break missingId;
      }

      id = R.id.anim_view_review;
      SimpleDraweeView animViewReview = ViewBindings.findChildViewById(rootView, id);
      if (animViewReview == null) {
        break missingId;
      }

      id = R.id.anim_view_review_container;
      CardView animViewReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (animViewReviewContainer == null) {
        break missingId;
      }

      id = R.id.cl_top_container;
      ConstraintLayout clTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTopContainer == null) {
        break missingId;
      }

      id = R.id.fl_p_container;
      FrameLayout flPContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPContainer == null) {
        break missingId;
      }

      id = R.id.float_container;
      ConstraintLayout floatContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatContainer == null) {
        break missingId;
      }

      id = R.id.float_window;
      SimpleDraweeView floatWindow = ViewBindings.findChildViewById(rootView, id);
      if (floatWindow == null) {
        break missingId;
      }

      id = R.id.img_redeem;
      View imgRedeem = ViewBindings.findChildViewById(rootView, id);
      if (imgRedeem == null) {
        break missingId;
      }

      id = R.id.img_search_word;
      ImageView imgSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchWord == null) {
        break missingId;
      }

      id = R.id.iv_check_in;
      SimpleDraweeView ivCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIn == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_group_brush;
      SimpleDraweeView ivGroupBrush = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupBrush == null) {
        break missingId;
      }

      id = R.id.iv_new_user;
      ImageView ivNewUser = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUser == null) {
        break missingId;
      }

      id = R.id.iv_new_user_task;
      ImageView ivNewUserTask = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserTask == null) {
        break missingId;
      }

      id = R.id.learn_bg_img;
      SimpleDraweeView learnBgImg = ViewBindings.findChildViewById(rootView, id);
      if (learnBgImg == null) {
        break missingId;
      }

      id = R.id.learn_plan_guide_line;
      View learnPlanGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (learnPlanGuideLine == null) {
        break missingId;
      }

      id = R.id.ll_container_check_in;
      FrameLayout llContainerCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCheckIn == null) {
        break missingId;
      }

      id = R.id.ll_container_group_brush;
      FrameLayout llContainerGroupBrush = ViewBindings.findChildViewById(rootView, id);
      if (llContainerGroupBrush == null) {
        break missingId;
      }

      id = R.id.ll_container_ufo;
      LinearLayout llContainerUfo = ViewBindings.findChildViewById(rootView, id);
      if (llContainerUfo == null) {
        break missingId;
      }

      id = R.id.ll_learn;
      ConstraintLayout llLearn = ViewBindings.findChildViewById(rootView, id);
      if (llLearn == null) {
        break missingId;
      }

      id = R.id.ll_learnt_day;
      RelativeLayout llLearntDay = ViewBindings.findChildViewById(rootView, id);
      if (llLearntDay == null) {
        break missingId;
      }

      id = R.id.ll_new_user_task_container;
      LinearLayout llNewUserTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNewUserTaskContainer == null) {
        break missingId;
      }

      id = R.id.lottie_check_in;
      LottieAnimationView lottieCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (lottieCheckIn == null) {
        break missingId;
      }

      id = R.id.lottie_new_user_task;
      MyLottieAnimationView lottieNewUserTask = ViewBindings.findChildViewById(rootView, id);
      if (lottieNewUserTask == null) {
        break missingId;
      }

      id = R.id.plan_pager;
      ViewPager2 planPager = ViewBindings.findChildViewById(rootView, id);
      if (planPager == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast, so it needs no null check. If the view passed
      // in is not a ConstraintLayout, this throws ClassCastException, but only after all the
      // earlier ids have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups continue after the cast. A missing search_bar_edit is therefore reported only when
      // the root is already known to be a ConstraintLayout.
      id = R.id.search_bar_edit;
      EditText searchBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchBarEdit == null) {
        break missingId;
      }

      id = R.id.search_word_container;
      SearchWordContainer searchWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchWordContainer == null) {
        break missingId;
      }

      id = R.id.shadow_1;
      CustomShadowLayout shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      id = R.id.shadow_2;
      CustomShadowLayout shadow2 = ViewBindings.findChildViewById(rootView, id);
      if (shadow2 == null) {
        break missingId;
      }

      id = R.id.to_calendar_container;
      ConstraintLayout toCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toCalendarContainer == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The declared type is the custom ResultTickerView. The view with this id must be that class
      // or a subclass, or the assignment throws ClassCastException.
      id = R.id.tv_persist_day;
      ResultTickerView tvPersistDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPersistDay == null) {
        break missingId;
      }

      id = R.id.tv_search_word;
      TextView tvSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWord == null) {
        break missingId;
      }

      id = R.id.tv_today_learn;
      TextView tvTodayLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLearn == null) {
        break missingId;
      }

      id = R.id.tv_view_study;
      TextView tvViewStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStudy == null) {
        break missingId;
      }

      // Typed as ClickEffectLayout, a layout rather than a TextView. Code needing the text should
      // go through tvViewStudy, which bind looks up separately.
      id = R.id.tv_view_study_container;
      ClickEffectLayout tvViewStudyContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStudyContainer == null) {
        break missingId;
      }

      id = R.id.txt_view_learn;
      BtnTextView txtViewLearn = ViewBindings.findChildViewById(rootView, id);
      if (txtViewLearn == null) {
        break missingId;
      }

      id = R.id.txt_view_review;
      BtnTextView txtViewReview = ViewBindings.findChildViewById(rootView, id);
      if (txtViewReview == null) {
        break missingId;
      }

      id = R.id.v_learn_bg_gradient_bottom;
      VGradientView vLearnBgGradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLearnBgGradientBottom == null) {
        break missingId;
      }

      id = R.id.v_learn_bg_gradient_top;
      VGradientView vLearnBgGradientTop = ViewBindings.findChildViewById(rootView, id);
      if (vLearnBgGradientTop == null) {
        break missingId;
      }

      id = R.id.v_primary_bg_gradient_bottom;
      VGradientView vPrimaryBgGradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (vPrimaryBgGradientBottom == null) {
        break missingId;
      }

      id = R.id.v_primay_card_view;
      PlanPrimarySchoolCardView vPrimayCardView = ViewBindings.findChildViewById(rootView, id);
      if (vPrimayCardView == null) {
        break missingId;
      }

      id = R.id.view_check_in_guide;
      View viewCheckInGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckInGuide == null) {
        break missingId;
      }

      // The final check. Passing it means every required view was found, so the constructor below
      // receives only non-null arguments.
      id = R.id.view_guide_check_brush_position;
      View viewGuideCheckBrushPosition = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideCheckBrushPosition == null) {
        break missingId;
      }

      // rootView is cast again here and passed as both the private root and the public root field.
      // The two therefore always match.
      return new LayoutLearnItemViewBinding((ConstraintLayout) rootView, animViewLearn,
          animViewLearnContainer, animViewReview, animViewReviewContainer, clTopContainer,
          flPContainer, floatContainer, floatWindow, imgRedeem, imgSearchWord, ivCheckIn, ivClear,
          ivGroupBrush, ivNewUser, ivNewUserTask, learnBgImg, learnPlanGuideLine,
          llContainerCheckIn, llContainerGroupBrush, llContainerUfo, llLearn, llLearntDay,
          llNewUserTaskContainer, lottieCheckIn, lottieNewUserTask, planPager, root, searchBarEdit,
          searchWordContainer, shadow1, shadow2, toCalendarContainer, tvCountdown, tvDay,
          tvPersistDay, tvSearchWord, tvTodayLearn, tvViewStudy, tvViewStudyContainer, txtViewLearn,
          txtViewReview, vLearnBgGradientBottom, vLearnBgGradientTop, vPrimaryBgGradientBottom,
          vPrimayCardView, viewCheckInGuide, viewGuideCheckBrushPosition);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null. For
    // example, if every check before tv_day passes and tv_day is absent, id is R.id.tv_day, and
    // getResourceName yields a name of the form package:id/tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message carries the resource name. A
    // layout that lacks a required view cannot produce a half-filled binding; the caller gets this
    // exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
