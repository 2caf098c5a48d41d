/*
 * Binds FastLearnWordBriefView's four view fields and routes clicks on word_container to
 * target.onClick through ButterKnife's DebouncingOnClickListener, which ignores clicks that arrive
 * in quick succession. The container view is kept in clickView so unbind can detach its listener.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.GifTextView;
import com.zenritec.recite.widget.PhoneticView;

/**
 * {@link FastLearnWordBriefView} bindings
 *
 */
public class FastLearnWordBriefView_ViewBinding implements Unbinder {
  public FastLearnWordBriefView target;

  public View clickView;

  @UiThread
  public FastLearnWordBriefView_ViewBinding(FastLearnWordBriefView target) {
    this(target, target);
  }

  @UiThread
  public FastLearnWordBriefView_ViewBinding(final FastLearnWordBriefView target, View source) {
    this.target = target;

    target.mPhoneticView = Utils.findRequiredViewAsType(source, R.id.phonetic_view, "field 'mPhoneticView'", PhoneticView.class);
    target.mPhoneticContainer = Utils.findRequiredViewAsType(source, R.id.phonetic_container, "field 'mPhoneticContainer'", RelativeLayout.class);
    target.mTxtWord = Utils.findRequiredViewAsType(source, R.id.txt_word, "field 'mTxtWord'", GifTextView.class);
    View view;
    // A single lookup serves both the field and the click handler; castView then checks that it is
    // a FrameLayout.
    view = Utils.findRequiredView(source, R.id.word_container, "field 'mWordContainer' and method 'onClick'");
    target.mWordContainer = Utils.castView(view, R.id.word_container, "field 'mWordContainer'", FrameLayout.class);
    // Stored so unbind can remove the click listener from this exact view.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastLearnWordBriefView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mPhoneticView = null;
    target.mPhoneticContainer = null;
    target.mTxtWord = null;
    target.mWordContainer = null;

    // Removing the listener stops later clicks from reaching a target whose fields are now null.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
