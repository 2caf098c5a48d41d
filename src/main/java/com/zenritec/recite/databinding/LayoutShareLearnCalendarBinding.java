/*
 * Binds the learn-calendar share layout, holding eighteen descendant views as non-null final
 * fields and the root as a private field returned by getRoot(). The inflate overloads create the
 * view tree from the layout resource and forward its root to bind. bind runs one lookup per field
 * in a fixed order and constructs the binding only when every lookup found a view. If a lookup
 * fails, bind stops at that point and throws a NullPointerException carrying that view's resource
 * name. No other state is kept, so the binding simply mirrors the tree it was built from.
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

/**
 * Every instance comes from bind, so each public field is a view that was actually found under the
 * root.
 */
public final class LayoutShareLearnCalendarBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot().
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
   * This ConstraintLayout is found among the root's descendants, so it is a different view from
   * the one returned by getRoot().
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

  /**
   * The last lookup in bind; an instance exists only if this one and all seventeen before it
   * succeeded.
   */
  @NonNull
  public final TextView wordCountIndex;

  /**
   * The constructor is private so that bind is the only caller. It assigns the references without
   * checks, trusting bind's lookups.
   */
  private LayoutShareLearnCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LearnCalendarView calendar, @NonNull ConstraintLayout clSlogon,
      @NonNull TextView holdDays, @NonNull TextView holdDaysIndex,
      @NonNull CornerGradientImageView imgBg, @NonNull ImageView imgSlogon2,
      @NonNull RoundImageView ivQrCode2, @NonNull ImageView ivRefresh,
      @NonNull ConstraintLayout layoutUser, @NonNull ConstraintLayout learnShareCaptureView,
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
  public static LayoutShareLearnCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent to size layout params against, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareLearnCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; false prevents it from attaching, so bind
    // always receives the layout's own root. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_share_learn_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareLearnCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step writes its ID into id before searching, so a break always leaves id naming the
    // failed lookup. If rootView is not a ViewGroup, findChildViewById returns null for every ID,
    // so the very first step breaks and calendar is the ID reported. A found view of the wrong
    // class instead throws ClassCastException at its assignment, because the lookup is generic.
    missingId: {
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

      // All eighteen lookups succeeded. The root is cast here, so a root that is not a
      // ConstraintLayout but still contains every child throws ClassCastException at this point.
      return new LayoutShareLearnCalendarBinding((ConstraintLayout) rootView, calendar, clSlogon,
          holdDays, holdDaysIndex, imgBg, imgSlogon2, ivQrCode2, ivRefresh, layoutUser,
          learnShareCaptureView, llLearnContaienr, tvContinous, tvContinousIndex, tvDiamond,
          userHead, userName, wordCount, wordCountIndex);
    }
    // getResourceName returns the package:type/entry form, so a missing word_count_index produces
    // a message ending in ":id/word_count_index".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
