/*
 * Wires DubResultView to its layout in ButterKnife style. The constructor looks up the required
 * views in source, assigns them to the view's fields and routes four clickable views to
 * target.onClick through debouncing listeners. unbind nulls those fields, detaches the listeners
 * and may run only once.
 */
package com.zenritec.recite.ui.video.dub;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class DubResultView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the guard against a second call.
   */
  public DubResultView target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  public View layoutSaveView;

  public View layoutRecordView;

  public View tvNextView;

  public View layoutShareView;

  @UiThread
  public DubResultView_ViewBinding(DubResultView target) {
    // Uses the view itself as the source, which fits a view that inflated its own children.
    this(target, target);
  }

  @UiThread
  public DubResultView_ViewBinding(final DubResultView target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing or has the wrong type, and the description
    // string goes into that error message.
    target.mTvEn = Utils.findRequiredViewAsType(source, R.id.tv_en, "", TextView.class);
    target.mTvCn = Utils.findRequiredViewAsType(source, R.id.tv_cn, "", TextView.class);
    target.mImgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'mImgResult'", ImageView.class);
    // tv_next is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a double tap
    // triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_save, "field 'mLayoutSave' and method 'onClick'");
    target.mLayoutSave = Utils.castView(view, R.id.layout_save, "field 'mLayoutSave'", RelativeLayout.class);
    layoutSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'mImgShare'", ImageView.class);
    target.mImgSave = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'mImgSave'", ImageView.class);
    // layout_record and layout_share have no fields. They are only wired for clicks.
    view = Utils.findRequiredView(source, R.id.layout_record, "method 'onClick'");
    layoutRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'onClick'");
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DubResultView target = this.target;
    // A second unbind throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEn = null;
    target.mTvCn = null;
    target.mImgResult = null;
    target.mTvNext = null;
    target.mTvSave = null;
    target.mLayoutSave = null;
    target.mImgShare = null;
    target.mImgSave = null;

    // Removing the listeners stops these views from keeping the target reachable through the click
    // callbacks.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutSaveView.setOnClickListener(null);
    layoutSaveView = null;
    layoutRecordView.setOnClickListener(null);
    layoutRecordView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
  }
}
