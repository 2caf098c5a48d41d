/*
 * Connects PartAlternativeView's fields to views found by id in source and routes clicks on both
 * answer buttons to checkAnswer. Each required lookup fails at bind time if the id is missing or
 * the view has another type. The answer views are also kept in their own fields, because unbind
 * nulls the target's fields first and still needs those views to remove the click listeners. A
 * second unbind throws IllegalStateException.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public class PartAlternativeView_ViewBinding implements Unbinder {
  private PartAlternativeView target;

  private View answer1View;

  private View answer2View;

  @UiThread
  public PartAlternativeView_ViewBinding(PartAlternativeView target) {
    this(target, target);
  }

  @UiThread
  public PartAlternativeView_ViewBinding(final PartAlternativeView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.answer1, "field 'mAnswer1' and method 'checkAnswer'");
    // castView fails, naming the field, if the view is not a TextView.
    target.mAnswer1 = Utils.castView(view, R.id.answer1, "field 'mAnswer1'", TextView.class);
    answer1View = view;
    // Butter Knife's debouncing listener ignores further clicks until a post on the main thread
    // re-enables it, so a fast double tap calls checkAnswer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAnswer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer2, "field 'mAnswer2' and method 'checkAnswer'");
    target.mAnswer2 = Utils.castView(view, R.id.answer2, "field 'mAnswer2'", TextView.class);
    answer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAnswer(v);
      }
    });
    target.mResultAniLayout = Utils.findRequiredViewAsType(source, R.id.result_ani_layout, "field 'mResultAniLayout'", LinearLayout.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mResultAni = Utils.findRequiredViewAsType(source, R.id.result_ani, "field 'mResultAni'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartAlternativeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnswer1 = null;
    target.mAnswer2 = null;
    target.mResultAniLayout = null;
    target.mTvResult = null;
    target.mResultAni = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to target.
    answer1View.setOnClickListener(null);
    answer1View = null;
    answer2View.setOnClickListener(null);
    answer2View = null;
  }
}
