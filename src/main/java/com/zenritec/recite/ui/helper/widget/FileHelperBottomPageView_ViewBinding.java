/*
 * Wires a FileHelperBottomPageView to its layout. The constructor finds two page-number text views
 * and six image buttons by id and stores them in the target's fields. It sends clicks on those
 * buttons and on the pager container to the target's single onViewClick handler. The binding keeps
 * its own reference to each clickable view so that unbind can later detach every listener and
 * clear the target's fields. unbind may only run once.
 */
package com.zenritec.recite.ui.helper.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class FileHelperBottomPageView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  public FileHelperBottomPageView target;

  /**
   * Kept only so unbind can remove this view's click listener; the other clickable-view fields
   * serve the same role.
   */
  public View prePageView;

  public View nextPageView;

  public View lightWordView;

  public View showSwitchView;

  public View readAfterView;

  public View annoView;

  public View pagerContainerView;

  @UiThread
  public FileHelperBottomPageView_ViewBinding(FileHelperBottomPageView target) {
    // Uses the view itself as the search root, so every id is looked up among its own descendants.
    this(target, target);
  }

  @UiThread
  public FileHelperBottomPageView_ViewBinding(final FileHelperBottomPageView target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the quoted field if the id is absent or the
    // view has another type, so the layout and the fields must stay in step.
    target.mCurrentPageTv = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'mCurrentPageTv'", TextView.class);
    target.mTotalPageTv = Utils.findRequiredViewAsType(source, R.id.tv_total_page, "field 'mTotalPageTv'", TextView.class);
    // The view is found untyped first so one reference can serve both the typed field and the
    // click wiring below.
    view = Utils.findRequiredView(source, R.id.img_pre_page, "field 'mPrePageBtn' and method 'onViewClick'");
    target.mPrePageBtn = Utils.castView(view, R.id.img_pre_page, "field 'mPrePageBtn'", ImageView.class);
    prePageView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled. Every button forwards the clicked view, so onViewClick must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next_page, "field 'mNextPageBtn' and method 'onViewClick'");
    target.mNextPageBtn = Utils.castView(view, R.id.img_next_page, "field 'mNextPageBtn'", ImageView.class);
    nextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light_word, "field 'mLightWordIv' and method 'onViewClick'");
    target.mLightWordIv = Utils.castView(view, R.id.iv_light_word, "field 'mLightWordIv'", ImageView.class);
    lightWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_switch, "field 'mShowSwitchIv' and method 'onViewClick'");
    target.mShowSwitchIv = Utils.castView(view, R.id.iv_show_switch, "field 'mShowSwitchIv'", ImageView.class);
    showSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_read_after, "field 'mReadAfterIv' and method 'onViewClick'");
    target.mReadAfterIv = Utils.castView(view, R.id.iv_read_after, "field 'mReadAfterIv'", ImageView.class);
    readAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_annotation, "field 'mAnnoIv' and method 'onViewClick'");
    target.mAnnoIv = Utils.castView(view, R.id.iv_annotation, "field 'mAnnoIv'", ImageView.class);
    annoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The pager container gets a click handler but no field on the target, so only this binding
    // holds a reference to it.
    view = Utils.findRequiredView(source, R.id.ll_pager_container, "method 'onViewClick'");
    pagerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileHelperBottomPageView target = this.target;
    // A second unbind throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentPageTv = null;
    target.mTotalPageTv = null;
    target.mPrePageBtn = null;
    target.mNextPageBtn = null;
    target.mLightWordIv = null;
    target.mShowSwitchIv = null;
    target.mReadAfterIv = null;
    target.mAnnoIv = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the detached target.
    prePageView.setOnClickListener(null);
    prePageView = null;
    nextPageView.setOnClickListener(null);
    nextPageView = null;
    lightWordView.setOnClickListener(null);
    lightWordView = null;
    showSwitchView.setOnClickListener(null);
    showSwitchView = null;
    readAfterView.setOnClickListener(null);
    readAfterView = null;
    annoView.setOnClickListener(null);
    annoView = null;
    pagerContainerView.setOnClickListener(null);
    pagerContainerView = null;
  }
}
