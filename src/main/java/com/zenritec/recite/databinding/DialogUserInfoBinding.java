/*
 * Holds typed references to the views of the dialog_user_info layout so callers can reach them
 * without their own lookups. Both inflate overloads inflate the layout and end in bind. Callers
 * can also pass an already inflated root straight to bind. bind resolves twenty-five required
 * children in a fixed order and calls the private constructor only when all are found; otherwise
 * it throws, so every public field of a returned binding is non-null. All fields are final and set
 * once, so a binding always refers to the views of the one root it was built from.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class DialogUserInfoBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot. The trailing underscore keeps it
   * apart from the public rootView field, which holds a different view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View borderView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView icLoading;

  @NonNull
  public final UserHeaderView imgAvatar;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgHeartNumb;

  @NonNull
  public final ImageView ivVipTopBg;

  @NonNull
  public final LinearLayout llAppraiseContainer;

  @NonNull
  public final LinearLayout llUserDesc;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * The child whose id is R.id.rootView, a DialogContainerView inside the root. It is not the
   * view getRoot returns.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContributionLike;

  @NonNull
  public final TextView tvHasInspiration;

  @NonNull
  public final TextView tvHasJigsaw;

  @NonNull
  public final TextView tvHasLearnDay;

  @NonNull
  public final TextView tvHasLearnWord;

  @NonNull
  public final TextView tvHeartNumb;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final BtnTextView tvRetry;

  @NonNull
  public final UserNameView tvUserName;

  /**
   * Private, so bind is the only path to an instance and each argument has already been found and
   * checked for null. Parameters follow the same order as the lookups in bind.
   */
  private DialogUserInfoBinding(@NonNull RelativeLayout rootView_, @NonNull View borderView,
      @NonNull TextView content, @NonNull LinearLayout errorLayout, @NonNull ImageView icLoading,
      @NonNull UserHeaderView imgAvatar, @NonNull ImageView imgGender,
      @NonNull ImageView imgHeartNumb, @NonNull ImageView ivVipTopBg,
      @NonNull LinearLayout llAppraiseContainer, @NonNull LinearLayout llUserDesc,
      @NonNull LinearLayout llUserInfo, @NonNull LottieAnimationView lottie,
      @NonNull DialogContainerView rootView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull FrameLayout statusLayout, @NonNull TextView tvBtn,
      @NonNull TextView tvContributionLike, @NonNull TextView tvHasInspiration,
      @NonNull TextView tvHasJigsaw, @NonNull TextView tvHasLearnDay,
      @NonNull TextView tvHasLearnWord, @NonNull TextView tvHeartNumb, @NonNull TextView tvIdentity,
      @NonNull BtnTextView tvRetry, @NonNull UserNameView tvUserName) {
    this.rootView_ = rootView_;
    this.borderView = borderView;
    this.content = content;
    this.errorLayout = errorLayout;
    this.icLoading = icLoading;
    this.imgAvatar = imgAvatar;
    this.imgGender = imgGender;
    this.imgHeartNumb = imgHeartNumb;
    this.ivVipTopBg = ivVipTopBg;
    this.llAppraiseContainer = llAppraiseContainer;
    this.llUserDesc = llUserDesc;
    this.llUserInfo = llUserInfo;
    this.lottie = lottie;
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.statusLayout = statusLayout;
    this.tvBtn = tvBtn;
    this.tvContributionLike = tvContributionLike;
    this.tvHasInspiration = tvHasInspiration;
    this.tvHasJigsaw = tvHasJigsaw;
    this.tvHasLearnDay = tvHasLearnDay;
    this.tvHasLearnWord = tvHasLearnWord;
    this.tvHeartNumb = tvHeartNumb;
    this.tvIdentity = tvIdentity;
    this.tvRetry = tvRetry;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the RelativeLayout that bind cast, not the DialogContainerView child held in rootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the inflater has no container to resolve the layout_ attributes of the root
   * element against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so that it returns the new root rather than the
    // parent. A non-null parent still supplies layout params for the root. The actual attach is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_user_info, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. It must have a RelativeLayout root and contain every id
   * listed below.
   */
  @NonNull
  public static DialogUserInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, breaks out with its id.
    int id;
    // When several views are missing, only the first one in this lookup order is reported, because
    // the block is left at the first failure and id keeps that value.
    missingId: {
      id = R.id.border_view;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when the id is absent.
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.content;
      // The generic return type is inferred from this TextView local, so a view of an unrelated
      // class under this id fails here with ClassCastException rather than with the missing-id
      // message.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.ic_loading;
      ImageView icLoading = ViewBindings.findChildViewById(rootView, id);
      if (icLoading == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      UserHeaderView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_heart_numb;
      ImageView imgHeartNumb = ViewBindings.findChildViewById(rootView, id);
      if (imgHeartNumb == null) {
        break missingId;
      }

      id = R.id.iv_vip_top_bg;
      ImageView ivVipTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTopBg == null) {
        break missingId;
      }

      id = R.id.ll_appraise_container;
      LinearLayout llAppraiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAppraiseContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_desc;
      LinearLayout llUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (llUserDesc == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The child with id R.id.rootView goes into a local named containerView so it does not
      // shadow the rootView parameter. That parameter is still needed for the later lookups and
      // the final cast.
      DialogContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      FrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_contribution_like;
      TextView tvContributionLike = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionLike == null) {
        break missingId;
      }

      id = R.id.tv_has_inspiration;
      TextView tvHasInspiration = ViewBindings.findChildViewById(rootView, id);
      if (tvHasInspiration == null) {
        break missingId;
      }

      id = R.id.tv_has_jigsaw;
      TextView tvHasJigsaw = ViewBindings.findChildViewById(rootView, id);
      if (tvHasJigsaw == null) {
        break missingId;
      }

      id = R.id.tv_has_learn_day;
      TextView tvHasLearnDay = ViewBindings.findChildViewById(rootView, id);
      if (tvHasLearnDay == null) {
        break missingId;
      }

      id = R.id.tv_has_learn_word;
      TextView tvHasLearnWord = ViewBindings.findChildViewById(rootView, id);
      if (tvHasLearnWord == null) {
        break missingId;
      }

      id = R.id.tv_heart_numb;
      TextView tvHeartNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartNumb == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      BtnTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      UserNameView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed, so a root of another
      // class throws ClassCastException even when every child is present. Argument order must
      // match the constructor, since many parameters share the type TextView and a swap would
      // still compile.
      return new DialogUserInfoBinding((RelativeLayout) rootView, borderView, content, errorLayout,
          icLoading, imgAvatar, imgGender, imgHeartNumb, ivVipTopBg, llAppraiseContainer, llUserDesc,
          llUserInfo, lottie, containerView, shimmerLayout, statusLayout, tvBtn, tvContributionLike,
          tvHasInspiration, tvHasJigsaw, tvHasLearnDay, tvHasLearnWord, tvHeartNumb, tvIdentity,
          tvRetry, tvUserName);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. For
    // example, a missing tv_retry is reported with that entry name after lookups one to
    // twenty-three passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
