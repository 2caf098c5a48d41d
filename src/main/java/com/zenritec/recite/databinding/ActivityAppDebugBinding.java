/*
 * Binds the 29 required views of the activity_app_debug layout to public final fields: four
 * Buttons and twenty-five TextViews under a LinearLayout root. Either inflate overload expands the
 * layout and passes its root to bind. bind searches for each child by ID in a fixed order and
 * throws a NullPointerException naming the first one that is missing. Only when every lookup
 * succeeds does bind call the private constructor, so a returned binding never holds a null field,
 * and its references never change afterwards.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ActivityAppDebugBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, kept private and handed out by getRoot; all 29 public
   * views are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Buttons and TextViews are found by the same lookup call in bind; only the declared type of
   * each field decides what the result is cast to.
   */
  @NonNull
  public final Button btnEveryOptionCorrect;

  @NonNull
  public final Button btnStongDifficult;

  @NonNull
  public final Button btnToastServerCode;

  @NonNull
  public final TextView collectDetailBean;

  @NonNull
  public final TextView compileDate;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final TextView deviceToken;

  @NonNull
  public final TextView gitCommitId;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView learntWord;

  @NonNull
  public final TextView resourceWord;

  @NonNull
  public final TextView resultWord;

  @NonNull
  public final TextView reviewWord;

  @NonNull
  public final TextView reviewedWord;

  /**
   * A Button placed between TextViews, because fields and lookups follow alphabetical ID order
   * rather than widget type.
   */
  @NonNull
  public final Button switchMode;

  @NonNull
  public final TextView tableDayStatus;

  @NonNull
  public final TextView tableLearnData;

  @NonNull
  public final TextView tableLearningWord;

  @NonNull
  public final TextView tablePlan;

  @NonNull
  public final TextView tablePlanWord;

  @NonNull
  public final TextView tableReviewWord;

  @NonNull
  public final TextView tvLearn;

  @NonNull
  public final TextView tvMixRecognize;

  @NonNull
  public final TextView tvOaid;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView wordBookOverview;

  /**
   * Most of these thirty parameters share the type TextView, so the compiler cannot catch two
   * swapped arguments; their order must match both the assignments below and the call at the end
   * of bind.
   */
  private ActivityAppDebugBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEveryOptionCorrect, @NonNull Button btnStongDifficult,
      @NonNull Button btnToastServerCode, @NonNull TextView collectDetailBean,
      @NonNull TextView compileDate, @NonNull TextView deviceId, @NonNull TextView deviceInfo,
      @NonNull TextView deviceToken, @NonNull TextView gitCommitId, @NonNull TextView history,
      @NonNull TextView learntWord, @NonNull TextView resourceWord, @NonNull TextView resultWord,
      @NonNull TextView reviewWord, @NonNull TextView reviewedWord, @NonNull Button switchMode,
      @NonNull TextView tableDayStatus, @NonNull TextView tableLearnData,
      @NonNull TextView tableLearningWord, @NonNull TextView tablePlan,
      @NonNull TextView tablePlanWord, @NonNull TextView tableReviewWord, @NonNull TextView tvLearn,
      @NonNull TextView tvMixRecognize, @NonNull TextView tvOaid, @NonNull TextView tvReview,
      @NonNull TextView tvVersion, @NonNull TextView userId, @NonNull TextView wordBookOverview) {
    this.rootView = rootView;
    this.btnEveryOptionCorrect = btnEveryOptionCorrect;
    this.btnStongDifficult = btnStongDifficult;
    this.btnToastServerCode = btnToastServerCode;
    this.collectDetailBean = collectDetailBean;
    this.compileDate = compileDate;
    this.deviceId = deviceId;
    this.deviceInfo = deviceInfo;
    this.deviceToken = deviceToken;
    this.gitCommitId = gitCommitId;
    this.history = history;
    this.learntWord = learntWord;
    this.resourceWord = resourceWord;
    this.resultWord = resultWord;
    this.reviewWord = reviewWord;
    this.reviewedWord = reviewedWord;
    this.switchMode = switchMode;
    this.tableDayStatus = tableDayStatus;
    this.tableLearnData = tableLearnData;
    this.tableLearningWord = tableLearningWord;
    this.tablePlan = tablePlan;
    this.tablePlanWord = tablePlanWord;
    this.tableReviewWord = tableReviewWord;
    this.tvLearn = tvLearn;
    this.tvMixRecognize = tvMixRecognize;
    this.tvOaid = tvOaid;
    this.tvReview = tvReview;
    this.tvVersion = tvVersion;
    this.userId = userId;
    this.wordBookOverview = wordBookOverview;
  }

  /**
   * Returns the root that a host places on screen; it is the same object for the life of the
   * binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static ActivityAppDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView below is called
   * without a check.
   */
  @NonNull
  public static ActivityAppDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching; the parent, when given, still supplies the
    // root's layout params. Attaching happens once, in the addView below, before bind runs.
    View root = inflater.inflate(R.layout.activity_app_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDebugBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID left in id.
    int id;
    missingId: {
      // Lookups go in alphabetical order of the ID names, from btn_every_option_correct to
      // word_book_overview, and each one first stores its ID in id so the failure path can name
      // it.
      id = R.id.btn_every_option_correct;
      // findChildViewById is generic, so the result is cast to Button at this assignment; a view
      // of another class under this ID would throw ClassCastException here instead of breaking
      // out.
      Button btnEveryOptionCorrect = ViewBindings.findChildViewById(rootView, id);
      if (btnEveryOptionCorrect == null) {
        break missingId;
      }

      id = R.id.btn_stong_difficult;
      Button btnStongDifficult = ViewBindings.findChildViewById(rootView, id);
      if (btnStongDifficult == null) {
        break missingId;
      }

      id = R.id.btn_toast_server_code;
      Button btnToastServerCode = ViewBindings.findChildViewById(rootView, id);
      if (btnToastServerCode == null) {
        break missingId;
      }

      id = R.id.collect_detail_bean;
      TextView collectDetailBean = ViewBindings.findChildViewById(rootView, id);
      if (collectDetailBean == null) {
        break missingId;
      }

      id = R.id.compile_date;
      TextView compileDate = ViewBindings.findChildViewById(rootView, id);
      if (compileDate == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.device_info;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.device_token;
      TextView deviceToken = ViewBindings.findChildViewById(rootView, id);
      if (deviceToken == null) {
        break missingId;
      }

      id = R.id.git_commit_id;
      TextView gitCommitId = ViewBindings.findChildViewById(rootView, id);
      if (gitCommitId == null) {
        break missingId;
      }

      // For example, if history is the only missing view, the nine lookups before it succeed, id
      // becomes R.id.history, the break is taken, and learnt_word through word_book_overview are
      // never searched.
      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.learnt_word;
      TextView learntWord = ViewBindings.findChildViewById(rootView, id);
      if (learntWord == null) {
        break missingId;
      }

      id = R.id.resource_word;
      TextView resourceWord = ViewBindings.findChildViewById(rootView, id);
      if (resourceWord == null) {
        break missingId;
      }

      id = R.id.result_word;
      TextView resultWord = ViewBindings.findChildViewById(rootView, id);
      if (resultWord == null) {
        break missingId;
      }

      id = R.id.review_word;
      TextView reviewWord = ViewBindings.findChildViewById(rootView, id);
      if (reviewWord == null) {
        break missingId;
      }

      id = R.id.reviewed_word;
      TextView reviewedWord = ViewBindings.findChildViewById(rootView, id);
      if (reviewedWord == null) {
        break missingId;
      }

      id = R.id.switch_mode;
      Button switchMode = ViewBindings.findChildViewById(rootView, id);
      if (switchMode == null) {
        break missingId;
      }

      id = R.id.table_day_status;
      TextView tableDayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tableDayStatus == null) {
        break missingId;
      }

      id = R.id.table_learn_data;
      TextView tableLearnData = ViewBindings.findChildViewById(rootView, id);
      if (tableLearnData == null) {
        break missingId;
      }

      id = R.id.table_learning_word;
      TextView tableLearningWord = ViewBindings.findChildViewById(rootView, id);
      if (tableLearningWord == null) {
        break missingId;
      }

      id = R.id.table_plan;
      TextView tablePlan = ViewBindings.findChildViewById(rootView, id);
      if (tablePlan == null) {
        break missingId;
      }

      id = R.id.table_plan_word;
      TextView tablePlanWord = ViewBindings.findChildViewById(rootView, id);
      if (tablePlanWord == null) {
        break missingId;
      }

      id = R.id.table_review_word;
      TextView tableReviewWord = ViewBindings.findChildViewById(rootView, id);
      if (tableReviewWord == null) {
        break missingId;
      }

      id = R.id.tv_learn;
      TextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.tv_mix_recognize;
      TextView tvMixRecognize = ViewBindings.findChildViewById(rootView, id);
      if (tvMixRecognize == null) {
        break missingId;
      }

      id = R.id.tv_oaid;
      TextView tvOaid = ViewBindings.findChildViewById(rootView, id);
      if (tvOaid == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.word_book_overview;
      TextView wordBookOverview = ViewBindings.findChildViewById(rootView, id);
      if (wordBookOverview == null) {
        break missingId;
      }

      // This cast needs the root itself to be a LinearLayout; the children may all be found and it
      // can still throw ClassCastException.
      return new ActivityAppDebugBinding((LinearLayout) rootView, btnEveryOptionCorrect,
          btnStongDifficult, btnToastServerCode, collectDetailBean, compileDate, deviceId,
          deviceInfo, deviceToken, gitCommitId, history, learntWord, resourceWord, resultWord,
          reviewWord, reviewedWord, switchMode, tableDayStatus, tableLearnData, tableLearningWord,
          tablePlan, tablePlanWord, tableReviewWord, tvLearn, tvMixRecognize, tvOaid, tvReview,
          tvVersion, userId, wordBookOverview);
    }
    // The exception carries the qualified name, for example "com.zenritec.recite:id/tv_oaid". Only
    // one missing ID is ever named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name, so a missing user_id reads
    // "Missing required view with ID: com.zenritec.recite:id/user_id".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
