/*
 * Connects HomeFragment to its views. Each required id is looked up in the source view and
 * assigned to a field. Three clickable ids also get a debounced listener that forwards the tapped
 * view to target.onClick. Those three views are also kept in this object's own fields, so unbind
 * can still reach them to remove the listeners after the fragment's fields are cleared.
 */
package com.zenritec.recite.ui.tabmain;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.RedPointView;
import com.zenritec.recite.widget.SupportImageView;

/**
 * Binds HomeFragment's @BindView fields from fragment_home and wires its @OnClick ids to onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already used up.
   */
  public HomeFragment target;

  /**
   * Kept here because unbind nulls the fragment's field before it removes this view's listener.
   */
  public View viewImageMessageCenter;

  public View viewImageRemindSettings;

  public View viewImgSetting;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found as a plain View, cast to the field's type,
    // remembered, then given its listener.
    View view;
    target.mRedPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'mRedPoint'", RedPointView.class);
    // The description names both the field and the method, so the exception for a missing id says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.image_message_center, "field 'mImageMessageCenter' and method 'onClick'");
    target.mImageMessageCenter = Utils.castView(view, R.id.image_message_center, "field 'mImageMessageCenter'", ImageView.class);
    viewImageMessageCenter = view;
    // The debouncing listener ignores a second tap that arrives before the first one's dispatch is
    // finished, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_remind_settings, "field 'imageRemindSettings' and method 'onClick'");
    target.imageRemindSettings = Utils.castView(view, R.id.image_remind_settings, "field 'imageRemindSettings'", ImageView.class);
    viewImageRemindSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vRemindSettings is bound as a plain View, with no type check.
    target.vRemindSettings = Utils.findRequiredView(source, R.id.v_remind_settings, "field 'vRemindSettings'");
    target.mImgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'mImgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'mImgSetting' and method 'onClick'");
    target.mImgSetting = Utils.castView(view, R.id.img_setting, "field 'mImgSetting'", ImageView.class);
    viewImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mImgClose'", ImageView.class);
    target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mHomeRecyclerView'", RecyclerView.class);
    // bg_header must be a SupportImageView and guide_space a Space, or binding throws.
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_header, "field 'bgImage'", SupportImageView.class);
    target.guideTopEnd = Utils.findRequiredViewAsType(source, R.id.guide_space, "field 'guideTopEnd'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRedPoint = null;
    target.mImageMessageCenter = null;
    target.imageRemindSettings = null;
    target.vRemindSettings = null;
    target.mImgShare = null;
    target.mImgSetting = null;
    target.mImgClose = null;
    target.mHomeRecyclerView = null;
    target.bgImage = null;
    target.guideTopEnd = null;

    // Each listener is removed so the view no longer calls into the fragment, and only then is the
    // field nulled.
    viewImageMessageCenter.setOnClickListener(null);
    viewImageMessageCenter = null;
    viewImageRemindSettings.setOnClickListener(null);
    viewImageRemindSettings = null;
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
  }
}
