/*
 * Butter Knife view binding for CommonWebViewFragment: the constructor looks up five views in the
 * source view and assigns them to the fragment's fields, and unbind clears them again.
 */
package com.zenritec.recite.webview.bridge;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class CommonWebViewFragment_ViewBinding implements Unbinder {
  public CommonWebViewFragment target;

  @UiThread
  public CommonWebViewFragment_ViewBinding(CommonWebViewFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ObservableBridgeWebView.class);
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'webProgress'", ProgressBar.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mCommonWebRoot = Utils.findRequiredViewAsType(source, R.id.common_web_root, "field 'mCommonWebRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebViewFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after unbinding.
    target.webView = null;
    target.webProgress = null;
    target.statusLayout = null;
    target.titleBar = null;
    target.mCommonWebRoot = null;
  }
}
