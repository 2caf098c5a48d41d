/*
 * Connects a FollowSpeechResultAni to its lottie, text and jigsaw-image children, and clears those
 * fields again on unbind. ButterKnife.bind(this) in that view's constructor supplies the view as
 * both target and source.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public class FollowSpeechResultAni_ViewBinding implements Unbinder {
  public FollowSpeechResultAni target;

  @UiThread
  public FollowSpeechResultAni_ViewBinding(FollowSpeechResultAni target) {
    this(target, target);
  }

  @UiThread
  public FollowSpeechResultAni_ViewBinding(FollowSpeechResultAni target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing from the layout or its view
    // has another class.
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.imgJigsaw = Utils.findRequiredViewAsType(source, R.id.img_jigsaw, "field 'imgJigsaw'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowSpeechResultAni target = this.target;
    // Unbinding twice throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottie = null;
    target.tv = null;
    target.imgJigsaw = null;
  }
}
