/*
 * Binds the question pager and the four tab buttons of MoreRealQuestionFragment, and routes each
 * button's clicks to btnClick through a debouncing listener. Each button view is also kept in a
 * field so unbind can detach its listener. After unbind, the fragment's view fields and these
 * references are null.
 */
package com.zenritec.recite.widget.dialog.business.simplecard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class MoreRealQuestionFragment_ViewBinding implements Unbinder {
  public MoreRealQuestionFragment target;

  /**
   * Button views are kept only so unbind can remove their click listeners.
   */
  public View allButtonView;

  public View cet4ButtonView;

  public View cet6ButtonView;

  public View postgraduateButtonView;

  @UiThread
  public MoreRealQuestionFragment_ViewBinding(final MoreRealQuestionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'btnClick'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", TextView.class);
    allButtonView = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap triggers btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cet4, "field 'btnCet4' and method 'btnClick'");
    target.btnCet4 = Utils.castView(view, R.id.btn_cet4, "field 'btnCet4'", TextView.class);
    cet4ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cet6, "field 'btnCet6' and method 'btnClick'");
    target.btnCet6 = Utils.castView(view, R.id.btn_cet6, "field 'btnCet6'", TextView.class);
    cet6ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_postgraduate, "field 'btnPostgraduate' and method 'btnClick'");
    target.btnPostgraduate = Utils.castView(view, R.id.btn_postgraduate, "field 'btnPostgraduate'", TextView.class);
    postgraduateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.questionPager = Utils.findRequiredViewAsType(source, R.id.question_pager, "field 'questionPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreRealQuestionFragment target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAll = null;
    target.btnCet4 = null;
    target.btnCet6 = null;
    target.btnPostgraduate = null;
    target.questionPager = null;

    // Removing the listeners stops the buttons from holding the fragment after its fields are
    // cleared.
    allButtonView.setOnClickListener(null);
    allButtonView = null;
    cet4ButtonView.setOnClickListener(null);
    cet4ButtonView = null;
    cet6ButtonView.setOnClickListener(null);
    cet6ButtonView = null;
    postgraduateButtonView.setOnClickListener(null);
    postgraduateButtonView = null;
  }
}
