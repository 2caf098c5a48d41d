/*
 * Connects ShareImageDialog's view fields to the inflated layout and wires its close button. The
 * constructor looks up each required view by ID. A click on close sends a "share_close" event with
 * position "close" and dismisses the dialog. unbind clears the fields and the click listener, and
 * it may run only once.
 */
package com.zenritec.recite.share;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.analytics.TrackingHelper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenritec.recite.R;
import com.zenritec.recite.share.widget.LoadingView;
import com.zenritec.recite.share.widget.ShareGroupView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.wm.shadow.CustomShadowLayout;

import java.util.HashMap;

public class ShareImageDialog_ViewBinding implements Unbinder {
  public ShareImageDialog target;

  public View closeView;

  @UiThread
  public ShareImageDialog_ViewBinding(ShareImageDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view ID is missing or the view has the wrong type, so a
    // layout without these IDs fails at bind time.
    target.shareGroupView = Utils.findRequiredViewAsType(source, R.id.share_group, "field 'shareGroupView'", ShareGroupView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'shareImage'", SubsamplingScaleImageView.class);
    target.saveLoading = Utils.findRequiredViewAsType(source, R.id.save_loading, "field 'saveLoading'", LoadingView.class);
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadow_layout, "field 'shadowLayout'", CustomShadowLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, com.google.android.material.R.id.container, "field 'contentContainer'", FrameLayout.class);
    target.scrollTipView = Utils.findRequiredView(source, R.id.scroll_tip, "field 'scrollTipView'");
    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'btnClick'");
    closeView = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so the event is sent and dismiss is
    // called once per tap.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            BaseDialog dialog = target;
            if (p0.getId() == R.id.close) {
              HashMap<String, Object> map = new HashMap<>();
              map.put("position", "close");
              TrackingHelper.uploadEventWithParams("share_close", map);
              dialog.dismissSelf();
            }
          }
        }
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareImageDialog target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareGroupView = null;
    target.shareImage = null;
    target.saveLoading = null;
    target.shadowLayout = null;
    target.contentContainer = null;
    target.scrollTipView = null;

    // The listener is removed so that the view no longer holds a reference to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
