/*
 * Binds the views of the layout4 resource into one object of typed, non-null references. Both
 * inflate methods end in bind, which looks up twenty required children by ID in a fixed order,
 * stops at the first missing one, and otherwise hands them all to the private constructor. Several
 * IDs match ones bound by Layout2 and Layout3, such as img_bg, iv_qr_code2,
 * learn_share_capture_view, user_head and user_name. Code filling these shared views can work the
 * same way across the layouts, as long as the types agree.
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

public final class Layout4Binding implements ViewBinding {
  /**
   * Same object bind was given, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, as in Layout2, whereas Layout3 types the same ID as
   * CornerGradientImageView.
   */
  @NonNull
  public final View imgBg;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final ImageView imgSlogon2;

  /**
   * Same ID and type as Layout2's ivQrCode2.
   */
  @NonNull
  public final RoundImageView ivQrCode2;

  @NonNull
  public final ImageView learnLogo;

  /**
   * A ConstraintLayout found inside the root; the root itself is never looked up by this ID,
   * because findChildViewById searches only below the root.
   */
  @NonNull
  public final ConstraintLayout learnShareCaptureView;

  @NonNull
  public final LinearLayout llCountLayout;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Another ConstraintLayout inside the root. It is required, so a layout without rl_result_card
   * fails in bind.
   */
  @NonNull
  public final ConstraintLayout rlResultCard;

  @NonNull
  public final ImageView sentence;

  @NonNull
  public final TextView tvLearnDays;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvRateCount;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTitleDuration;

  @NonNull
  public final TextView tvTitleLearntCount;

  @NonNull
  public final TextView tvTitlePersistDay;

  @NonNull
  public final TextView tvWordCount;

  @NonNull
  public final UserHeaderView userHead;

  @NonNull
  public final UserNameView userName;

  /**
   * Private so that every instance comes from bind, which has already checked each of the twenty
   * children for null.
   */
  private Layout4Binding(@NonNull ConstraintLayout rootView, @NonNull View imgBg,
      @NonNull ImageView imgReward, @NonNull ImageView imgSlogon2,
      @NonNull RoundImageView ivQrCode2, @NonNull ImageView learnLogo,
      @NonNull ConstraintLayout learnShareCaptureView, @NonNull LinearLayout llCountLayout,
      @NonNull LinearLayout llTitle, @NonNull ConstraintLayout rlResultCard,
      @NonNull ImageView sentence, @NonNull TextView tvLearnDays, @NonNull TextView tvPercent,
      @NonNull TextView tvRateCount, @NonNull TextView tvTimeCount,
      @NonNull TextView tvTitleDuration, @NonNull TextView tvTitleLearntCount,
      @NonNull TextView tvTitlePersistDay, @NonNull TextView tvWordCount,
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
    this.tvLearnDays = tvLearnDays;
    this.tvPercent = tvPercent;
    this.tvRateCount = tvRateCount;
    this.tvTimeCount = tvTimeCount;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitleLearntCount = tvTitleLearntCount;
    this.tvTitlePersistDay = tvTitlePersistDay;
    this.tvWordCount = tvWordCount;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated with attachToRoot false and added by hand afterwards, so the
   * returned binding does not depend on the attach choice. attachToParent true needs a non-null
   * parent, since addView is called on it.
   */
  @NonNull
  public static Layout4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout4Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break leaves id naming the view that
    // failed. The order is fixed: if both tv_percent and user_name were missing, only tv_percent
    // would be reported, since it is checked earlier.
    missingId: {
      id = R.id.img_bg;
      // The result type comes from the local variable; a view with this ID but of an incompatible
      // class throws ClassCastException instead of reaching the null branch.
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
      // This lookup must pass like the others: a layout variant that omits the capture container
      // cannot be bound at all.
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

      id = R.id.tv_learn_days;
      TextView tvLearnDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnDays == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_rate_count;
      TextView tvRateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCount == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_title_duration;
      TextView tvTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDuration == null) {
        break missingId;
      }

      id = R.id.tv_title_learnt_count;
      TextView tvTitleLearntCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLearntCount == null) {
        break missingId;
      }

      id = R.id.tv_title_persist_day;
      TextView tvTitlePersistDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePersistDay == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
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

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise; it runs only after all twenty lookups have passed.
      return new Layout4Binding((ConstraintLayout) rootView, imgBg, imgReward, imgSlogon2,
          ivQrCode2, learnLogo, learnShareCaptureView, llCountLayout, llTitle, rlResultCard,
          sentence, tvLearnDays, tvPercent, tvRateCount, tvTimeCount, tvTitleDuration,
          tvTitleLearntCount, tvTitlePersistDay, tvWordCount, userHead, userName);
    }
    // Only reached through a break; getResourceName expands the numeric ID into its
    // package:type/entry name for the message, so the exception names the missing view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
