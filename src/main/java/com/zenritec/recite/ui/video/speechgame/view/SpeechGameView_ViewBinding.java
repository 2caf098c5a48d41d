/*
 * Wires SpeechGameView's fields to views found in its layout and routes clicks on the skip view to
 * the view's onClick. unbind clears those fields and the listener, and may run only once per
 * binding.
 */
package com.zenritec.recite.ui.video.speechgame.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class SpeechGameView_ViewBinding implements Unbinder {
  public SpeechGameView target;

  public View viewSkip;

  @UiThread
  public SpeechGameView_ViewBinding(SpeechGameView target) {
    // Uses the view itself as the source, so ids are looked up among its own descendants.
    this(target, target);
  }

  @UiThread
  public SpeechGameView_ViewBinding(final SpeechGameView target, View source) {
    this.target = target;

    target.mImgBlur = Utils.findRequiredViewAsType(source, R.id.img_blur, "field 'mImgBlur'", ImageView.class);
    target.mLayoutBubbleContainer = Utils.findRequiredViewAsType(source, R.id.layout_bubble_container, "field 'mLayoutBubbleContainer'", FrameLayout.class);
    target.mBubble = Utils.findRequiredViewAsType(source, R.id.bubble, "field 'mBubble'", BubbleView.class);
    target.mSpeechView = Utils.findRequiredViewAsType(source, R.id.v_speech, "field 'mSpeechView'", VideoSpeechView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onClick'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    viewSkip = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mVBlackCover = Utils.findRequiredView(source, R.id.v_black_cover, "field 'mVBlackCover'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechGameView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBlur = null;
    target.mLayoutBubbleContainer = null;
    target.mBubble = null;
    target.mSpeechView = null;
    target.mTvSkip = null;
    target.mTvProgress = null;
    target.mVBlackCover = null;

    // The listener is removed so the skip view no longer calls into the released target.
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
