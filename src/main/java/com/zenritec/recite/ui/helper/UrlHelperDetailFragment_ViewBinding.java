/*
 * Connects a UrlHelperDetailFragment to its layout. The constructor stores eleven views in the
 * fragment's fields and routes clicks on six views to the fragment's onClickView. unbind undoes
 * both in one call that cannot be repeated. Four of the clickable views, the back icon, the
 * history count and the two refresh icons, have no field in the fragment. The fields here are the
 * only references that let unbind detach their listeners.
 */
package com.zenritec.recite.ui.helper;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.helper.widget.UrlHelperBottomView;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;

public class UrlHelperDetailFragment_ViewBinding implements Unbinder {
  public UrlHelperDetailFragment target;

  public View urlTextView;

  public View topSearchLayoutView;

  public View backView;

  public View historyCountView;

  public View refreshUrlView;

  public View refreshUrl2View;

  /**
   * The fragment has only this two-argument form, taking no window. source must contain every id
   * below, or the lookup throws with the quoted field or method name in the message.
   */
  @UiThread
  public UrlHelperDetailFragment_ViewBinding(final UrlHelperDetailFragment target, View source) {
    this.target = target;

    View view;
    // mTitleBar and mSearchLayout are bound as plain View with no type check; the other lookups
    // cast to the declared widget class and throw on a mismatch.
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mUrlHistoryTv = Utils.findRequiredViewAsType(source, R.id.tv_history_count, "field 'mUrlHistoryTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ObservableBridgeWebView.class);
    target.mWebProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mWebProgress'", ProgressBar.class);
    // The URL text view is both stored in mUlrTextView and clickable, so it is cast for the
    // fragment and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_url, "field 'mUlrTextView' and method 'onClickView'");
    target.mUlrTextView = Utils.castView(view, R.id.tv_url, "field 'mUlrTextView'", TextView.class);
    urlTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.mSearchLayout = Utils.findRequiredView(source, R.id.rl_search_layout, "field 'mSearchLayout'");
    view = Utils.findRequiredView(source, R.id.rl_top_url_layout, "field 'mTopSearchLayout' and method 'onClickView'");
    // mTopSearchLayout is a plain View field, so it takes the found view without castView.
    target.mTopSearchLayout = view;
    topSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTopTextView = Utils.findRequiredViewAsType(source, R.id.tv_top_url, "field 'mTopTextView'", TextView.class);
    target.mUrlHelperBottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mUrlHelperBottomView'", UrlHelperBottomView.class);
    // The quoted text names only the method, because these four views are used for clicks alone
    // and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_history_count, "method 'onClickView'");
    historyCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh_url, "method 'onClickView'");
    refreshUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Both refresh icons forward to the same onClickView, which must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_refresh_url_2, "method 'onClickView'");
    refreshUrl2View = view;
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
    UrlHelperDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw above, before it reaches the already
    // cleared listener fields.
    this.target = null;

    target.mTitleBar = null;
    target.mTitleTv = null;
    target.mUrlHistoryTv = null;
    target.mWebView = null;
    target.mWebProgress = null;
    target.mUlrTextView = null;
    target.mStatusLayout = null;
    target.mSearchLayout = null;
    target.mTopSearchLayout = null;
    target.mTopTextView = null;
    target.mUrlHelperBottomView = null;

    // Each view's click callback into the fragment is detached first, and then the reference
    // itself is released.
    urlTextView.setOnClickListener(null);
    urlTextView = null;
    topSearchLayoutView.setOnClickListener(null);
    topSearchLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    historyCountView.setOnClickListener(null);
    historyCountView = null;
    refreshUrlView.setOnClickListener(null);
    refreshUrlView = null;
    refreshUrl2View.setOnClickListener(null);
    refreshUrl2View = null;
  }
}
