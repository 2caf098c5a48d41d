/*
 * Binds the lock-screen layout: a content TextView, previous, play and next ImageViews, the
 * RelativeLayout rlOperate, and the TextViews tvDesc, tvUnlock and tvWord. bind looks up the
 * children one at a time and throws NullPointerException naming the first missing id, and the
 * inflate overloads create the tree and defer to bind. The root is held twice: privately as
 * rootView_ for getRoot and publicly as rootView. Both fields refer to the same view object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ActivityLockScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final RelativeLayout rlOperate;

  /**
   * Set from the same cast root view as rootView_, so it is the layout root itself, not a separate
   * child found by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvWord;

  private ActivityLockScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlay, @NonNull ImageView ivPrevious,
      @NonNull RelativeLayout rlOperate, @NonNull RelativeLayout rootView2,
      @NonNull TextView tvDesc, @NonNull TextView tvUnlock, @NonNull TextView tvWord) {
    this.rootView_ = rootView;
    this.content = content;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.rlOperate = rlOperate;
    this.rootView = rootView2;
    this.tvDesc = tvDesc;
    this.tvUnlock = tvUnlock;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new RelativeLayout root; with attachToParent true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreenBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break the message names that view; content is
    // checked first and tv_word last.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.rl_operate;
      RelativeLayout rlOperate = ViewBindings.findChildViewById(rootView, id);
      if (rlOperate == null) {
        break missingId;
      }

      // No lookup is done for this view: the root itself is reused, so this step cannot trigger
      // the missing-id error.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The first argument and rootView2 are the same object cast to RelativeLayout, filling
      // rootView_ and rootView alike. A root of another type has already thrown ClassCastException
      // at the earlier cast.
      return new ActivityLockScreenBinding((RelativeLayout) rootView, content, ivNext, ivPlay,
          ivPrevious, rlOperate, rootView2, tvDesc, tvUnlock, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
