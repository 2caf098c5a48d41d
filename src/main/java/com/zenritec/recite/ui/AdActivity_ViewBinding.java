/*
 * Binds AdActivity's views. The constructor looks up each id in the source view, casts it, and
 * assigns it to the activity's public field. For the four clickable controls it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked. The clickable views are kept in their
 * own fields so that unbind can detach their listeners. unbind clears every field and is allowed
 * once; a second call throws IllegalStateException.
 */
package com.zenritec.recite.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ad.ui.AdDisplayView;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  private View skipView;

  private View soundView;

  private View replayView;

  private View bigSkipView;

  @UiThread
  public AdActivity_ViewBinding(AdActivity target) {
    // The default source is the window's decor view, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has the wrong type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.mVDisplay = Utils.findRequiredViewAsType(source, R.id.v_display, "field 'mVDisplay'", AdDisplayView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onViewClicked'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    skipView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sound, "field 'mImgSound' and method 'onViewClicked'");
    target.mImgSound = Utils.castView(view, R.id.img_sound, "field 'mImgSound'", ImageView.class);
    soundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'mBtnReplay' and method 'onViewClicked'");
    target.mBtnReplay = Utils.castView(view, R.id.btn_replay, "field 'mBtnReplay'", ImageView.class);
    replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_big_skip, "field 'mBtnBigSkip' and method 'onViewClicked'");
    target.mBtnBigSkip = Utils.castView(view, R.id.btn_big_skip, "field 'mBtnBigSkip'", ImageView.class);
    bigSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rootView = null;
    target.mVDisplay = null;
    target.mTvSkip = null;
    target.mImgSound = null;
    target.mBtnReplay = null;
    target.mBtnBigSkip = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    skipView.setOnClickListener(null);
    skipView = null;
    soundView.setOnClickListener(null);
    soundView = null;
    replayView.setOnClickListener(null);
    replayView = null;
    bigSkipView.setOnClickListener(null);
    bigSkipView = null;
  }
}
