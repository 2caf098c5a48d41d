/*
 * Binds WordCardFragment2's meaning card, status layout and loading animation to views found by id
 * under a given root, and fails when any of them is missing or of the wrong type. unbind sets
 * those fields to null and forgets the target, so a second unbind throws IllegalStateException.
 */
package com.zenritec.recite.ui.learnnew.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardContainerView;
import com.zenritec.recite.widget.StatusLayout;

public class WordCardFragment2_ViewBinding implements Unbinder {
  public WordCardFragment2 target;

  @UiThread
  public WordCardFragment2_ViewBinding(WordCardFragment2 target, View source) {
    this.target = target;

    target.meaningCardView = Utils.findRequiredViewAsType(source, R.id.meaning_card_view, "field 'meaningCardView'", MeaningCardContainerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordCardFragment2 target = this.target;
    // Rejects a second unbind, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meaningCardView = null;
    target.statusLayout = null;
    target.loading = null;
  }
}
