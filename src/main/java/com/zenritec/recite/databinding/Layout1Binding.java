/*
 * Gives typed access to eighteen child views of the layout1 layout, among them LearnCalendarView,
 * CornerGradientImageView, RoundImageView, UserHeaderView and UserNameView instances as well as
 * plain text, image and layout views. inflate produces the view and passes it to bind. bind looks
 * the views up one at a time in a fixed order and constructs the holder only after all eighteen
 * resolve. If any id is absent, bind stops at the first one in that order and throws a
 * NullPointerException carrying its resource name, so no field of a returned holder is null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.widget.LearnCalendarView;
import com.zenritec.recite.ui.tabmain.view.CornerGradientImageView;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.widget.avatar.RoundImageView;

public final class Layout1Binding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose root is another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LearnCalendarView calendar;

  @NonNull
  public final ConstraintLayout clSlogon;

  @NonNull
  public final TextView holdDays;

  @NonNull
  public final TextView holdDaysIndex;

  @NonNull
  public final CornerGradientImageView imgBg;

  @NonNull
  public final ImageView imgSlogon2;

  @NonNull
  public final RoundImageView ivQrCode2;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ConstraintLayout layoutUser;

  /**
   * Found under rootView by its own id like the other children, so it is a separate view from the
   * root.
   */
  @NonNull
  public final ConstraintLayout learnShareCaptureView;

  @NonNull
  public final LinearLayout llLearnContaienr;

  @NonNull
  public final TextView tvContinous;

  @NonNull
  public final TextView tvContinousIndex;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final UserHeaderView userHead;

  @NonNull
  public final UserNameView userName;

  @NonNull
  public final TextView wordCount;

  @NonNull
  public final TextView wordCountIndex;

  private Layout1Binding(@NonNull ConstraintLayout rootView, @NonNull LearnCalendarView calendar,
                         @NonNull ConstraintLayout clSlogon, @NonNull TextView holdDays,
                         @NonNull TextView holdDaysIndex, @NonNull CornerGradientImageView imgBg,
                         @NonNull ImageView imgSlogon2, @NonNull RoundImageView ivQrCode2,
                         @NonNull ImageView ivRefresh, @NonNull ConstraintLayout layoutUser,
                         @NonNull ConstraintLayout learnShareCaptureView,
                         @NonNull LinearLayout llLearnContaienr, @NonNull TextView tvContinous,
                         @NonNull TextView tvContinousIndex, @NonNull TextView tvDiamond,
                         @NonNull UserHeaderView userHead, @NonNull UserNameView userName,
                         @NonNull TextView wordCount, @NonNull TextView wordCountIndex) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.clSlogon = clSlogon;
    this.holdDays = holdDays;
    this.holdDaysIndex = holdDaysIndex;
    this.imgBg = imgBg;
    this.imgSlogon2 = imgSlogon2;
    this.ivQrCode2 = ivQrCode2;
    this.ivRefresh = ivRefresh;
    this.layoutUser = layoutUser;
    this.learnShareCaptureView = learnShareCaptureView;
    this.llLearnContaienr = llLearnContaienr;
    this.tvContinous = tvContinous;
    this.tvContinousIndex = tvContinousIndex;
    this.tvDiamond = tvDiamond;
    this.userHead = userHead;
    this.userName = userName;
    this.wordCount = wordCount;
    this.wordCountIndex = wordCountIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always left out of the inflate call and done afterwards, so a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout1Binding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each step records the id it is about to search and breaks out on a null result, so after the
    // break id still names that view. If the first sixteen lookups succeed but user_name is
    // missing, id is R.id.user_name, word_count and word_count_index are never searched, and the
    // message names user_name.
    missingId: {
      // The lookup order fixes which id is reported when several are missing: with both calendar
      // and tv_diamond absent, only calendar is named.
      id = R.id.calendar;
      LearnCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.cl_slogon;
      ConstraintLayout clSlogon = ViewBindings.findChildViewById(rootView, id);
      if (clSlogon == null) {
        break missingId;
      }

      id = R.id.hold_days;
      TextView holdDays = ViewBindings.findChildViewById(rootView, id);
      if (holdDays == null) {
        break missingId;
      }

      id = R.id.hold_days_index;
      TextView holdDaysIndex = ViewBindings.findChildViewById(rootView, id);
      if (holdDaysIndex == null) {
        break missingId;
      }

      id = R.id.img_bg;
      CornerGradientImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_slogon2;
      ImageView imgSlogon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSlogon2 == null) {
        break missingId;
      }

      id = R.id.iv_qr_code2;
      RoundImageView ivQrCode2 = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode2 == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layout_user;
      ConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.learn_share_capture_view;
      ConstraintLayout learnShareCaptureView = ViewBindings.findChildViewById(rootView, id);
      if (learnShareCaptureView == null) {
        break missingId;
      }

      id = R.id.ll_learn_contaienr;
      LinearLayout llLearnContaienr = ViewBindings.findChildViewById(rootView, id);
      if (llLearnContaienr == null) {
        break missingId;
      }

      id = R.id.tv_continous;
      TextView tvContinous = ViewBindings.findChildViewById(rootView, id);
      if (tvContinous == null) {
        break missingId;
      }

      id = R.id.tv_continous_index;
      TextView tvContinousIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvContinousIndex == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.user_head;
      UserHeaderView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      UserNameView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.word_count;
      TextView wordCount = ViewBindings.findChildViewById(rootView, id);
      if (wordCount == null) {
        break missingId;
      }

      id = R.id.word_count_index;
      TextView wordCountIndex = ViewBindings.findChildViewById(rootView, id);
      if (wordCountIndex == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. The argument order must match the
      // constructor's, since many arguments share a type and a swap would still compile.
      return new Layout1Binding((ConstraintLayout) rootView, calendar, clSlogon, holdDays,
          holdDaysIndex, imgBg, imgSlogon2, ivQrCode2, ivRefresh, layoutUser, learnShareCaptureView,
          llLearnContaienr, tvContinous, tvContinousIndex, tvDiamond, userHead, userName, wordCount,
          wordCountIndex);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; it throws
    // Resources.NotFoundException instead if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
