/*
 * Gives typed access to a ConstraintLayout controller tree that holds a ChatMessageView, a
 * TCPointSeekBar and plain frames, rows, images and text views. inflate creates the tree and hands
 * it to bind, which resolves sixteen children by id, one after another, and throws on the first
 * one absent. The controller container is not looked up: it is the root itself, so the binding
 * exposes that view under two names. The finished handle stores all eighteen references in final
 * fields.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.melmemex.chatroom.widget.messagelist.ChatMessageView;
import com.tencent.liteav.demo.play.view.TCPointSeekBar;

public final class IncludeLivePlayerControllerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatMessageView chatView;

  @NonNull
  public final FrameLayout flMessageContainer;

  @NonNull
  public final ImageView ivLiveClose;

  @NonNull
  public final ImageView ivLiveShare;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout llInputLayout;

  @NonNull
  public final LinearLayout llLiveAudienceCount;

  @NonNull
  public final LinearLayout llLiveHistory;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout rlControllerContainer;

  @NonNull
  public final TextView tvAudienceCount;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLiveStatus;

  /**
   * Typed as ImageView, not TextView, so the layout's tv_speed element must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView tvSpeed;

  @NonNull
  public final LinearLayout vodControllerView;

  @NonNull
  public final TCPointSeekBar vodProgressBar;

  private IncludeLivePlayerControllerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatMessageView chatView, @NonNull FrameLayout flMessageContainer,
      @NonNull ImageView ivLiveClose, @NonNull ImageView ivLiveShare, @NonNull ImageView ivPause,
      @NonNull LinearLayout llInputLayout, @NonNull LinearLayout llLiveAudienceCount,
      @NonNull LinearLayout llLiveHistory, @NonNull ConstraintLayout rlControllerContainer,
      @NonNull TextView tvAudienceCount, @NonNull TextView tvCurrentProgress,
      @NonNull TextView tvDuration, @NonNull TextView tvInput, @NonNull TextView tvLiveStatus,
      @NonNull ImageView tvSpeed, @NonNull LinearLayout vodControllerView,
      @NonNull TCPointSeekBar vodProgressBar) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.flMessageContainer = flMessageContainer;
    this.ivLiveClose = ivLiveClose;
    this.ivLiveShare = ivLiveShare;
    this.ivPause = ivPause;
    this.llInputLayout = llInputLayout;
    this.llLiveAudienceCount = llLiveAudienceCount;
    this.llLiveHistory = llLiveHistory;
    this.rlControllerContainer = rlControllerContainer;
    this.tvAudienceCount = tvAudienceCount;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvDuration = tvDuration;
    this.tvInput = tvInput;
    this.tvLiveStatus = tvLiveStatus;
    this.tvSpeed = tvSpeed;
    this.vodControllerView = vodControllerView;
    this.vodProgressBar = vodProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLivePlayerControllerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLivePlayerControllerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps root as the ConstraintLayout; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.include_live_player_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLivePlayerControllerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and each one sets id first; a break leaves id at the first view
    // not found, and every lookup after it is skipped.
    missingId: {
      id = R.id.chat_view;
      ChatMessageView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.fl_message_container;
      FrameLayout flMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMessageContainer == null) {
        break missingId;
      }

      id = R.id.iv_live_close;
      ImageView ivLiveClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveClose == null) {
        break missingId;
      }

      id = R.id.iv_live_share;
      ImageView ivLiveShare = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveShare == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ll_input_layout;
      LinearLayout llInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (llInputLayout == null) {
        break missingId;
      }

      id = R.id.ll_live_audience_count;
      LinearLayout llLiveAudienceCount = ViewBindings.findChildViewById(rootView, id);
      if (llLiveAudienceCount == null) {
        break missingId;
      }

      id = R.id.ll_live_history;
      LinearLayout llLiveHistory = ViewBindings.findChildViewById(rootView, id);
      if (llLiveHistory == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the container, which is the root, is
      // taken by cast. No id is set here, so a later miss still reports its own id.
      ConstraintLayout rlControllerContainer = (ConstraintLayout) rootView;

      id = R.id.tv_audience_count;
      TextView tvAudienceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceCount == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      TextView tvCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      // The speed control is fetched as an ImageView; an element of another class with this id
      // fails with ClassCastException on this assignment rather than reaching the missing-id
      // message.
      id = R.id.tv_speed;
      ImageView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.vod_controller_view;
      LinearLayout vodControllerView = ViewBindings.findChildViewById(rootView, id);
      if (vodControllerView == null) {
        break missingId;
      }

      id = R.id.vod_progress_bar;
      TCPointSeekBar vodProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vodProgressBar == null) {
        break missingId;
      }

      // The first argument and rlControllerContainer are the same root object, so getRoot() and
      // rlControllerContainer return the same view.
      return new IncludeLivePlayerControllerLayoutBinding((ConstraintLayout) rootView, chatView,
          flMessageContainer, ivLiveClose, ivLiveShare, ivPause, llInputLayout,
          llLiveAudienceCount, llLiveHistory, rlControllerContainer, tvAudienceCount,
          tvCurrentProgress, tvDuration, tvInput, tvLiveStatus, tvSpeed, vodControllerView,
          vodProgressBar);
    }
    // Example: a layout lacking iv_pause but holding every view checked before it breaks after the
    // fifth lookup, and the message names iv_pause taken from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
