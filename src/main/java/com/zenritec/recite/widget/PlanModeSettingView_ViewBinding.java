/*
 * Binds the child views of a PlanModeSettingView to its fields and routes clicks on the four row
 * containers to onViewClicked, in the ButterKnife binding pattern. The constructor looks up each
 * id in source and throws if one is missing or has the wrong type. It keeps its own references to
 * the four clickable views so that unbind can detach their listeners. unbind clears every field it
 * set on the target and may run only once.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class PlanModeSettingView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public PlanModeSettingView target;

  /**
   * These four are kept apart from the target's fields because unbind nulls the target fields
   * first and still needs these views to remove the listeners.
   */
  public View viewSingleModifyContainer;

  public View viewSingleContainer;

  public View viewAllModeModifyContainer;

  public View viewAllModeContainer;

  @UiThread
  public PlanModeSettingView_ViewBinding(final PlanModeSettingView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTxtSingleMode = Utils.findRequiredViewAsType(source, R.id.txt_single_mode, "field 'mTxtSingleMode'", TextView.class);
    target.mTxtSingleApplyScope = Utils.findRequiredViewAsType(source, R.id.txt_single_apply_scope, "field 'mTxtSingleApplyScope'", TextView.class);
    target.mTvSingleModify = Utils.findRequiredViewAsType(source, R.id.tv_single_modify, "field 'mTvSingleModify'", ImageView.class);
    // Lookup and cast are split so the same view can both fill the field and receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.single_modify_container, "field 'mSingleModifyContainer' and method 'onViewClicked'");
    target.mSingleModifyContainer = Utils.castView(view, R.id.single_modify_container, "field 'mSingleModifyContainer'", LinearLayout.class);
    viewSingleModifyContainer = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them after
    // a click, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.single_container, "field 'mSingleContainer' and method 'onViewClicked'");
    target.mSingleContainer = Utils.castView(view, R.id.single_container, "field 'mSingleContainer'", RelativeLayout.class);
    viewSingleContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTxtAllMode = Utils.findRequiredViewAsType(source, R.id.txt_all_mode, "field 'mTxtAllMode'", TextView.class);
    target.mTxtAllApplyScope = Utils.findRequiredViewAsType(source, R.id.txt_all_apply_scope, "field 'mTxtAllApplyScope'", TextView.class);
    target.mTvAllModify = Utils.findRequiredViewAsType(source, R.id.tv_all_modify, "field 'mTvAllModify'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.all_mode_modify_container, "field 'mAllModeModifyContainer' and method 'onViewClicked'");
    target.mAllModeModifyContainer = Utils.castView(view, R.id.all_mode_modify_container, "field 'mAllModeModifyContainer'", LinearLayout.class);
    viewAllModeModifyContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_mode_container, "field 'mAllModeContainer' and method 'onViewClicked'");
    target.mAllModeContainer = Utils.castView(view, R.id.all_mode_container, "field 'mAllModeContainer'", RelativeLayout.class);
    viewAllModeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanModeSettingView target = this.target;
    // A second call throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above fails on any later call.
    this.target = null;

    target.mTxtSingleMode = null;
    target.mTxtSingleApplyScope = null;
    target.mTvSingleModify = null;
    target.mSingleModifyContainer = null;
    target.mSingleContainer = null;
    target.mTxtAllMode = null;
    target.mTxtAllApplyScope = null;
    target.mTvAllModify = null;
    target.mAllModeModifyContainer = null;
    target.mAllModeContainer = null;

    // Removing each listener lets the view drop its reference to the target through the anonymous
    // listener.
    viewSingleModifyContainer.setOnClickListener(null);
    viewSingleModifyContainer = null;
    viewSingleContainer.setOnClickListener(null);
    viewSingleContainer = null;
    viewAllModeModifyContainer.setOnClickListener(null);
    viewAllModeModifyContainer = null;
    viewAllModeContainer.setOnClickListener(null);
    viewAllModeContainer = null;
  }
}
