/*
 * Binds the speech-game layout: a ConstraintLayout root holding seven required children, among
 * them a BubbleView, a VideoSpeechView, a FrameLayout container, an ImageView and two TextViews.
 * Both inflate overloads produce the view and pass it to bind, which locates each child by id in a
 * fixed order. If every lookup succeeds, one binding with final fields is returned. The first
 * missing id stops the process with a NullPointerException carrying that id's resource name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.speechgame.view.BubbleView;
import com.zenritec.recite.ui.video.speechgame.view.VideoSpeechView;

public final class LayoutSpeechGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleView bubble;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final FrameLayout layoutBubbleContainer;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final View vBlackCover;

  @NonNull
  public final VideoSpeechView vSpeech;

  /**
   * Private, so every instance comes out of bind with all seven views already checked for null.
   */
  private LayoutSpeechGameBinding(@NonNull ConstraintLayout rootView, @NonNull BubbleView bubble,
      @NonNull ImageView imgBlur, @NonNull FrameLayout layoutBubbleContainer,
      @NonNull TextView tvProgress, @NonNull TextView tvSkip, @NonNull View vBlackCover,
      @NonNull VideoSpeechView vSpeech) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.imgBlur = imgBlur;
    this.layoutBubbleContainer = layoutBubbleContainer;
    this.tvProgress = tvProgress;
    this.tvSkip = tvSkip;
    this.vBlackCover = vBlackCover;
    this.vSpeech = vSpeech;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeechGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeechGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so layout parameters come from parent while attachment
    // happens below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_speech_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeechGameBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Views are checked in field order from bubble to v_speech; with v_black_cover and v_speech
    // both absent, only v_black_cover is reported.
    missingId: {
      id = R.id.bubble;
      BubbleView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.img_blur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.layout_bubble_container;
      FrameLayout layoutBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBubbleContainer == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.v_black_cover;
      View vBlackCover = ViewBindings.findChildViewById(rootView, id);
      if (vBlackCover == null) {
        break missingId;
      }

      id = R.id.v_speech;
      // A view with the v_speech id that is not a VideoSpeechView raises ClassCastException here
      // instead of the missing-id message.
      VideoSpeechView vSpeech = ViewBindings.findChildViewById(rootView, id);
      if (vSpeech == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; any other root type throws here.
      return new LayoutSpeechGameBinding((ConstraintLayout) rootView, bubble, imgBlur,
          layoutBubbleContainer, tvProgress, tvSkip, vBlackCover, vSpeech);
    }
    // Builds the message from the full resource name, such as com.zenritec.recite:id/tv_skip when
    // only tv_skip is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
