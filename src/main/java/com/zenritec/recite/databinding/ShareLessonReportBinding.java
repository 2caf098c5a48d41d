/*
 * Gives typed, non-null references to the views of the share_lesson_report layout, so callers can
 * fill in the lesson report without their own id lookups. Both inflate methods end in bind, and a
 * caller can also pass an already inflated tree to bind directly. bind looks up the twenty-two
 * child views by id in a fixed order and builds the instance only when every one is found;
 * otherwise it throws, naming the first missing id. The fields are final, so an instance stays
 * tied to one view tree for its whole life.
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
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.widget.avatar.RoundImageView;

/**
 * The constructor is private and only bind calls it, so every instance has passed the full id
 * check.
 */
public final class ShareLessonReportBinding implements ViewBinding {
  /**
   * The inflated root itself, cast from the View given to bind, and the object getRoot hands out.
   */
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

  /**
   * A ConstraintLayout nested under the root and separate from rootView, found by its own id like
   * any other child.
   */
  @NonNull
  public final ConstraintLayout learnShareCaptureView;

  @NonNull
  public final LinearLayout llCountLayout;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ConstraintLayout rlResultCard;

  @NonNull
  public final ImageView sentence;

  @NonNull
  public final TextView tvImportantWordCount;

  @NonNull
  public final TextView tvLearnTime;

  /**
   * Declared as an ImageView, unlike every other tv-prefixed field here, so callers set it with a
   * drawable rather than text.
   */
  @NonNull
  public final ImageView tvPercent;

  @NonNull
  public final TextView tvRateCount;

  @NonNull
  public final TextView tvSentenceCount;

  @NonNull
  public final TextView tvSentenceCountNum;

  @NonNull
  public final TextView tvSpeakCount;

  @NonNull
  public final TextView tvSpeakCountNum;

  @NonNull
  public final TextView tvUserLearnDays;

  @NonNull
  public final TextView tvWordCountNum;

  @NonNull
  public final UserHeaderView userHead;

  @NonNull
  public final UserNameView userName;

  /**
   * Only stores references: bind has already found every view and checked it for null before
   * calling this.
   */
  private ShareLessonReportBinding(@NonNull ConstraintLayout rootView, @NonNull View imgBg,
      @NonNull ImageView imgReward, @NonNull ImageView imgSlogon2,
      @NonNull RoundImageView ivQrCode2, @NonNull ImageView learnLogo,
      @NonNull ConstraintLayout learnShareCaptureView, @NonNull LinearLayout llCountLayout,
      @NonNull LinearLayout llTitle, @NonNull ConstraintLayout rlResultCard,
      @NonNull ImageView sentence, @NonNull TextView tvImportantWordCount,
      @NonNull TextView tvLearnTime, @NonNull ImageView tvPercent, @NonNull TextView tvRateCount,
      @NonNull TextView tvSentenceCount, @NonNull TextView tvSentenceCountNum,
      @NonNull TextView tvSpeakCount, @NonNull TextView tvSpeakCountNum,
      @NonNull TextView tvUserLearnDays, @NonNull TextView tvWordCountNum,
      @NonNull UserHeaderView userHead, @NonNull UserNameView userName) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgReward = imgReward;
    this.imgSlogon2 = imgSlogon2;
    this.ivQrCode2 = ivQrCode2;
    this.learnLogo = learnLogo;
    this.learnShareCaptureView = learnShareCaptureView;
    this.llCountLayout = llCountLayout;
    this.llTitle = llTitle;
    this.rlResultCard = rlResultCard;
    this.sentence = sentence;
    this.tvImportantWordCount = tvImportantWordCount;
    this.tvLearnTime = tvLearnTime;
    this.tvPercent = tvPercent;
    this.tvRateCount = tvRateCount;
    this.tvSentenceCount = tvSentenceCount;
    this.tvSentenceCountNum = tvSentenceCountNum;
    this.tvSpeakCount = tvSpeakCount;
    this.tvSpeakCountNum = tvSpeakCountNum;
    this.tvUserLearnDays = tvUserLearnDays;
    this.tvWordCountNum = tvWordCountNum;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLessonReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached, and the layout params declared on the XML
    // root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLessonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the new root rather than the
    // parent, which is what bind needs; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.share_lesson_report, parent, false);
    // Attaching is done by hand instead, so parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLessonReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before it searches, so after a break id holds the id that failed. Views
    // are checked in constructor order and only the first gap is reported: if img_reward and
    // user_name are both absent, the message names img_reward.
    missingId: {
      id = R.id.img_bg;
      View imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_reward;
      // findChildViewById is generic and takes the type of the local it is assigned to, so a view
      // of another class with this id fails here with a ClassCastException, not with null.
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

      id = R.id.ll_count_layout;
      LinearLayout llCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCountLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_result_card;
      ConstraintLayout rlResultCard = ViewBindings.findChildViewById(rootView, id);
      if (rlResultCard == null) {
        break missingId;
      }

      id = R.id.sentence;
      ImageView sentence = ViewBindings.findChildViewById(rootView, id);
      if (sentence == null) {
        break missingId;
      }

      id = R.id.tv_important_word_count;
      TextView tvImportantWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantWordCount == null) {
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

      id = R.id.tv_sentence_count;
      TextView tvSentenceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceCount == null) {
        break missingId;
      }

      id = R.id.tv_sentence_count_num;
      TextView tvSentenceCountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceCountNum == null) {
        break missingId;
      }

      id = R.id.tv_speak_count;
      TextView tvSpeakCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakCount == null) {
        break missingId;
      }

      id = R.id.tv_speak_count_num;
      TextView tvSpeakCountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakCountNum == null) {
        break missingId;
      }

      id = R.id.tv_user_learn_days;
      TextView tvUserLearnDays = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLearnDays == null) {
        break missingId;
      }

      id = R.id.tv_word_count_num;
      TextView tvWordCountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCountNum == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after all the child lookups have succeeded.
      return new ShareLessonReportBinding((ConstraintLayout) rootView, imgBg, imgReward, imgSlogon2,
          ivQrCode2, learnLogo, learnShareCaptureView, llCountLayout, llTitle, rlResultCard,
          sentence, tvImportantWordCount, tvLearnTime, tvPercent, tvRateCount, tvSentenceCount,
          tvSentenceCountNum, tvSpeakCount, tvSpeakCountNum, tvUserLearnDays, tvWordCountNum,
          userHead, userName);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing user_head reads as <package>:id/user_head. This local missingId is separate from the
    // block label with the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
