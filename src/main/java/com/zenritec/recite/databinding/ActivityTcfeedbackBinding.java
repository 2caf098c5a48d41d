/*
 * Binds the feedback page layout to typed fields: a TitleBar, a StatusLayout, an
 * ObservableBridgeWebView, a FrameLayout and two ImageViews. inflate creates the tree from
 * R.layout.activity_tcfeedback and passes the root to bind. bind finds all six children by id in
 * declaration order and only then casts the root to ConstraintLayout for getRoot. Any child not
 * found ends binding with a NullPointerException naming its id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityTcfeedbackBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. None of the public fields refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPageBack;

  @NonNull
  public final ImageView ivPageForward;

  @NonNull
  public final FrameLayout rlBottomBar;

  @NonNull
  public final StatusLayout statusView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ObservableBridgeWebView webView;

  private ActivityTcfeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPageBack, @NonNull ImageView ivPageForward,
      @NonNull FrameLayout rlBottomBar, @NonNull StatusLayout statusView,
      @NonNull TitleBar titleBar, @NonNull ObservableBridgeWebView webView) {
    this.rootView = rootView;
    this.ivPageBack = ivPageBack;
    this.ivPageForward = ivPageForward;
    this.rlBottomBar = rlBottomBar;
    this.statusView = statusView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTcfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTcfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params here. Attaching is left to the addView call
    // below, which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_tcfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTcfeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so on a break it holds the failing view's id. If only
    // web_view is absent, the five earlier lookups succeed, id ends as R.id.web_view, and that
    // name goes into the message.
    missingId: {
      id = R.id.iv_page_back;
      ImageView ivPageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBack == null) {
        break missingId;
      }

      id = R.id.iv_page_forward;
      ImageView ivPageForward = ViewBindings.findChildViewById(rootView, id);
      if (ivPageForward == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bar;
      FrameLayout rlBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      ObservableBridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A missing child is therefore reported
      // before a wrong root type, which would surface as ClassCastException.
      return new ActivityTcfeedbackBinding((ConstraintLayout) rootView, ivPageBack, ivPageForward,
          rlBottomBar, statusView, titleBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
