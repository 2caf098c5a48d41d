/*
 * Connects a HighLightWordActivity to the views in its layout. The constructor looks up fourteen
 * views by id and stores them in the activity's fields. It also attaches debounced click listeners
 * to five of them, and all five call the activity's onClickView. Each clickable view is kept in a
 * field of this object so unbind can detach its listener later. unbind clears the activity's
 * fields and then the listeners, and it may run only once per binding, since a second call throws.
 */
package com.zenritec.recite.ui.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.helper.widget.FrequencyRangeSeekBar;
import com.zenritec.recite.widget.ShSwitchView;

public class HighLightWordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  public HighLightWordActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener after the activity's
   * own view fields have already been nulled.
   */
  public View cancelView;

  public View saveView;

  public View frequencyView;

  public View showTranslateSideView;

  public View showTranslateBottomView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  @UiThread
  public HighLightWordActivity_ViewBinding(HighLightWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighLightWordActivity_ViewBinding(final HighLightWordActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity's field,
    // remembered here for unbind, and then given a listener. findRequiredView and castView throw
    // if the id is missing or the view has another type, and the quoted field and method names
    // appear in that error.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'onClickView'");
    target.mCancelTv = Utils.castView(view, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    // Every listener forwards the clicked view to the same onClickView, so the activity must tell
    // the five views apart by id; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'onClickView'");
    target.mSaveTv = Utils.castView(view, R.id.tv_save, "field 'mSaveTv'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views without click handling are fetched and cast in one step and need no field in this
    // class.
    target.mRecyclerLevel = Utils.findRequiredViewAsType(source, R.id.recycler_level, "field 'mRecyclerLevel'", RecyclerView.class);
    target.mRecyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'mRecyclerType'", RecyclerView.class);
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'mSwitcher'", ShSwitchView.class);
    target.mFrequencyRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.frequency_seek_bar, "field 'mFrequencyRangeSeekBar'", FrequencyRangeSeekBar.class);
    target.mFrequencySelectTv = Utils.findRequiredViewAsType(source, R.id.tv_select_frequency, "field 'mFrequencySelectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_frequency, "field 'mFrequencyBtn' and method 'onClickView'");
    target.mFrequencyBtn = Utils.castView(view, R.id.tv_frequency, "field 'mFrequencyBtn'", TextView.class);
    frequencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // mFrequencyLayout, like mShowTranslatePreviewLayout below, is taken as a plain View, so no
    // type is checked for it.
    target.mFrequencyLayout = Utils.findRequiredView(source, R.id.cl_frequency_layout, "field 'mFrequencyLayout'");
    target.mLightWordCountTv = Utils.findRequiredViewAsType(source, R.id.tv_light_count, "field 'mLightWordCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_translate_side, "field 'mShowTranslateSideTv' and method 'onClickView'");
    target.mShowTranslateSideTv = Utils.castView(view, R.id.tv_show_translate_side, "field 'mShowTranslateSideTv'", TextView.class);
    showTranslateSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_translate_bottom, "field 'mShowTranslateBottomTv' and method 'onClickView'");
    target.mShowTranslateBottomTv = Utils.castView(view, R.id.tv_show_translate_bottom, "field 'mShowTranslateBottomTv'", TextView.class);
    showTranslateBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mShowTranslatePreviewLayout = Utils.findRequiredView(source, R.id.cl_preview_layout, "field 'mShowTranslatePreviewLayout'");
    target.mShowTranslateStyleIv = Utils.findRequiredViewAsType(source, R.id.iv_show_translate_style, "field 'mShowTranslateStyleIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighLightWordActivity target = this.target;
    // target doubles as the bound flag, and clearing it before any other work makes a second
    // unbind fail here instead of on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelTv = null;
    target.mSaveTv = null;
    target.mRecyclerLevel = null;
    target.mRecyclerType = null;
    target.mSwitcher = null;
    target.mFrequencyRangeSeekBar = null;
    target.mFrequencySelectTv = null;
    target.mFrequencyBtn = null;
    target.mFrequencyLayout = null;
    target.mLightWordCountTv = null;
    target.mShowTranslateSideTv = null;
    target.mShowTranslateBottomTv = null;
    target.mShowTranslatePreviewLayout = null;
    target.mShowTranslateStyleIv = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // callback into the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    frequencyView.setOnClickListener(null);
    frequencyView = null;
    showTranslateSideView.setOnClickListener(null);
    showTranslateSideView = null;
    showTranslateBottomView.setOnClickListener(null);
    showTranslateBottomView = null;
  }
}
