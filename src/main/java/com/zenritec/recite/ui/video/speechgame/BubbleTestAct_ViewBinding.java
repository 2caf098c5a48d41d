/*
 * Binds BubbleTestAct's views. The constructor finds each required id and assigns mStart, mPause,
 * mResume and mBubbleGame. Clicks on the start, pause, resume and stop buttons go to onClick
 * through debouncing listeners. unbind may run only once; it clears those fields and detaches all
 * four listeners.
 */
package com.zenritec.recite.ui.video.speechgame;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.speechgame.view.SpeechGameView;

public class BubbleTestAct_ViewBinding implements Unbinder {
  public BubbleTestAct target;

  public View viewStart;

  public View viewPause;

  public View viewResume;

  public View viewStop;

  @UiThread
  public BubbleTestAct_ViewBinding(BubbleTestAct target) {
    // For an activity the lookup starts at the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BubbleTestAct_ViewBinding(final BubbleTestAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start, "field 'mStart' and method 'onClick'");
    target.mStart = Utils.castView(view, R.id.start, "field 'mStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pause, "field 'mPause' and method 'onClick'");
    target.mPause = Utils.castView(view, R.id.pause, "field 'mPause'", TextView.class);
    viewPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resume, "field 'mResume' and method 'onClick'");
    target.mResume = Utils.castView(view, R.id.resume, "field 'mResume'", TextView.class);
    viewResume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBubbleGame = Utils.findRequiredViewAsType(source, R.id.bubble_game, "field 'mBubbleGame'", SpeechGameView.class);
    // The stop button gets only a click listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.stop, "method 'onClick'");
    viewStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleTestAct target = this.target;
    // The first call nulls target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStart = null;
    target.mPause = null;
    target.mResume = null;
    target.mBubbleGame = null;

    viewStart.setOnClickListener(null);
    viewStart = null;
    viewPause.setOnClickListener(null);
    viewPause = null;
    viewResume.setOnClickListener(null);
    viewResume = null;
    viewStop.setOnClickListener(null);
    viewStop = null;
  }
}
