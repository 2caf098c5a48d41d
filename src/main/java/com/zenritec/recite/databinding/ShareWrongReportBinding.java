/*
 * Gives typed, non-null references to the views of the share_wrong_report layout. The layout has
 * the same background, logo, QR code and user header views as the lesson report, plus a
 * RecyclerView in place of the count rows. Both inflate methods end in bind, which looks up the
 * thirteen child views in a fixed order and builds the instance only if all of them are present.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.widget.avatar.RoundImageView;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class ShareWrongReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View imgBg;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final ImageView imgSlogon2;

  @NonNull
  public final RoundImageView ivQrCode2;

  @NonNull
  public final ImageView learnLogo;

  @NonNull
  public final ConstraintLayout learnShareCaptureView;

  /**
   * This class sets neither an adapter nor a layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final ImageView sentence;

  @NonNull
  public final TextView tvLearnTime;

  /**
   * Declared as an ImageView, so it is set with a drawable, not text.
   */
  @NonNull
  public final ImageView tvPercent;

  @NonNull
  public final TextView tvRateCount;

  @NonNull
  public final UserHeaderView userHead;

  @NonNull
  public final UserNameView userName;

  /**
   * Only stores the references; bind has already done every lookup and null check.
   */
  private ShareWrongReportBinding(@NonNull ConstraintLayout rootView, @NonNull View imgBg,
      @NonNull ImageView imgReward, @NonNull ImageView imgSlogon2,
      @NonNull RoundImageView ivQrCode2, @NonNull ImageView learnLogo,
      @NonNull ConstraintLayout learnShareCaptureView, @NonNull RecyclerView rvQuestion,
      @NonNull ImageView sentence, @NonNull TextView tvLearnTime, @NonNull ImageView tvPercent,
      @NonNull TextView tvRateCount, @NonNull UserHeaderView userHead,
      @NonNull UserNameView userName) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgReward = imgReward;
    this.imgSlogon2 = imgSlogon2;
    this.ivQrCode2 = ivQrCode2;
    this.learnLogo = learnLogo;
    this.learnShareCaptureView = learnShareCaptureView;
    this.rvQuestion = rvQuestion;
    this.sentence = sentence;
    this.tvLearnTime = tvLearnTime;
    this.tvPercent = tvPercent;
    this.tvRateCount = tvRateCount;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareWrongReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and does not receive a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareWrongReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the new root, which bind needs.
    View root = inflater.inflate(R.layout.share_wrong_report, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareWrongReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each search, so a break carries the failing id out. Only the first
    // gap in this order is reported: with rv_question and user_head both absent, the message names
    // rv_question.
    missingId: {
      id = R.id.img_bg;
      View imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_reward;
      ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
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

      id = R.id.learn_logo;
      ImageView learnLogo = ViewBindings.findChildViewById(rootView, id);
      if (learnLogo == null) {
        break missingId;
      }

      id = R.id.learn_share_capture_view;
      ConstraintLayout learnShareCaptureView = ViewBindings.findChildViewById(rootView, id);
      if (learnShareCaptureView == null) {
        break missingId;
      }

      id = R.id.rv_question;
      // The generic lookup takes the declared type of the local, so a view of another class with
      // this id throws a ClassCastException rather than returning null.
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.sentence;
      ImageView sentence = ViewBindings.findChildViewById(rootView, id);
      if (sentence == null) {
        break missingId;
      }

      id = R.id.tv_learn_time;
      TextView tvLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnTime == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      ImageView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_rate_count;
      TextView tvRateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCount == null) {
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

      // Throws a ClassCastException if the layout's root is not a ConstraintLayout, even after
      // every child has been found.
      return new ShareWrongReportBinding((ConstraintLayout) rootView, imgBg, imgReward, imgSlogon2,
          ivQrCode2, learnLogo, learnShareCaptureView, rvQuestion, sentence, tvLearnTime, tvPercent,
          tvRateCount, userHead, userName);
    }
    // Reached only through a break; the message carries the full resource name, such as
    // <package>:id/rv_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
