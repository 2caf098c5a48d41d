/*
 * Binds the item_fake_im_audio_send layout, whose ConstraintLayout root holds a UserHeaderView
 * avatar, two image views, a hint text view and a background view. Inflation and an existing root
 * both end in bind, which fetches the five children in order and constructs the binding only when
 * all are present. Callers then read those children through the final public fields and the root
 * through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;

@SuppressWarnings("all")
public final class ItemFakeImAudioSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view type from the app's tabmain package. findChildViewById is generic, so a view with
   * this id of another type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final UserHeaderView audioAvatar;

  @NonNull
  public final ImageView audioPlayIcon;

  @NonNull
  public final ImageView ivAudioAnswerLevel;

  @NonNull
  public final TextView tvAudioBottomHint;

  @NonNull
  public final View viewAudioBg;

  private ItemFakeImAudioSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserHeaderView audioAvatar, @NonNull ImageView audioPlayIcon,
      @NonNull ImageView ivAudioAnswerLevel, @NonNull TextView tvAudioBottomHint,
      @NonNull View viewAudioBg) {
    this.rootView = rootView;
    this.audioAvatar = audioAvatar;
    this.audioPlayIcon = audioPlayIcon;
    this.ivAudioAnswerLevel = ivAudioAnswerLevel;
    this.tvAudioBottomHint = tvAudioBottomHint;
    this.viewAudioBg = viewAudioBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFakeImAudioSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFakeImAudioSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the layout params. The explicit addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fake_im_audio_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFakeImAudioSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A single labeled block replaces five separate throws: each null lookup breaks out, and the
    // shared code after the block reports whichever id was current.
    missingId: {
      id = R.id.audio_avatar;
      UserHeaderView audioAvatar = ViewBindings.findChildViewById(rootView, id);
      if (audioAvatar == null) {
        break missingId;
      }

      id = R.id.audio_play_icon;
      ImageView audioPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_audio_answer_level;
      ImageView ivAudioAnswerLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnswerLevel == null) {
        break missingId;
      }

      id = R.id.tv_audio_bottom_hint;
      TextView tvAudioBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioBottomHint == null) {
        break missingId;
      }

      id = R.id.view_audio_bg;
      View viewAudioBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioBg == null) {
        break missingId;
      }

      // Argument order must match the private constructor: avatar, play icon, answer level, hint,
      // background.
      return new ItemFakeImAudioSendBinding((ConstraintLayout) rootView, audioAvatar, audioPlayIcon,
          ivAudioAnswerLevel, tvAudioBottomHint, viewAudioBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
