/*
 * Connects a PartAlternativeView to its layout. The constructor looks up the two answer buttons
 * and the result bubble views by id, stores them in the view's fields, and gives both buttons a
 * debouncing click listener that calls checkAnswer. unbind reverses this by clearing the fields
 * and removing the listeners.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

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
  public PartAlternativeView target;

  /**
   * Kept so unbind can remove the click listener from the first button.
   */
  public View answer1View;

  public View answer2View;

  @UiThread
  public PartAlternativeView_ViewBinding(PartAlternativeView target) {
    // With one argument, the view itself is the tree searched for the ids.
    this(target, target);
  }

  @UiThread
  public PartAlternativeView_ViewBinding(final PartAlternativeView target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id; the message string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.answer1, "field 'mAnswer1' and method 'checkAnswer'");
    target.mAnswer1 = Utils.castView(view, R.id.answer1, "field 'mAnswer1'", TextView.class);
    answer1View = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAnswer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer2, "field 'mAnswer2' and method 'checkAnswer'");
    target.mAnswer2 = Utils.castView(view, R.id.answer2, "field 'mAnswer2'", TextView.class);
    answer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAnswer(p0);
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
    if (target == null) {
      // A second unbind throws, because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mAnswer1 = null;
    target.mAnswer2 = null;
    target.mResultAniLayout = null;
    target.mTvResult = null;
    target.mResultAni = null;

    answer1View.setOnClickListener(null);
    answer1View = null;
    answer2View.setOnClickListener(null);
    answer2View = null;
  }
}
