/*
 * Connects the user card dialog's twenty-three view fields to views in its inflated layout and
 * releases them again. The constructor looks each id up in source and writes the result straight
 * into the dialog's public fields. The dialog reads those fields in initView and in its state
 * methods. unbind nulls the same fields so the dialog no longer holds the view tree. Construction
 * has to come before any dialog code that touches a bound view, and unbind may be called only
 * once.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;

public final class UserInfoDialog_ViewBinding implements Unbinder {
  public UserInfoDialog target;

  @UiThread
  public UserInfoDialog_ViewBinding(UserInfoDialog target, View source) {
    // Keeping target lets unbind know which dialog to clear and whether it has already run.
    this.target = target;

    // Each required lookup throws when the id is missing from source or resolves to a view of
    // another class, so one absent view stops the whole binding.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", UserNameView.class);
    target.tvHeartNumb = Utils.findRequiredViewAsType(source, R.id.tv_heart_numb, "field 'tvHeartNumb'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    target.tvHasLearnWord = Utils.findRequiredViewAsType(source, R.id.tv_has_learn_word, "field 'tvHasLearnWord'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
    target.tvHasLearnDay = Utils.findRequiredViewAsType(source, R.id.tv_has_learn_day, "field 'tvHasLearnDay'", TextView.class);
    target.imgHeatNumb = Utils.findRequiredViewAsType(source, R.id.img_heart_numb, "field 'imgHeatNumb'", ImageView.class);
    target.tvHasInspiration = Utils.findRequiredViewAsType(source, R.id.tv_has_inspiration, "field 'tvHasInspiration'", TextView.class);
    target.tvHasJigsaw = Utils.findRequiredViewAsType(source, R.id.tv_has_jigsaw, "", TextView.class);
    target.llAppraiseContainer = Utils.findRequiredViewAsType(source, R.id.ll_appraise_container, "field 'llAppraiseContainer'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", UserHeaderView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", FrameLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorView'", LinearLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'mLinearLayout'", LinearLayout.class);
    // mBorderView is declared as a plain View, so it is fetched without a type check.
    target.mBorderView = Utils.findRequiredView(source, R.id.border_view, "field 'mBorderView'");
    target.mContributionLikeTv = Utils.findRequiredViewAsType(source, R.id.tv_contribution_like, "field 'mContributionLikeTv'", TextView.class);
    target.mUserDescLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_desc, "field 'mUserDescLayout'", LinearLayout.class);
    target.mVipTopBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_top_bg, "field 'mVipTopBg'", ImageView.class);
  }

  @Override
    public void unbind() {
    UserInfoDialog target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so the binding itself stops referring to the dialog;
    // every field set in the constructor is then reset here.
    this.target = null;

    target.tvUserName = null;
    target.tvHeartNumb = null;
    target.tvIdentity = null;
    target.tvContent = null;
    target.tvHasLearnWord = null;
    target.imgGender = null;
    target.tvHasLearnDay = null;
    target.imgHeatNumb = null;
    target.tvHasInspiration = null;
    target.tvHasJigsaw = null;
    target.llAppraiseContainer = null;
    target.lottieAnimationView = null;
    target.imgAvatar = null;
    target.statusLayout = null;
    target.errorView = null;
    target.shimmerFrameLayout = null;
    target.tvRetry = null;
    target.tvBtn = null;
    target.mLinearLayout = null;
    target.mBorderView = null;
    target.mContributionLikeTv = null;
    target.mUserDescLayout = null;
    target.mVipTopBg = null;
  }
}
