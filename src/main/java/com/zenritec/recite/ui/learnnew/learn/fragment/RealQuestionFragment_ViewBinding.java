/*
 * Connects RealQuestionFragment to its layout. The constructor looks up the four tab TextViews and
 * the ViewPager by id, stores them in the fragment's fields, and routes each tab's clicks to
 * btnClick through a DebouncingOnClickListener. unbind reverses all of this.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class RealQuestionFragment_ViewBinding implements Unbinder {
  public RealQuestionFragment target;

  /**
   * The tab views are kept here so unbind can detach their click listeners after the fragment's
   * fields are cleared.
   */
  public View btnAllView;

  public View btnCet4View;

  public View btnCet6View;

  public View btnPostgraduateView;

  @UiThread
  public RealQuestionFragment_ViewBinding(final RealQuestionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'btnClick'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", TextView.class);
    this.btnAllView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a fast
    // double tap reaches btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cet4, "field 'btnCet4' and method 'btnClick'");
    target.btnCet4 = Utils.castView(view, R.id.btn_cet4, "field 'btnCet4'", TextView.class);
    this.btnCet4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cet6, "field 'btnCet6' and method 'btnClick'");
    target.btnCet6 = Utils.castView(view, R.id.btn_cet6, "field 'btnCet6'", TextView.class);
    this.btnCet6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The pager needs no click listener, so it is found and cast in one call.
    target.questionPager = Utils.findRequiredViewAsType(source, R.id.question_pager, "field 'questionPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_postgraduate, "field 'btnPostgraduate' and method 'btnClick'");
    target.btnPostgraduate = Utils.castView(view, R.id.btn_postgraduate, "field 'btnPostgraduate'", TextView.class);
    this.btnPostgraduateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Works once: target is cleared first, so a second call throws. It nulls the fragment's view
   * fields and removes the tab listeners so neither object keeps the other's views referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    RealQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAll = null;
    target.btnCet4 = null;
    target.btnCet6 = null;
    target.questionPager = null;
    target.btnPostgraduate = null;

    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnCet4View.setOnClickListener(null);
    btnCet4View = null;
    btnCet6View.setOnClickListener(null);
    btnCet6View = null;
    btnPostgraduateView.setOnClickListener(null);
    btnPostgraduateView = null;
  }
}
