/*
 * Connects ten views of the reading detail screen to SReadDetailActivity's fields, among them the
 * bridge web view, the bottom tool and the app bar, and sets click handling on four of them. The
 * constructor does every lookup at once, so a layout missing any of these ids fails while binding.
 * unbind nulls every field and detaches the four listeners, and a second call throws.
 */
package com.zenritec.recite.ui.soundread;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.soundread.widget.BottomSReadBottomTool;
import com.zenritec.recite.webview.bridge.NestScrollBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;

/**
 * Binds SReadDetailActivity's views. The four clickable views all call onViewClicked through
 * DebouncingOnClickListener, and the handler tells them apart by the clicked view. Each clickable
 * view is also kept in its own field so unbind can detach its listener.
 */
public final class SReadDetailActivity_ViewBinding implements Unbinder {
  public SReadDetailActivity target;

  /**
   * These hold the found views untyped; the typed copies live on the target and are nulled before
   * these listeners are removed.
   */
  public View topLeftView;

  public View imgChineseView;

  public View imgHighlightView;

  public View imgShareView;

  @UiThread
  public SReadDetailActivity_ViewBinding(SReadDetailActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SReadDetailActivity_ViewBinding(final SReadDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the target field, then given
    // a listener.
    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'webProgress'", ProgressBar.class);
    // The description names both the field and the click method, so an error for a missing id
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.top_left_image, "field 'topLeftImage' and method 'onViewClicked'");
    target.topLeftImage = Utils.castView(view, R.id.top_left_image, "field 'topLeftImage'", ImageView.class);
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chinese, "field 'imgChinese' and method 'onViewClicked'");
    target.imgChinese = Utils.castView(view, R.id.img_chinese, "field 'imgChinese'", ImageView.class);
    imgChineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_highlight, "field 'imgHighlight' and method 'onViewClicked'");
    target.imgHighlight = Utils.castView(view, R.id.img_highlight, "field 'imgHighlight'", ImageView.class);
    imgHighlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.mBridgeWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mBridgeWebView'", NestScrollBridgeWebView.class);
    target.viewBottomTool = Utils.findRequiredViewAsType(source, R.id.view_bottom_tool, "field 'viewBottomTool'", BottomSReadBottomTool.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SReadDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means only the first unbind gets past the check.
    this.target = null;

    target.rootView = null;
    target.webProgress = null;
    target.topLeftImage = null;
    target.imgChinese = null;
    target.imgHighlight = null;
    target.mBridgeWebView = null;
    target.viewBottomTool = null;
    target.statusLayout = null;
    target.appBarLayout = null;
    target.imgShare = null;

    // Detaching the listeners removes the views' references to the listeners, which hold the
    // target activity.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    imgChineseView.setOnClickListener(null);
    imgChineseView = null;
    imgHighlightView.setOnClickListener(null);
    imgHighlightView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
