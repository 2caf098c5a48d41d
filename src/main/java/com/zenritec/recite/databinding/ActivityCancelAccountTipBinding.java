/*
 * Binds the activity_cancel_account_tip layout, with a confirm container, a TitleBar, a tip text
 * view and an ObservableBridgeWebView under a ConstraintLayout root. inflate builds the view tree
 * detached and, if asked, adds it to a parent. bind then resolves the four children by id and
 * either returns a complete binding or throws, naming the first id not found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityCancelAccountTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout confirmContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ObservableBridgeWebView webView;

  private ActivityCancelAccountTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout confirmContainer, @NonNull TitleBar titleBar, @NonNull TextView tvTip,
      @NonNull ObservableBridgeWebView webView) {
    this.rootView = rootView;
    this.confirmContainer = confirmContainer;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done just below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel_account_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirm_container, title_bar, tv_tip, web_view, and each one stores its id
    // before searching, so the throw below reports exactly the first absent view.
    missingId: {
      id = R.id.confirm_container;
      RelativeLayout confirmContainer = ViewBindings.findChildViewById(rootView, R.id.confirm_container);
      if (confirmContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The result is cast to ObservableBridgeWebView on assignment, so a different view type with
      // this id throws ClassCastException here.
      ObservableBridgeWebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityCancelAccountTipBinding((ConstraintLayout) rootView, confirmContainer,
          titleBar, tvTip, webView);
    }
    // For example, if only web_view is absent, the three earlier lookups succeed, id ends as
    // R.id.web_view, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
