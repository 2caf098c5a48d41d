/*
 * Butter Knife view binding for RealQuestionFragment. The constructor finds the four level buttons
 * and the pager in the inflated root, stores them in the fragment's fields, and wires each
 * button's clicks to btnClick. unbind clears the fields and detaches the click listeners, which is
 * why the button views are also kept here.
 */
package com.zenritec.recite.ui.video.learn.fragment;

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
  private RealQuestionFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View btnAllView;

  private View btnCet4View;

  private View btnCet6View;

  private View btnPostgraduateView;

  @UiThread
  public RealQuestionFragment_ViewBinding(final RealQuestionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'btnClick'");
    // castView throws if the found view is not a TextView; the same view object serves both as the
    // field and as the click source.
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", TextView.class);
    btnAllView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling btnClick with the
    // clicked view, whose id picks the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cet4, "field 'btnCet4' and method 'btnClick'");
    target.btnCet4 = Utils.castView(view, R.id.btn_cet4, "field 'btnCet4'", TextView.class);
    btnCet4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cet6, "field 'btnCet6' and method 'btnClick'");
    target.btnCet6 = Utils.castView(view, R.id.btn_cet6, "field 'btnCet6'", TextView.class);
    btnCet6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The pager has no click handler, so it is only assigned here and cleared in unbind.
    target.questionPager = Utils.findRequiredViewAsType(source, R.id.question_pager, "field 'questionPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_postgraduate, "field 'btnPostgraduate' and method 'btnClick'");
    target.btnPostgraduate = Utils.castView(view, R.id.btn_postgraduate, "field 'btnPostgraduate'", TextView.class);
    btnPostgraduateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealQuestionFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAll = null;
    target.btnCet4 = null;
    target.btnCet6 = null;
    target.questionPager = null;
    target.btnPostgraduate = null;

    // Removing the listeners drops their references to the fragment, which they hold through the
    // final target parameter.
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
