/*
 * Binds SpeechSettingActivity's views and click handlers to a given root view and later releases
 * them. The constructor looks up each required id under the source view and stores it in the
 * activity's fields. It also attaches debounced click listeners that forward to onModeChangeClick
 * or onCheckModeDetailClick. The four clicked views are kept here so unbind can remove their
 * listeners. The one-argument constructor uses the window's decor view as the root. unbind can run
 * once: it clears the target first, then nulls every bound field and detaches every listener.
 */
package com.zenritec.recite.ui.speech;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class SpeechSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  public SpeechSettingActivity target;

  public View standardModeClickView;

  public View basicModeClickView;

  public View basicModifyClickView;

  public View standardModifyClickView;

  @UiThread
  public SpeechSettingActivity_ViewBinding(SpeechSettingActivity target) {
    // The whole window is searched. findRequiredView throws an exception when an id is missing,
    // naming the field or method given in its text argument.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeechSettingActivity_ViewBinding(final SpeechSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mMaskView = Utils.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    target.mStandard = Utils.findRequiredViewAsType(source, R.id.standard, "field 'mStandard'", TextView.class);
    target.mTextStandardMode = Utils.findRequiredViewAsType(source, R.id.text_standard_mode, "field 'mTextStandardMode'", TextView.class);
    target.mStandardModeModifyContainer = Utils.findRequiredViewAsType(source, R.id.standard_mode_modify_container, "field 'mStandardModeModifyContainer'", LinearLayout.class);
    // One lookup serves both the field and the click binding. The same view is cast to
    // RelativeLayout for the field and also kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.standard_mode_container, "field 'mStandardModeContainer' and method 'onModeChangeClick'");
    target.mStandardModeContainer = Utils.castView(view, R.id.standard_mode_container, "field 'mStandardModeContainer'", RelativeLayout.class);
    standardModeClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap calls onModeChangeClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModeChangeClick(p0);
      }
    });
    target.mBasic = Utils.findRequiredViewAsType(source, R.id.basic, "field 'mBasic'", TextView.class);
    target.mTextBasicMode = Utils.findRequiredViewAsType(source, R.id.text_basic_mode, "field 'mTextBasicMode'", TextView.class);
    target.mBasicModeModifyContainer = Utils.findRequiredViewAsType(source, R.id.basic_mode_modify_container, "field 'mBasicModeModifyContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.basic_mode_container, "field 'mBasicModeContainer' and method 'onModeChangeClick'");
    target.mBasicModeContainer = Utils.castView(view, R.id.basic_mode_container, "field 'mBasicModeContainer'", RelativeLayout.class);
    basicModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModeChangeClick(p0);
      }
    });
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", DialogContainerView.class);
    // The two modify views are bound only for clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_basic_modify, "method 'onCheckModeDetailClick'");
    basicModifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckModeDetailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_standard_modify, "method 'onCheckModeDetailClick'");
    standardModifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckModeDetailClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpeechSettingActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMaskView = null;
    target.mStandard = null;
    target.mTextStandardMode = null;
    target.mStandardModeModifyContainer = null;
    target.mStandardModeContainer = null;
    target.mBasic = null;
    target.mTextBasicMode = null;
    target.mBasicModeModifyContainer = null;
    target.mBasicModeContainer = null;
    target.mDialogTitle = null;
    target.mDialogButton = null;
    target.mRootView = null;

    // Listeners are removed through the views kept here. The modify views have no activity field,
    // and the container fields were already nulled above.
    standardModeClickView.setOnClickListener(null);
    standardModeClickView = null;
    basicModeClickView.setOnClickListener(null);
    basicModeClickView = null;
    basicModifyClickView.setOnClickListener(null);
    basicModifyClickView = null;
    standardModifyClickView.setOnClickListener(null);
    standardModifyClickView = null;
  }
}
