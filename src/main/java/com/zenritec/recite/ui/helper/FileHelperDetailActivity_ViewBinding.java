/*
 * Binds FileHelperDetailActivity's view fields to views found by id and routes back-button clicks
 * to the activity's onClickView, in ButterKnife style. The constructor fills each field from the
 * source view and keeps the back view so that unbind can later detach its listener. unbind clears
 * the same fields and that listener, and it may run only once per binding.
 */
package com.zenritec.recite.ui.helper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.helper.widget.FileHelperBottomPageView;
import com.zenritec.recite.ui.soundread.widget.BottomSReadBottomTool;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;

public class FileHelperDetailActivity_ViewBinding implements Unbinder {
  public FileHelperDetailActivity target;

  public View backView;

  @UiThread
  public FileHelperDetailActivity_ViewBinding(FileHelperDetailActivity target) {
    // Without an explicit source, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileHelperDetailActivity_ViewBinding(final FileHelperDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mHelperDetailWebView = Utils.findRequiredViewAsType(source, R.id.wv_helper_detail, "field 'mHelperDetailWebView'", ObservableBridgeWebView.class);
    target.mHelperBottomView = Utils.findRequiredViewAsType(source, R.id.helper_bottom_view, "field 'mHelperBottomView'", FileHelperBottomPageView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.viewBottomTool = Utils.findRequiredViewAsType(source, R.id.view_bottom_tool, "field 'viewBottomTool'", BottomSReadBottomTool.class);
    target.tvAiExplanation = Utils.findRequiredViewAsType(source, R.id.tv_ai_explanation, "field 'tvAiExplanation'", TextView.class);
    // A required lookup throws when the id is missing from the layout, and the description string
    // names the field or method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    backView = view;
    // The debouncing listener ignores repeated clicks that arrive before the first one has been
    // processed, so rapid taps on back reach onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileHelperDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws instead of
    // touching cleared fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rootView = null;
    target.mTitleTv = null;
    target.mHelperDetailWebView = null;
    target.mHelperBottomView = null;
    target.mStatusLayout = null;
    target.viewBottomTool = null;
    target.tvAiExplanation = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
